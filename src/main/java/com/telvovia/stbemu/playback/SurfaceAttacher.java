/*
 * Wraps IjkPlayer.attachSurface as a Runnable so prepare() can hand surface attachment to
 * DeviceUtils.runOnMainThread.
 */
package com.telvovia.stbemu.playback;

final class SurfaceAttacher implements Runnable {
    private final IjkPlayer owner;

    private SurfaceAttacher(IjkPlayer owner) {
        this.owner = owner;
    }

    public static Runnable create(IjkPlayer owner) {
        return new SurfaceAttacher(owner);
    }

    @Override
    public void run() {
        this.owner.attachSurface();
    }
}
