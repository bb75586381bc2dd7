package com.pelletro.edit2.app.mosaic;

import android.graphics.Bitmap;

import java.util.Arrays;

/**
 * Makes the layers the mosaic brush paints with: a pixelated or a blurred copy of a picture.
 */
public class MosaicUtil {

    public enum MosaicType {
        MOSAIC, ERASER
    }

    /** A copy made of square blocks, each filled with the mean colour of its pixels. */
    public static Bitmap getMosaic(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int block = Math.max(4, Math.max(w, h) / 40);
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int by = 0; by < h; by += block) {
            for (int bx = 0; bx < w; bx += block) {
                int ex = Math.min(bx + block, w), ey = Math.min(by + block, h);
                long[] sum = new long[4];
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) add(sum, px[y * w + x], 1);
                }
                int n = (ex - bx) * (ey - by);
                int mean = (int) (sum[0] / n) << 24 | (int) (sum[1] / n) << 16 | (int) (sum[2] / n) << 8 | (int) (sum[3] / n);
                for (int y = by; y < ey; y++) {
                    Arrays.fill(px, y * w + bx, y * w + ex, mean);
                }
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    /** A copy blurred by two box-blur passes (horizontal, then vertical). */
    public static Bitmap getBlur(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int radius = Math.max(2, Math.max(w, h) / 60);
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(px, tmp, w, h, 1, w, radius);   // rows
        boxBlur(tmp, px, h, w, w, 1, radius);   // columns
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    // Blurs `lines` lines of `len` pixels each with a sliding sum; step walks along a line,
    // lineStep goes from line to line.
    private static void boxBlur(int[] in, int[] out, int len, int lines, int step, int lineStep, int radius) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long[] sum = new long[4];
            for (int k = 0; k < Math.min(radius, len); k++) add(sum, in[base + k * step], 1);
            for (int i = 0; i < len; i++) {
                if (i + radius < len) add(sum, in[base + (i + radius) * step], 1);
                if (i - radius - 1 >= 0) add(sum, in[base + (i - radius - 1) * step], -1);
                int n = Math.min(len - 1, i + radius) - Math.max(0, i - radius) + 1;
                out[base + i * step] = (int) (sum[0] / n) << 24 | (int) (sum[1] / n) << 16
                        | (int) (sum[2] / n) << 8 | (int) (sum[3] / n);
            }
        }
    }

    private static void add(long[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * ((c >> 16) & 0xff);
        sum[2] += sign * ((c >> 8) & 0xff);
        sum[3] += sign * (c & 0xff);
    }
}
