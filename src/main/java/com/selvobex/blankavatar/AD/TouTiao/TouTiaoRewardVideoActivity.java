/*
 * Reward video screen built on the imported openadsdk: onCreate creates a TTAdNative from
 * TTAdManagerHolder, picks one of five reward IDs at random and requests that ad. The load
 * callback stores the ad and attaches interaction and download listeners; each cache callback sets
 * mIsLoaded and calls showAD, which shows the ad once and clears the reference. Load errors and
 * the close, complete, video-error, reward-verify and skip events all go to goToMainActivity.
 * mHasShowDownloadActive only tracks download state and has no effect on showing.
 */
package com.selvobex.blankavatar.AD.TouTiao;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.selvobex.blankavatar.AD.ADSDK;
import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.R;
import com.selvobex.blankavatar.Utils.LogUtil;
import com.selvobex.blankavatar.Utils.RandomUtil;

/**
 * Loads one reward video on create and shows it as soon as it is cached. Any end event, or a
 * failed load, then reports to ADSDK.mOnADResultListener and finishes.
 */
public class TouTiaoRewardVideoActivity extends Activity {

    private static final String TAG = "TouTiaoRewardVideoActiv";
    /**
     * Chooses the slot builder in loadAd: true asks for a template ad with a 500×500 accepted view
     * size.
     */
    private boolean mIsExpress = false; //是否请求模板广告
    /**
     * Set true by either cache callback; showAD needs it together with a non-null ad, so an ad
     * that has loaded but not cached is not shown.
     */
    private boolean mIsLoaded = false;

    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Set true at the first active-download callback and back to false on idle, so it marks
     * whether a download is in progress.
     */
    private boolean mHasShowDownloadActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_video);
        // createAdNative gets the application context rather than this activity.
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());

        initClickEvent();
    }

    private void initClickEvent() {
        //加载广告
        loadAd(getPostID(), 1);
    }

    private String getPostID() {
        //随机获取广告ID
        int index = RandomUtil.getRandomNum(1, 5);
        switch (index) {
            case 1:
                LogUtil.d(TAG, "AD类型———————————TT激励1");
                return ADSDK.getT_REWARD_VIDEO_ID1(BlankAvatarApplication.getContext());

            case 2:
                LogUtil.d(TAG, "AD类型———————————TT激励2");
                return ADSDK.getT_REWARD_VIDEO_ID2(BlankAvatarApplication.getContext());

            case 3:
                LogUtil.d(TAG, "AD类型———————————TT激励3");
                return ADSDK.getT_REWARD_VIDEO_ID3(BlankAvatarApplication.getContext());

            case 4:
                LogUtil.d(TAG, "AD类型———————————TT激励4");
                return ADSDK.getT_REWARD_VIDEO_ID4(BlankAvatarApplication.getContext());

            default:
                LogUtil.d(TAG, "AD类型———————————TT激励5");
                return ADSDK.getT_REWARD_VIDEO_ID5(BlankAvatarApplication.getContext());
        }
    }

    private void showAD() {
        // Both conditions must hold: the ad object from onRewardVideoAdLoad and the cached flag.
        if (mttRewardVideoAd != null && mIsLoaded) {
            //在获取到广告后展示
            mttRewardVideoAd.showRewardVideoAd(TouTiaoRewardVideoActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // Clearing the reference makes later showAD calls do nothing, so if both cache
            // callbacks fire the video is shown only once.
            mttRewardVideoAd = null;
        }
    }

    /**
     * 加载激励视频广告
     */
    private void loadAd(String codeId, int orientation) {
        AdSlot adSlot = null;
        if (mIsExpress) {
            //模板广告需要传入期望广告view的宽、高
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(500, 500)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .build();
        }
        //请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // The code and message go only to the log; the listener receives true with an
                // empty message, the same as after a played video.
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                // No video to show: report back and close, as at the end of one.
                goToMainActivity();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");
                // Reset here because the ad isn't cached yet; showAD waits for a cache callback to
                // set it.
                mIsLoaded = false;
                mttRewardVideoAd = ad;
                // Listeners are attached before any show, so end events from playback reach
                // goToMainActivity.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        //关闭广告后进行跳转
                        goToMainActivity();
                    }

                    @Override
                    public void onVideoComplete() {
                        //视频播放完成后进行跳转
                        goToMainActivity();
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                        goToMainActivity();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String error) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + error;
                        Log.e(TAG, "Callback --> " + logString);
                        // Reward verification also ends the screen, without checking rewardVerify
                        // or the error code.
                        goToMainActivity();
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                        // Skipping counts as an end as well.
                        goToMainActivity();
                    }

                });
                // Download events only update mHasShowDownloadActive; the other callbacks do
                // nothing.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                // Both cache callbacks, with and without the ad argument, do the same thing;
                // showAD decides whether anything is shown.
                mIsLoaded = true;
                showAD();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                mIsLoaded = true;
                showAD();
            }
        });
    }


    /**
     * 根据type值获取相应的广告类型文案
     */
    private String getAdType(int type) {
        String text;
        // Maps 0, 1 and 2 to labelled texts and any other value to the unknown-type text; for
        // example 1 gives the Playable label with "type=1".
        switch (type) {
            case 0:
                text = "普通激励视频，type=" + type;
                break;
            case 1:
                text = "Playable激励视频，type=" + type;
                break;
            case 2:
                text = "纯Playable，type=" + type;
                break;
            default:
                text = "未知类型+type=" + type;
                break;
        }
        return text;
    }

    /**
     * 通知广告结果并关闭页面
     */
    private void goToMainActivity() {
        // With no listener registered, nothing is notified but the screen still finishes.
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(true, "");
        }
        // Closes this screen; the caller learns the result only through the listener.
        finish();
    }
}
