/*
 * Builds a new Retrofit client for the update API on each call, reading the server URL from
 * Bootstrap's update settings at that moment.
 */
package com.telvovia.stbemu.di;

import android.text.TextUtils;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.httpapi.update.AppUpdateService;
import com.vasilchmax.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Provides the update server's API at the update settings' server URL, or R.string.update_server_url when unset. */
public class SharedModule {
    /**
     * A null or empty URL falls back to the resource string, and Gson turns the JSON replies into
     * the response classes.
     */
    public AppUpdateService provideUpdateService() {
        String url = Bootstrap.getInstance().getUpdateSettings().getServerUrl();
        return new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(url) ? App.getAppResources().getString(R.string.update_server_url) : url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AppUpdateService.class);
    }
}
