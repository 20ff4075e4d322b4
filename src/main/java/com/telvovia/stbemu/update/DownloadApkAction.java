package com.telvovia.stbemu.update;

import com.telvovia.stbemu.httpapi.update.UpdatesResponse;

import f.j_2;

final class DownloadApkAction implements f.e_2.a_2 {
    private final UpdateManager updateManager;
    private final String path;

    private DownloadApkAction(UpdateManager updateManager, String path) {
        this.updateManager = updateManager;
        this.path = path;
    }

    public static f.e_2.a_2 create(UpdateManager updateManager, String path) {
        return new DownloadApkAction(updateManager, path);
    }

    @Override
    public void a(Object subscriber) {
        updateManager.fetchUpdateList(path, (j_2<? super UpdatesResponse>) subscriber);
    }
}
