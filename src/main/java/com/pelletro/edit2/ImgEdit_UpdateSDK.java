/*
 * Lets a caller open the WMainActivity image editor on a file path and get the outcome back
 * through a callback. Each Edit overload stores the callback in the one static slot that
 * WMainActivity's buttons call: result(false, null) on cancel, result(true, bitmap) on confirm.
 * The overloads differ in how they set the static folername and folderpath fields and in when they
 * add the new-task flag. These values stay in place until the next Edit call.
 */
package com.pelletro.edit2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

public class ImgEdit_UpdateSDK {

    /**
     * Only init writes this field.
     */
    private static Context context;
    public static int[] sou;

    /**
     * There is one slot for the whole process, so a second Edit call replaces the first caller's
     * callback. Only the latest caller is notified.
     */
    public static OnEditCallback onEditCallback;

    public  static  String folername = "";

    public   static   String folderpath= "";

    public static void init(Context context) {
        ImgEdit_UpdateSDK.context = context;
    }

    public interface OnEditCallback {

        void result(boolean isOk, Bitmap bitmap);
    }

    /**
     * This overload always adds FLAG_ACTIVITY_NEW_TASK, so any Context, including a non-Activity
     * one, can start the editor. It blanks both folder fields so values from an earlier call don't
     * carry over.
     */
    public static void Edit(Context content,String imgpath,OnEditCallback _onEditCallback) {
        Intent intent = new Intent(content, WMainActivity.class);
        try {
            onEditCallback = _onEditCallback;
            intent.putExtra("imgpath", imgpath);

            folername = "";
            folderpath = "";

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            content.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void Edit(Context content,String imgpath,String _filename,OnEditCallback _onEditCallback) {
        Intent intent = new Intent(content, WMainActivity.class);
        try {
            onEditCallback = _onEditCallback;
            intent.putExtra("imgpath", imgpath);

            folderpath = "";
            folername = _filename;
            // An Activity can start another screen in its own task, so the flag is needed only for
            // other contexts.
            if(!(content instanceof Activity )) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            content.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void Edit(Context content,String imgpath,String filename,String folder,OnEditCallback _onEditCallback) {
        Intent intent = new Intent(content, WMainActivity.class);
        try {
            onEditCallback = _onEditCallback;
            intent.putExtra("imgpath", imgpath);
            // Unlike the other overloads, this one keeps both values exactly as passed.
            folername = filename;
            folderpath = folder;
            if(!(content instanceof Activity )) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            content.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
