/*
 * Draws the small flag that follows the colour picker's selector. The constructor finds the code's
 * text view and puts a 16 dp square, with a 1 px white stroke, at its start. Each onRefresh then
 * writes "#" plus the envelope's hex code and fills that same square with the picked colour, so
 * the text and the swatch change together.
 */
package com.selvobex.blankavatar.CustomView.picker;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.selvobex.blankavatar.R;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.flag.FlagView;

/**
 * 取色时跟随选择点的小旗：显示所选颜色的代码 "#AARRGGBB"，左侧色块染成该颜色。
 */
public class CustomFlag extends FlagView {
    private final TextView textView;
    private final GradientDrawable swatch = new GradientDrawable();

    public CustomFlag(Context context, int layout) {
        super(context, layout);
        textView = findViewById(R.id.flag_color_code);
        // The 16 dp is turned into pixels and rounded, so at density 2.0 the square is 32 px on
        // each side.
        int side = Math.round(16 * context.getResources().getDisplayMetrics().density);
        swatch.setSize(side, side);
        swatch.setStroke(1, 0xFFFFFFFF);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(swatch, null, null, null);
    }

    @Override
    public void onRefresh(ColorEnvelope colorEnvelope) {
        textView.setText("#" + colorEnvelope.getHexCode());
        swatch.setColor(colorEnvelope.getColor());
    }
}
