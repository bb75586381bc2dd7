package com.pelletro.edit2.app.operate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Picture operations of the editor's main screen.
 */
public class OperateUtils {
    public OperateUtils(Activity activity) {
        // the operations need nothing from the activity yet
    }

    /** Decodes the picture at path and scales it, keeping its ratio, to fit inside the layout. */
    public Bitmap compressionFiller(String path, View layout) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int w = layout.getWidth(), h = layout.getHeight();
        // decode at a power-of-two reduction that still covers the layout, then scale exactly
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= w && opts.outHeight / (sample * 2) >= h) sample *= 2;
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap src = BitmapFactory.decodeFile(path, opts);
        float scale = Math.min((float) w / src.getWidth(), (float) h / src.getHeight());
        int dw = Math.max(1, Math.round(src.getWidth() * scale));
        int dh = Math.max(1, Math.round(src.getHeight() * scale));
        return Bitmap.createScaledBitmap(src, dw, dh, true);
    }
}
