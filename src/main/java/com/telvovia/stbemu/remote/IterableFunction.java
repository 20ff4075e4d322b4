package com.telvovia.stbemu.remote;

import java.util.ArrayList;

final class IterableFunction implements com.a.a.a.c_2 {
    private static final IterableFunction INSTANCE = new IterableFunction();

    private IterableFunction() {
    }

    public static com.a.a.a.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object instance) {
        return com.a.a.i.a((Iterable) (ArrayList) instance);
    }
}
