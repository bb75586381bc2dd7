// A small working replacement, written for this project, for the com.youyi SDK (no registry serves it).
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

import android.view.View;

import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;

/** Hands the shown dialog and its inflated layout to the caller of YYSDK.showDefine. */
public interface OnViewBack {
    void result(XDialog xDialog, View view);
}
