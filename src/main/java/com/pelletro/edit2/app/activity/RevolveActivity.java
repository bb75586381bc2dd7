package com.pelletro.edit2.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelletro.edit2.R;
import com.pelletro.edit2.app.utils.FileUtils;

/**
 * Rotates the image at the "camera_path" extra by 90° clockwise and flips it left-right or
 * up-down, each press acting on the current result; OK saves it and returns its path under the
 * same key.
 */
public class RevolveActivity extends Activity implements View.OnClickListener {

    private ImageView picture;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_revolve);

        bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("camera_path"));
        picture = (ImageView) findViewById(R.id.picture_revole);
        picture.setImageBitmap(bitmap);
        findViewById(R.id.revoleTest).setOnClickListener(this);
        findViewById(R.id.fanTestLeftRight).setOnClickListener(this);
        findViewById(R.id.fanTestUpDown).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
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
        case R.id.btn_cancel:
            setResult(RESULT_CANCELED, new Intent());
            finish();
            break;
        case R.id.btn_ok:
            Intent intent = new Intent();
            intent.putExtra("camera_path", FileUtils.saveBitmap(this, bitmap, "revolveTemp"));
            setResult(RESULT_OK, intent);
            finish();
            break;
        default:
            break;
        }
    }
}
