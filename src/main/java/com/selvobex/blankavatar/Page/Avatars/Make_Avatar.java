/*
 * Hosts a whiteboard fragment and saves what is drawn on it as a PNG. Both save paths run on a
 * background thread: they write the board's bitmap to a file, copy that file into the shared
 * Pictures collection through MediaStore, may show an ad depending on a stored counter, then store
 * a NamedData record and show a toast on the UI thread. The title-bar menu saves into the app's
 * files directory and keeps the page open. A back press may instead ask whether to save, save into
 * a folder on external storage, and close the page. backPressedTime links the two: within ten
 * seconds of a save or a prompt, back closes the page with no prompt.
 */
package com.selvobex.blankavatar.Page.Avatars;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.pelletro.whiteboard.fragment.WhiteBoardFragment;
import com.selvobex.blankavatar.AD.ADSDK;
import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.Enity.NamedData;
import com.selvobex.blankavatar.Handle.HandleData;
import com.selvobex.blankavatar.R;
import com.selvobex.blankavatar.Utils.BaseActivity;
import com.selvobex.blankavatar.Utils.RandomUtil;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

public class Make_Avatar extends BaseActivity implements TitleBarView.onItemClickListener {

    private TitleBarView mNakeTitlebar;


    private FrameLayout mMakeMain;
    private WhiteBoardFragment whiteBoardFragment;
    /**
     * Millis of the last save or save prompt. It starts at 0, so the first back press is always
     * more than EXIT_TIMEOUT past it and shows the prompt.
     */
    private long backPressedTime;


    private static final String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * 10 * 1000 = 10,000 ms, the window in which back skips the save prompt.
     */
    private static final int EXIT_TIMEOUT = 10 * 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_avatar);
        initView();

    }

    private void initView() {
        mNakeTitlebar = findViewById(R.id.nake_titlebar);
        mMakeMain = findViewById(R.id.make_main);
        // The field is set inside the add call, and both save paths later read getResultBitmap
        // from this instance.
        getSupportFragmentManager().beginTransaction().add(R.id.make_main, whiteBoardFragment = WhiteBoardFragment.newInstance(), "wb").commit();


        mNakeTitlebar.setOnItemClickListener(this);
    }


    @Override
    public void onBackClick(View view) {
        // The title-bar back button closes the page at once and never reaches the save prompt in
        // onBackPressed.
        finish();
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onMenuClick(View view) {
        // The HUD is shown here on the UI thread. Each outcome must close it: the failure branch
        // below does so, and success does so in save__op.
        SVProgressHUD.showWithStatus(Make_Avatar.this, "请稍后，保存中...");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The file is named from the current time. If that name already exists, the file
                // is overwritten.
                String p = saveBitmpToAPPFile(TimeUtils.getCurrentTimeByDate(new Date()));
                // A null path means the bitmap could not be written, so there is no gallery copy
                // and no record.
                if (p == null) {
                    SVProgressHUD.dismiss();
                    ToastUtil.warning("s");
                    return;
                }

                noticSystem(p);
                save_op(p);
            }
        });

    }


    //刷新相册
    public void noticSystem(String p) {

        // Decodes the saved file and writes a fresh PNG into the primary external image collection
        // under Pictures, named with the current millis. Any exception is printed and ignored, so
        // the save flow goes on even with no gallery copy.
        try {
            // 保存到相册
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri2 = getContentResolver().insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
            try (OutputStream outputStream = getContentResolver().openOutputStream(uri2)) {
                BitmapFactory.decodeFile(p).compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //保存到数据库
    private void save_op(String p) {

        // When mIsGDT is true, no ad is considered. Otherwise a threshold is drawn between 5 and
        // 30 and compared with the vip003 count. For example, a count of 12 against a draw of 9
        // shows the ad, while a draw of 20 saves at once.
        if (!ADSDK.mIsGDT) {
            int random = RandomUtil.getRandomNum(5, 30);
            if (HandleData.count("vip003") >= random) {
                if (!ADSDK.mIsGDT) {
                    // The callback ignores isShow, so the save goes on whether or not the ad was
                    // shown.
                    ADSDK.getInstance().showAD(BlankAvatarApplication.getContext(), false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean isShow) {
                            ToastUtil.info("感谢支持！");
                            // Resets the stored vip003 value to 0 before the record is saved.
                            BlankAvatarApplication.getInstance().setIntegerData("vip003",0);
                            save__op(p);

                        }
                    });
                } else {
                    save__op(p);
                }
            } else {
                save__op(p);
            }

        } else {
            save__op(p);
        }

    }

    private void save__op(String p) {
        // The record holds the time, a fixed type label and the image path in data01.
        NamedData entity = new NamedData();
        entity.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        entity.setType("头像");
        entity.setData01(p);
        BlankAvatarApplication.getInstance().insertData(entity);
        // Toasts and the HUD need the main thread. The Handler is built inside this runnable, so
        // it posts to the main looper.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        ToastUtil.success("保存成功！");
                        SVProgressHUD.dismiss(Make_Avatar.this);
                        // Marks the save, so a back press within the next 10,000 ms leaves without
                        // the prompt.
                        backPressedTime = System.currentTimeMillis();

                    }
                }, 1000);
            }
        });
    }


    /**
     * 将图像保存在 application的/files下面，这是系统文件管理器文件不可见的地方
     */
    public String saveBitmpToAPPFile(String title) {
        FileOutputStream fos = null;
        ByteArrayOutputStream baos = null;
        // If the fragment returns null, compress throws inside the try below, and the method
        // returns null.
        Bitmap bitmap = whiteBoardFragment.getResultBitmap();
        File file = new File(BlankAvatarApplication.getContext().getFilesDir(), title + ".png");
        // Creates missing parent folders and an empty file. A failed createNewFile is only
        // printed, and FileOutputStream still tries to open the file.
        if (!file.exists()) {
            File parentFile = new File(file.getParent());
            parentFile.mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            fos = new FileOutputStream(file);
            baos = new ByteArrayOutputStream();
            // The PNG is built in memory first, then written in one call. PNG is lossless, so the
            // quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();
            fos.write(bytes, 0, bytes.length);
            fos.flush();
            // The streams are closed in finally before this path reaches the caller.
            return file.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only after an exception, which the menu save path turns into a warning toast.
        return null;
    }


    private File getOutputFile(String name) {
        // Builds Pictures/LuoyePic under the external storage root and returns null when the
        // folder can neither be found nor created.
        File dir = new File(SDCARD + File.separator + "Pictures" + File.separator + "LuoyePic");
        if (!dir.exists() && !dir.mkdirs()) return null;
        return new File(dir, name);
    }

    /**
     * Writes the board bitmap as PNG to file and returns the same bytes, or null on failure.
     */
    private byte[] convert(File file) {
        FileOutputStream fos = null;
        ByteArrayOutputStream baos = null;
        Bitmap bitmap = whiteBoardFragment.getResultBitmap();

        try {
            // No file is created beforehand. FileOutputStream creates the file or truncates an
            // existing one.
            fos = new FileOutputStream(file);
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();
            fos.write(bytes, 0, bytes.length);
            fos.flush();
            return bytes;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }


    @Override
    public void onBackPressed() {
        // For example, a save at time t followed by a back press at t+4000 gives 4000, which is
        // not above 10,000, so the page closes directly.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            // Set before the dialog shows, so a second back press within ten seconds closes the
            // page without a second prompt.
            backPressedTime = System.currentTimeMillis();
            YYSDK.getInstance().showSure(this, "保存此次编辑", "是否保存此次编辑？", "取消", "确定", true, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Refreshed on confirm, so the ten-second window counts from this save.
                    backPressedTime = System.currentTimeMillis();
                    SVProgressHUD.showWithStatus(Make_Avatar.this, "请稍后，保存中...");
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The name comes from the current time, as in the menu save, but the
                            // folder is on external storage.
                            File p = getOutputFile(TimeUtils.getCurrentTimeByDate(new Date()) + ".png");
                            // No folder or a failed write: the HUD closes with a warning, and
                            // there is no gallery copy or record. The page stays with the drawing.
                            if (p == null || convert(p) == null) {
                                SVProgressHUD.dismiss();
                                ToastUtil.warning("保存失败！");
                                return;
                            }
                            // The same gallery copy and record steps as the menu save, run on this
                            // background thread.
                            noticSystem(p.getAbsolutePath());
                            save_op(p.getAbsolutePath());
                            // This finish is posted as soon as save_op returns, while save__op
                            // posts its toast for 1000 ms later (or after an ad), so the HUD
                            // closes here, with the page.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SVProgressHUD.dismiss(Make_Avatar.this);
                                    finish();
                                }
                            });
                        }
                    });
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    // Cancel leaves the page without saving the drawing.
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
