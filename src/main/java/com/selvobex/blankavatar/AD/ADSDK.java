/*
 * Fetches a remote JSON settings file, saves its ad type and ad IDs into the private "DataUtil_1"
 * SharedPreferences file, and then decides whether to open a splash or reward-video ad screen.
 * showAD is the entry point. It checks the network, downloads the file asynchronously with
 * OkHttpUtils into the app's files directory, parses it with Gson into XyNoticBean, stores each
 * field, and passes control through admethod and then adMethod. Every static getter falls back to
 * a compiled-in default string or number when its key was never stored, so init can read an app ID
 * before any download has succeeded. adMethod parks its callback in the public static
 * mOnADResultListener, and the caller finally hears back through its own OnADFinishListener.
 */
package com.selvobex.blankavatar.AD;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selvobex.blankavatar.AD.Bean.XyNoticBean;
import com.selvobex.blankavatar.AD.TouTiao.TTAdManagerHolder;
import com.selvobex.blankavatar.AD.TouTiao.TouTiaoRewardVideoActivity;
import com.selvobex.blankavatar.AD.TouTiao.TouTiaoSplashActivity;
import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.Utils.DebugUtli;
import com.selvobex.blankavatar.Utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.Call;

public class ADSDK {
    /**
     * 0=广点通，1=头条，2=头条与广点通
     */
    private static final int ADTYPE_GDT = 0;
    /**
     * adMethod's switch compares the stored ad type against these three values; any other stored
     * number falls to the default branch, leaves no screen chosen, and reports back at once.
     */
    private static final int ADTYPE_TT = 1;
    private static final int ADTYPE_TTAndGDT = 2;
    private static final String TAG = "ADSDK00";

    /**
     * Eager singleton: the instance is built when the class loads, and the private constructor
     * leaves getInstance as the only way to reach it.
     */
    private static final ADSDK ourInstance = new ADSDK();
    /**
     * adMethod sets this to null on each call; a null value after its switch means no ad screen
     * fits the current type or turn.
     */
    private Intent mIntent;
    /**
     * Public and static, and overwritten on every adMethod call, so it holds only the callback of
     * the latest ad request.
     */
    public static OnADResultListener mOnADResultListener;
    /**
     * showAD sets this to true when the downloaded uploadVersion contains nowCheckVersion, and to
     * false just before the ad path runs; every other path leaves it unchanged.
     */
    public static boolean mIsGDT = false;
    /**
     * Matched as a substring, not for equality: an uploadVersion of "BD100,BD101" contains
     * "BD101", so no ad is tried, while "BD102" does not, so the ad path runs.
     */
    public static String nowCheckVersion = "BD101";
    /**
     * Forms the middle path segment of the settings address, HOST + "/" + appFlag +
     * "/noticText.txt".
     */
    public static String appFlag = "blankavatar";

    public static ADSDK getInstance() {
        return ourInstance;
    }
    private ADSDK() {
    }

    /**
     * Reads the TT app ID from preferences, which gives the built-in default if no settings were
     * ever stored, and passes it to TTAdManagerHolder.init. Any exception is printed and
     * swallowed, so a failed init never stops the caller.
     */
    public void init(Context context) {
        try {
            //获取TTAdManager实例
            TTAdManagerHolder.init(context, ADSDK.getT_APPID(BlankAvatarApplication.getContext()));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Downloads the settings file, stores every value, then decides whether to show an ad. The
     * listener gets false on every path that tries no ad (no network, no usable settings, a matching
     * version, a debug build, an error), and true once the ad path reports back: after the ad
     * callback fires, or at once when the ad type or turn has no screen.
     */
    public void showAD(final Context context, final boolean isSpash, final OnADFinishListener onADFinishListener){
        //检测网络
        if(isNetworkConnected(BlankAvatarApplication.getContext())) {
            // The download is saved in the app's private files directory under the fixed name
            // "nt.xy", whatever the remote file is called.
            String root = context.getFilesDir().getAbsolutePath();// 文件下载到哪个目录
            String mURL = HOST + "/" + ADSDK.appFlag+"/noticText.txt";
            LogUtil.d(TAG, "url:" + mURL);
            // The request runs asynchronously, so showAD returns before any callback fires;
            // callers must wait for onADFinishListener instead of acting on the return.
            OkHttpUtils//
                    .get()//
                    .url(mURL)//
                    .build()//
                    .execute(new FileCallBack(root, "nt.xy")//
                    {

                        @Override
                        public void inProgress(float progress, long total) {
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtil.d(TAG, "远程文件不存在");
                            if (onADFinishListener != null){
                                onADFinishListener.result(false);
                            }
                        }

                        @Override
                        public void onResponse(File file) {
                            if (file != null) {
                                // readFileToString joins the lines with no separator. A JSON body
                                // split across lines still parses, because the line breaks it
                                // drops are only whitespace between tokens.
                                String content = readFileToString(file);
                                LogUtil.d(TAG, "readFileToString:" + content);
                                Gson gson = new Gson();
                                // An empty file gives "" and a missing file gives null. Gson
                                // returns null for both, and a body that is not JSON (an error
                                // page, say) counts the same, so all fall into the else branch below.
                                XyNoticBean info;
                                try {
                                    info = gson.fromJson(content, XyNoticBean.class);
                                } catch (JsonParseException e) {
                                    info = null;
                                }
                                if (info != null) {
                                    // A string field missing from the JSON reaches putString as
                                    // null, which Android treats as removing the key, so the
                                    // matching getter then returns its built-in default.
                                    ADSDK.setADType(BlankAvatarApplication.getContext(), info.getAdType());
                                    ADSDK.setT_APPID(BlankAvatarApplication.getContext(), info.getT_APPID());
                                    ADSDK.setT_SPLASH_ID(BlankAvatarApplication.getContext(), info.getT_SPLASH_ID());
                                    ADSDK.setT_REWARD_VIDEO_ID1(BlankAvatarApplication.getContext(), info.getT_REWARD_VIDEO_ID1());
                                    ADSDK.setT_REWARD_VIDEO_ID2(BlankAvatarApplication.getContext(), info.getT_REWARD_VIDEO_ID2());
                                    ADSDK.setT_REWARD_VIDEO_ID3(BlankAvatarApplication.getContext(), info.getT_REWARD_VIDEO_ID3());
                                    ADSDK.setT_REWARD_VIDEO_ID4(BlankAvatarApplication.getContext(), info.getT_REWARD_VIDEO_ID4());
                                    ADSDK.setT_REWARD_VIDEO_ID5(BlankAvatarApplication.getContext(), info.getT_REWARD_VIDEO_ID5());

                                    ADSDK.setG_APPID(BlankAvatarApplication.getContext(), info.getG_APPID());
                                    ADSDK.setG_SPLASH_ID(BlankAvatarApplication.getContext(), info.getG_SPLASH_ID());
                                    ADSDK.setG_REWARD_VIDEO_ID1(BlankAvatarApplication.getContext(), info.getG_REWARD_VIDEO_ID1());
                                    ADSDK.setG_REWARD_VIDEO_ID2(BlankAvatarApplication.getContext(), info.getG_REWARD_VIDEO_ID2());
                                    ADSDK.setG_REWARD_VIDEO_ID3(BlankAvatarApplication.getContext(), info.getG_REWARD_VIDEO_ID3());
                                    ADSDK.setG_REWARD_VIDEO_ID4(BlankAvatarApplication.getContext(), info.getG_REWARD_VIDEO_ID4());
                                    ADSDK.setG_REWARD_VIDEO_ID5(BlankAvatarApplication.getContext(), info.getG_REWARD_VIDEO_ID5());
                                    String uploadVersion = info.getUploadVersion();
                                    // For splash requests the TT SDK is initialised with the app
                                    // ID just stored, before the decision below can open a TT
                                    // splash screen.
                                    if(isSpash){
                                        ADSDK.this.init(BlankAvatarApplication.getContext());
                                    }
                                    try {
                                        // A missing or empty uploadVersion means no ad is tried;
                                        // only a non-empty value reaches the version comparison.
                                        if (TextUtils.isEmpty(uploadVersion)) {
                                            if (onADFinishListener != null) {
                                                onADFinishListener.result(false);
                                            }
                                        } else {
                                            if (uploadVersion.contains(nowCheckVersion)) {
                                                onADFinishListener.result(false);
                                                mIsGDT = true;
                                            } else {
                                                mIsGDT = false;
                                                // Only reached when the version does not match; from
                                                // here the listener's answer comes from admethod.
                                                admethod(context, isSpash, onADFinishListener);
                                            }
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        if (onADFinishListener != null) {
                                            onADFinishListener.result(false);
                                        }
                                    }
                                    if(isSpash){
                                        ADSDK.this.init(BlankAvatarApplication.getContext());
                                    }
                                } else {
                                    // Settings that are present but unusable still trigger init,
                                    // using whatever app ID is already stored (an earlier download
                                    // or the default), and this happens for reward-video calls as
                                    // well as splash calls.
                                    ADSDK.this.init(BlankAvatarApplication.getContext());
                                    if (onADFinishListener != null){
                                        onADFinishListener.result(false);
                                    }
                                }
                            } else {
                                // Same handling as an unparsable body: init runs with the stored
                                // or default ID, then the caller is told no ad was tried.
                                ADSDK.this.init(BlankAvatarApplication.getContext());
                                if (onADFinishListener != null){
                                    onADFinishListener.result(false);
                                }
                            }
                        }


                    });
        }else{
            LogUtil.d(TAG, "网络不通");
            // With no active network, false is reported at once and no request is made.
            onADFinishListener.result(false);
        }
    }

    /**
     * Gives false for a null context or when there is no active network; otherwise it returns
     * whatever NetworkInfo.isAvailable says for the active network.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * When DebugUtli reports a debug build, false is returned and no ad screen is considered.
     * Otherwise adMethod's two-argument callback is turned into the caller's one-argument
     * callback, and it always passes true, whatever isShow says. For example, a type-0 setting
     * makes adMethod report (false, "no ad screen"), and the caller still receives true.
     */
    private void admethod(Context context, boolean isSpash, OnADFinishListener onADFinishListener) {
        if(DebugUtli.isDebugVersion(BlankAvatarApplication.getContext())){
            LogUtil.d(TAG, "测试结果：调试版本，不展示广告");
            //调试版本，不展示广告
            if (onADFinishListener != null) {
                onADFinishListener.result(false);
            }
        }else{
            adMethod(context, isSpash, new OnADResultListener() {
                @Override
                public void result(boolean isShow, String e) {
                    LogUtil.d(TAG, "测试结果："+isShow+"："+e);
                    if (onADFinishListener != null){
                        onADFinishListener.result(true);
                    }
                }
            });
        }
    }

    /**
     * 分类走广告通道
     * @param context
     */
    private void adMethod(Context context, boolean isSpash, OnADResultListener mOnADResultListener) {
        // Stored in the static field, where code outside this method can reach it and report the
        // ad outcome.
        ADSDK.mOnADResultListener = mOnADResultListener;
        LogUtil.d(TAG, "AD类型ADSDK.adShowType:"+getADType(BlankAvatarApplication.getContext()));
        // Cleared first so that a screen chosen by an earlier call cannot be launched again when
        // this call chooses none.
        mIntent = null;
        // With no stored type, getADType returns 1, so the TT branch is taken.
        switch (getADType(BlankAvatarApplication.getContext())){
            // Type 0 chooses no screen here, so the null check below reports back immediately.
            case ADTYPE_GDT:
                break;
            case ADTYPE_TT:
                if(isSpash){
                    LogUtil.d(TAG, "AD类型：TT开屏");
                    mIntent  = new Intent(context, TouTiaoSplashActivity.class);
                    // Context may be the application context rather than an Activity, and Android
                    // requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // non-Activity context.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else {
                    mIntent  = new Intent(context, TouTiaoRewardVideoActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;
            case ADTYPE_TTAndGDT:
                // Single-use turn: getShowGDT defaults to true, so the first splash call clears
                // the flag and opens the TT splash. Later splash calls find it false and open
                // nothing, and nothing in this class sets it back to true.
                if(isSpash){
                    //开屏
                    if(ADSDK.getShowGDT(BlankAvatarApplication.getContext())){
                        ADSDK.setShowGDT(BlankAvatarApplication.getContext(), false);
                        LogUtil.d(TAG, "AD类型：TT开屏");
                        mIntent  = new Intent(context, TouTiaoSplashActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }else {
                    //视频
                    if(ADSDK.getShowGDTReword(BlankAvatarApplication.getContext())) {
                        ADSDK.setShowGDTReword(BlankAvatarApplication.getContext(), false);
                        LogUtil.d(TAG, "AD类型：TT激励视频");
                        mIntent  = new Intent(context, TouTiaoRewardVideoActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
                break;
            default:break;
        }
        // No screen for this type or turn: report at once, so the caller goes on.
        if (mIntent == null) {
            mOnADResultListener.result(false, "no ad screen");
            return;
        }
        // Once the screen is started, the caller hears back only when something calls
        // mOnADResultListener; until then showAD's listener stays silent.
        context.startActivity(mIntent);
    }

    /**
     * isShow is false whenever no ad was tried; admethod sends true once the ad path has reported
     * back, whether or not an ad appeared.
     */
    public interface OnADFinishListener{
        void result(boolean isShow);
    }

    /**
     * isShow and the message come from whoever reports the outcome; adMethod itself sends (false,
     * "no ad screen") when it chooses no screen.
     */
    public interface OnADResultListener{
        void result(boolean isShow, String e);
    }

    /**
     * Counters kept in the shared "DataUtil_1" file under their own keys; commit writes
     * synchronously, and its boolean result is ignored.
     */
    public static void setGDTRewardNum(Context context, int num) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putInt("setGDTRewardNum", num).commit();
    }

    /**
     * Returns 1 when the counter was never stored.
     */
    public static int getGDTRewardNum(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        int num = sharedPreferences.getInt("setGDTRewardNum", 1);
        return num;
    }

    public static void setTTRewardNum(Context context, int num) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putInt("setTTRewardNum", num).commit();
    }

    public static int getTTRewardNum(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        int num = sharedPreferences.getInt("setTTRewardNum", 1);
        return num;
    }

    /**
     * Fallback values that each G getter returns while its preference key is absent or was removed
     * by a null put.
     */
    public static String G_APPID ="YOUR_GDT_APP_ID";
    public static String G_SPLASH_ID ="YOUR_GDT_SPLASH_ID";
    public static String G_REWARD_VIDEO_ID1 ="YOUR_GDT_REWARD_VIDEO_ID1";
    public static String G_REWARD_VIDEO_ID2 ="YOUR_GDT_REWARD_VIDEO_ID2";
    public static String G_REWARD_VIDEO_ID3 ="YOUR_GDT_REWARD_VIDEO_ID3";
    public static String G_REWARD_VIDEO_ID4 ="YOUR_GDT_REWARD_VIDEO_ID4";
    public static String G_REWARD_VIDEO_ID5 ="YOUR_GDT_REWARD_VIDEO_ID5";

    /**
     * Turn flag read and cleared by adMethod's splash branch of type 2.
     */
    public static void setShowGDT(Context context, boolean num) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putBoolean("setShowGDT", num).commit();
    }

    /**
     * Defaults to true, so on a fresh install the first type-2 splash request gets its TT splash.
     */
    public static boolean getShowGDT(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        boolean num = sharedPreferences.getBoolean("setShowGDT", true);
        return num;
    }

    /**
     * Turn flag read and cleared by adMethod's reward-video branch of type 2.
     */
    public static void setShowGDTReword(Context context, boolean num) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putBoolean("setShowGDTReword", num).commit();
    }

    /**
     * Defaults to true, so the first type-2 reward-video request opens a screen.
     */
    public static boolean getShowGDTReword(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        boolean num = sharedPreferences.getBoolean("setShowGDTReword", true);
        return num;
    }

    /**
     * Fallback values for the T getters; getT_APPID hands T_APPID to init until a downloaded app
     * ID has been stored.
     */
    public static String T_APPID ="YOUR_TT_APP_ID";
    public static String T_SPLASH_ID ="YOUR_TT_SPLASH_ID";
    public static String T_REWARD_VIDEO_ID1 ="YOUR_TT_REWARD_VIDEO_ID1";
    public static String T_REWARD_VIDEO_ID2 ="YOUR_TT_REWARD_VIDEO_ID2";
    public static String T_REWARD_VIDEO_ID3 ="YOUR_TT_REWARD_VIDEO_ID3";
    public static String T_REWARD_VIDEO_ID4 ="YOUR_TT_REWARD_VIDEO_ID4";
    public static String T_REWARD_VIDEO_ID5 ="YOUR_TT_REWARD_VIDEO_ID5";

    /**
     * Every setter writes to the same "DataUtil_1" file under a key named after the setter, and
     * commit writes synchronously before returning.
     */
    public static void setT_APPID(Context context, String value) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString("setT_APPID", value).commit();
    }

    /**
     * Returns the stored ID, or T_APPID when the key is absent.
     */
    public static String getT_APPID(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        String value = sharedPreferences.getString("setT_APPID", T_APPID);
        return value;
    }

    public static void setT_SPLASH_ID(Context context, String value) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString("setT_SPLASH_ID", value).commit();
    }

    /**
     * Falls back to T_SPLASH_ID when no splash ID has been stored.
     */
    public static String getT_SPLASH_ID(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        String value = sharedPreferences.getString("setT_SPLASH_ID", T_SPLASH_ID);
        return value;
    }

    public static void setT_REWARD_VIDEO_ID1(Context context, String value) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString("setT_REWARD_VIDEO_ID1", value).commit();
    }

    /**
     * Each of the five reward-video slots has its own key and its own fallback constant, so one
     * slot can be replaced without touching the others.
     */
    public static String getT_REWARD_VIDEO_ID1(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        String value = sharedPreferences.getString("setT_REWARD_VIDEO_ID1", T_REWARD_VIDEO_ID1);
        return value;
    }

    public static void setT_REWARD_VIDEO_ID2(Context context, String value) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString("setT_REWARD_VIDEO_ID2", value).commit();
    }

    public static String getT_REWARD_VIDEO_ID2(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        String value = sharedPreferences.getString("setT_REWARD_VIDEO_ID2", T_REWARD_VIDEO_ID2);
        return value;
    }

    public static void setT_REWARD_VIDEO_ID3(Context context, String value) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString("setT_REWARD_VIDEO_ID3", value).commit();
    }

    public static String getT_REWARD_VIDEO_ID3(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        String value = sharedPreferences.getString("setT_REWARD_VIDEO_ID3", T_REWARD_VIDEO_ID3);
        return value;
    }

    public static void setT_REWARD_VIDEO_ID4(Context context, String value) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString("setT_REWARD_VIDEO_ID4", value).commit();
    }

    public static String getT_REWARD_VIDEO_ID4(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        String value = sharedPreferences.getString("setT_REWARD_VIDEO_ID4", T_REWARD_VIDEO_ID4);
        return value;
    }

    public static void setT_REWARD_VIDEO_ID5(Context context, String value) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString("setT_REWARD_VIDEO_ID5", value).commit();
    }

    public static String getT_REWARD_VIDEO_ID5(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        String value = sharedPreferences.getString("setT_REWARD_VIDEO_ID5", T_REWARD_VIDEO_ID5);
        return value;
    }


    public static void setG_APPID(Context context, String value) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString("setG_APPID", value).commit();
    }

    /**
     * Returns the stored ID, or G_APPID when the key is absent.
     */
    public static String getG_APPID(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        String value = sharedPreferences.getString("setG_APPID", G_APPID);
        return value;
    }

    public static void setG_SPLASH_ID(Context context, String value) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString("setG_SPLASH_ID", value).commit();
    }

    public static String getG_SPLASH_ID(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        String value = sharedPreferences.getString("setG_SPLASH_ID", G_SPLASH_ID);
        return value;
    }

    public static void setG_REWARD_VIDEO_ID1(Context context, String value) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString("setG_REWARD_VIDEO_ID1", value).commit();
    }

    /**
     * Same pattern as the T slots: one key and one fallback per slot.
     */
    public static String getG_REWARD_VIDEO_ID1(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        String value = sharedPreferences.getString("setG_REWARD_VIDEO_ID1", G_REWARD_VIDEO_ID1);
        return value;
    }

    public static void setG_REWARD_VIDEO_ID2(Context context, String value) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString("setG_REWARD_VIDEO_ID2", value).commit();
    }

    public static String getG_REWARD_VIDEO_ID2(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        String value = sharedPreferences.getString("setG_REWARD_VIDEO_ID2", G_REWARD_VIDEO_ID2);
        return value;
    }

    public static void setG_REWARD_VIDEO_ID3(Context context, String value) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString("setG_REWARD_VIDEO_ID3", value).commit();
    }

    public static String getG_REWARD_VIDEO_ID3(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        String value = sharedPreferences.getString("setG_REWARD_VIDEO_ID3", G_REWARD_VIDEO_ID3);
        return value;
    }

    public static void setG_REWARD_VIDEO_ID4(Context context, String value) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString("setG_REWARD_VIDEO_ID4", value).commit();
    }

    public static String getG_REWARD_VIDEO_ID4(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        String value = sharedPreferences.getString("setG_REWARD_VIDEO_ID4", G_REWARD_VIDEO_ID4);
        return value;
    }

    public static void setG_REWARD_VIDEO_ID5(Context context, String value) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString("setG_REWARD_VIDEO_ID5", value).commit();
    }

    /**
     * Last G slot; the fallback is G_REWARD_VIDEO_ID5.
     */
    public static String getG_REWARD_VIDEO_ID5(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        String value = sharedPreferences.getString("setG_REWARD_VIDEO_ID5", G_REWARD_VIDEO_ID5);
        return value;
    }

    /**
     * 0=广点通，1=头条，2=头条与广点通
     */
    public static void setADType(Context context, int num) {
        // showAD calls this with the parsed adType on every parsed download, so a downloaded value
        // always replaces the one stored before.
        SharedPreferences sharedPreferences =context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putInt("setADType", num).commit();
    }

    /**
     * 0=广点通，1=头条，2=头条与广点通
     */
    public static int getADType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", context.MODE_PRIVATE);
        // Because the default is 1, a device that never stored settings routes to TT screens in
        // adMethod.
        int num = sharedPreferences.getInt("setADType", 1);//默认 1=头条
        return num;
    }

    /**
     * Base of the settings address that showAD builds with appFlag.
     */
    public final static String HOST = "https://www.download-host.example/download";
    /**
     * Returns null when the file does not exist, and "" when it is empty or a read fails before
     * the first line; a read that fails midway returns the lines read so far. Bytes are decoded
     * with the platform default charset.
     */
    public static String readFileToString(File f) {
        if (!f.exists())
            return null;
        String strFileContent = "";
        InputStream instream = null;
        BufferedReader buffreader = null;
        try {
            instream = new FileInputStream(f);
            InputStreamReader inputreader = new InputStreamReader(instream);
            buffreader = new BufferedReader(inputreader);
            String line = "";
            while ((line = buffreader.readLine()) != null) {
                // Lines are appended with no separator: "{", "\"a\":1" and "}" become "{\"a\":1}".
                strFileContent += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reader is closed first and the stream after it; any exception while closing is
            // printed, and the content read is still returned.
            try {
                buffreader.close();
                instream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return strFileContent;
    }
}
