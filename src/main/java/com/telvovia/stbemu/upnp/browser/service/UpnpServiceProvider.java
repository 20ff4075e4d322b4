package com.telvovia.stbemu.upnp.browser.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpService;

/**
 * The app's one source of the UPnP service: bound to AndroidUpnpServiceImpl, it holds the service
 * while connected. getService() is null before the connection and after a disconnect.
 */
public class UpnpServiceProvider implements ServiceConnection {
    private volatile AndroidUpnpService service;

    public AndroidUpnpService getService() {
        return service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = (AndroidUpnpService) binder;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
