package com.telvovia.stbemu.upnp;

import com.a.a.a.e_2;
import org.fourthline.cling.model.meta.Service;

/**
 * Stateless shared filter passing ContentDirectory services only.
 */
final class ContentDirectoryFilter implements e_2 {
    private static final ContentDirectoryFilter INSTANCE = new ContentDirectoryFilter();

    private ContentDirectoryFilter() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object value) {
        return UpnpBridge.isContentDirectory((Service) value);
    }
}
