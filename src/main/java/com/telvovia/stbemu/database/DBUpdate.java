/*
 * Holds one row of table UPDATES. DBUpdateDao reads and writes each field by reflection, matching
 * it by name, and Entity supplies the row id and save() and insert(). Only updateId and date have
 * getters; the other fields are written by setters or loaded from the database.
 */
package com.telvovia.stbemu.database;

/** An app update that the update server listed. */
public class DBUpdate extends Entity {
    /**
     * Declaration order does not set column order; the ordinals in DBUpdateDao.Properties do.
     * Renaming a field means renaming the matching property name too.
     */
    private long updateId;
    private int versionCode;
    private String versionName;
    private String packageName;
    private String targetApps;
    private int buildNumber;
    private String description;
    private boolean ignored;
    private long date;

    public long getUpdateId() {
        return updateId;
    }

    public void setUpdateId(long updateId) {
        this.updateId = updateId;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTargetApps(String targetApps) {
        this.targetApps = targetApps;
    }

    public void setBuildNumber(int buildNumber) {
        this.buildNumber = buildNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
