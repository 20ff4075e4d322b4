package com.telvovia.stbemu.playback;

/**
 * Carries the URL to AutoPlayer.setPlayerDataSource().
 */
final class SetDataSourceAction implements com.a.a.a.b_2 {
    private final String url;

    private SetDataSourceAction(String url) {
        this.url = url;
    }

    public static com.a.a.a.b_2 create(String url) {
        return new SetDataSourceAction(url);
    }

    @Override
    public void a(Object o) {
        AutoPlayer.setPlayerDataSource(url, (Player) o);
    }
}
