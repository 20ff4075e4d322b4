package com.telvovia.stbemu.remote;

import java.util.Collections;
import java.util.Enumeration;

final class EnumerationToListFunction implements com.a.a.a.c_2 {
    private static final EnumerationToListFunction INSTANCE = new EnumerationToListFunction();

    private EnumerationToListFunction() {
    }

    public static com.a.a.a.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object instance) {
        return Collections.list((Enumeration) instance);
    }
}
