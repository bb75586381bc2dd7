package com.selvobex.blankavatar.Utils.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 图片文字化 / 色块化。
 * Block rule for both modes: edge = size px (at least 1); blocks start at (0, 0), row by row, and
 * the last row/column of blocks is cut at the picture's border. A block's colour is the average
 * (A, R, G, B each) of the source pixels inside it.
 */
public class Utils {

    /**
     * Ground of color; each block shows the next character of text (cycling, row by row), drawn in
     * the block's colour with text size 0.9 × edge, centred in the block.
     */
    public static Bitmap getTextBitmap(Bitmap bitmap, int color, String text, int size) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), edge = Math.max(1, size);
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(color);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(edge * 0.9f);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int n = 0;
        for (int y = 0; y < h; y += edge) {
            for (int x = 0; x < w; x += edge) {
                paint.setColor(average(px, w, x, y, Math.min(edge, w - x), Math.min(edge, h - y)));
                String ch = String.valueOf(text.charAt(n++ % text.length()));
                canvas.drawText(ch, x + edge / 2f, y + edge / 2f - (fm.ascent + fm.descent) / 2, paint);
            }
        }
        return out;
    }

    /**
     * Each block is filled with its average colour; when edge > 1 the gap between blocks, the last
     * column and last row of every block (x % edge == edge - 1 or y % edge == edge - 1), is color.
     */
    public static Bitmap getBlockBitmap(Bitmap bitmap, int size, int color) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), edge = Math.max(1, size);
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int[] res = new int[w * h];
        for (int y = 0; y < h; y += edge) {
            for (int x = 0; x < w; x += edge) {
                int bw = Math.min(edge, w - x), bh = Math.min(edge, h - y);
                int avg = average(px, w, x, y, bw, bh);
                for (int j = y; j < y + bh; j++) {
                    for (int i = x; i < x + bw; i++) {
                        boolean gap = edge > 1 && (i % edge == edge - 1 || j % edge == edge - 1);
                        res[j * w + i] = gap ? color : avg;
                    }
                }
            }
        }
        return Bitmap.createBitmap(res, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int average(int[] px, int w, int x, int y, int bw, int bh) {
        long a = 0, r = 0, g = 0, b = 0;
        for (int j = y; j < y + bh; j++) {
            for (int i = x; i < x + bw; i++) {
                int c = px[j * w + i];
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
        }
        long n = (long) bw * bh;
        return (int) ((a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n);
    }
}
