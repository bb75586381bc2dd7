/*
 * Static helpers for a persistent counter kept in the application's integer store, for dp-to-pixel
 * conversion and for a bitmap of one solid colour.
 */
package com.selvobex.blankavatar.Handle;

import android.content.Context;
import android.graphics.Bitmap;

import com.selvobex.blankavatar.BlankAvatarApplication;

public class HandleData {

    // 计数器加一并返回新值；setIntegerData(key, 0) 清零
    public static int count(String key) {
        BlankAvatarApplication app = BlankAvatarApplication.getInstance();
        int n = app.getIntegerData(key) + 1;
        app.setIntegerData(key, n);
        return n;
    }

    public static int dp(Context context, float v) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(float v) {
        // Uses the application context, so callers need no Context of their own.
        return dp(BlankAvatarApplication.getContext(), v);
    }

    // 纯色图
    public static Bitmap colorToBitmap(int color, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
