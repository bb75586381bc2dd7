/*
 * Launch screen that gates the app behind a one-time consent dialog, then shows an ad and opens
 * MainActivity. onCreate goes straight to showTip, which reads a boolean from the "DataUtil_1"
 * preferences: if it is already true, application init and the ad start at once; otherwise a
 * non-cancelable dialog is shown whose confirm button, only with the checkbox ticked, stores true,
 * starts init and runs the ad. first00 hands off to ADSDK.showAD, and jumMain replaces this
 * activity with MainActivity whatever the ad's outcome.
 */
package com.selvobex.blankavatar.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelletro.mylibrary.CustomView.MyTexttview01;
import com.pelletro.mylibrary.Utils01.LayoutDialogUtil;
import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.Handle.HandleFunction01;
import com.selvobex.blankavatar.MainActivity;
import com.selvobex.blankavatar.R;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

//第一次启动跳转界面
public class FirstActivity extends Activity {

    private static final String TAG = "SplashActivity00";
    private Intent mIntent;
    /**
     * Kept as a field so the click listeners can dismiss it, and so a dialog already showing is
     * dismissed before a new one is built.
     */
    private Dialog mDialog;//服务协议

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        showTip();
    }

    private void showTip() {
        // A true flag means consent was given on an earlier launch, so init runs and the ad is
        // shown without any dialog.
        if (getFirstVersionData(this)) {
            //初始化
            BlankAvatarApplication.getInstance().startInit();
            first00();
        } else {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }

            mDialog = LayoutDialogUtil.createDialog(FirstActivity.this, R.layout.dialog_xy_agreement);
            // Not cancelable, so back or an outside tap can't close it; the user must press either
            // cancel or confirm.
            mDialog.setCancelable(false);

            TextView id_content = mDialog.findViewById(R.id.id_content);
            MyTexttview01 tm = mDialog.findViewById(R.id.msg);
            TextView tv_cancel = mDialog.findViewById(R.id.tv_cancel);
            TextView tv_sure = mDialog.findViewById(R.id.tv_sure);
            CheckBox checkBox = mDialog.findViewById(R.id.start_dialog01_check01);

            tm.setT_start(14, 20);
            tm.setT_color(Color.GREEN);

            id_content.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");
            tm.setNewclick(new MyTexttview01.OnclickColorTextListner() {
                @Override
                public void newTextClick(String text) {
                    // Any clicked text containing the service-agreement title opens that page, and
                    // every other colored text opens the privacy page; both URLs are built from
                    // ADSDK.appFlag.
                    if (text.contains("服务协议")) {
                        HandleFunction01.Jump_web(FirstActivity.this, "《服务协议》", "https://www.app-docs.example/download/" + ADSDK.appFlag + "/server.html");
                    } else {
                        HandleFunction01.Jump_web(FirstActivity.this, "《隐私政策》", "https://www.app-docs.example/download/" + ADSDK.appFlag + "/private.html");
                    }
                }

                @Override
                public void newTextClick02(String text) {

                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the dialog and the activity without writing the flag, so the
                    // dialog appears again on the next launch.
                    mDialog.dismiss();
                    FirstActivity.this.finish();
                }
            });

            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.isChecked()) {
                        // symbol makes confirm act once: any tap after the first accepted one
                        // returns before init or the ad can start a second time.
                        if (symbol) {
                            return;
                        }
                        symbol = true;

                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        // commit writes synchronously, so the flag is stored first, then init
                        // starts, then the dialog closes and the ad is shown.
                        setFirstVersionData(FirstActivity.this, true);
                        BlankAvatarApplication.getInstance().startInit();
                        mDialog.dismiss();
                        first00();
                    } else {
                        // With the box unticked, confirm only warns and leaves the dialog open.
                        ToastUtil.warning("请先同意隐私政策！");
                    }
                }
            });
        }
    }

    /**
     * False until the first accepted confirm and never reset, since the activity finishes after
     * the ad.
     */
    private boolean symbol;

    private void first00() {
        ADSDK.getInstance().showAD(FirstActivity.this, true, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean isShowSuccess) {
                jumMain();
            }
        });
    }

    private void jumMain() {
        startActivity(new Intent(FirstActivity.this, MainActivity.class));
        // finish removes this screen from the back stack, so back from MainActivity doesn't return
        // here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these key codes, so back doesn't reach the default handling that
        // would close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //****************************工具函数*********************************
    private void setFirstVersionData(Context mContext, boolean data) {
        SharedPreferences sp = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putBoolean("data", data).commit();
    }

    private boolean getFirstVersionData(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // A missing key reads as false, so a fresh install or cleared app data shows the dialog.
        return sp.getBoolean("data", false);
    }
}
