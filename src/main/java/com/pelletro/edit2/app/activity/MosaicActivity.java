/*
 * Lets the user paint mosaic, blur or texture effects over a picture and returns the edited
 * picture to the caller. onCreate binds the views, loads the "camera_path" image both as the
 * view's background and as srcBitmap, and seeds the brush with a mosaic of that bitmap;
 * SelectColorPopup then wires the radio group that swaps the brush source, its width or the
 * eraser. OK saves the view's bitmap through saveBitmap and returns its path, Cancel returns
 * RESULT_CANCELED, and both free srcBitmap before finishing.
 */
package com.pelletro.edit2.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelletro.edit2.R;
import com.pelletro.edit2.app.mosaic.DrawMosaicView;
import com.pelletro.edit2.app.mosaic.MosaicUtil;
import com.pelletro.edit2.app.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MosaicActivity extends Activity implements View.OnClickListener {

	private DrawMosaicView mosaic;
	private ImageButton cancelBtn, okBtn;
	Bitmap srcBitmap = null;
	/**
	 * Brush width stepped by the b4 button; it starts at 5 although onCreate sets the first brush
	 * to 10.
	 */
	int size = 5;
	/**
	 * Source size, used to scale the texture brush of b1 to the picture.
	 */
	private int mWidth, mHeight;
	private RadioGroup mRgModes;
	private RadioButton mB1, mB2, mB3, mB4, mB5;
	String mPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_mosaic);

		// Must run first, since the lines below use the mosaic view it finds.
		initView();

		mPath = getIntent().getStringExtra("camera_path");
		mosaic.setMosaicBackgroundResource(mPath);
		srcBitmap = BitmapFactory.decodeFile(mPath);
		mWidth = srcBitmap.getWidth();
		mHeight = srcBitmap.getHeight();

		// srcBitmap stays the decoded original, so b2 and b3 rebuild their brush from it rather
		// than from anything painted since.
		Bitmap bitmap = MosaicUtil.getMosaic(srcBitmap);
		mosaic.setMosaicResource(bitmap);
		mosaic.setMosaicBrushWidth(10);

		SelectColorPopup();
	}

	private void initView() {
		mosaic = findViewById(R.id.mosaic);
		cancelBtn = findViewById(R.id.btn_cancel);
		cancelBtn.setOnClickListener(this);
		okBtn = findViewById(R.id.btn_ok);
		okBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			setResult(RESULT_CANCELED, new Intent());
			recycle();
			this.finish();
			break;
		case R.id.btn_ok:
			Bitmap resultBitmap = mosaic.getMosaicBitmap();
			// Uses the same file name and files directory as the crop screen, so both write to
			// saveTemp.png.
			mPath = saveBitmap(resultBitmap, "saveTemp");
			Intent intent = new Intent();
			intent.putExtra("camera_path", mPath);
			// A failed save ("") answers RESULT_CANCELED, so the editor keeps its picture.
			setResult(mPath.isEmpty() ? RESULT_CANCELED : RESULT_OK, intent);
			recycle();
			this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 保存图片到本地
	 */
	@SuppressWarnings("resource")
	public String saveBitmap(Bitmap mbitmap, String OutUglyFileName) {
		FileOutputStream outputStream = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			mbitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			// Same ten-byte copy as the crop screen: the PNG is encoded in memory, copied into a
			// second buffer and then written to the file in one call.
			InputStream mIs = new ByteArrayInputStream(baos.toByteArray());

			File fileFullName = new File(getApplicationContext().getFilesDir(), OutUglyFileName + ".png");
			if (!fileFullName.exists()) {
				new File(fileFullName.getParent()).mkdirs();
				fileFullName.createNewFile();
			}
			outputStream = new FileOutputStream(fileFullName);
			byte[] buff = new byte[10];
			ByteArrayOutputStream bytestreamOut = new ByteArrayOutputStream();
			int read = 0;
			while ((read = mIs.read(buff)) != -1) {
				bytestreamOut.write(buff, 0, read);
			}

			outputStream.write(bytestreamOut.toByteArray());
			bytestreamOut.close();
			mIs.close();
			outputStream.flush();
			outputStream.close();

			return fileFullName.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			// Closes the file on a failed write too.
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException ignored) {
				}
			}
			return "";
		}
	}

	/**
	 * Called only just before finish, because the radio-group handlers still read srcBitmap.
	 */
	private void recycle() {
		// 判断位图对象是否存在
		if (srcBitmap != null) {
			// 回收位图对象
			srcBitmap.recycle();
			srcBitmap = null;
		}
	}

	private void SelectColorPopup() {

		mB1 = findViewById(R.id.b1);
		mB2 = findViewById(R.id.b2);
		mB3 = findViewById(R.id.b3);
		mB4 = findViewById(R.id.b4);
		mB5 = findViewById(R.id.b5);

		mRgModes = findViewById(R.id.rg_modes);
		mRgModes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.b1) {
					// Each brush change first hands the view's current image back to it as the
					// background before installing the new brush source.
					mosaic.setMosaicBackgroundResource(mosaic.getImage());
					Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.hi4);
					// Scales the drawable to the picture's width and height so the texture covers
					// the whole image.
					Bitmap mosaicResource = FileUtils.ResizeBitmap(b, mWidth, mHeight);
					mosaic.setMosaicResource(mosaicResource);
				} else if (checkedId == R.id.b2) {
					mosaic.setMosaicBackgroundResource(mosaic.getImage());
					Bitmap m = MosaicUtil.getMosaic(srcBitmap);
					mosaic.setMosaicResource(m);
				} else if (checkedId == R.id.b3) {
					mosaic.setMosaicBackgroundResource(mosaic.getImage());
					Bitmap m = MosaicUtil.getBlur(srcBitmap);
					mosaic.setMosaicResource(m);
				} else if (checkedId == R.id.b4) {
					// Cycles the width 5, 10, 15, 20, 25, 30 and back to 5; the first press after
					// start gives 10.
					if(size >= 30 ){
						size = 5;						
					}else{
						size+=5;
					}
					mosaic.setMosaicBrushWidth(size);
				} else if (checkedId == R.id.b5) {
					// Only the brush type changes here; the brush source and width stay as they
					// were.
					mosaic.setMosaicType(MosaicUtil.MosaicType.ERASER);
				}
			}
		});

	}

}
