package com.pelletro.edit2.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelletro.edit2.R;
import com.pelletro.edit2.app.utils.FileUtils;

/**
 * Puts a chosen frame around the image at the "camera_path" extra; OK saves the framed picture and
 * returns its path under the same key (without a chosen frame the picture stays as it is).
 */
public class PhotoFrameActivity extends Activity implements View.OnClickListener {

    private static final int[] FRAMES = {R.drawable.frame_around1, R.drawable.frame_around2};

    private ImageView pictureShow;
    private Bitmap srcBitmap;
    private int frame = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_frame);

        srcBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("camera_path"));
        pictureShow = (ImageView) findViewById(R.id.pictureShow);
        pictureShow.setImageBitmap(srcBitmap);
        findViewById(R.id.photoRes_one).setOnClickListener(v -> choose(0));
        findViewById(R.id.photoRes_two).setOnClickListener(v -> choose(1));
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    private void choose(int which) {
        frame = which;
        pictureShow.setImageBitmap(drawFrame());
    }

    /** The picture with the chosen frame stretched over its whole size. */
    private Bitmap drawFrame() {
        if (frame < 0) {
            return srcBitmap;
        }
        Bitmap bm = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Drawable d = getResources().getDrawable(FRAMES[frame], null);
        d.setBounds(0, 0, bm.getWidth(), bm.getHeight());
        d.draw(new Canvas(bm));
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
            intent.putExtra("camera_path", FileUtils.saveBitmap(this, drawFrame(), "frameTemp"));
            setResult(RESULT_OK, intent);
            finish();
            break;
        default:
            break;
        }
    }
}
