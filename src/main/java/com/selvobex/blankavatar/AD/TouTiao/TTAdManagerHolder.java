/*
 * Gives static access to the ad SDK; init must run before get, which returns the SDK's ad manager.
 */
package com.selvobex.blankavatar.AD.TouTiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲SDK的入口：init 用当前的 AppId 初始化，get 取 TTAdManager。
 */
public class TTAdManagerHolder {

    private TTAdManagerHolder() {
    }

    public static void init(Context context, String appId) {
        // Only the app id is configured; other options keep the builder's defaults.
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
