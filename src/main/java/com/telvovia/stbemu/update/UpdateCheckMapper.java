/*
 * Rx mapping function used by downloadUpdate's flatMap: it turns each resolved download URL into
 * the progress Observable from UpdateManager.downloadApk.
 */
package com.telvovia.stbemu.update;

final class UpdateCheckMapper implements rx.functions.Func1 {
    private final UpdateManager updateManager;

    private UpdateCheckMapper(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    public static rx.functions.Func1 create(UpdateManager updateManager) {
        return new UpdateCheckMapper(updateManager);
    }

    @Override
    public Object call(Object url) {
        return updateManager.downloadApk((String) url);
    }
}
