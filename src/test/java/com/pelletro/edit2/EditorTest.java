/*
 * Robolectric tests of the picture editing flow. Edit_Pics launches the WMainActivity editor,
 * whose buttons open the crop and mosaic tools for a result, and OK or cancel decides what goes
 * back to Edit_Pics or is saved over a record. Each test writes a 200×100 red/blue PNG to the
 * cache directory, drives the activities by clicking views and dispatching synthetic touches, and
 * runs idle() so that posted work finishes before it asserts. Robolectric records started
 * activities instead of launching them, so the tests pull each intent from a shadow, build the
 * activity by hand and feed results back with receiveResult.
 */
package com.pelletro.edit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.pelletro.edit2.app.activity.ImageCropActivity;
import com.pelletro.edit2.app.activity.MosaicActivity;
import com.pelletro.edit2.app.crop.CropImageView;
import com.pelletro.edit2.app.mosaic.DrawMosaicView;
import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.Enity.NamedData;
import com.selvobex.blankavatar.Page.Avatars.Edit_Pics;
import com.youyi.yychosesdk.models.album.entity.Photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * This is Robolectric's application; its cache and files directories hold the inputs and
     * outputs that the tests read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A 200x100 picture: left half red, right half blue (or a red/blue checkerboard). */
    private String picture(boolean checkered) throws Exception {
        Bitmap bm = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // The checkerboard alternates by (x + y) parity, so each pixel differs from its four
        // neighbours. The halves split at x = 100, giving red for x 0–99 and blue for x 100–199.
        for (int y = 0; y < 100; y++)
            for (int x = 0; x < 200; x++)
                bm.setPixel(x, y, (checkered ? (x + y) % 2 == 0 : x < 100) ? Color.RED : Color.BLUE);
        File f = new File(app.getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless whatever the quality argument, so the exact-colour assertions later
            // compare against these very pixel values.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so posted layout passes and callbacks have
        // happened before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time, event time and meta state are all 0. The coordinates are in the target view's
        // own space, because the event goes straight to its dispatchTouchEvent.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** View point of a picture point, the picture being fitted and centred in the view. */
    private static float[] at(View v, int bw, int bh, float px, float py) {
        // The fit-centre scale is the smaller of the two ratios. For a 1000×600 view and a 200×100
        // picture, s = min(5, 6) = 5, so the picture fills 1000×500 with 50 px bars above and
        // below, and picture point (100, 50) maps to view point (500, 300).
        float s = Math.min((float) v.getWidth() / bw, (float) v.getHeight() / bh);
        return new float[]{(v.getWidth() - bw * s) / 2 + px * s, (v.getHeight() - bh * s) / 2 + py * s};
    }

    private static void drag(View v, int bw, int bh, float x0, float y0, float x1, float y1) {
        float[] a = at(v, bw, bh, x0, y0), b = at(v, bw, bh, x1, y1);
        // DOWN, one MOVE straight to the end point, then UP there, so the whole drag is a single
        // step with no points in between.
        touch(v, MotionEvent.ACTION_DOWN, a[0], a[1]);
        touch(v, MotionEvent.ACTION_MOVE, b[0], b[1]);
        touch(v, MotionEvent.ACTION_UP, b[0], b[1]);
    }

    private static Intent withPath(Class<?> cls, String path) {
        // The crop and mosaic tools read their input path from camera_path, and their result
        // intents return the output path under the same key.
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("camera_path", path);
    }

    private Edit_Pics openEditPics(String path) {
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(path));
        // Edit_Pics receives the picked photos as a parcelable list under imgpath, here a list of
        // one.
        Intent intent = new Intent(app, Edit_Pics.class).putParcelableArrayListExtra("imgpath", photos);
        // setup() takes the activity through create, start and resume, so whatever it starts there
        // is already recorded by the shadow.
        return Robolectric.buildActivity(Edit_Pics.class, intent).setup().get();
    }

    private WMainActivity openEditor(String path) {
        // Takes the next started intent from the queue, so the editor is built from the exact
        // intent that Edit_Pics sent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WMainActivity.class.getName(), started.getComponent().getClassName());
        // The editor receives a plain path string under imgpath, unlike the parcelable list that
        // Edit_Pics got under the same key.
        assertEquals(path, started.getStringExtra("imgpath"));
        WMainActivity wmain = Robolectric.buildActivity(WMainActivity.class, started).setup().get();
        idle();
        return wmain;
    }

    /** In the editor: b5 opens the crop tool on the current picture; 1:1 and OK; the result comes back. */
    private static String cropSquare(WMainActivity wmain, String current) {
        wmain.findViewById(R.id.b5).performClick();
        // Pops the startActivityForResult record, whose intent is needed later to route the result
        // back.
        ShadowActivity.IntentForResult toCrop = shadowOf(wmain).getNextStartedActivityForResult();
        assertEquals(ImageCropActivity.class.getName(), toCrop.intent.getComponent().getClassName());
        assertEquals(current, toCrop.intent.getStringExtra("camera_path"));
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, toCrop.intent).setup().get();
        crop.findViewById(R.id.b2).performClick(); // 1:1
        crop.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        // receiveResult matches the original request intent to its request code and delivers the
        // crop's result to the editor's onActivityResult.
        shadowOf(wmain).receiveResult(toCrop.intent, Activity.RESULT_OK, result);
        idle();
        // Returns the path of the cropped file, which the callers expect the editor to hand to the
        // next tool.
        return result.getStringExtra("camera_path");
    }

    private static Bitmap shown(Activity a, int id) {
        // The ImageView must hold a BitmapDrawable, or the cast throws.
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    // Edit_Pics opens the editor at once; a crop chosen in the editor is what the next tool gets and
    // what OK hands back to Edit_Pics, saved as 1.png and shown.
    @Test
    public void cropInEditorThenOkReturnsEditedPictureToEditPics() throws Exception {
        String path = picture(false);
        Edit_Pics page = openEditPics(path);
        WMainActivity wmain = openEditor(path);

        String cropped = cropSquare(wmain, path);
        // b4 opens the mosaic tool, and its camera_path shows which picture the editor now treats
        // as current.
        wmain.findViewById(R.id.b4).performClick();
        Intent toMosaic = shadowOf(wmain).getNextStartedActivityForResult().intent;
        assertEquals(MosaicActivity.class.getName(), toMosaic.getComponent().getClassName());
        assertEquals(cropped, toMosaic.getStringExtra("camera_path"));

        // tt_ok finishes the editor, and the checks below read 1.png from the app's files
        // directory.
        wmain.findViewById(R.id.tt_ok).performClick();
        assertTrue(wmain.isFinishing());
        Bitmap saved = BitmapFactory.decodeFile(new File(app.getFilesDir(), "1.png").getAbsolutePath());
        // At 1:1 the centred square covers source x 50–149. In a 100×100 result, x 25 is source x
        // 75 (red) and x 75 is source x 125 (blue).
        assertEquals(saved.getWidth(), saved.getHeight());
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() / 2));
        Bitmap onPage = shown(page, com.selvobex.blankavatar.R.id.editpics_img);
        // The page shows a bitmap of the saved size rather than the original 200×100, so the
        // edited result reached it.
        assertEquals(saved.getWidth(), onPage.getWidth());
        assertEquals(saved.getHeight(), onPage.getHeight());
    }

    // A record opened from History is edited, and the menu saves it over the record's own file as "编辑".
    @Test
    public void historyRecordIsEditedAndSavedOverItsFile() throws Exception {
        BlankAvatarApplication a = BlankAvatarApplication.getInstance();
        // Stores the source in the app's files under the name rec. The returned path becomes both
        // the record's data01 and the file the editor works on.
        String path = a.saveBitmpToAPPFile(BitmapFactory.decodeFile(picture(false)), "rec");
        NamedData rec = new NamedData();
        rec.setType("头像");
        rec.setData01(path);
        a.insertData(rec);
        // Opened with imgid instead of a photo list, Edit_Pics still launches the editor on the
        // record's file path, which openEditor asserts.
        Edit_Pics page = Robolectric.buildActivity(Edit_Pics.class,
                new Intent(app, Edit_Pics.class).putExtra("imgid", rec.getId())).setup().get();
        WMainActivity wmain = openEditor(path);
        cropSquare(wmain, path);
        wmain.findViewById(R.id.tt_ok).performClick();
        page.findViewById(com.youyi.yyviewsdklibrary.R.id.id_menu).performClick();
        // Polls up to 500 times, each time idling the looper and sleeping 10 ms, so about 5 s at
        // most, until the record's type reads 编辑. The save need not finish within the menu click.
        for (int i = 0; i < 500 && !"编辑".equals(a.queryById(rec.getId()).getType()); i++) {
            idle();
            Thread.sleep(10);
        }
        NamedData saved = a.queryById(rec.getId());
        assertEquals("编辑", saved.getType());
        assertEquals(path, saved.getData01());
        // There is still exactly one record: the save updates the existing row instead of adding
        // another.
        assertEquals(1, a.queryAll(NamedData.class).size());
        Bitmap b = BitmapFactory.decodeFile(path);
        assertEquals(b.getWidth(), b.getHeight());
    }

    @Test
    public void cancelLeavesPictureUnchanged() throws Exception {
        String path = picture(false);
        Edit_Pics page = openEditPics(path);
        WMainActivity wmain = openEditor(path);
        wmain.findViewById(R.id.tt_cancel).performClick();
        assertTrue(wmain.isFinishing());
        // Cancelling writes no 1.png, and the page keeps the original 200-px-wide picture with red
        // on the left.
        assertFalse(new File(app.getFilesDir(), "1.png").exists());
        Bitmap onPage = shown(page, com.selvobex.blankavatar.R.id.editpics_img);
        assertEquals(200, onPage.getWidth());
        assertEquals(Color.RED, onPage.getPixel(10, 50));
    }

    // Free crop rotated 90° clockwise: red goes on top; each flip mirrors the result.
    @Test
    public void rotateAndFlipChangeTheCroppedPicture() throws Exception {
        // The crop tool is built directly with a camera_path intent, with no editor involved. As
        // the pixel at x 190 shows, the crop covers the whole width.
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, withPath(ImageCropActivity.class, picture(false))).setup().get();
        CropImageView view = crop.findViewById(R.id.cropmageView);
        crop.findViewById(R.id.b8).performClick(); // left-right: blue | red
        Bitmap b = view.getCroppedImage();
        assertEquals(Color.BLUE, b.getPixel(10, 50));
        assertEquals(Color.RED, b.getPixel(190, 50));
        crop.findViewById(R.id.b6).performClick(); // rotate: blue on top
        b = view.getCroppedImage();
        // The clockwise turn swaps the sides, so 200×100 becomes 100×200, and the left side, blue
        // after the flip, moves to the top.
        assertEquals(100, b.getWidth());
        assertEquals(200, b.getHeight());
        assertEquals(Color.BLUE, b.getPixel(50, 10));
        assertEquals(Color.RED, b.getPixel(50, 190));
        crop.findViewById(R.id.b7).performClick(); // up-down: red on top
        crop.findViewById(R.id.btn_ok).performClick();
        // The final state is read from the file written on OK, so the flip, the rotation and the
        // second flip must all reach the saved output.
        b = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra("camera_path"));
        assertEquals(Color.RED, b.getPixel(50, 10));
        assertEquals(Color.BLUE, b.getPixel(50, 190));
    }

    // At 1:1 the window is the centred square; dragging moves it within the picture, and a corner
    // drag resizes it but keeps it square.
    @Test
    public void fixedRatioWindowMovesAndResizesByFinger() throws Exception {
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, withPath(ImageCropActivity.class, picture(false))).setup().get();
        // Lets the view lay out, so its width and height are known; at() needs them to map picture
        // points.
        idle();
        CropImageView view = crop.findViewById(R.id.cropmageView);
        // b2 selects 1:1. On a 200×100 picture the centred square is 100×100 at x 50–149, red on
        // its left and blue on its right.
        crop.findViewById(R.id.b2).performClick();
        Bitmap b = view.getCroppedImage();
        assertEquals(100, b.getWidth());
        assertEquals(100, b.getHeight());
        assertEquals(Color.RED, b.getPixel(10, 50));
        assertEquals(Color.BLUE, b.getPixel(90, 50));

        // The drag moves the window 200 picture px left from its centre, which would put it at x
        // −150. It stops at x 0, so the crop is source x 0–99 and all red, down to (99, 99).
        drag(view, 200, 100, 100, 50, -100, 50); // far left: stops at the picture's edge
        b = view.getCroppedImage();
        assertEquals(100, b.getWidth());
        assertEquals(Color.RED, b.getPixel(99, 99));

        // The window is now 0–99 on both axes. Its corner at (100, 100) moves to (60, 80), and the
        // test expects a square of 60, the horizontal move.
        drag(view, 200, 100, 100, 100, 60, 80); // bottom-right corner inwards
        b = view.getCroppedImage();
        assertEquals(60, b.getWidth());
        assertEquals(60, b.getHeight());
    }

    // A stroke shows the mosaic only where it went; the eraser along the same stroke brings the
    // picture back exactly.
    @Test
    public void mosaicStrokeAndEraser() throws Exception {
        // On a checkerboard each pixel differs from any average over a block, so every pixel the
        // mosaic touches counts as changed.
        String path = picture(true);
        Bitmap src = BitmapFactory.decodeFile(path);
        MosaicActivity act = Robolectric.buildActivity(MosaicActivity.class, withPath(MosaicActivity.class, path)).setup().get();
        idle();
        DrawMosaicView view = act.findViewById(R.id.mosaic);
        drag(view, 200, 100, 20, 50, 80, 50);
        Bitmap painted = view.getMosaicBitmap();
        int changed = 0;
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 200; x++) {
                if (painted.getPixel(x, y) == src.getPixel(x, y)) continue;
                changed++;
                // Allowed region: within 12 px above or below the stroke's row and within 12 px
                // beyond its ends (x 8–92).
                assertTrue("changed outside the stroke at " + x + "," + y, Math.abs(y - 50) <= 12 && x >= 8 && x <= 92);
            }
        }
        // More than 100 changed pixels, with the stroke's midpoint (50, 50) among them, show that
        // the stroke actually painted.
        assertTrue(changed > 100);
        assertNotEquals(src.getPixel(50, 50), painted.getPixel(50, 50));

        act.findViewById(R.id.b5).performClick(); // eraser
        // The same stroke again, with the eraser, must restore every pixel the first stroke
        // changed.
        drag(view, 200, 100, 20, 50, 80, 50);
        act.findViewById(R.id.btn_ok).performClick();
        Bitmap out = BitmapFactory.decodeFile(shadowOf(act).getResultIntent().getStringExtra("camera_path"));
        // Exact equality on every pixel, after a lossless PNG round trip, means the eraser
        // restores the source pixels themselves.
        for (int y = 0; y < 100; y++)
            for (int x = 0; x < 200; x++)
                assertEquals(src.getPixel(x, y), out.getPixel(x, y));
    }

    // A mosaic whose result cannot be written reports no result: the editor keeps its picture, and
    // the next tool still gets it.
    @Test
    public void mosaicThatCannotBeSavedLeavesTheEditorsPicture() throws Exception {
        String path = picture(false);
        assertTrue(new File(app.getFilesDir(), "saveTemp.png").mkdirs()); // a folder where the file goes
        // The editor is built directly with an imgpath extra, skipping Edit_Pics.
        WMainActivity wmain = Robolectric.buildActivity(WMainActivity.class,
                new Intent(app, WMainActivity.class).putExtra("imgpath", path)).setup().get();
        wmain.findViewById(R.id.b4).performClick();
        Intent toMosaic = shadowOf(wmain).getNextStartedActivityForResult().intent;
        MosaicActivity act = Robolectric.buildActivity(MosaicActivity.class, toMosaic).setup().get();
        // With saveTemp.png taken by a folder, OK cannot write a result, yet the activity still
        // finishes.
        act.findViewById(R.id.btn_ok).performClick();
        assertTrue(act.isFinishing());
        // Whatever result code and intent the tool set are fed back, as the framework would
        // deliver them.
        shadowOf(wmain).receiveResult(toMosaic, shadowOf(act).getResultCode(), shadowOf(act).getResultIntent());
        wmain.findViewById(R.id.b4).performClick();
        // The next tool still gets the original path, so the failed mosaic left the editor's
        // picture unchanged.
        assertEquals(path, shadowOf(wmain).getNextStartedActivityForResult().intent.getStringExtra("camera_path"));
    }
}
