/*
 * Wraps UpdateManager.fetchUpdateList as an RxJava OnSubscribe, so each subscription sends one
 * update-list request on the subscribing thread and reports through that subscriber.
 */
package com.telvovia.stbemu.update;

import com.telvovia.stbemu.httpapi.update.UpdatesResponse;

import rx.Subscriber;

final class DownloadApkAction implements rx.Observable.OnSubscribe {
    private final UpdateManager updateManager;
    private final String path;

    private DownloadApkAction(UpdateManager updateManager, String path) {
        this.updateManager = updateManager;
        this.path = path;
    }

    public static rx.Observable.OnSubscribe create(UpdateManager updateManager, String path) {
        return new DownloadApkAction(updateManager, path);
    }

    @Override
    public void call(Object subscriber) {
        // The path field carries the architecture string that checkUpdates passes in, and it is
        // forwarded unchanged.
        updateManager.fetchUpdateList(path, (Subscriber<? super UpdatesResponse>) subscriber);
    }
}
