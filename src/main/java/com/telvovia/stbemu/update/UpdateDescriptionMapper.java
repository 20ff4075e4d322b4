package com.telvovia.stbemu.update;

import com.telvovia.stbemu.httpapi.update.UpdateInfo;

final class UpdateDescriptionMapper implements com.a.a.a.c_2 {
    private static final UpdateDescriptionMapper INSTANCE = new UpdateDescriptionMapper();

    private UpdateDescriptionMapper() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object input) {
        return UpdateManager.getUpdateDescription((UpdateInfo) input);
    }
}
