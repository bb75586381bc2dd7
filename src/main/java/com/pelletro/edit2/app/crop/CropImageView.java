/*
 * Holds a picture and a crop window, both in picture pixels, and converts between them and the
 * view only through fitMatrix, which scales the picture to fit and centres it. onDraw maps the
 * window forward to draw the shade, border, guides and corner images, and onTouchEvent maps the
 * finger back with the inverse. A down event picks a handle (a corner or MOVE), move events then
 * call moveWindow or resizeWindow, and any other event ends the drag. rotateImage and reverseImage
 * rebuild the picture and carry the window through the same matrix. setImageBitmap must come
 * first, since resetWindow and transform read the picture's size.
 */
package com.pelletro.edit2.app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted in the view with a crop window over it. A drag inside the window moves it,
 * a drag at a corner resizes it (kept to the aspect ratio when that is fixed). The window is kept in
 * picture pixels, so getCroppedImage() returns that part at the picture's own resolution.
 */
public class CropImageView extends View {
    /**
     * handle holds MOVE while the whole window is dragged and NONE when nothing is; the corner
     * numbers are the ones cornerX and cornerY decode.
     */
    private static final int NONE = -1, MOVE = 4; // 0..3: corners left-top, right-top, right-bottom, left-bottom

    private Bitmap bitmap;
    private Bitmap cornerBitmap;
    private final RectF window = new RectF();   // in picture pixels
    private int guidelines = 1;                  // 0 never, 1 while touched, 2 always
    private boolean fixed;
    private int aspectX = 1, aspectY = 1;
    private int handle = NONE;
    private float lastX, lastY;
    private final float density;
    private final Paint shade = new Paint(), border = new Paint(), guide = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * density);
        guide.setColor(0xAAFFFFFF);
        guide.setStrokeWidth(density);
    }

    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        resetWindow();
    }

    public void setCropOverlayCornerBitmap(Bitmap bm) {
        cornerBitmap = bm;
        invalidate();
    }

    public void setGuidelines(int mode) {
        guidelines = mode;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        fixed = fixedAspectRatio;
        // Switching the ratio on snaps the window to the largest centred rectangle of that ratio;
        // switching it off keeps the current window.
        if (fixed) resetWindow();
    }

    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        if (fixed) resetWindow();
    }

    public void rotateImage(int degrees) {
        Matrix m = new Matrix();
        m.setRotate(degrees);
        transform(m);
    }

    public void reverseImage(CropImageType.REVERSE_TYPE type) {
        Matrix m = new Matrix();
        if (type == CropImageType.REVERSE_TYPE.UP_DOWN) m.setScale(1, -1);
        else m.setScale(-1, 1);
        transform(m);
    }

    /** The part of the picture under the crop window. */
    public Bitmap getCroppedImage() {
        // Edges are rounded to whole pixels, the right and bottom are clipped to the picture, and
        // each side is at least 1 px. Example: a window 10.4..99.6 on a 100 px wide picture gives
        // l = 10 and right = 100, so w = 90.
        int l = Math.round(window.left), t = Math.round(window.top);
        int w = Math.max(1, Math.min(Math.round(window.right), bitmap.getWidth()) - l);
        int h = Math.max(1, Math.min(Math.round(window.bottom), bitmap.getHeight()) - t);
        return Bitmap.createBitmap(bitmap, l, t, w, h);
    }

    // Turns or mirrors the picture, and the window with it.
    private void transform(Matrix m) {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        m.mapRect(bounds);
        // Rotating about the origin moves the picture's bounds out of the positive quadrant, so
        // they are shifted back to start at 0. Example: 200×100 turned 90° gives bounds (-100, 0,
        // 0, 200); after the shift a point (x, y) lands on (100 - y, x), which is where the window
        // must go in the new bitmap.
        m.postTranslate(-bounds.left, -bounds.top);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        m.mapRect(window);
        // Clips the mapped window to the new picture.
        window.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (fixed) resetWindow();
        else invalidate();
    }

    // The whole picture, or with a fixed ratio the largest centred rectangle of that ratio.
    private void resetWindow() {
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float w = bw, h = bh;
        if (fixed) {
            float ratio = (float) aspectX / aspectY;
            // Trims the side that is too long for the ratio. Example: a 400×300 picture with ratio
            // 1 gives 400/300 > 1, so w = 300 and the window is (50, 0, 350, 300).
            if (bw / bh > ratio) w = bh * ratio;
            else h = bw / ratio;
        }
        window.set((bw - w) / 2, (bh - h) / 2, (bw + w) / 2, (bh + h) / 2);
        invalidate();
    }

    private float scale() {
        // The smaller of the two factors, so the whole picture stays visible with bars on one
        // axis.
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    // picture pixels -> view pixels
    private Matrix fitMatrix() {
        float s = scale();
        Matrix m = new Matrix();
        m.setScale(s, s);
        m.postTranslate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        Matrix m = fitMatrix();
        canvas.drawBitmap(bitmap, m, null);
        RectF pic = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF win = new RectF(window);
        m.mapRect(pic);
        m.mapRect(win);
        // darken what is cut away
        canvas.drawRect(pic.left, pic.top, pic.right, win.top, shade);
        canvas.drawRect(pic.left, win.bottom, pic.right, pic.bottom, shade);
        canvas.drawRect(pic.left, win.top, win.left, win.bottom, shade);
        canvas.drawRect(win.right, win.top, pic.right, win.bottom, shade);
        canvas.drawRect(win, border);
        // Two vertical and two horizontal lines split the window into thirds.
        if (guidelines == 2 || (guidelines == 1 && handle != NONE)) {
            for (int i = 1; i < 3; i++) {
                float x = win.left + win.width() * i / 3, y = win.top + win.height() * i / 3;
                canvas.drawLine(x, win.top, x, win.bottom, guide);
                canvas.drawLine(win.left, y, win.right, y, guide);
            }
        }
        if (cornerBitmap != null) {
            float cw = cornerBitmap.getWidth() / 2f, ch = cornerBitmap.getHeight() / 2f;
            for (int i = 0; i < 4; i++) {
                canvas.drawBitmap(cornerBitmap, cornerX(win, i) - cw, cornerY(win, i) - ch, null);
            }
        }
    }

    private static float cornerX(RectF r, int corner) {
        return corner == 1 || corner == 2 ? r.right : r.left;
    }

    private static float cornerY(RectF r, int corner) {
        return corner >= 2 ? r.bottom : r.top;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float s = scale();
        Matrix toPicture = new Matrix();
        fitMatrix().invert(toPicture);
        float[] p = {event.getX(), event.getY()};
        toPicture.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The grab distance is at least 24 dp or the corner image's width, divided by the
                // scale to be in picture pixels. A corner hit overrides MOVE, and when a small
                // window puts several corners in reach, the last one in loop order wins.
                float reach = Math.max(24 * density, cornerBitmap == null ? 0 : cornerBitmap.getWidth()) / s;
                handle = window.contains(p[0], p[1]) ? MOVE : NONE;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(p[0] - cornerX(window, i)) <= reach && Math.abs(p[1] - cornerY(window, i)) <= reach) {
                        handle = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (handle == MOVE) moveWindow(p[0] - lastX, p[1] - lastY);
                else if (handle != NONE) resizeWindow(p[0], p[1], 40 * density / s);
                break;
            default:
                // Up, cancel and any other action end the drag, which also hides the guides in
                // mode 1.
                handle = NONE;
                break;
        }
        // The point is kept for every event, so each move's delta is measured from the previous
        // event.
        lastX = p[0];
        lastY = p[1];
        invalidate();
        return true;
    }

    private void moveWindow(float dx, float dy) {
        // The delta is limited so the window stops at the picture's edges instead of leaving it.
        dx = Math.max(-window.left, Math.min(dx, bitmap.getWidth() - window.right));
        dy = Math.max(-window.top, Math.min(dy, bitmap.getHeight() - window.bottom));
        window.offset(dx, dy);
    }

    // The dragged corner follows the finger; the opposite corner stays where it is.
    private void resizeWindow(float x, float y, float min) {
        boolean right = handle == 1 || handle == 2, bottom = handle >= 2;
        float ax = right ? window.left : window.right, ay = bottom ? window.top : window.bottom;
        // roomX and roomY are the space from the anchored corner to the picture's edge on the
        // dragged side. The finger's distance is raised to min (or to the room when that is
        // smaller) and capped at the room. Example: dragging the right-bottom corner with left =
        // 100 on a 500 px wide picture and the finger at x = 80 gives a distance of -20, raised to
        // min.
        float roomX = right ? bitmap.getWidth() - ax : ax, roomY = bottom ? bitmap.getHeight() - ay : ay;
        float w = Math.min(roomX, Math.max(Math.min(min, roomX), right ? x - ax : ax - x));
        float h = Math.min(roomY, Math.max(Math.min(min, roomY), bottom ? y - ay : ay - y));
        if (fixed) {
            float ratio = (float) aspectX / aspectY;
            // Only the longer side is shortened, so the window never grows beyond the room checked
            // above.
            if (w / h > ratio) w = h * ratio;
            else h = w / ratio;
        }
        window.set(right ? ax : ax - w, bottom ? ay : ay - h, right ? ax + w : ax, bottom ? ay + h : ay);
    }
}
