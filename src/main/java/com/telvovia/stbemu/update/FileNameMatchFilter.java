/*
 * Stream predicate that keeps a String element only when it equals the name given to create;
 * getLocalizedLanguage uses it to pick a supported language code.
 */
package com.telvovia.stbemu.update;

final class FileNameMatchFilter implements com.annimon.stream.function.Predicate {
    private final String expectedName;

    private FileNameMatchFilter(String expectedName) {
        this.expectedName = expectedName;
    }

    public static com.annimon.stream.function.Predicate create(String fileName) {
        return new FileNameMatchFilter(fileName);
    }

    @Override
    public boolean test(Object file) {
        return UpdateManager.isSameString(expectedName, (String) file);
    }
}
