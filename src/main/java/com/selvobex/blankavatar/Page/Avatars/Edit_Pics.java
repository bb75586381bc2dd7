/*
 * Shows one image and lets the user pick another, run it through an external editor, share it and
 * save it as a record. The image comes in either as a picked photo list or as a record id that is
 * looked up through the application object. imgpath holds the current image and imgpathed the last
 * edited file; namedData is the record to overwrite, or null for a new one; issave tells whether
 * the latest edit has been saved. The editor opens on the first resume, saving runs off the UI
 * thread and also copies the result into the gallery, and back asks before dropping an unsaved
 * edit.
 */
package com.selvobex.blankavatar.Page.Avatars;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.pelletro.edit2.ImgEdit_UpdateSDK;
import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.selvobex.blankavatar.AD.ADSDK;
import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.Enity.NamedData;
import com.selvobex.blankavatar.Handle.HandleData;
import com.selvobex.blankavatar.R;
import com.selvobex.blankavatar.Utils.BaseActivity;
import com.selvobex.blankavatar.Utils.RandomUtil;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;

public class Edit_Pics extends BaseActivity implements View.OnClickListener, TitleBarView.onItemClickListener {
    private TitleBarView mEditpicsTitlebar;
    private ImageView mEditpicsImg;
    private Button mEditpicsRechoose, mEditpicsReedit, mEditpicsShare;
    private String imgpath;//图片路径
    private String imgpathed = null;//编辑后的图片路径
    /**
     * Written by the background task in save_op and only read there.
     */
    private Bitmap bitmapover;
    private long backPressedTime; // 用于记录第一次按返回键的时间
    private static final int EXIT_TIMEOUT = 2000; // 2秒

    /**
     * Stays null for a freshly picked image, so save_op builds a new record; it holds the loaded
     * record only when the screen was opened with an id.
     */
    private NamedData namedData = null;
    /**
     * Guards onResume so the editor opens automatically only once, not again each time the screen
     * returns from the editor.
     */
    private boolean symbol;//执行一次 编辑界面
    public boolean issave;//判断是否已经保存

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pics);
        initview();
    }

    private void initview() {
        // 获取布局中的控件
        mEditpicsTitlebar = findViewById(R.id.editpics_titlebar);
        mEditpicsImg = findViewById(R.id.editpics_img);
        mEditpicsRechoose = findViewById(R.id.editpics_rechoose);
        mEditpicsReedit = findViewById(R.id.editpics_reedit);
        mEditpicsShare = findViewById(R.id.editpics_share);
        // 获取传入的图片路径，并更新 namedData
        // 判断是否是主页面跳转过来的
        ArrayList<Photo> arrayList = getIntent().getParcelableArrayListExtra("imgpath");//进入裁剪界面时传入的图片路径
        // A missing photo list means the caller passed a record id instead, and the image path is
        // read from that record's data01.
        if (arrayList == null) {//如果从主页面过来的，那就是保存的ID,而不是路径
            Long id = getIntent().getLongExtra("imgid", 0l);//进入裁剪界面时传入的数据ID
            // An id of 0 is the default from getLongExtra, so there is nothing to show and the
            // screen closes at once.
            if (id == 0) {
                finish();
                return;
            } else {
                // 更新 namedData
                namedData = BlankAvatarApplication.getInstance().queryById(id);//进入裁剪界面时传入的值数据ID 查询数据库
                imgpath = namedData.getData01();
            }
        } else {
            if (arrayList.size() != 0) {
                imgpath = arrayList.get(0).path;
            }
        }
        mEditpicsImg.setImageBitmap(BitmapFactory.decodeFile(imgpath));
        // 设置控件的点击事件
        mEditpicsRechoose.setOnClickListener(this);
        mEditpicsReedit.setOnClickListener(this);
        mEditpicsShare.setOnClickListener(this);
        // 设置标题栏的事件监听
        mEditpicsTitlebar.setOnItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editpics_rechoose://重新选择
                re_choose();

                break;
            case R.id.editpics_reedit://编辑
                // When mIsGDT is set the editor opens directly; otherwise a usage counter is
                // compared with a random threshold.
                if (!ADSDK.mIsGDT) {
                    int vipnum = RandomUtil.getRandomNum(5, 30);
                    int num2 = HandleData.count("vip002");

                    // For example, a threshold of 12 and a count of 15 calls showAD; its callback
                    // resets the counter to 0 and opens the editor whatever is_suc reports.
                    if (num2 >= vipnum && !ADSDK.mIsGDT) {

                        ADSDK.getInstance().showAD(BlankAvatarApplication.getContext(), false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean is_suc) {
                                ToastUtil.info("感谢支持！");
                                BlankAvatarApplication.getInstance().setIntegerData("vip002", 0);
                                edit_op(imgpath);
                            }
                        });

                    } else {
                        edit_op(imgpath);
                    }
                } else {
                    edit_op(imgpath);
                }

                break;
            case R.id.editpics_share:
                //  保存图片路径
                if (imgpathed != null) {
                    BlankAvatarApplication.getInstance().Share_img(this, imgpathed);
                } else {
                    BlankAvatarApplication.getInstance().Share_img(this, imgpath);
                }
                break;
        }
    }

    //重新选择照片
    private void re_choose() {
        YYChoseSDK.getInstance(this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOrigin) {
                // An empty result keeps the current image and state unchanged.
                if (photos.size() != 0) {
                    imgpath = photos.get(0).path;
                    // Dropping the edited path and the record means back no longer prompts, and
                    // the next save creates a new record instead of overwriting the old one.
                    imgpathed = null;
                    Bitmap bitmap = BitmapFactory.decodeFile(photos.get(0).path);
                    mEditpicsImg.setImageBitmap(bitmap);
                    namedData = null;
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (symbol != true) {
            symbol = true;
            edit_op(imgpath);
        }
    }

    //编辑
    private void edit_op(String path) {
        ImgEdit_UpdateSDK.Edit(this, path, new ImgEdit_UpdateSDK.OnEditCallback() {
            @Override
            public void result(boolean issuc, Bitmap bitmap) {
                if (issuc) {
                    // A new edit counts as unsaved until save_op finishes, which makes
                    // onBackPressed ask first.
                    issave = false;
                    // The edited bitmap is stored under the name "1", and imgpath is moved to it
                    // so a later edit starts from this result rather than the original.
                    imgpathed = BlankAvatarApplication.getInstance().saveBitmpToAPPFile(bitmap, "1");
                    imgpath = imgpathed;

                    mEditpicsImg.setImageBitmap(bitmap);
                    Log.d("测试", "测试在此222");
                } else {
                    Log.d("测试", "测试在此111");
                }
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
        SVProgressHUD.showWithStatus(this, "请稍后，加载中...");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Decodes the newest image: the edited file if one exists, otherwise the current
                // path.
                if (imgpathed == null) {
                    bitmapover = BitmapFactory.decodeFile(imgpath);
                } else {
                    bitmapover = BitmapFactory.decodeFile(imgpathed);
                }
                String path2;
                if (namedData == null) {
                    namedData = new NamedData();
                    path2 = BlankAvatarApplication.getInstance().saveBitmpToAPPFile(bitmapover, TimeUtils.getCurrentTimeByDate(new Date()));
                } else {
                    // Keeps an existing record's file name: a data01 of ".../abc.png" gives
                    // "abc.png", then "abc" as the name to save under.
                    if (namedData.getData01() != null) {
                        String path = namedData.getData01();
                        int lastSlashIndex = path.lastIndexOf("/");
                        String fileName = path.substring(lastSlashIndex + 1); // 获取文件名部分
                        path2 = BlankAvatarApplication.getInstance().saveBitmpToAPPFile(bitmapover, fileName.replace(".png", ""));
                    } else {
                        // A record without data01 is saved under a name built from the current
                        // time, as a new one is.
                        path2 = BlankAvatarApplication.getInstance().saveBitmpToAPPFile(bitmapover, TimeUtils.getCurrentTimeByDate(new Date()));

                    }
                }

                // The record gets the fresh time, the type "编辑" and the new path before being
                // copied to the gallery and handed to insertData.
                namedData.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
                namedData.setType("编辑");
                namedData.setData01(path2);
                noticSystem(path2);
                BlankAvatarApplication.getInstance().insertData(namedData);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Toast, dismissal of the progress indicator and issave = true happen 168
                        // ms later on the UI thread, so issave stays false until then.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                ToastUtil.success("保存成功！");
                                SVProgressHUD.dismiss(Edit_Pics.this);
                                issave = true;
                            }
                        }, 168);
                    }
                });
            }
        });


    }

    // 通过 MediaStore 在系统相册中保存一份副本，使相册可见
    public void noticSystem(String s) {
        try {
            ContentValues imgInfo = new ContentValues();
            // The gallery name comes from the current milliseconds, so each save adds a new
            // gallery entry rather than replacing one.
            String fileName =System.currentTimeMillis()+".png" ;
            String mimeType = "image/png" ;
            imgInfo.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            imgInfo.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            // RELATIVE_PATH puts the copy under the public Pictures directory of the primary
            // external volume chosen below.
            imgInfo.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = MediaStore.Images.Media.getContentUri("external_primary");
            // 插入数据
            ContentResolver mContentResolver = getContentResolver();
            Uri uri1 = mContentResolver.insert(uri, imgInfo);

            // The stream is closed by try-with-resources; any failure here or in insert is only
            // printed, so saving the record is not undone.
            try (OutputStream fos = mContentResolver.openOutputStream(uri1)) {
                Bitmap foregroundBitmap = BitmapFactory.decodeFile(s);
                foregroundBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the previously recorded one is handled as a first press;
        // for example a second press 1500 ms later gives 1500, not over 2000, and leaves at once.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            // 设置第一次按返回键的时间
            backPressedTime = System.currentTimeMillis();
            // With no edit made, or the last edit already saved, nothing can be lost and the
            // normal back action runs.
            if (imgpathed == null || issave) {
                // 调用父类的 onBackPressed 方法，执行默认的返回操作
                super.onBackPressed();
            } else {
                // Confirm starts save_op and then finishes the screen; cancel finishes without
                // saving.
                YYSDK.getInstance().showSure(this, "保存此次编辑", "是否保存此次编辑？", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // 点击确定后的操作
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
                    public void onCancel() { // 点击取消后的操作
                        finish();

                    }
                });


            }
        } else {
            super.onBackPressed();

        }
    }


}
