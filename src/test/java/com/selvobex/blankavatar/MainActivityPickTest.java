/*
 * Drives MainActivity's grid tiles through storage-permission handling and picker results, and
 * checks which page starts with the picture. setUp builds a resumed MainActivity and saves the
 * static ADSDK.nowCheckVersion, and tearDown restores it after a test changes it. The helpers
 * follow the order a user takes: tap a tile, answer the explaining dialog, answer the permission
 * request, then deliver a picker result. Each helper idles the main looper so posted work finishes
 * before the next assertion. Every started page must carry exactly one Photo under "imgpath".
 */
package com.selvobex.blankavatar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selvobex.blankavatar.AD.ADSDK;
import com.selvobex.blankavatar.Page.Avatars.Extract_pic;
import com.selvobex.blankavatar.Page.Avatars.Make_Avatar;
import com.selvobex.blankavatar.Page.Avatars.Pixelation;
import com.youyi.yychosesdk.models.album.entity.Photo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Grid tile → storage-permission dialog → system picker (YYChoseSDK) → page with "imgpath". */
@RunWith(RobolectricTestRunner.class)
public class MainActivityPickTest {
    /**
     * This is the only permission the tests grant or deny, and storageRequest asserts that it is
     * the only one the activity requested.
     */
    private static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private Application app;
    private MainActivity activity;
    private String checkVersion;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // nowCheckVersion is static and outlives the activity, so it is captured before any test
        // changes it.
        checkVersion = ADSDK.nowCheckVersion;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        ADSDK.nowCheckVersion = checkVersion;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int tile) {
        // Each tap first stores 0 under "addmoney", so every tap starts from the same stored
        // value.
        BlankAvatarApplication.getInstance().setIntegerData("addmoney", 0);
        RecyclerView grid = activity.findViewById(R.id.avatar_custom);
        // findViewByPosition returns null for a tile that has not been laid out, so a missing tile
        // fails here with a NullPointerException.
        grid.getLayoutManager().findViewByPosition(tile).performClick();
        idle();
    }

    /**
     * Clicks the given button of the latest dialog and asserts that the click dismissed it, so a
     * dialog left open fails the test.
     */
    private AlertDialog answerDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    /** The picker the SDK started: the system image picker, for a result. */
    private Intent pickerIntent() {
        // This call removes the intent from the queue. Checking the action, the image type and the
        // absence of the multi-select extra pins a request for a single image.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        assertFalse(picker.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));
        shadowOf(activity).clearNextStartedActivities(); // later: only pages
        return picker;
    }

    /** A 40x30 picture, left half red, right half blue, as a PNG file in the cache dir. */
    private File picture() throws Exception {
        // The two different halves let a test tell a correct decode from a blank or flipped one:
        // pixel (5,15) is red and pixel (35,15) is blue.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(bitmap).drawRect(20, 0, 40, 30, blue);
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private ArrayList<Photo> photosOf(Intent started, Class<?> page) {
        assertEquals(page.getName(), started.getComponent().getClassName());
        // The picker allows only one image, so the page must receive a list with exactly one
        // entry.
        ArrayList<Photo> photos = started.getParcelableArrayListExtra("imgpath");
        assertEquals(1, photos.size());
        return photos;
    }

    private ShadowActivity.PermissionsRequest storageRequest() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        shadowOf(activity).clearNextStartedActivities(); // the system permission screen
        return request;
    }

    @Test
    public void dialogThenPickedContentPictureOpensPageWithReadableCopy() throws Exception {
        tap(4);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog message contains the title of tile 4, which ties the dialog to the tile that
        // was tapped.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("色块提取"));
        assertNull("no picker before the dialog is answered", shadowOf(activity).getNextStartedActivity());
        answerDialog(AlertDialog.BUTTON_POSITIVE);

        File file = picture();
        // A content URI has no readable file path, so the app has to copy the stream. The
        // assertions below check that the copy has a new path under the cache dir and decodes to
        // the same 40-pixel red and blue picture.
        Uri uri = FileProvider.getUriForFile(app, "com.selvobex.blankavatar.fileprovider", file);
        shadowOf(activity).receiveResult(pickerIntent(), Activity.RESULT_OK, new Intent().setData(uri));
        idle();

        ArrayList<Photo> photos = photosOf(shadowOf(activity).getNextStartedActivity(), Extract_pic.class);
        String path = photos.get(0).path;
        assertNotEquals("content is copied", file.getPath(), path);
        assertTrue(path.startsWith(app.getCacheDir().getPath()));
        Bitmap copy = BitmapFactory.decodeFile(path);
        assertEquals(40, copy.getWidth());
        assertEquals(Color.RED, copy.getPixel(5, 15));
        assertEquals(Color.BLUE, copy.getPixel(35, 15));
    }

    @Test
    public void withPermissionFilePictureGivesItsOwnPath() throws Exception {
        // Storage is granted before the tap, so tile 1 skips the dialog, and a file URI's own path
        // reaches Pixelation unchanged.
        shadowOf(app).grantPermissions(STORAGE);
        tap(1);
        assertNull("no dialog when storage is granted", ShadowAlertDialog.getLatestAlertDialog());
        File file = picture();
        shadowOf(activity).receiveResult(pickerIntent(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        assertEquals(file.getPath(), photosOf(shadowOf(activity).getNextStartedActivity(), Pixelation.class).get(0).path);
    }

    @Test
    public void cancelledPickerStartsNothing() {
        shadowOf(app).grantPermissions(STORAGE);
        tap(2);
        // A picker the user backed out of returns RESULT_CANCELED with null data, and no page may
        // start.
        shadowOf(activity).receiveResult(pickerIntent(), Activity.RESULT_CANCELED, null);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Answers the pending storage request as the user would. */
    private void answerStorage(boolean granted) {
        ShadowActivity.PermissionsRequest request = storageRequest();
        if (granted) {
            // The grant happens in the shadow app before the callback, so a later permission check
            // agrees with the result that is reported.
            shadowOf(app).grantPermissions(STORAGE);
        }
        // Robolectric never answers a permission request by itself, so the callback is called
        // directly with the request's own code and permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        idle();
    }

    @Test
    public void cancelledDialogWarnsAndOpensNoPicker() {
        tap(3);
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("没有权限无法正常使用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tileZeroAsksStorageAndGrantedOpensMakeAvatar() {
        // Tile 0 needs no picker: once storage is granted it opens Make_Avatar directly.
        tap(0);
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        answerStorage(true);
        assertEquals(Make_Avatar.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tileZeroDeniedWarnsAndStaysOnGrid() {
        tap(0);
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        answerStorage(false);
        assertEquals("没有权限无法正常使用此功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void xiaomiBuildExplainsAsksThenPicks() {
        // With this check-version value, tile 2 goes through the dialog and the permission request
        // before the picker opens; tearDown restores the previous value.
        ADSDK.nowCheckVersion = "MI101";
        tap(2);
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        answerStorage(true);
        pickerIntent();
    }
}
