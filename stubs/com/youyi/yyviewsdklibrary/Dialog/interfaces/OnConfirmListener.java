// A small working replacement, written for this project, for the com.youyi SDK (no registry serves it).
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/** Called when the confirm button of a YYSDK dialog is clicked. */
public interface OnConfirmListener {
    void onConfirm();
}
