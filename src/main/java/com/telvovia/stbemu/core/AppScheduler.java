package com.telvovia.stbemu.core;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/** The device's network addresses, and the work posted to the main thread through DeviceUtils.runOnMainThread. */
public final class AppScheduler {
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppScheduler() {
    }

    /** Drops the main-thread work posted and not yet run. */
    public static void cancelScheduled() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** The Ethernet MAC address, else the Wi-Fi one; null when there is neither. */
    public static String getMacAddress() {
        String mac = getEthernetMacAddress();
        return mac != null ? mac : getDeviceMacAddress();
    }

    /** The Wi-Fi MAC address as the system reports it, or null. */
    public static String getDeviceMacAddress() {
        WifiManager wifi = (WifiManager) DeviceUtils.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }

    /** The MAC address of eth0 ("aa:bb:cc:dd:ee:ff"), or null. */
    public static String getEthernetMacAddress() {
        try {
            NetworkInterface eth = NetworkInterface.getByName("eth0");
            byte[] address = eth == null ? null : eth.getHardwareAddress();
            if (address == null || address.length == 0) return null;
            StringBuilder mac = new StringBuilder();
            for (byte b : address) {
                mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02x", b));
            }
            return mac.toString();
        } catch (SocketException e) {
            return null;
        }
    }

    /** This machine's network interfaces. */
    public static rx.Observable<NetworkInterface> observeNetworkInterfaces() {
        try {
            return rx.Observable.from(Collections.list(NetworkInterface.getNetworkInterfaces()));
        } catch (SocketException e) {
            return rx.Observable.error(e);
        }
    }
}
