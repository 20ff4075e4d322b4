/*
 * The reply of getUpdateUrl, with the download URL under result.
 */
package com.telvovia.stbemu.httpapi.update;

public class UpdateUrlResponse {
    public Result result;

    public static class Result {
        public String url;
    }
}
