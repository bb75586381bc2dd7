package com.pelletro.mylibrary.Utils01;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a list or grid by width x height and paints the gaps in one colour. Items of
 * the excluded view type get no gap.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int width;
    private final int height;
    private final int excludeViewType;
    private final Rect bounds = new Rect();

    public DefaultItemDecoration(int color, int width, int height, int excludeViewType) {
        paint.setColor(color);
        this.width = width;
        this.height = height;
        this.excludeViewType = excludeViewType;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (parent.getChildViewHolder(view).getItemViewType() == excludeViewType) {
            outRect.setEmpty();
        } else {
            // half a gap on every side: two neighbours together make one full gap
            outRect.set(width / 2, height / 2, width - width / 2, height - height / 2);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            c.save();
            c.clipOutRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            c.drawRect(bounds, paint);
            c.restore();
        }
    }
}
