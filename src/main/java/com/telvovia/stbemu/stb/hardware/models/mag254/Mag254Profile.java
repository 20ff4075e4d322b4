package com.telvovia.stbemu.stb.hardware.models.mag254;

/** The MAG 254 set-top box that a profile can emulate. */
public final class Mag254Profile {
    private Mag254Profile() {
    }

    /** The model id stored in a profile's hardware model. */
    public static String getModelId() {
        return "MAG254";
    }
}
