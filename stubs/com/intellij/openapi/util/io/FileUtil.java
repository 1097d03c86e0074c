// Stand-in for the host IDE API: file utilities.
package com.intellij.openapi.util.io;

import java.io.File;
import java.nio.file.Files;

public class FileUtil {
    // Deletes a file or a directory tree (links are removed, not followed); true when nothing is left.
    public static boolean delete(File file) {
        File[] children = Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!delete(child)) {
                    return false;
                }
            }
        }
        return file.delete() || !file.exists();
    }
}
