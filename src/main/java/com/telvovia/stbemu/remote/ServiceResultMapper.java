/*
 * Stateless singleton Func1 that casts each element to ControlHandler and returns whatever its
 * start method returns.
 */
package com.telvovia.stbemu.remote;

final class ServiceResultMapper implements rx.functions.Func1 {
    private static final ServiceResultMapper INSTANCE = new ServiceResultMapper();

    private ServiceResultMapper() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        return ((ControlHandler) input).start();
    }
}
