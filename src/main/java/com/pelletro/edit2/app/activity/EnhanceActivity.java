package com.pelletro.edit2.app.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.pelletro.edit2.R;

/**
 * Brightness, contrast and saturation of the image at the "camera_path" extra, previewed live;
 * OK saves the adjusted picture and returns its path under the same key. Each bar runs 0..200
 * with 100 leaving the picture unchanged.
 */
public class EnhanceActivity extends ToolActivity {

    private ImageView enhancePicture;
    private SeekBar brightness, contrast, saturation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.layout_enhance, "enhanceTemp");
        enhancePicture = findViewById(R.id.enhancePicture);
        enhancePicture.setImageBitmap(srcBitmap);
        brightness = findViewById(R.id.Brightnessseekbar);
        contrast = findViewById(R.id.Contrastseekbar);
        saturation = findViewById(R.id.Saturationseekbar);
        SeekBar.OnSeekBarChangeListener preview = new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                enhancePicture.setColorFilter(new ColorMatrixColorFilter(matrix()));
            }
            public void onStartTrackingTouch(SeekBar seekBar) {}
            public void onStopTrackingTouch(SeekBar seekBar) {}
        };
        brightness.setOnSeekBarChangeListener(preview);
        contrast.setOnSeekBarChangeListener(preview);
        saturation.setOnSeekBarChangeListener(preview);
    }

    /** Saturation, then contrast around 128, then brightness as an offset of -100..100. */
    private ColorMatrix matrix() {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation.getProgress() / 100f);
        float c = contrast.getProgress() / 100f;
        float t = 128 * (1 - c) + brightness.getProgress() - 100;
        cm.postConcat(new ColorMatrix(new float[] {
                c, 0, 0, 0, t,
                0, c, 0, 0, t,
                0, 0, c, 0, t,
                0, 0, 0, 1, 0}));
        return cm;
    }

    /** The picture drawn through the bars' colour matrix. */
    @Override
    protected Bitmap result() {
        Bitmap bm = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix()));
        new Canvas(bm).drawBitmap(srcBitmap, 0, 0, paint);
        return bm;
    }
}
