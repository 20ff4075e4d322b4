package com.telvovia.stbemu.update;

import java.io.File;

final class DirectoryWritableFilter implements com.a.a.a.e_2 {
    private static final DirectoryWritableFilter INSTANCE = new DirectoryWritableFilter();

    private DirectoryWritableFilter() {
    }

    public static com.a.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object input) {
        return UpdateManager.isWritableDirectory((File) input);
    }
}
