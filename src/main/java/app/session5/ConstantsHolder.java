/*
 * Builds at class load the two-element FileType array, SECONDARY then PRIMARY, that SessionChecker
 * tests a loaded file's type against.
 */
package app.session5;

import app.storage.FileType;

final class ConstantsHolder {

    static final FileType[] channels;
    private static int index = 1;
    private static int offset;

    static {
        FileType[] types = new FileType[2];
        types[0] = FileType.SECONDARY;
        types[1] = FileType.PRIMARY;
        channels = types;
        FileType first = FileType.PRIMARY;
        FileType second = FileType.PRIMARY;
        int current = offset;
        // With offset at its default 0 this yields 0x59, so index becomes 89.
        int i = (current & 0x59) + (current | 0x59);
        index = i % 128;
        if (i % 2 != 0) {
        }
    }
}
