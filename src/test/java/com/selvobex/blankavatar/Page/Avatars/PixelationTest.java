/*
 * Robolectric tests that drive the pixelation screen from a known picture to a finished result,
 * then share and save it. Before each test, open writes a 60x40 PNG, starts the page with it and
 * waits for the first image load. Each test then calls settings to pick a mode, text and block
 * size in the dialog, and make to run the job and wait for the new bitmap. mask and has read
 * single 20px blocks of that bitmap, so the checks can compare letter shapes and colours block by
 * block.
 */
package com.selvobex.blankavatar.Page.Avatars;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;

import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.Enity.NamedData;
import com.selvobex.blankavatar.R;
import com.youyi.yychosesdk.models.album.entity.Photo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PixelationTest {
    // 60x40 picture, blocks of 20: top-left block half red / half green (average 127,127,0),
    // top-middle and top-right blue, the bottom row white.
    private static final int MIX = Color.rgb(127, 127, 0), GROUND = Color.parseColor("#9A1913");
    /**
     * The activity under test. open rebuilds it before each test, so no state is carried over
     * between tests.
     */
    private Pixelation page;
    /**
     * The page's result view. Tests poll its drawable to see when a load or a make has finished.
     */
    private ImageView img;

    /**
     * Runs before each test, so every test starts on a loaded page that has no settings yet.
     */
    @Before
    public void open() throws Exception {
        // FileProvider caches its roots statically; each Robolectric test has a new files dir
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it has to be reached by reflection before it can be
        // cleared.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Bitmap bmp = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // Rows 20 and below are white. Above them, columns 20 and up are blue, and the top-left
        // 20x20 block is red in rows 0-9 and green in rows 10-19; for example, pixel (5,15) is
        // green.
        for (int y = 0; y < 40; y++)
            for (int x = 0; x < 60; x++)
                bmp.setPixel(x, y, y >= 20 ? Color.WHITE : x >= 20 ? Color.BLUE : y < 10 ? Color.RED : Color.GREEN);
        // PNG is lossless, so the page reads back exactly these colours. Block averages such as
        // MIX depend on that.
        File f = new File(BlankAvatarApplication.getInstance().getCacheDir(), "pix.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(f.getAbsolutePath()));
        // The page takes its picture from the "imgpath" extra, given as a list of Photo paths.
        Intent intent = new Intent(BlankAvatarApplication.getInstance(), Pixelation.class).putExtra("imgpath", photos);
        // setup() takes the activity through create, start and resume, so its views exist before
        // findViewById.
        page = Robolectric.buildActivity(Pixelation.class, intent).setup().get();
        img = page.findViewById(R.id.anime_img);
        waitFor(() -> img.getDrawable() != null); // Glide's first load
    }

    /**
     * Polls at most 500 times. Each pass moves the main looper clock on 10 ms and sleeps 10 ms of
     * real time, so work on other threads can post back; the wait is about 5 s at most.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // runs delayed posts too
            Thread.sleep(10);
        }
        // Asserting after the loop makes a timeout fail the test rather than let it go on with
        // stale views.
        assertTrue(done.getAsBoolean());
    }

    /** Opens the settings dialog, applies mode / text / size, presses OK; returns the dialog. */
    private Dialog settings(boolean text, String words, int size) {
        page.findViewById(R.id.anime_set).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle(); // lays the dialog out
        // Confirms that the layout pass gave the mode button and the size bar a real width before
        // they are clicked or set.
        assertTrue(d.findViewById(R.id.set_button02).getWidth() > 0 && d.findViewById(R.id.set_bar).getWidth() > 0);
        // true selects set_button01 (text mode); false selects set_button02 (block mode).
        d.findViewById(text ? R.id.set_button01 : R.id.set_button02).performClick();
        ((EditText) d.findViewById(R.id.set_text)).setText(words);
        ((SeekBar) d.findViewById(R.id.set_bar)).setProgress(size);
        d.findViewById(R.id.set_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is returned so the caller can check whether invalid input kept it open.
        return d;
    }

    /**
     * Compares drawables by identity: the wait ends once the view holds a different drawable
     * object from the one before the click. The cast assumes the result is set as a
     * BitmapDrawable.
     */
    private Bitmap make() throws InterruptedException {
        Drawable before = img.getDrawable();
        page.findViewById(R.id.anime_make).performClick();
        waitFor(() -> img.getDrawable() != before);
        return ((BitmapDrawable) img.getDrawable()).getBitmap();
    }

    /** Ink mask of a 20px block: pixels that are not ground. */
    private static String mask(Bitmap b, int bx, int by, int ground) {
        // Gives 400 characters for the block, row by row. Equal strings therefore mean the same
        // ink shape, whatever its colour; block (2,1) covers x 40-59 and y 20-39.
        StringBuilder s = new StringBuilder();
        for (int y = by * 20; y < by * 20 + 20; y++)
            for (int x = bx * 20; x < bx * 20 + 20; x++) s.append(b.getPixel(x, y) == ground ? '.' : '#');
        return s.toString();
    }

    /**
     * Returns on the first pixel with exactly this colour, so a single matching pixel is enough.
     */
    private static boolean has(Bitmap b, int bx, int by, int color) {
        for (int y = by * 20; y < by * 20 + 20; y++)
            for (int x = bx * 20; x < bx * 20 + 20; x++) if (b.getPixel(x, y) == color) return true;
        return false;
    }

    @Test
    public void textBlocksFromDialogThenShareAndSave() throws Exception {
        // Making before any text is set gives only a toast and no result.
        page.findViewById(R.id.anime_make).performClick();
        assertEquals("还有像素化的文字没填！请正确设置参数！", ShadowToast.getTextOfLatestToast());

        // Text made only of spaces is rejected. The dialog stays open, so it can be reused below.
        Dialog d = settings(true, "   ", 20);
        assertEquals("请填写文字！", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        // ground colour through the colour picker (it opens on red; OK keeps red)
        d.findViewById(R.id.set_color).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the picker's posted work so that the chosen colour reaches the settings dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) d.findViewById(R.id.set_text)).setText("AB");
        // Valid text with OK closes the dialog.
        d.findViewById(R.id.set_ok).performClick();
        assertFalse(d.isShowing());

        // The result keeps the source size of 60x40.
        Bitmap r = make();
        assertEquals(60, r.getWidth());
        assertEquals(40, r.getHeight());
        // These points are block corners and edges that get no ink, so they show the ground colour
        // chosen in the picker.
        for (int[] c : new int[][]{{0, 0}, {20, 0}, {59, 39}, {40, 20}}) assertEquals(Color.RED, r.getPixel(c[0], c[1]));
        // Each letter is inked in its block's average colour: MIX top-left, blue top-middle, white
        // in the bottom row.
        assertTrue(has(r, 0, 0, MIX));
        assertTrue(has(r, 1, 0, Color.BLUE));
        assertTrue(has(r, 1, 1, Color.WHITE));
        // row-major cycling: bottom row is B A B
        assertEquals(mask(r, 0, 1, Color.RED), mask(r, 2, 1, Color.RED));
        assertNotEquals(mask(r, 0, 1, Color.RED), mask(r, 1, 1, Color.RED));

        page.findViewById(R.id.anime_share).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share goes through a chooser. The stream URI inside it points at the saved
        // "001.png".
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("001.png"));

        // The menu button of the view library is the save action. The wait ends on the success
        // toast.
        page.findViewById(com.youyi.yyviewsdklibrary.R.id.id_menu).performClick();
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        NamedData rec = BlankAvatarApplication.getInstance().queryAll(NamedData.class).get(0);
        // A text result is stored with type "文字", and its file has to exist on disk.
        assertEquals("文字", rec.getType());
        assertTrue(new File(rec.getData01()).exists());
    }

    @Test
    public void blockModeAveragesBlocksWithGroundLines() throws Exception {
        // Block mode with size 20 makes one cell per 20px block of the picture.
        settings(false, "", 20);
        Bitmap r = make();
        // A cell is filled with its block's average colour, from (0,0) to (18,18).
        assertEquals(MIX, r.getPixel(0, 0));
        assertEquals(MIX, r.getPixel(18, 18));
        // The last column and row of each cell are drawn in the page's ground colour; this test
        // never opens the colour picker.
        assertEquals(GROUND, r.getPixel(19, 5));
        assertEquals(GROUND, r.getPixel(5, 19));
        assertEquals(Color.BLUE, r.getPixel(25, 5));
        assertEquals(Color.WHITE, r.getPixel(45, 30));
        // (59,39) is the last row and column of the bottom-right cell, so it is ground as well.
        assertEquals(GROUND, r.getPixel(59, 39));
    }

    @Test
    public void backAfterUnsavedResultAsksToSave() throws Exception {
        settings(false, "", 10);
        make();
        // Pressing back with a result that is not saved opens a dialog and keeps the activity
        // open.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
