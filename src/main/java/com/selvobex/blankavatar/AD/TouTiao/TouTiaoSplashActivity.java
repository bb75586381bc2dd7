/*
 * Loads one splash ad into splash_container, using the code id from ADSDK. Every end state (load
 * error, timeout, skip or countdown over) goes through goToMainActivity. That method reports to
 * ADSDK.mOnADResultListener and finishes this activity without starting another.
 */
package com.selvobex.blankavatar.AD.TouTiao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.selvobex.blankavatar.AD.ADSDK;
import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.R;
import com.selvobex.blankavatar.Utils.LogUtil;

/**
 * 头条开屏：加载一条开屏广告放进 splash_container，广告结束、跳过或失败后
 * 通过 ADSDK.mOnADResultListener 回报并关闭页面。
 */
public class TouTiaoSplashActivity extends Activity {

    private static final String TAG = "TouTiaoSplashActivity";
    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_toutiao);
        mSplashContainer = findViewById(R.id.splash_container);
        // Needs TTAdManagerHolder.init to have run, since the manager comes from the SDK.
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADSDK.getT_SPLASH_ID(BlankAvatarApplication.getContext()))
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.d(TAG, "onError: " + code + ", " + message);
                // Load failures report false with the SDK's message; a timeout reports false with
                // "timeout".
                goToMainActivity(false, message);
            }

            @Override
            public void onTimeout() {
                goToMainActivity(false, "timeout");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtil.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        // Skip and the end of the countdown both count as shown and carry an empty
                        // message.
                        goToMainActivity(true, "");
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity(true, "");
                    }
                });
                // Clearing first keeps only this ad's view in the container.
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(ad.getSplashView());
            }
        });
    }

    /**
     * 通知广告结果并关闭页面
     */
    private void goToMainActivity(boolean isShow, String msg) {
        // With no listener set, the result is dropped and the activity just finishes.
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(isShow, msg);
        }
        // finish closes only this page, returning to whatever activity lies below it.
        finish();
    }
}
