/*
 * Binds a list of Chu_Recyle01 picture paths into a RecyclerView grid, loading each file with
 * Glide. It keeps a boolean tick for each row, indexed by adapter position, plus one flag that
 * shows or hides every checkbox. The click listeners are attached once per holder and read the
 * holder's current position, so they stay correct across rebinds. The constructor and each setData
 * overload keep checks the same length as the list.
 */
package com.selvobex.blankavatar.Tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.selvobex.blankavatar.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Grid of saved pictures. A long press enters selection mode: every item shows its checkbox and
 * a tap on an item toggles it; ticks are kept by position.
 */
public class Imgs_Adapter extends RecyclerView.Adapter<Imgs_Adapter.ViewHolder> {

    /**
     * Callbacks to the owner: click for a tap outside selection mode, checkclick after a tick
     * changes, and longclick once selection mode is on.
     */
    public interface onChu_Recyle01Listner {
        void click(int position);

        void checkclick(boolean isCheck, int position);

        void longclick();
    }

    private final Context context;
    private List<Chu_Recyle01> list;
    private boolean[] checks;
    /**
     * Set to true by a long press or by the three-argument setData. While it is true, a row tap
     * toggles the row's box instead of reporting a click.
     */
    private boolean showChecks;
    private onChu_Recyle01Listner listener;

    public Imgs_Adapter(Context context, List<Chu_Recyle01> list) {
        this.context = context;
        this.list = list;
        this.checks = new boolean[list.size()];
    }

    public void setClick(onChu_Recyle01Listner listener) {
        this.listener = listener;
    }

    /** New rows; mode and the ticks of positions that still exist are kept. */
    public void setData(List<Chu_Recyle01> list) {
        this.list = list;
        // Arrays.copyOf keeps ticks by position. With 5 ticks and 3 new rows, ticks 0–2 stay. With
        // 3 ticks and 5 rows, rows 3 and 4 start unticked.
        checks = Arrays.copyOf(checks, list.size());
        notifyDataSetChanged();
    }

    /** Ticks (true: also shows the checkboxes) or unticks every box. */
    public void setData(List<Chu_Recyle01> list, boolean checkAll) {
        // Ticking every box turns selection mode on, while unticking every box leaves the current
        // mode as it is.
        setData(list, showChecks || checkAll, checkAll);
    }

    /** Sets the mode (checkboxes shown or not) and every box to checked. */
    public void setData(List<Chu_Recyle01> list, boolean showChecks, boolean checked) {
        this.list = list;
        this.showChecks = showChecks;
        checks = new boolean[list.size()];
        Arrays.fill(checks, checked);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.imgs, parent, false));
        // A checkbox has already flipped itself by the time its click listener runs, so isChecked
        // gives the new state.
        holder.check.setOnClickListener(v -> toggled(holder, holder.check.isChecked()));
        holder.rela.setOnClickListener(v -> {
            if (showChecks) {
                holder.check.setChecked(!holder.check.isChecked());
                toggled(holder, holder.check.isChecked());
            } else if (listener != null) {
                listener.click(holder.getAdapterPosition());
            }
        });
        holder.rela.setOnLongClickListener(v -> {
            // A long press on any row puts every row into selection mode, and notifyDataSetChanged
            // rebinds the rows so their checkboxes appear. Returning true consumes the press, so
            // no click follows it.
            showChecks = true;
            notifyDataSetChanged();
            if (listener != null) listener.longclick();
            return true;
        });
        return holder;
    }

    private void toggled(ViewHolder holder, boolean isChecked) {
        int position = holder.getAdapterPosition();
        // A holder whose row was removed reports NO_POSITION (-1); returning here keeps -1 out of
        // checks.
        if (position == RecyclerView.NO_POSITION) return;
        checks[position] = isChecked;
        if (listener != null) listener.checkclick(isChecked, position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(new File(list.get(position).getImagePath())).centerCrop().into(holder.img);
        holder.check.setVisibility(showChecks ? View.VISIBLE : View.GONE);
        // Recycled holders carry the previous row's state, so the tick is set again on every bind.
        // setChecked does not fire the click listener, so binding never reports a tick.
        holder.check.setChecked(checks[position]);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout rela;
        final ImageView img;
        final CheckBox check;

        ViewHolder(View itemView) {
            super(itemView);
            rela = itemView.findViewById(R.id.imgs_rela01);
            img = itemView.findViewById(R.id.imgs_img);
            check = itemView.findViewById(R.id.imgs_check01);
        }
    }
}
