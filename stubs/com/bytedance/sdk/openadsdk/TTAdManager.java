/*
 * A stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), written for this project: no
 * network and no real ads, only the members the app calls. An ad loads at once (posted to the main
 * looper) and, once shown, reports that it showed and then that it closed.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
