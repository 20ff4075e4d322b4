/*
 * Predicate that keeps only the services UpnpBridge.isContentDirectory accepts; it holds no state,
 * so one shared instance can serve every stream that needs it.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Predicate;
import org.fourthline.cling.model.meta.Service;

/**
 * Stateless shared filter passing ContentDirectory services only.
 */
final class ContentDirectoryFilter implements Predicate {
    private static final ContentDirectoryFilter INSTANCE = new ContentDirectoryFilter();

    private ContentDirectoryFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        // The stream must carry Service objects; any other element type fails this cast with
        // ClassCastException.
        return UpnpBridge.isContentDirectory((Service) value);
    }
}
