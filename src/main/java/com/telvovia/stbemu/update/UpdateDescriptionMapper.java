/*
 * Singleton Stream function that maps an UpdateInfo to its description; saveUpdates collects these
 * strings to decide which stored updates are no longer offered.
 */
package com.telvovia.stbemu.update;

import com.telvovia.stbemu.httpapi.update.UpdateInfo;

final class UpdateDescriptionMapper implements com.annimon.stream.function.Function {
    private static final UpdateDescriptionMapper INSTANCE = new UpdateDescriptionMapper();

    private UpdateDescriptionMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return UpdateManager.getUpdateDescription((UpdateInfo) input);
    }
}
