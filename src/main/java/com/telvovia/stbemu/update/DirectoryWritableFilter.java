/*
 * Stateless singleton Stream predicate: it casts each element to File and keeps it only when
 * UpdateManager.isWritableDirectory finds it exists, is a directory and is writable.
 */
package com.telvovia.stbemu.update;

import java.io.File;

final class DirectoryWritableFilter implements com.annimon.stream.function.Predicate {
    private static final DirectoryWritableFilter INSTANCE = new DirectoryWritableFilter();

    private DirectoryWritableFilter() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        return UpdateManager.isWritableDirectory((File) input);
    }
}
