/*
 * Captures one aspect-ratio value when created. Every Player it is given is passed, together with
 * that value, to the static AutoPlayer.setPlayerAspectRatio().
 */
package com.telvovia.stbemu.playback;

/**
 * Carries the aspect ratio to AutoPlayer.setPlayerAspectRatio().
 */
final class SetAspectRatioAction implements com.annimon.stream.function.Consumer {
    /**
     * Immutable, so one instance applies the same ratio to every player it sees.
     */
    private final int aspectRatio;

    private SetAspectRatioAction(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public static com.annimon.stream.function.Consumer create(int aspectRatio) {
        return new SetAspectRatioAction(aspectRatio);
    }

    @Override
    public void accept(Object o) {
        AutoPlayer.setPlayerAspectRatio(aspectRatio, (Player) o);
    }
}
