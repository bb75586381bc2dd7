/*
 * Editor screen that shows the image named by the "imgpath" extra and offers eight buttons, each
 * opening an editing activity on the current camera_path. Each tool's returned path replaces
 * camera_path and is shown, so edits build on one another. Cancel and OK report to
 * ImgEdit_UpdateSDK.onEditCallback and close the screen; OK sends a snapshot of the ImageView.
 * Gallery and camera results go through compressed(), which needs content_layout's measured width.
 * Until that width exists, a Timer posts ticks through a main-thread Handler to poll for it.
 */
package com.pelletro.edit2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelletro.edit2.app.activity.AddTextActivity;
import com.pelletro.edit2.app.activity.AddWatermarkActivity;
import com.pelletro.edit2.app.activity.EnhanceActivity;
import com.pelletro.edit2.app.activity.ImageCropActivity;
import com.pelletro.edit2.app.activity.MosaicActivity;
import com.pelletro.edit2.app.activity.PhotoFrameActivity;
import com.pelletro.edit2.app.activity.RevolveActivity;
import com.pelletro.edit2.app.filter.main.ImageFilterMain;
import com.pelletro.edit2.app.operate.OperateUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class WMainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request codes for startActivityForResult; onActivityResult routes the nine tool codes to one
     * shared branch.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    private static final int CAMERA_WITH_DATA = 3023;
    private static final int PHOTO_FRAME_WITH_DATA=3024;
    private static final int PHOTO_MOSAIC_WITH_DATA=3025;
    private static final int PHOTO_DRAW_WITH_DATA=3026;
    private static final int PHOTO_CROP_WITH_DATA=3027;
    private static final int PHOTO_FILTER_WITH_DATA=3028;
    private static final int PHOTO_ENHANCE_WITH_DATA=3029;
    private static final int PHOTO_REVOLVE_WITH_DATA=3030;
    private static final int PHOTO_ADD_WATERMARK_DATA=3032;
    private static final int PHOTO_ADD_TEXT_DATA=3033;
    //可以自己定义别的值只要不在上面已定义的值的范围就可以
    private int intentType = 0;
    //用户从相册中选择后返回的图片路径
    private String photoPath = null,tempPhotoPath;
    private ImageView pictureShow;
    @SuppressWarnings("unused")
    private File mCurrentPhotoFile;

    private int scale = 2;
    int width = 0;
    private LinearLayout content_layout;
    /**
     * Set together with intentType by each button click in onClick.
     */
    private Class<?> intentClass;
// 圖像處理類，有興趣也可以看看
    OperateUtils operateUtils;
    // 存儲結構
    private Bitmap lastBitmap;

    private RadioButton mB1, mB2, mB3, mB4, mB5, mB6, mB7,mB8;
    private TextView mcancle,mok;
    private RadioGroup mRgModes;
    /**
     * Path handed to the next tool. For example, if crop returns /x/a.png, the filter then
     * receives /x/a.png rather than the original.
     */
    private String camera_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
         
        setContentView(R.layout.activity_wmain);
        pictureShow = findViewById(R.id.pictureShow);
        content_layout = findViewById(R.id.mainLayout);
        operateUtils=new OperateUtils(this);

        DisplayMetrics dm=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width=dm.widthPixels;
        
        
    	initView();


        Intent intent=getIntent();
        String imgpath=intent.getStringExtra("imgpath");
        photoPath=imgpath;
        // decodeFile returns null for an unreadable path, which leaves the ImageView empty;
        // photoPath is still set, so the buttons stay enabled.
        pictureShow.setImageBitmap(BitmapFactory.decodeFile(imgpath));

        camera_path=imgpath;
    }
    //等佈局量測出寬度後再壓縮並顯示圖片，這裡使用Handler和Timer輪詢
    final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				
				// Ticks before layout are ignored. Cancelling the timer before compressing stops
				// further ticks once the width is known.
				if(content_layout.getWidth()!=0){
					try {
						Log.i("LinearLayoutW",content_layout.getWidth()+"");
						Log.i("LinearLayoutH",content_layout.getHeight()+"");
						timer.cancel();
						compressed();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	};
	Timer timer = new Timer();
	/**
	 * The task only posts a message, which keeps view work off the Timer thread.
	 */
	TimerTask task = new TimerTask() {
		public void run() {
			Message message = new Message();
			message.what = 1;
			myHandler.sendMessage(message);
		}
	};
	
	/**
	 * Callers reach this only once content_layout has a nonzero width, so OperateUtils can size
	 * the image from the layout.
	 */
	private void compressed() throws IOException{
		Bitmap bitmap=operateUtils.compressionFiller(photoPath, content_layout);
		pictureShow.setImageBitmap(bitmap);
		lastBitmap=bitmap;
	}
	/**
	 * Encodes the bitmap as PNG in memory, copies the bytes into filesDir/saveName.png and returns
	 * that absolute path. For saveName "out", that is <filesDir>/out.png. Any exception makes it
	 * return "" instead.
	 */
	public String SaveBitmap(Bitmap bitmap, String saveName) throws IOException {
		FileOutputStream fos = null;
		try {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 50, os);
			InputStream isBm = new ByteArrayInputStream(os.toByteArray());
			ByteArrayOutputStream bytestream = null;
			File file = new File(getApplication()
					.getFilesDir(), saveName + ".png");
			// 不存在就创建路径
			if (!file.exists()) {
				File path = new File(file.getParent());
				path.mkdirs();
				file.createNewFile();
			}
			fos = new FileOutputStream(file);
			int ch = 0;
			int i = 10;
			byte[] buffer = new byte[i];
			bytestream = new ByteArrayOutputStream();
			// Copies ten bytes per read until read returns -1 at the end of the stream.
			while ((ch = isBm.read(buffer)) != -1)
				bytestream.write(buffer, 0, ch);
			byte[] data = bytestream.toByteArray();
			fos.write(data);
			bytestream.close();
			isBm.close();
			fos.flush();
			fos.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			// Closes the file on a failed write too.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ignored) {
				}
			}
		}
		return "";
	}
//選擇和拍照後回傳的函數
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
        // A cancelled or failed result leaves the current image and paths unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PHOTO_PICKED_WITH_DATA:
            	      //點擊選擇圖片的時候
                Uri imageFileUri = imageReturnIntent.getData();
                // 用户从相册中选择了一张图片
                //查詢圖片
                String[] projection = { "_data" };
                // Asks the provider for the "_data" column to turn the picked URI into a file path
                // for compressed().
                Cursor cursor = getContentResolver().query(imageFileUri,
                        projection,
                                                           null, null, null);
                cursor.moveToFirst();
                photoPath = cursor.getString(cursor.getColumnIndex(projection[0]));
                cursor.close();
                // The first tick comes after 10 ms and then every 1000 ms, until handleMessage
                // sees a width.
                if(content_layout.getWidth()==0){
                	timer.schedule(task,10, 1000);
                }else{
					try {
						compressed();
					} catch (IOException e) {
						e.printStackTrace();
					}
                }
                
                break;
            case PHOTO_FRAME_WITH_DATA:
            case PHOTO_MOSAIC_WITH_DATA:
            case PHOTO_DRAW_WITH_DATA:
            case PHOTO_CROP_WITH_DATA:
            case PHOTO_FILTER_WITH_DATA:
            case PHOTO_ENHANCE_WITH_DATA:
            case PHOTO_ADD_WATERMARK_DATA:
            case PHOTO_REVOLVE_WITH_DATA:
            case PHOTO_ADD_TEXT_DATA:
            	// Each tool returns its output path under the same "camera_path" key it was given,
            	// so that key carries the chain of edits; photoPath is left unchanged.
            	String path=imageReturnIntent.getStringExtra("camera_path");
            	Bitmap bitmap=BitmapFactory.decodeFile(path);
            	camera_path=path;
              	pictureShow.setImageBitmap(bitmap);
            	lastBitmap=bitmap;
            	break;
            case CAMERA_WITH_DATA:
            	photoPath = tempPhotoPath;
            	if(content_layout.getWidth()==0){
                	timer.schedule(task,10, 1000);
                }else{
					try {
						compressed();
					} catch (IOException e) {
						e.printStackTrace();
					}
                }
                break;
        }
    }
    //初始化
    private void initView() {
        // All eight buttons share this activity as listener, and onClick tells them apart by view
        // id.
        mB1 = findViewById(R.id.b1);
        mB2 = findViewById(R.id.b2);
        mB3 = findViewById(R.id.b3);
        mB4 = findViewById(R.id.b4);
        mB5 = findViewById(R.id.b5);
        mB6 = findViewById(R.id.b6);
        mB7 = findViewById(R.id.b7);
        mB8 = findViewById(R.id.b8);
        
        mB1.setOnClickListener(this);
        mB2.setOnClickListener(this);
        mB3.setOnClickListener(this);
        mB4.setOnClickListener(this);
        mB5.setOnClickListener(this);
        mB6.setOnClickListener(this);
        mB7.setOnClickListener(this);
        mB8.setOnClickListener(this);
        mcancle=findViewById(R.id.tt_cancel);
        mok=findViewById(R.id.tt_ok);
        mRgModes = findViewById(R.id.rg_modes);
        mcancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The negative result carries a null bitmap, so callers must check isOk before
                // using it.
                ImgEdit_UpdateSDK.onEditCallback.result(false,null);
                finish();
            }
        });
        mok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {



                // The returned bitmap is what the ImageView currently draws, at the view's size,
                // not the file at camera_path.
                ImgEdit_UpdateSDK.onEditCallback.result(true,convertImageViewToBitmap(pictureShow));
                finish();

            }
        });
    }
    /**
     * Sizes the bitmap to the view's current bounds, so the view must already be laid out;
     * createBitmap throws for a zero width or height. ARGB_8888 keeps areas the view leaves
     * unpainted transparent and uses 4 bytes per pixel: a 1080×1200 view takes 5,184,000 bytes.
     */
    public  Bitmap convertImageViewToBitmap(ImageView v){
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        c.drawColor(Color.TRANSPARENT);
        v.draw(c);
        return bm;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The width poll's timer thread ends with the screen.
        timer.cancel();
        super.onDestroy();
    }
//創建一個onClick函數把所有動作都放進去
    @Override
    public void onClick(View v) {
    	if (photoPath == null) {
    		Toast.makeText(this, "\u8bf7\u9009\u62e9\u56fe\u7247", Toast.LENGTH_SHORT).show();
            return;
        };
    	
        // Each id picks both the tool class and the request code that brings its result back to
        // the tool branch of onActivityResult.
        int viewId = v.getId();
        if (viewId == R.id.b1) {
            	intentClass=AddTextActivity.class;//加入文字
            	intentType=PHOTO_ADD_TEXT_DATA;
        } else if (viewId == R.id.b2) {
            	intentClass=ImageFilterMain.class;//濾鏡
            	intentType=PHOTO_FILTER_WITH_DATA;
        } else if (viewId == R.id.b3) {
            	intentClass=PhotoFrameActivity.class;//相框
            	intentType=PHOTO_FRAME_WITH_DATA;
        } else if (viewId == R.id.b4) {
            	intentClass=MosaicActivity.class;//馬賽克
            	intentType=PHOTO_MOSAIC_WITH_DATA;
        } else if (viewId == R.id.b5) {
            	intentClass=ImageCropActivity.class;//剪裁
            	intentType=PHOTO_CROP_WITH_DATA;
        } else if (viewId == R.id.b6) {
            	intentClass=AddWatermarkActivity.class;//加水印
            	intentType=PHOTO_ADD_WATERMARK_DATA;
        } else if (viewId == R.id.b7) {
            	intentClass=EnhanceActivity.class;//照片增強
            	intentType=PHOTO_ENHANCE_WITH_DATA;
        } else if (viewId == R.id.b8) {
            	intentClass=RevolveActivity.class;//旋轉
            	intentType=PHOTO_REVOLVE_WITH_DATA;
        }
        if (photoPath == null) {
            Toast.makeText(this, "\u8bf7\u9009\u62e9\u56fe\u7247", Toast.LENGTH_SHORT).show();

        } else {

            // The tool receives camera_path, not photoPath, so it works on the latest edited file.
            Intent intent=new Intent(this,intentClass);
            intent.putExtra("camera_path", camera_path);
            startActivityForResult(intent, intentType);
        }
    }
}
