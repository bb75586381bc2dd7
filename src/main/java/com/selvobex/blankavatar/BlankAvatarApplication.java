/*
 * onCreate stores the instance in a static field for getInstance and getContext, and records the
 * screen size in pixels. It also opens the app_data preferences and a SQLite helper for the single
 * named_data table. It registers lifecycle callbacks that keep the list of live activities, which
 * exit() finishes. Ad and editor SDKs are started later, by startInit. The other methods write
 * bitmaps to PNG files, copy them into the gallery, share them through the FileProvider, copy
 * text, read and write integer preferences, and store NamedData rows keyed by the table's
 * autoincrement id.
 */
package com.selvobex.blankavatar;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import com.pelletro.edit2.ImgEdit_UpdateSDK;
import com.selvobex.blankavatar.AD.ADSDK;
import com.selvobex.blankavatar.Enity.NamedData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BlankAvatarApplication extends Application {
    public static final String AUTHORITY = "com.selvobex.blankavatar.fileprovider";
    private static final String TABLE = "named_data";
    /**
     * Set in onCreate; getInstance and getContext return null before that.
     */
    private static BlankAvatarApplication mInstance;
    // 屏幕宽高（像素）
    public static int mWidth;
    public static int mHeight;

    /**
     * Activities in creation order; each one is removed when destroyed.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    private SQLiteOpenHelper mDbHelper;
    private SharedPreferences mPrefs;

    public static BlankAvatarApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        mPrefs = getSharedPreferences("app_data", MODE_PRIVATE);
        // Version 1 with an empty onUpgrade; the file and table are created on the first
        // getWritableDatabase or getReadableDatabase call, not here.
        mDbHelper = new SQLiteOpenHelper(this, "records.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT, type TEXT, data01 TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // 记录所有打开的页面，exit() 时逐个关闭
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    // 用户同意协议后初始化各 SDK
    public void startInit() {
        // SDKs start only here, not in onCreate: ADSDK first, then the image editor SDK.
        ADSDK.getInstance().init(this);
        ImgEdit_UpdateSDK.init(this);
    }

    public void setIntegerData(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public int getIntegerData(String key) {
        // An absent key reads as 0, so it cannot be told apart from a stored 0.
        return mPrefs.getInt(key, 0);
    }

    public void CopyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    // 保存为 <filesDir>/<name>.png，返回绝对路径；写入失败返回 null
    public String saveBitmpToAPPFile(Bitmap bitmap, String name) {
        // An existing file of that name is overwritten, since FileOutputStream truncates it.
        File file = new File(getFilesDir(), name + ".png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 通过 MediaStore 在系统相册 Pictures 中保存一份副本
    public void noticSystem(String path) {
        try {
            ContentValues imgInfo = new ContentValues();
            // Named by the current milliseconds, so each call adds a new gallery entry, even for
            // the same path.
            imgInfo.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".png");
            imgInfo.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            imgInfo.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            ContentResolver resolver = getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), imgInfo);
            try (OutputStream fos = resolver.openOutputStream(uri)) {
                // Re-encodes the file as PNG. Any failure, such as a null Uri or an unreadable
                // path that makes decodeFile return null, is caught below and only printed.
                BitmapFactory.decodeFile(path).compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void Share_img(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        // The path must lie under a directory configured for this FileProvider authority, or
        // getUriForFile throws; the grant flag lets the chosen app read the Uri.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, AUTHORITY, new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享图片"));
    }

    public void Share_imgs(Activity activity, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            // The same rule holds for every path; one bad path throws before anything is shared.
            uris.add(FileProvider.getUriForFile(activity, AUTHORITY, new File(path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/png");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享图片"));
    }

    // 关闭所有页面并结束进程
    public void exit() {
        // Iterates a copy so that removals made in onActivityDestroyed cannot disturb the loop;
        // killProcess then ends the process.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // 新记录插入并回填 id；已有 id 的记录整条替换
    public void insertData(NamedData data) {
        ContentValues values = new ContentValues();
        // id > 0 marks a saved row: with CONFLICT_REPLACE, the row with that id is replaced and
        // setId keeps it, so 5 stays 5. With id 0 the column is left out, SQLite assigns the next
        // id (say 12) and setId stores it. On failure insertWithOnConflict returns -1, and that
        // value is stored.
        if (data.getId() > 0) {
            values.put("id", data.getId());
        }
        values.put("time", data.getTime());
        values.put("type", data.getType());
        values.put("data01", data.getData01());
        long id = mDbHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        data.setId(id);
    }

    // 读出 NamedData 表的全部记录（按插入顺序）
    public List<NamedData> queryAll(Class<NamedData> cls) {
        List<NamedData> list = new ArrayList<>();
        // Sorted by id; AUTOINCREMENT never reuses ids and a replaced row keeps its id, so each
        // row keeps the position of its first insert.
        try (Cursor c = mDbHelper.getReadableDatabase().query(TABLE, null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        }
        return list;
    }

    public NamedData queryById(long id) {
        try (Cursor c = mDbHelper.getReadableDatabase().query(TABLE, null, "id = ?", new String[]{String.valueOf(id)}, null, null, null)) {
            // Null when no row has that id.
            return c.moveToFirst() ? read(c) : null;
        }
    }

    public void deleteById(Set<Long> ids) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // One transaction: all deletions commit together, or none do if a delete throws; ids with
        // no row delete nothing.
        db.beginTransaction();
        try {
            for (Long id : ids) {
                db.delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static NamedData read(Cursor c) {
        // Columns are looked up by name, so a missing column throws IllegalArgumentException.
        NamedData data = new NamedData();
        data.setId(c.getLong(c.getColumnIndexOrThrow("id")));
        data.setTime(c.getString(c.getColumnIndexOrThrow("time")));
        data.setType(c.getString(c.getColumnIndexOrThrow("type")));
        data.setData01(c.getString(c.getColumnIndexOrThrow("data01")));
        return data;
    }
}
