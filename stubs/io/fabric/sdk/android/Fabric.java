// Plain stand-in (not rebuilt) for Fabric's kit start-up: the kits need no starting.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {}
}
