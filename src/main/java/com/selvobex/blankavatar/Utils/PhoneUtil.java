/*
 * Returns the device's model, Android release string and brand, straight from the android.os.Build
 * fields.
 */
package com.selvobex.blankavatar.Utils;

import android.os.Build;

public class PhoneUtil {
    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
