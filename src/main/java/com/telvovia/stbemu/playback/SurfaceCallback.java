/*
 * Surface listener bound to one AutoPlayer that looks up the owner's current player at each event.
 * Creation applies an attach action built from this callback and the holder, and destruction
 * applies the destroyed action. Exceptions there and in surfaceChanged, which only logs, are
 * printed, not thrown.
 */
package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;

import com.telvovia.stbemu.playback.Player;

class SurfaceCallback implements SurfaceHolder.Callback {
    final AutoPlayer outer;

    SurfaceCallback(AutoPlayer outer) {
        this.outer = outer;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            AutoPlayer.LOG.debug("mSurfaceCallback::surfaceChanged << " + holder.getSurface() + "(format: " + format +
                    ", width: " + width +
                    ", height: " + height + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        AutoPlayer.LOG.debug("mSurfaceCallback::surfaceCreated");
        outer.playerHolder().ifPresent(AttachSurfaceAction.create(this, holder));
    }

    /**
     * The player is given the surface, with the owner's activity, before onSurfaceReady is called,
     * so it already holds the surface when told it is ready.
     */
    final void attachSurface(SurfaceHolder holder, Player player) {
        player.setSurface(holder.getSurface(), outer.getActivity());
        player.onSurfaceReady();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        AutoPlayer.LOG.debug("mSurfaceCallback::surfaceDestroyed");
        try {
            outer.playerHolder().ifPresent(SurfaceDestroyedAction.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
