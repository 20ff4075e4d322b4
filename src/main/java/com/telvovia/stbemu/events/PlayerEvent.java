package com.telvovia.stbemu.events;

/** A player state change (the state number is the type); a receiver that deals with it marks it handled. */
public class PlayerEvent {
    private final int type;
    private boolean handled;

    public PlayerEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
