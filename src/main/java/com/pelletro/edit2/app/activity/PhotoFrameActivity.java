package com.pelletro.edit2.app.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.pelletro.edit2.R;

/**
 * Puts a chosen frame around the image at the "camera_path" extra; OK saves the framed picture and
 * returns its path under the same key (without a chosen frame the picture stays as it is).
 */
public class PhotoFrameActivity extends ToolActivity {

    private static final int[] FRAMES = {R.drawable.frame_around1, R.drawable.frame_around2};

    private ImageView pictureShow;
    private int frame = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.photo_frame, "frameTemp");
        pictureShow = findViewById(R.id.pictureShow);
        pictureShow.setImageBitmap(srcBitmap);
        findViewById(R.id.photoRes_one).setOnClickListener(v -> choose(0));
        findViewById(R.id.photoRes_two).setOnClickListener(v -> choose(1));
    }

    private void choose(int which) {
        frame = which;
        pictureShow.setImageBitmap(result());
    }

    /** The picture with the chosen frame stretched over its whole size. */
    @Override
    protected Bitmap result() {
        if (frame < 0) {
            return srcBitmap;
        }
        Bitmap bm = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Drawable d = getResources().getDrawable(FRAMES[frame], null);
        d.setBounds(0, 0, bm.getWidth(), bm.getHeight());
        d.draw(new Canvas(bm));
        return bm;
    }
}
