/*
 * Wraps UpdateManager.downloadFile as an RxJava OnSubscribe, so each subscription downloads url
 * into the file at path and emits progress items to the subscriber.
 */
package com.telvovia.stbemu.update;

import rx.Subscriber;

final class DownloadFileAction implements rx.Observable.OnSubscribe {
    private final UpdateManager updateManager;
    private final String url;
    private final String path;

    private DownloadFileAction(UpdateManager updateManager, String url, String path) {
        this.updateManager = updateManager;
        this.url = url;
        this.path = path;
    }

    public static rx.Observable.OnSubscribe create(UpdateManager updateManager, String url, String path) {
        return new DownloadFileAction(updateManager, url, path);
    }

    @Override
    public void call(Object subscriber) {
        // Nothing is fetched until subscription, because create only stores the arguments.
        updateManager.downloadFile(url, path, (Subscriber) subscriber);
    }
}
