/*
 * Stateless singleton Function that wraps an ArrayList in a com.annimon Stream so a list can go on
 * as a stream; non-ArrayList input throws ClassCastException.
 */
package com.telvovia.stbemu.remote;

import java.util.ArrayList;

final class IterableFunction implements com.annimon.stream.function.Function {
    private static final IterableFunction INSTANCE = new IterableFunction();

    private IterableFunction() {
    }

    public static com.annimon.stream.function.Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object instance) {
        return com.annimon.stream.Stream.of((Iterable) (ArrayList) instance);
    }
}
