// A small working replacement, written for this project, for the com.youyi SDK (no registry serves it).
package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;

/** Confirm dialogs and dialogs of a caller's layout. */
public class YYSDK {
    private static final YYSDK INSTANCE = new YYSDK();

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    /** A dialog with title, message and two buttons; each button closes it and calls its listener. */
    public void showSure(Context context, String title, String message, String cancelText, String okText,
                         boolean cancelable, boolean cancelOnTouchOutside,
                         OnConfirmListener onConfirm, OnCancelListener onCancel) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancelText, (d, which) -> onCancel.onCancel())
                .setPositiveButton(okText, (d, which) -> onConfirm.onConfirm())
                .setOnCancelListener(d -> onCancel.onCancel())
                .create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /** Shows the layout in a dialog and hands dialog and view to the caller once inflated. */
    public void showDefine(Context context, boolean cancelable, boolean cancelOnTouchOutside, int layoutRes,
                           OnViewBack onViewBack) {
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        XDialog dialog = new XDialog(context, view);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setCancelable(cancelable);
        dialog.show();
        // as wide as LayoutDialogUtil's dialogs; setLayout only takes effect after show()
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        onViewBack.result(dialog, view);
    }
}
