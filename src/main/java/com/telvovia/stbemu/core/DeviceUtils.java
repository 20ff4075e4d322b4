package com.telvovia.stbemu.core;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.DatabaseRecord;
import com.telvovia.stbemu.upnp.browser.service.UpnpServiceProvider;

import java.security.SecureRandom;
import java.util.Locale;

/** Device identity, app resources and the main thread, for code that has no context of its own. */
public final class DeviceUtils {
    private static final SecureRandom random = new SecureRandom();
    private static final UpnpServiceProvider upnpServiceProvider = new UpnpServiceProvider();

    private DeviceUtils() {
    }

    public static Context getContext() {
        return App.getApp();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /** The app's one UPnP service provider: the app binds it to AndroidUpnpServiceImpl. */
    public static UpnpServiceProvider getUpnpServiceProvider() {
        return upnpServiceProvider;
    }

    /** Shows the message to the user, from any thread. */
    public static void showError(String message) {
        runOnMainThread(() -> Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show());
    }

    /** Runs the task now on the main thread, else posts it there (AppScheduler.cancelScheduled drops it). */
    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            AppScheduler.mainHandler.post(task);
        }
    }

    /** The directory of the app's shared-preferences files, where older versions kept config and profiles. */
    public static String getAppDirectory() {
        return getContext().getApplicationInfo().dataDir + "/shared_prefs";
    }

    /** The system's ANDROID_ID (16 hex digits); all zeros on a system without one. */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "0000000000000000";
    }

    /** The serial number this device reports to remote controls. */
    public static String getSerialNumber() {
        return getDeviceId().toUpperCase(Locale.US);
    }

    /** count random octets, upper-case hex joined by colons ("3F:A0:07"). */
    public static String generateMacOctets(int count) {
        StringBuilder octets = new StringBuilder();
        for (int i = 0; i < count; i++) {
            octets.append(i > 0 ? ":" : "").append(String.format("%02X", random.nextInt(256)));
        }
        return octets.toString();
    }

    /** A random serial number of 13 upper-case hex digits. */
    public static String generateSerialNumber() {
        return String.format("%013X", random.nextLong() >>> 12);
    }

    /** Gives a new profile its place in the sorted list and its own registration id. */
    public static void initProfile(DatabaseRecord profile, int sortOrder) {
        profile.setSortOrder(sortOrder);
        profile.setRegistrationId(generateSerialNumber());
    }

    /** "999 B", "1.5 kB" (si) or "1.5 KiB". */
    public static String formatSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        return String.format(Locale.US, "%.1f %s%sB", bytes / Math.pow(unit, exp), (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1), si ? "" : "i");
    }
}
