/*
 * Consumer that captures a crop rectangle as x, y, width and height. Given a player, it passes the
 * four values unchanged to AutoPlayer.setPlayerCrop, which calls setCrop on it. AutoPlayer.setCrop
 * builds a new instance per call.
 */
package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

final class SetCropAction implements com.annimon.stream.function.Consumer {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    private SetCropAction(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static com.annimon.stream.function.Consumer create(int x, int y, int width, int height) {
        return new SetCropAction(x, y, width, height);
    }

    @Override
    public void accept(Object player) {
        AutoPlayer.setPlayerCrop(x, y, width, height, (Player) player);
    }
}
