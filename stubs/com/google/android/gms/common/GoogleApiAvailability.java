// Plain stand-in (not rebuilt) for Play Services' availability check: it answers as a device
// without Google Play Services (SERVICE_MISSING, 1).
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    /** getInstance() */
    public static GoogleApiAvailability a() { return INSTANCE; }

    /** isGooglePlayServicesAvailable(context) */
    public int a(Context context) { return 1; }
}
