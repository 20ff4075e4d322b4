package com.telvovia.stbemu.httpapi.update;

import java.util.List;

/** One update as the server lists it; id is the server's update id, date its release time in ms. */
public class UpdateInfo {
    public long id;
    public long date;
    public int versionCode;
    public String versionName;
    public String packageName;
    public List<String> targetApps;
    public int buildNumber;
    public String description;
    public List<UpdateNews> news;
}
