package com.telvovia.stbemu.httpapi.update;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The update server's API: the updates newer than a version, and the download URL of one update. */
public interface AppUpdateService {
    @GET("updates")
    Call<UpdatesResponse> checkUpdates(@Query("versionCode") int versionCode, @Query("packageName") String packageName,
                                       @Query("cpuArch") String cpuArch, @Query("channel") String channel);

    @GET("updates/{updateId}/url")
    Call<UpdateUrlResponse> getUpdateUrl(@Path("updateId") long updateId);
}
