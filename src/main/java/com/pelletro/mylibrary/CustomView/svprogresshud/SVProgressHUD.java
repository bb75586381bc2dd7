/*
 * Shows one non-cancelable, rounded dark dialog with a spinner and a status line, built in code.
 * Every call posts to the main looper, so the work runs in call order on the main thread. The
 * static mDialog/mOwner pair tracks the dialog on screen and the context that opened it.
 */
package com.pelletro.mylibrary.CustomView.svprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 带文字的加载框：showWithStatus 显示，dismiss 关闭。可在任意线程调用，
 * 所有操作按调用顺序投递到主线程执行。
 */
public class SVProgressHUD {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Dialog mDialog;
    private static Context mOwner;

    public static void showWithStatus(Context context, String status) {
        MAIN.post(() -> {
            // Any earlier dialog is closed first, so at most one is held; when the activity is
            // finishing, this leaves nothing shown.
            hide();
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            float density = context.getResources().getDisplayMetrics().density;
            // 20 dp in pixels, for example 60 px at density 3; the status text gets half of it as
            // top padding.
            int pad = (int) (20 * density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xCC000000);
            bg.setCornerRadius(8 * density);
            box.setBackground(bg);
            box.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, pad / 2, 0, 0);
            text.setText(status);
            box.addView(text);

            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            mDialog = dialog;
            mOwner = context;
        });
    }

    public static void dismiss() {
        MAIN.post(SVProgressHUD::hide);
    }

    // 只关闭该页面打开的加载框
    public static void dismiss(Context context) {
        MAIN.post(() -> {
            // Identity check: once another context has shown a newer dialog, the older context's
            // dismiss leaves that dialog alone.
            if (mOwner == context) {
                hide();
            }
        });
    }

    private static void hide() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when the dialog was already gone, so a later owner check never matches a
        // stale context.
        mDialog = null;
        mOwner = null;
    }
}
