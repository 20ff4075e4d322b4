package com.telvovia.stbemu.stb.hardware.models.aurahd;

/** The AuraHD set-top box that a profile can emulate. */
public final class AuraHdProfile {
    private AuraHdProfile() {
    }

    /** The model id stored in a profile's hardware model. */
    public static String getModelId() {
        return "AuraHD";
    }
}
