/*
 * Wraps UpdateManager.requestUpdateLink as an RxJava OnSubscribe, so each subscription asks the
 * update service for the stored update's download URL and emits it.
 */
package com.telvovia.stbemu.update;

import com.telvovia.stbemu.database.DBUpdate;

import rx.Subscriber;

final class UpdateLinkAction implements rx.Observable.OnSubscribe {
    private final UpdateManager updateManager;
    private final DBUpdate update;

    private UpdateLinkAction(UpdateManager updateManager, DBUpdate update) {
        this.updateManager = updateManager;
        this.update = update;
    }

    public static rx.Observable.OnSubscribe create(UpdateManager updateManager, DBUpdate update) {
        return new UpdateLinkAction(updateManager, update);
    }

    @Override
    public void call(Object subscriber) {
        // If the subscriber has already unsubscribed when this runs, no request is made.
        updateManager.requestUpdateLink(update, (Subscriber<? super String>) subscriber);
    }
}
