/*
 * Draws a stroke on Make_Avatar's board and follows it into the saved PNG and its NamedData
 * record. open() builds the page and checks that the board has a usable size. Each test draws one
 * horizontal stroke and saves it, either through the title bar's save button or through the dialog
 * shown on back press. Saving finishes asynchronously, so the loops poll the database, a toast or
 * the finishing state while idling the main looper. assertStroke decodes the saved file and checks
 * its size and pixels.
 */
package com.selvobex.blankavatar.Page.Avatars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvobex.blankavatar.AD.ADSDK;
import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.Enity.NamedData;
import com.selvobex.blankavatar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class Make_AvatarTest {

    private Make_Avatar page;
    private View board;

    @Before
    public void open() {
        ADSDK.mIsGDT = true; // no ad gate before the record
        BlankAvatarApplication app = BlankAvatarApplication.getInstance();
        page = Robolectric.buildActivity(Make_Avatar.class, new Intent(app, Make_Avatar.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        board = page.findViewById(com.pelletro.whiteboard.R.id.sketch_view);
        // The stroke's 20-pixel end margins and the sampled points only make sense on a board
        // wider and taller than 100 pixels.
        assertTrue(board.getWidth() > 100 && board.getHeight() > 100);
    }

    /** A horizontal finger stroke across the middle of the board. */
    private void drawStroke() {
        long t = SystemClock.uptimeMillis();
        float y = board.getHeight() / 2f, w = board.getWidth();
        // All three events share the down time t. Together they draw a stroke at half height from
        // x=20, through the centre, to the width minus 20.
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w / 2, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, w - 20, y, 0));
    }

    private static View findText(View v, String text) {
        // contentEquals compares the text as a CharSequence, so styled text matches too. The
        // search is depth-first and returns the first match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<NamedData> waitForRecord() throws InterruptedException {
        List<NamedData> recs = null;
        // Polls for about five seconds at most, idling the looper between queries so the save can
        // post its results.
        for (int i = 0; i < 500; i++) {
            recs = BlankAvatarApplication.getInstance().queryAll(NamedData.class);
            if (!recs.isEmpty()) break;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Exactly one record must exist, so a save that runs twice fails here too.
        assertEquals(1, recs.size());
        assertEquals("头像", recs.get(0).getType());
        return recs;
    }

    /** The saved picture is the board's size, white, with the stroke in black across the middle. */
    private void assertStroke(String path) throws Exception {
        Bitmap png;
        try (FileInputStream in = new FileInputStream(path)) {
            png = BitmapFactory.decodeStream(in);
        }
        assertNotNull(png);
        assertEquals(board.getWidth(), png.getWidth());
        assertEquals(board.getHeight(), png.getHeight());
        int y = board.getHeight() / 2;
        // One third and three quarters of the width both lie inside the stroke's span on its line.
        // The point halfway up and the corner are away from the stroke and must stay white.
        assertEquals(Color.BLACK, png.getPixel(board.getWidth() / 3, y));
        assertEquals(Color.BLACK, png.getPixel(board.getWidth() * 3 / 4, y));
        assertEquals(Color.WHITE, png.getPixel(board.getWidth() / 2, y / 2));
        assertEquals(Color.WHITE, png.getPixel(5, 5));
    }

    @Test
    public void strokeReachesSavedPngAndRecord() throws Exception {
        drawStroke();
        View save = findText(page.findViewById(R.id.nake_titlebar), "保存");
        assertNotNull(save);
        save.performClick();
        String path = waitForRecord().get(0).getData01();
        // A save from the title bar writes into the app's files dir.
        assertEquals(page.getFilesDir(), new File(path).getParentFile());
        assertTrue(path.endsWith(".png"));
        assertStroke(path);
    }

    @Test
    public void backAsksAndYesSavesToPictures() throws Exception {
        drawStroke();
        page.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String path = waitForRecord().get(0).getData01();
        // A save from the back-press dialog writes under Pictures/LuoyePic instead.
        assertTrue(path, path.contains("Pictures" + File.separator + "LuoyePic"));
        assertStroke(path);
        // A second dialog appears after the confirm click; it must differ from the confirm dialog
        // and close once the page finishes.
        Dialog hud = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, hud);
        // Polls for about one second for the page to finish after the save.
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the HUD closes with the page", hud.isShowing());
    }

    @Test
    public void backSaveWithNoPicturesFolderWarnsAndKeepsThePage() throws Exception {
        // Reads the private static SDCARD field by reflection to get the root under which the
        // Pictures folder is created.
        Field sdcard = Make_Avatar.class.getDeclaredField("SDCARD");
        sdcard.setAccessible(true);
        File pictures = new File((String) sdcard.get(null), "Pictures"); // a file where the folder goes
        if (pictures.exists()) { // left by another test
            try (Stream<Path> tree = Files.walk(pictures.toPath())) {
                tree.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
        pictures.getParentFile().mkdirs();
        // A plain file named Pictures blocks creation of the folder, so the save from the
        // back-press dialog must fail.
        assertTrue(pictures.createNewFile());
        try {
            drawStroke();
            page.onBackPressed();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            for (int i = 0; i < 500 && !"保存失败！".equals(ShadowToast.getTextOfLatestToast()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // A failed save shows this toast, closes the latest dialog, writes no record and
            // leaves the page open.
            assertEquals("保存失败！", ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(BlankAvatarApplication.getInstance().queryAll(NamedData.class).isEmpty());
            assertFalse(page.isFinishing());
        } finally {
            // The file is deleted even if an assertion fails, so other tests can create the
            // folder.
            pictures.delete();
        }
    }
}
