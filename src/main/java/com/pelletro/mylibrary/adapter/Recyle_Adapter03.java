/*
 * Binds a list of Recyle01 tiles into recyle_item03 views. Each configuration setter stores a
 * value and calls notifyDataSetChanged, so every visible tile is rebound with it. onBindViewHolder
 * applies the background, optional height, text size and colour, check state and three click
 * handlers. Each handler reads the holder's adapter position when its event fires.
 */
package com.pelletro.mylibrary.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Enity.Recyle01;
import com.pelletro.mylibrary.R;

import java.util.List;

/**
 * Grid of feature tiles: picture and name on a background drawable. A tap reports click(position),
 * a long press longclick(); in check mode every tile shows a check box reporting checkclick.
 */
public class Recyle_Adapter03 extends RecyclerView.Adapter<Recyle_Adapter03.Holder> {

    private final Context context;
    /**
     * Held by reference as passed in; it must be non-null, since getItemCount reads its size.
     */
    private List<Recyle01> list;
    private final boolean showName;
    private final int backgroundRes;
    /**
     * 0 (the default) keeps the layout's height, just as textSizeSp 0 and textColor null keep the
     * layout's text style.
     */
    private int linSizeDp;
    private float textSizeSp;
    private Integer textColor;
    private boolean checkMode;
    /**
     * Applied to every tile, so any rebind, even one from set_linsize, sets each box back to this
     * value.
     */
    private boolean selectAll;
    private onRecyle01Listner listener;

    public Recyle_Adapter03(Context context, List<Recyle01> list, boolean showName, int backgroundRes) {
        this.context = context;
        this.list = list;
        this.showName = showName;
        this.backgroundRes = backgroundRes;
    }

    /** Tile height in dp. */
    public void set_linsize(int dp) {
        this.linSizeDp = dp;
        notifyDataSetChanged();
    }

    /** Name text size in sp (0 keeps the layout's size) and colour. */
    public void textcolor(int sizeSp, int color) {
        this.textSizeSp = sizeSp;
        this.textColor = color;
        notifyDataSetChanged();
    }

    public void setClick(onRecyle01Listner listener) {
        this.listener = listener;
    }

    /** Replaces the tiles; checkMode shows the check boxes, selectAll ticks them all. */
    public void setData(List<Recyle01> list, boolean checkMode, boolean selectAll) {
        this.list = list;
        this.checkMode = checkMode;
        this.selectAll = selectAll;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.recyle_item03, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder h, int position) {
        Recyle01 item = list.get(position);
        h.itemView.setBackgroundResource(backgroundRes);
        if (linSizeDp > 0) {
            // Converts dp to pixels, for example 100 dp at density 3 gives 300 px.
            h.itemView.getLayoutParams().height = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, linSizeDp, context.getResources().getDisplayMetrics());
        }
        // getImageRes is unboxed here, so a tile with a null image throws.
        h.img.setImageResource(item.getImageRes());
        h.name.setText(item.getName());
        h.name.setVisibility(showName ? View.VISIBLE : View.GONE);
        if (textSizeSp > 0) {
            h.name.setTextSize(textSizeSp);
        }
        if (textColor != null) {
            h.name.setTextColor(textColor);
        }
        // Cleared before setChecked so that rebinding a recycled holder does not report checkclick
        // through its previous listener.
        h.check.setOnCheckedChangeListener(null);
        h.check.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        h.check.setChecked(selectAll);
        h.check.setOnCheckedChangeListener((b, checked) -> {
            if (listener != null) {
                // The position is read at event time, so it follows later inserts and removals; it
                // can be RecyclerView.NO_POSITION once the item has been removed.
                listener.checkclick(checked, h.getAdapterPosition());
            }
        });
        h.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.click(h.getAdapterPosition());
            }
        });
        h.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.longclick();
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three child views once per inflated tile, so binding needs no findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView name;
        final CheckBox check;

        Holder(View v) {
            super(v);
            img = v.findViewById(R.id.recyle03_img);
            name = v.findViewById(R.id.recyle03_name);
            check = v.findViewById(R.id.recyle03_check);
        }
    }

    public interface onRecyle01Listner {
        void click(int position);

        void checkclick(boolean selectall, int position);

        void longclick();
    }
}
