// A small working replacement, written for this project, for the com.youyi SDK (no registry serves it).
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.youyi.yypermissionlibrary.core.Acp;
import com.youyi.yypermissionlibrary.core.AcpListener;
import com.youyi.yypermissionlibrary.core.AcpOptions;

import java.util.List;

/** Permission checks of the running application, and the storage request with an explanation. */
public class YYPerUtils {

    public static boolean checkHasPermission(String permission) {
        return application().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Storage (read) permission granted. */
    public static boolean hasSD() {
        return checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Explains why storage is needed, then asks for it; the listener gets the outcome. */
    public static void sdMI(Activity activity, String text, OnPerListener listener) {
        if (hasSD()) {
            listener.result(true, "");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限说明")
                .setMessage(text)
                .setCancelable(false)
                .setNegativeButton("取消", (d, which) -> listener.result(false, Manifest.permission.READ_EXTERNAL_STORAGE))
                .setPositiveButton("确定", (d, which) -> Acp.getInstance(activity).request(
                        new AcpOptions.Builder().setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                listener.result(true, "");
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                listener.result(false, String.join(",", permissions));
                            }
                        }))
                .show();
    }

    // No context is handed in: take the running application from the framework.
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
