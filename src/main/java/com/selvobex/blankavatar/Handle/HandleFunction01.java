/*
 * Static helpers used by pages: a feedback dialog leading to a prefilled mail intent, launchers
 * for the web page, the app market, any activity class and external links, plus rendering a view
 * into a bitmap and formatting a duration. The mail and market paths catch failures and show a
 * toast. loadBitmapFromView depends on layoutView to size the view first, using the screen size
 * held in BlankAvatarApplication.
 */
package com.selvobex.blankavatar.Handle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.R;
import com.selvobex.blankavatar.Utils.PhoneUtil;
import com.selvobex.blankavatar.WebViewActivity;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

public class HandleFunction01 {

    public static void feedback(Context context) {


        // The cancel callback is empty, so cancelling only closes the dialog, while confirming
        // runs sendMail.
        YYSDK.getInstance().showSure(context, "联系我们", "我们的邮箱：contact@mail.example", "取消", "现在去发邮件", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                sendMail(context);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
    }

    private static void sendMail(Context context) {
        try {
            // The address is copied first, so the user still has it if no mail app handles the
            // intent and the catch shows a warning.
            BlankAvatarApplication.getInstance().CopyToClipboard("contact@mail.example");
            ToastUtil.success("邮箱地址复制成功！");
            // 调用系统的mail客户端进行发送
            Intent carrier = new Intent(Intent.ACTION_SENDTO);
            // The body carries the phone model and Android version, followed by a string resource,
            // so each report arrives with device details.
            String str = "【手机品牌】" + PhoneUtil.getModel() + "\n【手机版本】: Android" + PhoneUtil.getSystemVersion()
                    + "\n" + BlankAvatarApplication.getContext().getString(R.string.qsn);
            carrier.setData(Uri.parse("mailto:" + "contact@mail.example"));
            // The subject is the app name wrapped in 《》 by the local getString, followed by the
            // phone brand.
            carrier.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + PhoneUtil.getBrand());
            carrier.putExtra(Intent.EXTRA_TEXT, str);
            carrier.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(carrier);

        } catch (Exception e) {
            ToastUtil.warning("出错了");
            e.printStackTrace();
        }
    }

    private static String getString(int resId) {
        return "《"+BlankAvatarApplication.getContext().getString(resId)+"》";
    }

    public static void Jump_web(Context context, String name, String url) {

        //跳转意图
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void go_new(Context context) {
        // 小米设备按应用名搜索应用市场，其他设备直接打开应用详情
        if (YYPerUtils.isXiaoMi()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + context.getString(R.string.app_name)));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        }
    }

    public static <T> void Jump_Common(Context context, Class<T> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an activity from a non-Activity context, such as the application, requires
        // NEW_TASK, so the flag is added only then.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Bitmap loadBitmapFromView(View view) {
        // layoutView sizes the view first, so getWidth and getHeight return the measured size even
        // for a view that was never attached.
        layoutView(view);
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Clearing to TRANSPARENT leaves any area the view does not paint see-through in the
        // ARGB_8888 bitmap.
        c.drawColor(Color.TRANSPARENT);
        view.layout(0, 0, w, h);
        view.draw(c);

        return bmp;
    }

    private static void layoutView(View v) {
        int mWidth = BlankAvatarApplication.mWidth;
        // 控制视图的宽度 注意是那个mWidth是一个全局变量
        // 当控制宽度的时候 高度也应该随之改变
        // 令View重新测量
        v.layout(0, 0, mWidth, BlankAvatarApplication.mHeight);
        // 指定整个控件的布局大小
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(mWidth,
                View.MeasureSpec.EXACTLY);
        // Width is forced to the stored screen width while height may grow up to 10000 px, so
        // content taller than the screen is captured whole; the last layout applies the measured
        // size.
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000,
                View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        // 调整view的宽高
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    public static Bitmap convertBitmapTo(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static void openUrlInBrowser(final Context context, String link) {
        // 创建一个Uri对象，用于指定要打开的URL
        Uri uri = Uri.parse(link);

// 创建一个隐式意图，指定要打开的URL
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

// 检查系统中是否有可以处理该意图的活动
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // 如果有可处理该意图的活动，则启动该活动，用默认手机浏览器打开该URL
            context.startActivity(intent);
        }
    }

    /**
     * Returns two builders, hh:mm:ss and a two-digit hundredths field. For 3723456 ms: 3723 s
     * gives hour 1, minutes 62 % 60 = 2, seconds 3, and 3723456 / 10 % 100 = 45, so the result is
     * "01:02:03" and "45". Hours are not wrapped, so 100 hours prints as 100.
     */
    public static StringBuilder[] getTimeFormat(long millis) {
        long totalSeconds = millis / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) (totalSeconds / 60) % 60;
        int hour = (int) (totalSeconds / (60 * 60));
        int mseconds = (int) (millis / 10 % 100);
        StringBuilder[] time = new StringBuilder[]{new StringBuilder(), new StringBuilder()};
        //小时位
        if (hour < 10) {
            time[0].append('0').append(String.valueOf(hour));
        } else {
            time[0].append(String.valueOf(hour));
        }
        time[0].append(':');

        //分钟位
        if (minutes < 10) {
            time[0].append('0').append(String.valueOf(minutes));
        } else {
            time[0].append(String.valueOf(minutes));
        }
        time[0].append(':');

        //秒位
        if (seconds < 10) {
            time[0].append('0').append(String.valueOf(seconds));
        } else {
            time[0].append(String.valueOf(seconds));
        }

        //毫秒位
        if (mseconds < 10) {
            time[1].append('0').append(mseconds);
        } else {
            time[1].append(mseconds);
        }

        return time;
    }

}
