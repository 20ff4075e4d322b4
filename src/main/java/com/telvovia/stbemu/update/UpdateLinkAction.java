package com.telvovia.stbemu.update;

import com.telvovia.stbemu.database.DBUpdate;

import f.j_2;

final class UpdateLinkAction implements f.e_2.a_2 {
    private final UpdateManager updateManager;
    private final DBUpdate update;

    private UpdateLinkAction(UpdateManager updateManager, DBUpdate update) {
        this.updateManager = updateManager;
        this.update = update;
    }

    public static f.e_2.a_2 create(UpdateManager updateManager, DBUpdate update) {
        return new UpdateLinkAction(updateManager, update);
    }

    @Override
    public void a(Object subscriber) {
        updateManager.requestUpdateLink(update, (j_2<? super String>) subscriber);
    }
}
