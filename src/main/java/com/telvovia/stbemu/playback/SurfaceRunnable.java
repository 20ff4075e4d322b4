/*
 * Runnable that calls applySurface on its owning AndroidMediaPlayer; prepare posts it to the main
 * thread to attach the surface.
 */
package com.telvovia.stbemu.playback;

final class SurfaceRunnable implements Runnable {
    private final AndroidMediaPlayer owner;

    private SurfaceRunnable(AndroidMediaPlayer owner) {
        this.owner = owner;
    }

    public static Runnable create(AndroidMediaPlayer owner) {
        return new SurfaceRunnable(owner);
    }

    @Override
    public void run() {
        owner.applySurface();
    }
}
