package com.pelletro.edit2.app.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a background picture fitted in the view. Where the finger paints, the pixels of the mosaic
 * layer (a pixelated, blurred or any other picture of the same size) are copied onto a stroke layer
 * drawn over the background; the eraser clears the stroke layer so the background shows again.
 */
public class DrawMosaicView extends View {
    private Bitmap background;   // the picture being edited
    private Bitmap strokes;      // painted parts of the mosaic layer, transparent elsewhere
    private Canvas strokeCanvas;
    private final Paint brush = new Paint();
    private int brushWidth = 10; // in dp
    private float lastX, lastY;

    public DrawMosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brush.setAntiAlias(false); // hard edges, so the eraser clears exactly what was painted
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        brush.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setMosaicBackgroundResource(String path) {
        setMosaicBackgroundResource(BitmapFactory.decodeFile(path));
    }

    /** A new background; the strokes painted so far are dropped. */
    public void setMosaicBackgroundResource(Bitmap bitmap) {
        background = bitmap;
        strokes = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        strokeCanvas = new Canvas(strokes);
        invalidate();
    }

    /** The layer the brush paints from, stretched to the background's size; the brush paints again. */
    public void setMosaicResource(Bitmap bitmap) {
        if (bitmap.getWidth() != background.getWidth() || bitmap.getHeight() != background.getHeight()) {
            bitmap = Bitmap.createScaledBitmap(bitmap, background.getWidth(), background.getHeight(), true);
        }
        brush.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        setMosaicType(MosaicUtil.MosaicType.MOSAIC);
    }

    public void setMosaicBrushWidth(int width) {
        brushWidth = width;
    }

    public void setMosaicType(MosaicUtil.MosaicType mosaicType) {
        brush.setXfermode(mosaicType == MosaicUtil.MosaicType.ERASER ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    /** The background with the strokes over it, at the picture's resolution. */
    public Bitmap getImage() {
        Bitmap out = background.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(out).drawBitmap(strokes, 0, 0, null);
        return out;
    }

    /** The edited picture, at the picture's resolution. */
    public Bitmap getMosaicBitmap() {
        return getImage();
    }

    // picture pixels -> view pixels
    private Matrix fitMatrix() {
        float s = scale();
        Matrix m = new Matrix();
        m.setScale(s, s);
        m.postTranslate((getWidth() - background.getWidth() * s) / 2, (getHeight() - background.getHeight() * s) / 2);
        return m;
    }

    private float scale() {
        return Math.min((float) getWidth() / background.getWidth(), (float) getHeight() / background.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (background == null) return;
        Matrix m = fitMatrix();
        canvas.drawBitmap(background, m, null);
        canvas.drawBitmap(strokes, m, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (background == null) return false;
        Matrix toPicture = new Matrix();
        fitMatrix().invert(toPicture);
        float[] p = {event.getX(), event.getY()};
        toPicture.mapPoints(p);
        brush.setStrokeWidth(brushWidth * getResources().getDisplayMetrics().density / scale());
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            strokeCanvas.drawPoint(p[0], p[1], brush);
        } else if (action == MotionEvent.ACTION_MOVE) {
            strokeCanvas.drawLine(lastX, lastY, p[0], p[1], brush);
        }
        lastX = p[0];
        lastY = p[1];
        invalidate();
        return true;
    }
}
