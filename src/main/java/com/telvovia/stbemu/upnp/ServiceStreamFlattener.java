package com.telvovia.stbemu.upnp;

import com.a.a.a.c_2;
import com.a.a.i;

/**
 * Stateless shared mapper from an array of services to a stream over them, for flat-mapping.
 */
final class ServiceStreamFlattener implements c_2 {
    private static final ServiceStreamFlattener INSTANCE = new ServiceStreamFlattener();

    private ServiceStreamFlattener() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        return i.a((Object[]) value);
    }
}
