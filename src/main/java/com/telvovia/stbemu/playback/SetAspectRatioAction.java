package com.telvovia.stbemu.playback;

/**
 * Carries the aspect ratio to AutoPlayer.setPlayerAspectRatio().
 */
final class SetAspectRatioAction implements com.a.a.a.b_2 {
    private final int aspectRatio;

    private SetAspectRatioAction(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public static com.a.a.a.b_2 create(int aspectRatio) {
        return new SetAspectRatioAction(aspectRatio);
    }

    @Override
    public void a(Object o) {
        AutoPlayer.setPlayerAspectRatio(aspectRatio, (Player) o);
    }
}
