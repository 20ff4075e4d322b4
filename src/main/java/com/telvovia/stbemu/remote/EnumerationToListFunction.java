/*
 * Stateless singleton Function that turns an Enumeration into a list, so address enumerations can
 * go on through a com.annimon stream.
 */
package com.telvovia.stbemu.remote;

import java.util.Collections;
import java.util.Enumeration;

final class EnumerationToListFunction implements com.annimon.stream.function.Function {
    private static final EnumerationToListFunction INSTANCE = new EnumerationToListFunction();

    private EnumerationToListFunction() {
    }

    public static com.annimon.stream.function.Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object instance) {
        // Collections.list drains the enumeration in one pass into a new ArrayList, so the
        // enumeration is used up afterwards.
        return Collections.list((Enumeration) instance);
    }
}
