/*
 * Deletes a file or empty directory; returns false if nothing was removed.
 */
package com.pelletro.mylibrary.tools;

import java.io.File;

public class FileUtils {
    // 删除文件，返回是否删除成功
    public static boolean delete_File(String path) {
        return new File(path).delete();
    }
}
