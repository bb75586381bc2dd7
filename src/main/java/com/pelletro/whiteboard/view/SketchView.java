/*
 * Collects finger strokes as Paths in a list and repaints them all on white in every onDraw.
 * getResultBitmap replays the same onDraw into a bitmap, so the export matches the screen. A
 * stroke begins at ACTION_DOWN and ends at ACTION_UP.
 */
package com.pelletro.whiteboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelletro.whiteboard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * White board on which the finger draws strokes.
 */
public class SketchView extends View {

    private final List<Path> strokes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path current;

    public SketchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getColor(R.color.black));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 4 dp, for example 12 px at density 3.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(x, y);
                // Added at once so the stroke is drawn while it grows.
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A move or up with no down on this view is refused.
                if (current == null) return false;
                // Points batched since the previous event are joined too, so fast strokes keep
                // their curve.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    current.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                current.lineTo(x, y);
                // Clearing current ends the stroke; the next down starts a new Path.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) current = null;
                break;
            default:
                // Other actions, such as cancel or extra pointers, are not handled and leave
                // current as it is.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        for (Path p : strokes) canvas.drawPath(p, paint);
    }

    /** The board with its strokes, at the view's size. */
    public Bitmap getResultBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        onDraw(new Canvas(bitmap));
        return bitmap;
    }
}
