package com.pelletro.edit2.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.pelletro.edit2.R;
import com.pelletro.edit2.app.utils.FileUtils;

/**
 * Base of the editor tools started with a picture's path in the "camera_path" extra: OK (btn_ok)
 * saves result() and answers RESULT_OK with its path under the same key (RESULT_CANCELED if the
 * save fails), cancel (btn_cancel) answers RESULT_CANCELED.
 */
public abstract class ToolActivity extends Activity {

    protected Bitmap srcBitmap;
    /** Where the tool places its item, in the picture's own coordinates; the picture's centre until touched. */
    protected float placeX, placeY;

    /** Shows the layout, reads the picture and hooks btn_ok / btn_cancel; OK saves as name.png. */
    protected void setUp(int layout, String name) {
        setContentView(layout);
        srcBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("camera_path"));
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        });
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            Intent intent = new Intent();
            String path = FileUtils.saveBitmap(this, result(), name);
            intent.putExtra("camera_path", path);
            // A failed save ("") answers RESULT_CANCELED, so the editor keeps its picture.
            setResult(path.isEmpty() ? RESULT_CANCELED : RESULT_OK, intent);
            finish();
        });
    }

    /** The tool's edited picture. */
    protected abstract Bitmap result();

    /** Shows the picture in the view; a touch on it moves (placeX, placeY) there and shows result(). */
    protected void placeOnTouch(ImageView view) {
        placeX = srcBitmap.getWidth() / 2f;
        placeY = srcBitmap.getHeight() / 2f;
        view.setImageBitmap(srcBitmap);
        view.setOnTouchListener((v, event) -> {
            // 视图坐标 -> 图片坐标
            float[] p = {event.getX(), event.getY()};
            Matrix inverse = new Matrix();
            view.getImageMatrix().invert(inverse);
            inverse.mapPoints(p);
            placeX = p[0];
            placeY = p[1];
            view.setImageBitmap(result());
            return true;
        });
    }
}
