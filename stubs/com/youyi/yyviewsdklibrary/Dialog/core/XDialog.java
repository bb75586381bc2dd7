// A small working replacement, written for this project, for the com.youyi SDK (no registry serves it).
package com.youyi.yyviewsdklibrary.Dialog.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/** A dialog without title showing the given view (see YYSDK.showDefine). */
public class XDialog extends Dialog {

    public XDialog(Context context, View view) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
    }
}
