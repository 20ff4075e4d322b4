package com.telvovia.stbemu.update;

import f.j_2;

final class DownloadFileAction implements f.e_2.a_2 {
    private final UpdateManager updateManager;
    private final String url;
    private final String path;

    private DownloadFileAction(UpdateManager updateManager, String url, String path) {
        this.updateManager = updateManager;
        this.url = url;
        this.path = path;
    }

    public static f.e_2.a_2 create(UpdateManager updateManager, String url, String path) {
        return new DownloadFileAction(updateManager, url, path);
    }

    @Override
    public void a(Object subscriber) {
        updateManager.downloadFile(url, path, (j_2) subscriber);
    }
}
