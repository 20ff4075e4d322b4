// Plain stand-in (not rebuilt) for Google Analytics: its trackers send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    /** getInstance(context) */
    public static GoogleAnalytics a(Context context) { return new GoogleAnalytics(); }

    /** newTracker(configuration xml resource) */
    public Tracker a(int configResId) { return new Tracker(); }
}
