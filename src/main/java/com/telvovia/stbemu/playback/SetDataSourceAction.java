/*
 * Fixes a URL at creation. Each Player this consumer receives is passed, with that URL, to the
 * static AutoPlayer.setPlayerDataSource().
 */
package com.telvovia.stbemu.playback;

/**
 * Carries the URL to AutoPlayer.setPlayerDataSource().
 */
final class SetDataSourceAction implements com.annimon.stream.function.Consumer {
    /**
     * Stored as given, including null or empty.
     */
    private final String url;

    private SetDataSourceAction(String url) {
        this.url = url;
    }

    public static com.annimon.stream.function.Consumer create(String url) {
        return new SetDataSourceAction(url);
    }

    @Override
    public void accept(Object o) {
        AutoPlayer.setPlayerDataSource(url, (Player) o);
    }
}
