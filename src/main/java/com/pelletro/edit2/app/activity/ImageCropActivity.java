/*
 * Lets the user crop, rotate or flip a picture and hands the result back to the caller. onCreate
 * reads the picture path from the "camera_path" extra, loads it into the CropImageView and then
 * calls init, which wires the radio group that switches the aspect ratio or transforms the image.
 * The OK button takes the cropped bitmap from the view, writes it through saveBitmap into the app
 * files directory and returns the new path under the same "camera_path" extra; Cancel returns
 * RESULT_CANCELED with no path.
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
import com.pelletro.edit2.app.crop.CropImageType;
import com.pelletro.edit2.app.crop.CropImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageCropActivity extends Activity implements View.OnClickListener {

	private ImageButton cancleBtn, okBtn;
	private CropImageView cropImage;
	private RadioGroup mRgModes;
	private RadioButton mB1, mB2, mB3, mB4, mB5, mB6, mB7, mB8, mB9;
	/**
	 * Holds the incoming picture path until OK, then the path of the saved crop.
	 */
	private String mPath = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_image);

		mPath = getIntent().getStringExtra("camera_path");
		// Decodes the whole file at full size, with no sampling.
		Bitmap bm = BitmapFactory.decodeFile(mPath);

		cropImage = findViewById(R.id.cropmageView);
		cancleBtn = findViewById(R.id.btn_cancel);
		cancleBtn.setOnClickListener(this);
		okBtn = findViewById(R.id.btn_ok);
		okBtn.setOnClickListener(this);

		Bitmap overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.crop_button);

		cropImage.setCropOverlayCornerBitmap(overlayBitmap);
		cropImage.setImageBitmap(bm);
		cropImage.setGuidelines(1);
		// Starts with a free-form crop box, the same setting the b1 choice restores.
		cropImage.setFixedAspectRatio(false);

		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			setResult(RESULT_CANCELED, new Intent());
			this.finish();
			break;
		case R.id.btn_ok:
			Bitmap resultBitmap = cropImage.getCroppedImage();
			// Always writes saveTemp.png in the app files directory, so each crop replaces the
			// previous one. On failure the path is an empty string.
			mPath = saveBitmap(resultBitmap, "saveTemp");
			Intent intent = new Intent();
			intent.putExtra("camera_path", mPath);
			// A failed save ("") answers RESULT_CANCELED, so the editor keeps its picture.
			setResult(mPath.isEmpty() ? RESULT_CANCELED : RESULT_OK, intent);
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
		// Declared outside the try so the catch block can close the file if writing fails.
		FileOutputStream outputStream = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument of 100 does not change the output.
			mbitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			InputStream mIs = new ByteArrayInputStream(baos.toByteArray());

			File fileFullName = new File(getApplicationContext().getFilesDir(), OutUglyFileName + ".png");
			if (!fileFullName.exists()) {
				new File(fileFullName.getParent()).mkdirs();
				fileFullName.createNewFile();
			}
			// Opening the stream truncates any existing file, so an older saveTemp.png is
			// overwritten, not appended to.
			outputStream = new FileOutputStream(fileFullName);
			// Copies the encoded bytes into a second buffer ten bytes at a time; for a 25-byte PNG
			// the loop reads 10, 10 and 5 bytes, then gets -1 and stops.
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

	public void init() {
		mB1 = findViewById(R.id.b1);
		mB2 = findViewById(R.id.b2);
		mB3 = findViewById(R.id.b3);
		mB4 = findViewById(R.id.b4);
		mB5 = findViewById(R.id.b5);
		mB6 = findViewById(R.id.b6);
		mB7 = findViewById(R.id.b7);
		mB8 = findViewById(R.id.b8);
		mB9 = findViewById(R.id.b9);

		mRgModes = findViewById(R.id.rg_modes);
		// RadioGroup reports only a change of selection, so pressing the already checked button
		// again, for example b6 for a second 90-degree turn, fires nothing until another button
		// has been chosen.
		mRgModes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.b1) {
					cropImage.setFixedAspectRatio(false);
				} else if (checkedId == R.id.b2) {
					// Fixed mode is switched on before the ratio is set; the pairs 10:10, 30:20,
					// 40:30 and 160:90 give 1:1, 3:2, 4:3 and 16:9.
					cropImage.setFixedAspectRatio(true);
					cropImage.setAspectRatio(10, 10);
				} else if (checkedId == R.id.b3) {
					cropImage.setFixedAspectRatio(true);
					cropImage.setAspectRatio(30, 20);
				} else if (checkedId == R.id.b4) {
					cropImage.setFixedAspectRatio(true);
					cropImage.setAspectRatio(40, 30);
				} else if (checkedId == R.id.b5) {
					cropImage.setFixedAspectRatio(true);
					cropImage.setAspectRatio(160, 90);
				} else if (checkedId == R.id.b6) {
					// The rotate and flip branches leave the aspect-ratio setting untouched and
					// only call the view's image transforms.
					cropImage.rotateImage(90);
				} else if (checkedId == R.id.b7) {
					cropImage.reverseImage(CropImageType.REVERSE_TYPE.UP_DOWN);
				} else if (checkedId == R.id.b8) {
					cropImage.reverseImage(CropImageType.REVERSE_TYPE.LEFT_RIGHT);
				} else if (checkedId == R.id.b9) {
					// b9 has no action
				}
			}
		});
	}
}
