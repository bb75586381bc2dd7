/*
 * Tests the FLAG_DEBUGGABLE bit of the app's ApplicationInfo flags, which is non-zero only for
 * debuggable builds.
 */
package com.selvobex.blankavatar.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtli {
    // 应用是否为可调试版本（FLAG_DEBUGGABLE）
    public static boolean isDebugVersion(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
