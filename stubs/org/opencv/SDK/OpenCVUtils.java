/*
 * A replacement for the OpenCV-based org.opencv.SDK wrapper, which no registry serves; written for
 * this project. It works on the pixels directly, with android.graphics.Color for RGB → HSV.
 */
package org.opencv.SDK;

import android.graphics.Bitmap;
import android.graphics.Color;

public class OpenCVUtils {

    /**
     * Returns a picture of the source's size that keeps the pixels whose colour falls in category
     * and leaves every other pixel transparent.
     */
    public static Bitmap getColorImgage(Bitmap bitmap, ColorEnum category) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        float[] hsv = new float[3];
        for (int i = 0; i < px.length; i++) {
            Color.colorToHSV(px[i], hsv);
            if (category(hsv[0], hsv[1], hsv[2]) != category) {
                px[i] = Color.TRANSPARENT;
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Hue bands in degrees: [330, 30) red group, [30, 36) orange, [36, 60) yellow, [60, 120) green,
     * [120, 180) cyan, [180, 240) blue, [240, 300) purple, [300, 330) red. Black, grey and white are
     * told apart only inside the red group (greys have hue 0): s == 0 and v == 0 black, else v < 0.1
     * or s == 0 and v < 0.9 grey, else s == 0 and hue == 0 white, else red.
     */
    private static ColorEnum category(float hue, float s, float v) {
        if (hue >= 330 || hue < 30) {
            if (s == 0 && v == 0) {
                return ColorEnum.BLACK;
            } else if (v < 0.1 || (s == 0 && v < 0.9)) {
                return ColorEnum.GRAY;
            } else if (s == 0 && hue == 0) {
                return ColorEnum.WHITE;
            }
            return ColorEnum.RED;
        } else if (hue < 36) {
            return ColorEnum.ORANGE;
        } else if (hue < 60) {
            return ColorEnum.YELLOW;
        } else if (hue < 120) {
            return ColorEnum.GREEN;
        } else if (hue < 180) {
            return ColorEnum.CYAN;
        } else if (hue < 240) {
            return ColorEnum.BLUE;
        } else if (hue < 300) {
            return ColorEnum.PURPLE;
        }
        return ColorEnum.RED;
    }
}
