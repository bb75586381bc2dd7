// A small working replacement, written for this project, for the com.youyi SDK (no registry serves it).
package com.youyi.yycolorpickerlibrary.Core;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/** A dialog with a colour wheel (skydoves ColorPickerView), a preview strip and OK / cancel. */
public class YYColorPickerSDK {

    public interface OnColorListener {
        void result(int color, String hex);
    }

    private static final YYColorPickerSDK INSTANCE = new YYColorPickerSDK();

    public static YYColorPickerSDK getInstance() {
        return INSTANCE;
    }

    /** OK hands back the picked colour (the initial one if the wheel was not touched) and "#AARRGGBB". */
    public void choseColor(Context context, int initialColor, boolean cancelable, OnColorListener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        // the (Context, AttributeSet) constructor builds the palette and selector; (Context) alone does not
        ColorPickerView picker = new ColorPickerView(context, null);
        LinearLayout.LayoutParams wheel = new LinearLayout.LayoutParams((int) (240 * density), (int) (240 * density));
        wheel.gravity = Gravity.CENTER_HORIZONTAL;
        box.addView(picker, wheel);
        View preview = new View(context);
        preview.setBackgroundColor(initialColor);
        LinearLayout.LayoutParams strip = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (36 * density));
        strip.topMargin = pad;
        box.addView(preview, strip);

        int[] chosen = {initialColor};
        picker.setColorListener((ColorEnvelopeListener) (envelope, fromUser) -> {
            if (fromUser) {
                chosen[0] = envelope.getColor();
                preview.setBackgroundColor(chosen[0]);
            }
        });
        // The wheel can place the initial colour only once it has its size.
        picker.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (picker.getWidth() > 0) {
                    picker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    picker.setInitialColor(initialColor);
                }
            }
        });
        new AlertDialog.Builder(context)
                .setTitle("选择颜色")
                .setView(box)
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> listener.result(chosen[0], String.format("#%08X", chosen[0])))
                .show();
    }
}
