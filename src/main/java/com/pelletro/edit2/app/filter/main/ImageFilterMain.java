/*
 * Fills a horizontal list with one titled, iconed entry per filter. A tap runs filter on
 * srcBitmap, not on the previous result, so filters never stack, and stores the output for
 * result(). Without a tap, result() returns the picture unchanged. filter reads every pixel into
 * an array, recomputes its colour and builds a new ARGB_8888 bitmap from the results.
 */
package com.pelletro.edit2.app.filter.main;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelletro.edit2.R;
import com.pelletro.edit2.app.activity.ToolActivity;

/**
 * Filters for the image at the "camera_path" extra: tapping one in the list previews it on the
 * original picture, OK saves the previewed picture and returns its path under the same key.
 */
public class ImageFilterMain extends ToolActivity {

    /**
     * These values index ART and NAMES and select the case in filter's switch.
     */
    static final int BLACKWHITE = 0, INVERT = 1, OLDPHOTO = 2, RELIEF = 3;
    private static final int[] ART = {R.drawable.blackwhite_filter, R.drawable.invert_filter,
            R.drawable.oldphoto_filter, R.drawable.relief_filter};
    private static final String[] NAMES = {"黑白", "反色", "老照片", "浮雕"};

    private ImageView filterPicture;
    private Bitmap resultBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.main_filter, "filterTemp");
        resultBitmap = srcBitmap;
        filterPicture = findViewById(R.id.filterPicture);
        filterPicture.setImageBitmap(srcBitmap);
        LinearLayout list = findViewById(R.id.filtersList);
        for (int i = 0; i < ART.length; i++) {
            final int which = i;
            TextView item = new TextView(this);
            item.setText(NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(8, 8, 8, 8);
            item.setCompoundDrawablesWithIntrinsicBounds(0, ART[i], 0, 0);
            item.setOnClickListener(v -> {
                resultBitmap = filter(srcBitmap, which);
                filterPicture.setImageBitmap(resultBitmap);
            });
            list.addView(item);
        }
    }

    /** Applies one filter to every pixel; alpha is kept. */
    static Bitmap filter(Bitmap src, int which) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h], out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = in[y * w + x], r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                switch (which) {
                case BLACKWHITE:
                    // Weighted grey with weights 0.299, 0.587 and 0.114 in integer per-mille.
                    // Example: pure red (255, 0, 0) gives 76275 / 1000 = 76.
                    r = g = b = (r * 299 + g * 587 + b * 114) / 1000;
                    break;
                case INVERT:
                    r = 255 - r;
                    g = 255 - g;
                    b = 255 - b;
                    break;
                case OLDPHOTO: // 棕褐色
                    int r0 = r, g0 = g, b0 = b;
                    // The sepia sums can exceed 255. Example: white gives r = 345, which clamp
                    // later cuts to 255.
                    r = (int) (0.393 * r0 + 0.769 * g0 + 0.189 * b0);
                    g = (int) (0.349 * r0 + 0.686 * g0 + 0.168 * b0);
                    b = (int) (0.272 * r0 + 0.534 * g0 + 0.131 * b0);
                    break;
                default: // RELIEF: 与左上邻点之差加 128
                    // Indices are held at 0 on the top row and left column, so pixel (0, 0) is
                    // compared with itself and comes out as grey 128.
                    int p = in[Math.max(y - 1, 0) * w + Math.max(x - 1, 0)];
                    r = r - Color.red(p) + 128;
                    g = g - Color.green(p) + 128;
                    b = b - Color.blue(p) + 128;
                    break;
                }
                // Every case may leave values outside 0..255, so each channel is clamped here; the
                // source alpha is copied as is.
                out[y * w + x] = Color.argb(Color.alpha(c), clamp(r), clamp(g), clamp(b));
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    @Override
    protected Bitmap result() {
        return resultBitmap;
    }
}
