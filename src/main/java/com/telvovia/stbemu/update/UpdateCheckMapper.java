package com.telvovia.stbemu.update;

final class UpdateCheckMapper implements f.c.e_2 {
    private final UpdateManager updateManager;

    private UpdateCheckMapper(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    public static f.c.e_2 create(UpdateManager updateManager) {
        return new UpdateCheckMapper(updateManager);
    }

    @Override
    public Object a(Object url) {
        return updateManager.downloadApk((String) url);
    }
}
