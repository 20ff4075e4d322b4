package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

/**
 * Stateless shared mapper from an array of services to a stream over them, for flat-mapping.
 */
final class ServiceStreamFlattener implements Function {
    private static final ServiceStreamFlattener INSTANCE = new ServiceStreamFlattener();

    private ServiceStreamFlattener() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return Stream.of((Object[]) value);
    }
}
