package com.pelletro.edit2.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelletro.edit2.R;
import com.pelletro.edit2.app.utils.FileUtils;

/**
 * Stamps a chosen watermark picture on the image at the "camera_path" extra; a touch places the
 * mark's centre, OK draws it at the picture's resolution and returns the saved file's path under
 * the same key.
 */
public class AddWatermarkActivity extends Activity implements View.OnClickListener {

    private static final int[] MARK_VIEWS = {R.id.chunvzuo, R.id.haoxingzuo, R.id.xinnian, R.id.zaoan};
    private static final int[] MARKS = {R.drawable.watermark_chunvzuo, R.drawable.haoxingzuop,
            R.drawable.xinnian, R.drawable.zaoan};

    private ImageView pictureShow;
    private Bitmap srcBitmap, mark;
    // 水印中心，图片坐标；未触摸时在图片中央
    private float markX, markY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addwatermark);

        srcBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("camera_path"));
        markX = srcBitmap.getWidth() / 2f;
        markY = srcBitmap.getHeight() / 2f;
        pictureShow = (ImageView) findViewById(R.id.pictureShow);
        pictureShow.setImageBitmap(srcBitmap);
        pictureShow.setOnTouchListener((v, event) -> {
            float[] p = {event.getX(), event.getY()};
            Matrix inverse = new Matrix();
            pictureShow.getImageMatrix().invert(inverse);
            inverse.mapPoints(p);
            markX = p[0];
            markY = p[1];
            pictureShow.setImageBitmap(drawMark());
            return true;
        });
        for (int i = 0; i < MARKS.length; i++) {
            final int res = MARKS[i];
            findViewById(MARK_VIEWS[i]).setOnClickListener(v -> {
                mark = BitmapFactory.decodeResource(getResources(), res);
                pictureShow.setImageBitmap(drawMark());
            });
        }
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    /** The picture with the mark a quarter of its width wide, centred on (markX, markY). */
    private Bitmap drawMark() {
        if (mark == null) {
            return srcBitmap;
        }
        Bitmap bm = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        float w = bm.getWidth() / 4f, h = w * mark.getHeight() / mark.getWidth();
        new Canvas(bm).drawBitmap(mark, null, new RectF(markX - w / 2, markY - h / 2, markX + w / 2, markY + h / 2), null);
        return bm;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_cancel:
            setResult(RESULT_CANCELED, new Intent());
            finish();
            break;
        case R.id.btn_ok:
            Intent intent = new Intent();
            intent.putExtra("camera_path", FileUtils.saveBitmap(this, drawMark(), "watermarkTemp"));
            setResult(RESULT_OK, intent);
            finish();
            break;
        default:
            break;
        }
    }
}
