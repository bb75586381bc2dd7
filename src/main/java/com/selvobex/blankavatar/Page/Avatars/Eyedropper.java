/*
 * Shows a chosen photo in a color picker, tints a background view with the color under the flag,
 * and keeps that color as hex text. The make button lists five text forms of the color in a dialog
 * and copies the tapped one to the clipboard. Rechoose swaps the palette image for a newly picked
 * photo and leaves the stored color as it was.
 */
package com.selvobex.blankavatar.Page.Avatars;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.CustomView.picker.ColorUtils2;
import com.selvobex.blankavatar.CustomView.picker.CustomFlag;
import com.selvobex.blankavatar.R;
import com.selvobex.blankavatar.Utils.BaseActivity;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;

public class Eyedropper extends BaseActivity implements View.OnClickListener, TitleBarView.onItemClickListener {
    private TitleBarView mPickerTitlebar;
    private ColorPickerView mColorPickerView1;
    private Button mPickerRechoose;
    private Button mPickerMake;
    private LinearLayout mEyedropper;

    private String imgpath;
    /**
     * These hold placeholder text until a color is picked. After the listener runs, colorHex holds
     * #RRGGBB and colorHex2 holds #AARRGGBB.
     */
    String colorHex="未选择颜色";
    String colorHex2="未选择颜色";
    int colorInt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eyedropper);
        initView();
    }

    private void initView() {
        mPickerTitlebar = findViewById(R.id.picker_titlebar);
        mColorPickerView1 = findViewById(R.id.ColorPickerView1);
        mEyedropper = findViewById(R.id.eyedropper);
        mColorPickerView1.setFlagView(new CustomFlag(this, R.layout.flagview));
        mColorPickerView1.setColorListener(new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                mEyedropper.setBackgroundColor(envelope.getColor());
                // getHexCode starts with the alpha pair, so FF336699 yields #336699 here and
                // #FF336699 for colorHex2.
                colorHex="#"+envelope.getHexCode().substring(2);
                colorHex2="#"+envelope.getHexCode();
                colorInt=envelope.getColor();
            }
        });
        ArrayList<Photo> imgpath = getIntent().getParcelableArrayListExtra("imgpath");
        // The intent must carry a non-empty imgpath photo list; only its first entry is shown.
        this.imgpath = imgpath.get(0).path;
        Bitmap bitmap = BitmapFactory.decodeFile(this.imgpath);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        mColorPickerView1.setPaletteDrawable(bitmapDrawable);
        mPickerRechoose = findViewById(R.id.picker_rechoose);
        mPickerMake = findViewById(R.id.picker_make);
        mPickerRechoose.setOnClickListener(this);
        mPickerMake.setOnClickListener(this);
        mPickerTitlebar.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.picker_rechoose:
                re_choose();
                break;
            case R.id.picker_make:
               AlertDialog.Builder builder=new AlertDialog.Builder(this);
                // Item order must match the cases below, because the tapped index decides which
                // string is copied. The last item turns #FF336699 into 0xff336699.
                String[] arrys={colorHex,colorHex2,ColorUtils2.hex2Rgb(colorHex),ColorUtils2.hex2aRgb(colorHex2),"0x" + colorHex2.replace("#", "").toLowerCase()};
                builder.setItems(arrys, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each case rebuilds its string from the current fields at tap time,
                        // copies it and shows a success toast.
                        switch (which){
                            case 0:
                                BlankAvatarApplication.getInstance().CopyToClipboard(colorHex);
                                ToastUtil.success("复制成功！");
                                break;
                            case 1:
                                BlankAvatarApplication.getInstance().CopyToClipboard(colorHex2);
                                ToastUtil.success("复制成功！");
                                break;
                            case 2:
                                BlankAvatarApplication.getInstance().CopyToClipboard(ColorUtils2.hex2Rgb(colorHex));
                                ToastUtil.success("复制成功！");
                                break;
                            case 3:
                                BlankAvatarApplication.getInstance().CopyToClipboard(ColorUtils2.hex2aRgb(colorHex2));
                                ToastUtil.success("复制成功！");
                                break;
                            case 4:
                                BlankAvatarApplication.getInstance().CopyToClipboard("0x" + colorHex2.replace("#", "").toLowerCase());
                                ToastUtil.success("复制成功！");
                                break;
                        }
                    }
                });
                builder.show();
                break;
        }
    }

    private void re_choose() {
        YYChoseSDK.getInstance(this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
            @Override
            public void onResult(ArrayList<Photo> list, boolean isOriginal) {
                Log.d("测试", "测试11在此" + isOriginal);
                // An empty result leaves the current image and the last picked color unchanged.
                if (list.size() != 0) {
                    Bitmap bitmap = BitmapFactory.decodeFile(list.get(0).path);
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                    mColorPickerView1.setPaletteDrawable(bitmapDrawable);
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
        // The menu button only shows a toast.
        ToastUtil.info("到时候可以来个不间断复制！");
    }

    @Override
    public void onTitleClick(View v) {

    }
}
