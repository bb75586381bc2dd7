package com.pelletro.edit2.app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.widget.ImageView;

import com.pelletro.edit2.R;

/**
 * Stamps a chosen watermark picture on the image at the "camera_path" extra; a touch places the
 * mark's centre, OK draws it at the picture's resolution and returns the saved file's path under
 * the same key.
 */
public class AddWatermarkActivity extends ToolActivity {

    private static final int[] MARK_VIEWS = {R.id.chunvzuo, R.id.haoxingzuo, R.id.xinnian, R.id.zaoan};
    private static final int[] MARKS = {R.drawable.watermark_chunvzuo, R.drawable.haoxingzuop,
            R.drawable.xinnian, R.drawable.zaoan};

    private ImageView pictureShow;
    private Bitmap mark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.addwatermark, "watermarkTemp");
        pictureShow = findViewById(R.id.pictureShow);
        placeOnTouch(pictureShow);
        for (int i = 0; i < MARKS.length; i++) {
            final int res = MARKS[i];
            findViewById(MARK_VIEWS[i]).setOnClickListener(v -> {
                mark = BitmapFactory.decodeResource(getResources(), res);
                pictureShow.setImageBitmap(result());
            });
        }
    }

    /** The picture with the mark a quarter of its width wide, centred on (placeX, placeY). */
    @Override
    protected Bitmap result() {
        if (mark == null) {
            return srcBitmap;
        }
        Bitmap bm = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        float w = bm.getWidth() / 4f, h = w * mark.getHeight() / mark.getWidth();
        new Canvas(bm).drawBitmap(mark, null, new RectF(placeX - w / 2, placeY - h / 2, placeX + w / 2, placeY + h / 2), null);
        return bm;
    }
}
