/*
 * Lets the user pick a color from a photo, then uses OpenCVUtils to build an image for the color
 * band that color falls in, which the screen can show, share or save. The photo comes from the
 * intent, and the picker listener keeps colorHex current. extrcatop turns that hex into RGB, then
 * into HSV with rgbToHsv, a category name with getColorCategory and a ColorEnum with classy, and
 * runs the OpenCV step off the UI thread. Share and save_op both need the colorImgage made by that
 * step, and save_op stores the file and a NamedData record. The issave flag decides whether back
 * asks to save; new results and new pictures clear it.
 */
package com.selvobex.blankavatar.Page.Avatars;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.selvobex.blankavatar.AD.ADSDK;
import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.CustomView.picker.CustomFlag;
import com.selvobex.blankavatar.Enity.NamedData;
import com.selvobex.blankavatar.Handle.HandleData;
import com.selvobex.blankavatar.R;
import com.selvobex.blankavatar.Utils.BaseActivity;
import com.selvobex.blankavatar.Utils.RandomUtil;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Date;

import org.opencv.SDK.ColorEnum;
import org.opencv.SDK.OpenCVUtils;

public class Extract_pic extends BaseActivity implements View.OnClickListener, TitleBarView.onItemClickListener {
    /**
     * The record being edited. When null, the next save creates a record and names the file by the
     * current time. When set, the save reuses the file name stored in the record.
     */
    private NamedData namedData;
    private LinearLayout mExtractLin01;
    private TitleBarView mExtractTitlebar;
    private ColorPickerView mExtractOrigin;
    private ImageView mExtractOld;
    private Button mExtractRechoose;
    private Button mExtractExtract;
    private Button mExtractShare;
    /**
     * Source photo, used both by the palette and by OpenCVUtils; renewop replaces it.
     */
    private Bitmap bitmap;
    /**
     * Result of the last extraction. It stays null until one finishes, and share and save_op both
     * refuse to work while it is null.
     */
    private Bitmap colorImgage;
    /**
     * Must stay in #RRGGBB form because extrcatop parses characters 1 to 6 as three hex pairs.
     * This default is used if the user never picks a color.
     */
    private String colorHex = "#EDD9D2";
    private long backPressedTime;
    /**
     * A back press within this many milliseconds of the previously recorded press leaves without
     * the save prompt.
     */
    private static final int EXIT_TIMEOUT = 2000;
    /**
     * Becomes true only after a save completes. Each new extraction and each new picture clear it,
     * and onBackPressed checks it.
     */
    private boolean issave;
    private String imgpath;
    /**
     * Busy flag for extrcatop. It is set before the background work starts and cleared on the UI
     * thread when the work ends, so taps in between are ignored.
     */
    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_pic);
        init();
    }

    public void init() {
        mExtractTitlebar = findViewById(R.id.extract_titlebar);
        mExtractOrigin = findViewById(R.id.extract_origin);
        mExtractOld = findViewById(R.id.extract_old);
        mExtractLin01 = findViewById(R.id.extract_lin01);
        mExtractRechoose = findViewById(R.id.extract_rechoose);
        mExtractExtract = findViewById(R.id.extract_extract);
        mExtractRechoose.setOnClickListener(this);
        mExtractExtract.setOnClickListener(this);
        mExtractOrigin.setFlagView(new CustomFlag(this, R.layout.flagview));
        mExtractOrigin.setColorListener(new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                mExtractLin01.setBackgroundColor(envelope.getColor());
                // getHexCode puts the alpha pair first, so dropping two characters leaves RRGGBB;
                // for example FFEDD9D2 becomes #EDD9D2.
                colorHex = "#" + envelope.getHexCode().substring(2);
                Log.d("测试", "测试在此qqq" + colorHex);
            }
        });
        // The source is either a picked photo list under "imgpath" or, when that extra is absent,
        // a stored record id under "imgid". An id of 0, which is also the default when the extra
        // is missing, closes the screen.
        ArrayList<Photo> imgpath = getIntent().getParcelableArrayListExtra("imgpath");
        if (imgpath == null) {
            Long id = getIntent().getLongExtra("imgid", 0L);
            if (id == 0L) {
                finish();
                return;
            }
            // Keeping the loaded record means a later save reuses its file name instead of
            // creating a new file.
            namedData = BlankAvatarApplication.getInstance().queryById(id);
            this.imgpath = namedData.getData01();
        } else if (imgpath.size() != 0) {
            this.imgpath = imgpath.get(0).path;
        }
        bitmap = BitmapFactory.decodeFile(this.imgpath);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        mExtractOrigin.setPaletteDrawable(bitmapDrawable);
        mExtractTitlebar.setOnItemClickListener(this);
        mExtractShare = findViewById(R.id.extract_share);
        mExtractShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (colorImgage == null) {
                    ToastUtil.warning("请先进行提取操作");
                } else {
                    SVProgressHUD.showWithStatus(Extract_pic.this, "正在分享");
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The share image is written under the fixed name temp01 off the UI
                            // thread. The returned path is shared on the UI thread after the HUD
                            // closes.
                            String temp01 = BlankAvatarApplication.getInstance().saveBitmpToAPPFile(colorImgage, "temp01");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SVProgressHUD.dismiss();
                                    BlankAvatarApplication.getInstance().Share_img(Extract_pic.this, temp01);
                                }
                            });

                        }
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.extract_rechoose:
                renewop();
                break;
            case R.id.extract_extract:
                // When ADSDK.mIsGDT is false, each extraction first compares the vip001 count with
                // a random threshold from RandomUtil.getRandomNum(5, 30). For example, a count of
                // 12 against a threshold of 9 shows the ad first.
                if (!ADSDK.mIsGDT) {
                    int level = RandomUtil.getRandomNum(5, 30);
                    int count001 = HandleData.count("vip001");
                    if (count001 >= level && !ADSDK.mIsGDT) {
                        ADSDK.getInstance().showAD(BlankAvatarApplication.getContext(), false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isFinish) {
                                ToastUtil.info("感谢支持！");
                                // Resetting the counter to 0 means the count must reach a fresh
                                // random threshold before the next ad.
                                BlankAvatarApplication.getInstance().setIntegerData("vip001", 0);
                                extrcatop();
                            }
                        });
                    } else {
                        extrcatop();
                    }
                } else {
                    extrcatop();
                }
                break;
        }
    }

    private void extrcatop() {
        if (isFirst) {
            return;
        }
        isFirst = true;
        SVProgressHUD.showWithStatus(Extract_pic.this, "正在提取中");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // colorHex is #RRGGBB, so characters 1-2, 3-4 and 5-6 are red, green and blue.
                // #EDD9D2 gives 237, 217, 210, which rgbToHsv turns into about hue 15.6,
                // saturation 0.114 and value 0.929, so it lands in the red band.
                int red = Integer.parseInt(colorHex.substring(1, 3), 16);
                int green = Integer.parseInt(colorHex.substring(3, 5), 16);
                int blue = Integer.parseInt(colorHex.substring(5, 7), 16);
                // 将RGB转换为HSV
                double[] hsv = rgbToHsv(red, green, blue);
                // 根据HSV确定颜色类别
                String colorCategory = getColorCategory(hsv[0], hsv[1], hsv[2]);
                System.out.println(hsv[0] + "，" + hsv[1] + "," + hsv[2] + "颜色类别: " + colorCategory);
                ColorEnum classy = classy(colorCategory);
                Log.d("测试", "测试在此" + bitmap);
                // bitmap is read and colorImgage written on the background thread; the image is
                // only shown after control returns to the UI thread.
                colorImgage = OpenCVUtils.getColorImgage(bitmap, classy);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isFirst = false;
                        // A new result is not saved yet, so back asks again.
                        issave = false;
                        SVProgressHUD.dismiss();
                        mExtractOld.setImageBitmap(colorImgage);
                    }
                });
            }
        });
    }

    /**
     * Maps each of the ten category names that getColorCategory can return to its ColorEnum; any
     * other string falls back to RED.
     */
    private ColorEnum classy(String s) {
        switch (s) {
            case "红色":
                return ColorEnum.RED;
            case "橙色":
                return ColorEnum.ORANGE;
            case "黄色":
                return ColorEnum.YELLOW;
            case "绿色":
                return ColorEnum.GREEN;
            case "青色":
                return ColorEnum.CYAN;
            case "蓝色":
                return ColorEnum.BLUE;
            case "紫色":
                return ColorEnum.PURPLE;
            case "黑色":
                return ColorEnum.BLACK;
            case "白色":
                return ColorEnum.WHITE;
            case "灰色":
                return ColorEnum.GRAY;
        }
        return ColorEnum.RED;
    }

    /**
     * Returns hue in degrees in [0, 360), with saturation and value in [0, 1]. Hue is measured in
     * sixths of the circle from whichever channel is largest, then divided by 6.
     */
    public static double[] rgbToHsv(int r, int g, int b) {
        double red = r / 255.0;
        double green = g / 255.0;
        double blue = b / 255.0;

        double max = Math.max(red, Math.max(green, blue));
        double min = Math.min(red, Math.min(green, blue));
        double h, s, v;

        v = max; // 亮度

        double delta = max - min;

        if (max == 0) {
            // 黑色
            s = 0;
        } else {
            s = delta / max; // 饱和度
        }

        // Equal channels give hue 0, which is why getColorCategory finds every gray, white and
        // black inside its red band.
        if (max == min) {
            h = 0; // 灰色
        } else {
            if (max == red) {
                // Adding 6 when green is below blue keeps hue positive. For r=255, g=0, b=128:
                // -0.502 + 6 = 5.498, divided by 6 gives 0.916, about 330 degrees.
                h = (green - blue) / delta + (green < blue ? 6 : 0);
            } else if (max == green) {
                h = (blue - red) / delta + 2;
            } else {
                h = (red - green) / delta + 4;
            }
            h /= 6;
        }

        // 色相
        return new double[]{h * 360, s, v};
    }

    /**
     * A new picture clears namedData so the next save makes a new time-named record. It clears
     * colorImgage so share and save need a fresh extraction, and issave so back asks again.
     */
    private void renewop() {
        YYChoseSDK.getInstance(this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
            @Override
            public void onResult(ArrayList<Photo> list, boolean isOriginal) {
                if (list.size() != 0) {
                    bitmap = BitmapFactory.decodeFile(list.get(0).path);
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                    mExtractOrigin.setPaletteDrawable(bitmapDrawable);
                    namedData = null;
                    colorImgage = null;
                    issave = false;
                }

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onMenuClick(View v) {
        save_op();
    }

    @Override
    public void onTitleClick(View v) {

    }

    private void save_op() {
        if (colorImgage == null) {
            ToastUtil.warning("没有需要保存的图片！");
            return;
        }
        SVProgressHUD.showWithStatus(Extract_pic.this, "请稍后，加载中...");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String path = null;
                // With no record, a new one is created and the file is named by the current time.
                // With a record, its stored path's file name minus .png is reused, so .../abc.png
                // saves as abc.
                if (namedData == null) {
                    namedData = new NamedData();
                    path = BlankAvatarApplication.getInstance().saveBitmpToAPPFile(colorImgage, TimeUtils.getCurrentTimeByDate(new Date()));
                } else {
                    if (namedData.getData01() != null) {
                        String data01 = namedData.getData01();
                        int lastSlashIndex = data01.lastIndexOf("/");
                        String fileName = data01.substring(lastSlashIndex + 1);
                        path = BlankAvatarApplication.getInstance().saveBitmpToAPPFile(colorImgage, fileName.replace(".png", ""));
                    } else {
                        path = BlankAvatarApplication.getInstance().saveBitmpToAPPFile(colorImgage, TimeUtils.getCurrentTimeByDate(new Date()));
                    }

                }
                // Time, type and path are set after the file is written, so setData01 receives the
                // path just returned. The record is then handed to insertData.
                namedData.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
                namedData.setType("指定颜色提取");
                namedData.setData01(path);
                BlankAvatarApplication.getInstance().noticSystem(path);
                BlankAvatarApplication.getInstance().insertData(namedData);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The success toast, the HUD dismissal and setting issave all run 168 ms
                        // later on the UI thread.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.success("保存成功！");
                                SVProgressHUD.dismiss(Extract_pic.this);
                                issave = true;
                            }
                        }, 168);

                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A press more than EXIT_TIMEOUT ms after the last recorded one starts a new window. It
        // leaves at once if the result is saved; otherwise it asks whether to save. A second press
        // within the window leaves without asking.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            if (issave) {
                super.onBackPressed();
            } else {
                YYSDK.getInstance().showSure(Extract_pic.this,"温馨提示", "是否保存此次编辑？", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming starts the background save and then queues finish on the UI
                        // thread.
                        save_op();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
            }
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Splits the hue circle into bands: red from 330 to 30 (with the black, gray and white tests),
     * orange 30 to 36, yellow 36 to 60, green 60 to 120, cyan 120 to 180, blue 180 to 240, purple
     * 240 to 300, and red again from 300 to 330.
     */
    public static String getColorCategory(double hue, double saturation, double value) {
        String colorCategory;

        if ((hue >= 330 || hue < 30)) {
            // Black, gray and white are only tested in the red band, where all grays land because
            // of hue 0. Black must be tested before the gray check, or (0, 0, 0) would count as
            // gray. Equal channels are gray up to value 0.9 and white from there.
            if (saturation == 0 && value == 0) {
                colorCategory = "黑色"; // 黑色
            } else if (value < 0.1 || (saturation == 0 && value < 0.9)) {
                colorCategory = "灰色"; // 灰色
            } else if (saturation == 0 && hue == 0 && value >= 0.9) {
                colorCategory = "白色"; // 白色
            } else {
                colorCategory = "红色"; // 红色
            }
        } else if (hue < 60) {
            if (hue < 36) {
                colorCategory = "橙色"; // 橙色
            } else {
                colorCategory = "黄色"; // 黄色
            }
        } else if (hue < 120) {
            colorCategory = "绿色"; // 绿色
        } else if (hue < 180) {
            colorCategory = "青色"; // 青色
        } else if (hue < 240) {
            colorCategory = "蓝色"; // 蓝色
        } else if (hue < 300) {
            colorCategory = "紫色"; // 紫色
        } else {
            // Reached only for hues from 300 up to 330, since 330 and above was caught by the
            // first branch.
            colorCategory = "红色"; // 红色
        }

        return colorCategory;
    }

}
