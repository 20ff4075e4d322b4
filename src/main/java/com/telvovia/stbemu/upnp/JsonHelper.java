package com.telvovia.stbemu.upnp;

import com.google.gson.Gson;

/** The Gson that writes JSON for the page: a field's name is the one its SerializedName gives. */
final class JsonHelper {
    private static final Gson GSON = new Gson();

    static Gson getInstance() {
        return GSON;
    }
}
