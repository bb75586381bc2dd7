package com.pelletro.edit2.app.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelletro.edit2.R;

/**
 * Writes a typed text on the image at the "camera_path" extra; a touch on the picture places the
 * text's centre, OK draws it at the picture's resolution and returns the saved file's path under
 * the same key.
 */
public class AddTextActivity extends ToolActivity {

    private ImageView pictureShow;
    private EditText text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.addtext, "addTextTemp");
        pictureShow = findViewById(R.id.pictureShow);
        placeOnTouch(pictureShow);
        text = findViewById(R.id.text);
        text.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                pictureShow.setImageBitmap(result());
            }
        });
    }

    /** A copy of the picture with the text drawn in red, centred on (placeX, placeY). */
    @Override
    protected Bitmap result() {
        Bitmap bm = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setTextSize(Math.max(12, bm.getHeight() / 6f));
        paint.setTextAlign(Paint.Align.CENTER);
        new Canvas(bm).drawText(text.getText().toString(), placeX,
                placeY - (paint.ascent() + paint.descent()) / 2, paint);
        return bm;
    }
}
