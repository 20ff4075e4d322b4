package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.events.PlayerEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the players by name and carries the events of the players AutoPlayer drives. A name
 * without a backend here (e.g. "exo") gives the default backend, the internal player.
 */
public class PlayerFactory {
    public enum Type { AUTO, IJK, INTERNAL }

    private static final PlayerFactory INSTANCE = new PlayerFactory();
    private final rx.subjects.PublishSubject<PlayerEvent> eventSubject = rx.subjects.PublishSubject.create();
    private final List<rx.Subscription> subscriptions = new ArrayList<>();

    public static PlayerFactory getInstance() {
        return INSTANCE;
    }

    public static Type getPlayerType(String name) {
        if ("auto".equals(name)) {
            return Type.AUTO;
        }
        return "ijk".equals(name) ? Type.IJK : Type.INTERNAL;
    }

    /**
     * The new player takes over the current one's config; the current one is destroyed, so only
     * one plays.
     */
    public Player createPlayer(Player current, Type type) {
        Player player = type == Type.AUTO ? new AutoPlayer() : type == Type.IJK ? new IjkPlayer() : new AndroidMediaPlayer();
        if (current != null) {
            player.setConfig(current.getConfig());
            current.destroy();
        }
        return player;
    }

    /** The players to choose from: the stored name and the title shown for it, in menu order. */
    public Map<String, String> getPlayerNames() {
        Map<String, String> names = new LinkedHashMap<>();
        names.put("auto", AutoPlayer.getPlayerName());
        names.put("ijk", IjkPlayer.getPlayerName());
        names.put("internal", AndroidMediaPlayer.getPlayerName());
        return names;
    }

    public rx.subjects.PublishSubject<PlayerEvent> getEventSubject() {
        return eventSubject;
    }

    /** Keeps the subscriptions made to forward player events here. */
    public synchronized void addSubscription(rx.Subscription subscription) {
        subscriptions.add(subscription);
    }
}
