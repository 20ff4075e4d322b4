// Plain stand-in (not rebuilt) for the analytics library's app-start event factory.
package com.b.a;

import android.content.Context;

public class a_2 {
    /** the app-start event for this context */
    public static b_2 a(Context context) { return new b_2(); }
}
