package com.pelletro.edit2.app.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Bitmap helpers shared by the editor tools.
 */
public class FileUtils {

    /** Stretches the bitmap to w x h. */
    public static Bitmap ResizeBitmap(Bitmap bitmap, int w, int h) {
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** Writes the bitmap as PNG to <filesDir>/<name>.png; returns its absolute path, or "" on failure. */
    public static String saveBitmap(Context context, Bitmap bitmap, String name) {
        File file = new File(context.getFilesDir(), name + ".png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
