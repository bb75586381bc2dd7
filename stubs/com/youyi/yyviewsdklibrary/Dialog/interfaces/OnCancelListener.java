// A small working replacement, written for this project, for the com.youyi SDK (no registry serves it).
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/** Called when a YYSDK dialog is cancelled (cancel button, back key or outside touch). */
public interface OnCancelListener {
    void onCancel();
}
