/*
 * Static helpers over java.nio.file and StrictMode. B turns on unbuffered I/O detection in a
 * thread policy builder. D and z return owner-only POSIX permission sets, read-write and
 * read-write-execute respectively. h and i create a temporary file or directory inside path with
 * the given attributes.
 */
package com.google.common.io;

import android.os.StrictMode;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

public abstract class a_2 {
    public static void B(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static Set D() {
        return PosixFilePermissions.fromString("rw-------");
    }

    /**
     * The suffix is passed as null, so Files uses its default .tmp suffix. i passes a null prefix.
     */
    public static Path h(Path path, String str, FileAttribute[] fileAttributeArr) throws IOException {
        return java.nio.file.Files.createTempFile(path, str, null, fileAttributeArr);
    }

    public static Path i(Path path, FileAttribute[] fileAttributeArr) throws IOException {
        return java.nio.file.Files.createTempDirectory(path, null, fileAttributeArr);
    }

    public static Set z() {
        return PosixFilePermissions.fromString("rwx------");
    }
}
