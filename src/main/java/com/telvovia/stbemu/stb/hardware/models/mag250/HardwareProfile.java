package com.telvovia.stbemu.stb.hardware.models.mag250;

/** The MAG 250 set-top box that a profile can emulate. */
public final class HardwareProfile {
    private HardwareProfile() {
    }

    /** The model id stored in a profile's hardware model. */
    public static String getModelId() {
        return "MAG250";
    }
}
