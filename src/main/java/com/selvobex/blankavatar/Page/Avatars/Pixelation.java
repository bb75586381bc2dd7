/*
 * An Android screen that takes the first photo passed in the launching intent and shows it. It
 * lets the user tune pixelation settings in a dialog, renders either a text-style or a block-style
 * pixelated copy on a background thread, and saves or shares the result. The shared state is
 * imgpath (the source), imgpathed (the last rendered file, or null), data (the settings the dialog
 * edits and convert reads) and issave (whether the latest render was saved). Rendering in text
 * mode needs text confirmed in the dialog first. Sharing and saving use the rendered file when
 * there is one, otherwise the source. Backing out with an unsaved render asks whether to save.
 */
package com.selvobex.blankavatar.Page.Avatars;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.Enity.Data;
import com.selvobex.blankavatar.Enity.NamedData;
import com.selvobex.blankavatar.Handle.HandleData;
import com.selvobex.blankavatar.R;
import com.selvobex.blankavatar.Utils.BaseActivity;
import com.selvobex.blankavatar.Utils.util.Utils;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * 功能：像素化
 */

public class Pixelation extends BaseActivity implements View.OnClickListener, TitleBarView.onItemClickListener {

    /**
     * Source image path, set from the intent and replaced by re_choose; convert always renders
     * from it.
     */
    private String imgpath;
    /**
     * Path of the latest render for the current source; null means nothing rendered yet, so share
     * and save fall back to imgpath and the back-press prompt is skipped.
     */
    private String imgpathed = null;
    private TitleBarView mAnimeTitlebar;
    private ImageView mAnimeImg;
    private Button mAnimeRechoose;
    private Button mAnimeMake;
    private Button mAnimeShare;
    private Button mAnimeSet;
    /**
     * Settings shared by the dialog and convert: type 0 selects the text renderer, which needs
     * text, and type 1 the block renderer; size and color go to whichever renderer runs.
     */
    private Data data = new Data(0, Color.parseColor("#9A1913"), 50);
    /**
     * Bitmap decoded by save_op on the background thread before it is written to app storage.
     */
    private Bitmap bitmapover;
    /**
     * Becomes true only after save_op completes; a new render or a confirmed dialog resets it, so
     * the back prompt reappears.
     */
    private boolean issave;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piexle);
        init();
    }
    public void init() {
        mAnimeTitlebar = findViewById(R.id.anime_titlebar);
        mAnimeImg = findViewById(R.id.anime_img);
        mAnimeRechoose = findViewById(R.id.anime_rechoose);
        mAnimeMake = findViewById(R.id.anime_make);
        mAnimeShare = findViewById(R.id.anime_share);
        mAnimeSet = findViewById(R.id.anime_set);

        mAnimeRechoose.setOnClickListener(this);
        mAnimeMake.setOnClickListener(this);
        mAnimeShare.setOnClickListener(this);
        mAnimeSet.setOnClickListener(this);
        Intent intent = getIntent();
        // Expects a non-empty Photo list under the "imgpath" extra; a missing extra or empty list
        // makes the next line throw.
        ArrayList<Photo> list = intent.getParcelableArrayListExtra("imgpath");
        imgpath = list.get(0).path;
        // The listener only customises failure, showing the bundled error drawable in the image
        // view; returning false from both callbacks leaves Glide's own handling in place.
        Glide.with(this).load(imgpath).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Drawable drawable = ContextCompat.getDrawable(Pixelation.this, R.drawable.error);
                // A drawable needs bounds before it can draw, so it gets its intrinsic size here.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                target.onLoadFailed(drawable);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(mAnimeImg);
        mAnimeTitlebar.setOnItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.anime_make:
                make_cartoon();
                break;
            case R.id.anime_rechoose:
                re_choose();
                break;
            case R.id.anime_set:
                set_dialog();
                break;
            case R.id.anime_share:
                // Shares the rendered file when one exists, otherwise the untouched source.
                if (imgpathed == null) {
                    BlankAvatarApplication.getInstance().Share_img(this, imgpath);
                } else {
                    BlankAvatarApplication.getInstance().Share_img(this, imgpathed);
                }

                break;
        }
    }

    private void re_choose() {
        // A non-empty result swaps the source, shows it decoded on the UI thread and clears
        // imgpathed, so an earlier render is no longer shared, saved or prompted about.
        YYChoseSDK.getInstance(this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                Log.d("测试", "测试11在此" + isOriginal);

                // An empty result leaves the current image and state as they were.
                if (photos.size() != 0) {
                    imgpath = photos.get(0).path;
                    mAnimeImg.setImageBitmap(BitmapFactory.decodeFile(imgpath));
                    imgpathed = null;
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Fills the custom dialog from data. The radio group, seek bar and color picker write into
     * data as soon as they change, while the text is stored only when OK passes validation.
     */
    private void set_dialog() {
        YYSDK.getInstance().showDefine(this, true, false, R.layout.set_dialog, new OnViewBack() {
            @Override
            public void result(XDialog xDialog, View view) {
                RadioButton button01 = view.findViewById(R.id.set_button01);
                RadioButton button02 = view.findViewById(R.id.set_button02);
                RadioGroup group = view.findViewById(R.id.main_radio_group);

                ImageView mSetColor = view.findViewById(R.id.set_color);
                EditText mSetText = view.findViewById(R.id.set_text);
                SeekBar bar = view.findViewById(R.id.set_bar);
                TextView mSetBarText = view.findViewById(R.id.set_bar_text);
                Button mSetOk = view.findViewById(R.id.set_ok);
                bar.setMax(100);
                // A type other than 0 or 1 leaves both radio buttons unchecked.
                switch (data.getType()) {
                    case 0:
                        button01.setChecked(true);
                        break;
                    case 1:
                        button02.setChecked(true);
                        // The text box is disabled in block mode because only the text renderer
                        // uses the text.
                        mSetText.setEnabled(false);

                        break;
                }
                Log.d("测试", "测试在此kkk" + data.toString());
                mSetColor.setImageBitmap(HandleData.colorToBitmap(data.getColor(), HandleData.dp(Pixelation.this, 30), HandleData.dp(Pixelation.this, 30)));
                bar.setProgress(data.getSize());
                mSetBarText.setText(data.getSize() + "");
                // While no text has been confirmed, the box stays empty.
                if (data.getText() != null) {
                    mSetText.setText(data.getText());
                }

                group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.set_button01:
                                mSetText.setEnabled(true);
                                data.setType(0);
                                break;
                            case R.id.set_button02:
                                mSetText.setEnabled(false);
                                data.setType(1);
                                break;

                        }
                    }
                });

                // Progress is stored before it is clamped. Dragging to 0 stores 0, then
                // setProgress(1) fires this listener again with 1, so data ends at 1 and a size of
                // 0 never stays.
                bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        mSetBarText.setText(progress + "");
                        data.setSize(progress);
                        if (progress == 0) {
                            seekBar.setProgress(1);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                mSetColor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker always opens on red rather than the current color; a picked
                        // color updates both data and the 30 dp swatch.
                        YYColorPickerSDK.getInstance().choseColor(Pixelation.this, Color.RED, true, new YYColorPickerSDK.OnColorListener() {
                            @Override
                            public void result(int color, String hex) {
                                data.setColor(color);
                                mSetColor.setImageBitmap(HandleData.colorToBitmap(color, HandleData.dp(Pixelation.this, 30), HandleData.dp(Pixelation.this, 30)));
                            }
                        });
                    }
                });

                mSetOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSetText.clearFocus();
                        // issave is reset even when the check below rejects the input and the
                        // dialog stays open.
                        issave = false;
                        if (data.getType() == 0) {
                            // Only plain spaces are stripped, so "   " is rejected with a warning
                            // while text holding a tab or newline passes.
                            if (mSetText.getText().toString().replace(" ", "").equals("")) {
                                ToastUtil.warning("请填写文字！");
                                return;
                            }
                        }
                        // Text is stored in both modes, so switching back to text mode later keeps
                        // it.
                        data.setText(mSetText.getText().toString());
                        xDialog.dismiss();
                        ToastUtil.info("请点击开始制作吧！");
                    }
                });
            }
        });
    }

    /**
     * Renders when type is 1, or type 0 with confirmed text; for type 0 without text it only
     * warns. The work runs on BackgroundExecutor. The success path posts the new image to the UI
     * thread, and every listener call ends by dismissing the progress HUD there.
     */
    private void make_cartoon() {
        if ((data.getText() != null && data.getType() == 0) || data.getType() == 1) {
            SVProgressHUD.showWithStatus(Pixelation.this, "请稍后，加载中...");
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Every render passes the same name "001" to the app's save helper.
                        convert(new File(imgpath), "001", new onResultListner() {
                            @Override
                            public void result(boolean isOk, final String path) {
                                if (isOk) {
                                    Pixelation.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            issave = false;
                                            // Recording the new path makes share, save and the
                                            // back prompt use this render.
                                            imgpathed = path;
                                            mAnimeImg.setImageBitmap(BitmapFactory.decodeFile(path));
                                        }
                                    });

                                } else {
                                    ToastUtil.warning("出错了" + path);
                                }
                                Pixelation.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SVProgressHUD.dismiss(Pixelation.this);
                                    }
                                });
                            }
                        });
                    } catch (IOException e) {
                        // This path reports the error with a toast but does not dismiss the HUD
                        // the listener would otherwise close.
                        e.printStackTrace();
                        ToastUtil.warning("出错了" + data);
                    }
                }
            });
        } else {
            if (data.getText() == null && data.getType() == 0) {
                ToastUtil.warning("还有像素化的文字没填！请正确设置参数！");
            }
        }


    }

    /**
     * Decodes the source file, picks the renderer by data's type and JPEG-encodes the result into
     * memory at quality 100. When encoding does not throw, it closes the buffer and reports the
     * path that saveBitmpToAPPFile returns. The listener is then called on the calling thread with
     * either true and that path, or false and the exception text.
     */
    private void convert(File file, String name, onResultListner listner) throws IOException {
        ByteArrayOutputStream baos = null;
        Bitmap bitmap = null;

        Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
        // Type 0 draws the given text in the chosen color and size; any other type goes to the
        // block renderer.
        if (data.getType() == 0) {
            bitmap = Utils.getTextBitmap(bm, data.getColor(), data.getText(), data.getSize());
        } else {
            bitmap = Utils.getBlockBitmap(bm, data.getSize(), data.getColor());

        }

        try {

            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        } catch (Exception e) {
            e.printStackTrace();
            listner.result(false, e.toString());
            // The finally below then reports no success and saves nothing.
            baos = null;
        } finally {
            // The buffer is non-null here only when compress did not throw, so a failed encode
            // never reaches the save.
            if (baos != null) {
                try {
                    baos.close();
                    listner.result(true, BlankAvatarApplication.getInstance().saveBitmpToAPPFile(bitmap, name));
                } catch (IOException e) {
                    e.printStackTrace();
                    listner.result(false, e.toString());
                }
            }
        }
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        // The title bar's back button closes the screen directly, bypassing the save prompt in
        // onBackPressed.
        finish();
    }

    @Override
    public void onMenuClick(View v) {
        // The title bar's menu item saves the current image.
        save_op();

    }

    /**
     * Saves the rendered image, or the source if nothing was rendered, under a name built from the
     * current time. It records a NamedData entry and passes the path to the app's noticSystem
     * helper. On the UI thread, after a 268 ms delay, it shows success, dismisses the HUD and
     * marks the render saved.
     */
    private void save_op() {
        SVProgressHUD.showWithStatus(Pixelation.this, "请稍后，保存中...");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (imgpathed == null) {
                    bitmapover = BitmapFactory.decodeFile(imgpath);
                } else {
                    bitmapover = BitmapFactory.decodeFile(imgpathed);

                }
                // This local NamedData hides the settings field of the same name inside this
                // block.
                NamedData data = new NamedData();
                data.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
                // The record is always typed "文字", whichever pixel mode produced the image.
                data.setType("文字");
                // The clock is read again here, so the stored time and the file name come from two
                // separate reads.
                String path = BlankAvatarApplication.getInstance().saveBitmpToAPPFile(bitmapover, TimeUtils.getCurrentTimeByDate(new Date()));
                data.setData01(path);
                BlankAvatarApplication.getInstance().insertData(data);
                BlankAvatarApplication.getInstance().noticSystem(path);
                Pixelation.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.success("保存成功！");
                                SVProgressHUD.dismiss(Pixelation.this);
                                issave = true;
                            }
                        }, 268);
                    }
                });
            }
        });
    }

    /**
     * Window in milliseconds within which a repeated back press skips the save prompt.
     */
    private static final int EXIT_TIMEOUT = 2000;
    private long backPressedTime;

    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the recorded press is treated as a first press and
        // records a new time. For example, a press at 0 ms may prompt, and one at 1500 ms goes
        // straight to the default back handling.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            // Prompts only for a render that has not been saved since it was made.
            if (imgpathed != null && !issave) {
                YYSDK.getInstance().showSure(Pixelation.this, "保存此次编辑", "是否保存此次编辑？", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // finish() runs right after save_op starts, so the save carries on while
                        // the activity closes.
                        save_op();
                        finish();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Result callback for convert: isOk true carries the saved file path, false carries the error
     * text.
     */
    public interface onResultListner {
        void result(boolean isOk, String path);
    }

}
