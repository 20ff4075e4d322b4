/*
 * The reply of checkUpdates: the list of updates the server returned.
 */
package com.telvovia.stbemu.httpapi.update;

import java.util.List;

public class UpdatesResponse {
    public List<UpdateInfo> updates;
}
