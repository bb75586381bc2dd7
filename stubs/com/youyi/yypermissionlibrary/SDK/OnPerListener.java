// A small working replacement, written for this project, for the com.youyi SDK (no registry serves it).
package com.youyi.yypermissionlibrary.SDK;

/** Result of YYPerUtils.sdMI: granted or not, and the denied permissions (empty when granted). */
public interface OnPerListener {
    void result(boolean granted, String data);
}
