package com.pelletro.edit2.app.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelletro.edit2.R;

/**
 * Rotates the image at the "camera_path" extra by 90° clockwise and flips it left-right or
 * up-down, each press acting on the current result; OK saves it and returns its path under the
 * same key.
 */
public class RevolveActivity extends ToolActivity implements View.OnClickListener {

    private ImageView picture;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.layout_revolve, "revolveTemp");
        bitmap = srcBitmap;
        picture = findViewById(R.id.picture_revole);
        picture.setImageBitmap(bitmap);
        findViewById(R.id.revoleTest).setOnClickListener(this);
        findViewById(R.id.fanTestLeftRight).setOnClickListener(this);
        findViewById(R.id.fanTestUpDown).setOnClickListener(this);
    }

    private void transform(Matrix m) {
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
        picture.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        Matrix m = new Matrix();
        switch (v.getId()) {
        case R.id.revoleTest:
            m.postRotate(90);
            transform(m);
            break;
        case R.id.fanTestLeftRight:
            m.postScale(-1, 1);
            transform(m);
            break;
        case R.id.fanTestUpDown:
            m.postScale(1, -1);
            transform(m);
            break;
        default:
            break;
        }
    }

    @Override
    protected Bitmap result() {
        return bitmap;
    }
}
