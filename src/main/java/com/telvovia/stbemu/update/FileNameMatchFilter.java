package com.telvovia.stbemu.update;

final class FileNameMatchFilter implements com.a.a.a.e_2 {
    private final String expectedName;

    private FileNameMatchFilter(String expectedName) {
        this.expectedName = expectedName;
    }

    public static com.a.a.a.e_2 create(String fileName) {
        return new FileNameMatchFilter(fileName);
    }

    @Override
    public boolean a(Object file) {
        return UpdateManager.isSameString(expectedName, (String) file);
    }
}
