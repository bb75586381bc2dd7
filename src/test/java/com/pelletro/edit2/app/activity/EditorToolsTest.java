/*
 * Runs the editor's tools end to end under Robolectric and checks them on pixels. setUp writes a
 * four-colour PNG and starts WMainActivity on its path. open taps an editor button, takes the
 * intent the editor started for a result and builds that tool from it. ok taps the tool's OK,
 * passes the result back to the editor and decodes the file named by the result's camera_path.
 * open stores the intent in toolIntent, which ok and the assertions read, so each open must come
 * before the ok or cancel that ends it.
 */
package com.pelletro.edit2.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pelletro.edit2.ImgEdit_UpdateSDK;
import com.pelletro.edit2.R;
import com.pelletro.edit2.WMainActivity;
import com.pelletro.edit2.app.filter.main.ImageFilterMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** The editor's tools b1-b3, b6-b8 started from WMainActivity's buttons, checked on pixels. */
@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {

    /**
     * Each colour is fully opaque with every channel at 0 or 255, so any two of them differ by 255
     * in some channel and a tolerance of 0 to 2 still tells them apart.
     */
    private static final int RED = Color.RED, GREEN = Color.GREEN, BLUE = Color.BLUE, WHITE = Color.WHITE;

    /**
     * A new editor is built for each test by setUp, and every tool result is handed back to it.
     */
    private WMainActivity wmain;
    /**
     * Tests compare camera_path extras with this path to see whether the editor still points at
     * the untouched picture.
     */
    private String source;
    /**
     * This is the intent of the tool that open started last; receiveResult needs it so the editor
     * matches the result to that request.
     */
    private Intent toolIntent;

    /** A 100x60 picture: top-left red, top-right green, bottom-left blue, bottom-right white. */
    @Before
    public void setUp() throws Exception {
        // With ARGB_8888 and a lossless PNG, every colour survives the file round trip exactly,
        // which is why most checks use tolerance 0.
        Bitmap bm = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 60; y++) {
            for (int x = 0; x < 100; x++) {
                // Rows below 30 form the bottom half and columns below 50 the left half; for
                // example, (75, 45) falls in the white quarter and (10, 10) in the red one.
                bm.setPixel(x, y, y < 30 ? (x < 50 ? RED : GREEN) : (x < 50 ? BLUE : WHITE));
            }
        }
        // The file sits in the cache directory under a fixed name, so every test overwrites the
        // same picture.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        source = f.getAbsolutePath();
        // The callback is a static shared across tests, so each test resets it to a lambda that
        // does nothing.
        ImgEdit_UpdateSDK.onEditCallback = (ok, bitmap) -> { };
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WMainActivity.class)
                .putExtra("imgpath", source);
        // setup() takes the editor through create, start and resume, so its buttons can be clicked
        // at once.
        wmain = Robolectric.buildActivity(WMainActivity.class, intent).setup().get();
    }

    /** Taps the editor's button and starts the tool with the intent the editor built. */
    private <T extends Activity> T open(int button, Class<T> cls) {
        // The editor answers the click with startActivityForResult, which Robolectric records
        // instead of launching.
        wmain.findViewById(button).performClick();
        // This call removes the recorded start, so each open sees only the start made by its own
        // click.
        toolIntent = shadowOf(wmain).getNextStartedActivityForResult().intent;
        // The assertion checks that the button leads to the expected tool class before the tool is
        // built.
        assertEquals(cls.getName(), toolIntent.getComponent().getClassName());
        T tool = Robolectric.buildActivity(cls, toolIntent).setup().get();
        // This runs whatever the tool posted to the main looper during startup, before the test
        // touches its views.
        shadowOf(Looper.getMainLooper()).idle();
        return tool;
    }

    /** Taps OK, hands the result to the editor, checks the editor shows it and returns it. */
    private Bitmap ok(Activity tool) {
        tool.findViewById(R.id.btn_ok).performClick();
        ShadowActivity shadow = shadowOf(tool);
        // A tool that has not called finish, or has set another result code, fails here before
        // anything reaches the editor.
        assertTrue(tool.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent data = shadow.getResultIntent();
        // The data goes to the editor's onActivityResult, as it would when the tool closed on a
        // device.
        shadowOf(wmain).receiveResult(toolIntent, Activity.RESULT_OK, data);
        // The saved picture is read from the path in the result, not from the tool's view, so the
        // test checks what was written to disk.
        Bitmap result = BitmapFactory.decodeFile(data.getStringExtra("camera_path"));
        assertNotNull(result);
        ImageView shown = wmain.findViewById(R.id.pictureShow);
        // sameAs compares size, config and every pixel, so the editor must display exactly the
        // file it was handed.
        assertTrue(result.sameAs(((BitmapDrawable) shown.getDrawable()).getBitmap()));
        return result;
    }

    /** Touches the view where the picture point (x, y) is shown. */
    private static void touch(ImageView view, float x, float y) {
        // A width of 0 means the view has no layout yet, and the image matrix would then map to
        // meaningless coordinates.
        assertTrue(view.getWidth() > 0);
        float[] p = {x, y};
        // mapPoints turns picture coordinates into view coordinates through the ImageView's
        // matrix, so the touch lands on the same picture point however the view scales it.
        view.getImageMatrix().mapPoints(p);
        // Only ACTION_DOWN is sent, with both times and the meta state set to 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
    }

    /**
     * Red, green and blue are each compared within the tolerance; alpha is not compared.
     */
    private static void assertColor(int expected, int actual, int tolerance) {
        String msg = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertTrue(msg, Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
                && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance);
    }

    private static int gray(int v) {
        return Color.rgb(v, v, v);
    }

    @Test
    public void addTextDrawsTheTextWhereTouched() {
        AddTextActivity tool = open(R.id.b1, AddTextActivity.class);
        // The first tool opened gets the untouched source file as its camera_path.
        assertEquals(source, toolIntent.getStringExtra("camera_path"));
        ((EditText) tool.findViewById(R.id.text)).setText("HHHH");
        // The point (75, 45) is the centre of the white quarter, so any red in that quarter can
        // only come from the text.
        touch(tool.findViewById(R.id.pictureShow), 75, 45);
        Bitmap bm = ok(tool);
        assertEquals(100, bm.getWidth());
        // red text pixels lie in the white quarter around the touched point
        int n = 0;
        float sx = 0, sy = 0;
        for (int y = 30; y < 60; y++) {
            for (int x = 50; x < 100; x++) {
                int c = bm.getPixel(x, y);
                // White has green 255 and the quarter holds no other colour, so only reddish text
                // pixels pass this test.
                if (Color.red(c) > 200 && Color.green(c) < 150) {
                    n++;
                    sx += x;
                    sy += y;
                }
            }
        }
        assertTrue("text pixels " + n, n > 20);
        // The mean position of the text pixels must lie within 4 px of the touch in each axis.
        assertEquals(75, sx / n, 4);
        assertEquals(45, sy / n, 4);
        // The corner of the white quarter, away from the text, must stay pure white.
        assertColor(WHITE, bm.getPixel(52, 32), 0);
        assertColor(GREEN, bm.getPixel(75, 15), 0);
    }

    @Test
    public void filterPreviewsOnTheOriginalAndSavesTheLastChoice() {
        ImageFilterMain tool = open(R.id.b2, ImageFilterMain.class);
        LinearLayout list = tool.findViewById(R.id.filtersList);
        // The four children are the filter choices; the test uses index 0 for black and white, 1
        // for invert and 2 for old photo.
        assertEquals(4, list.getChildCount());
        list.getChildAt(2).performClick(); // old photo
        list.getChildAt(1).performClick(); // invert, on the original and not on the old photo
        Bitmap shown = ((BitmapDrawable) ((ImageView) tool.findViewById(R.id.filterPicture)).getDrawable()).getBitmap();
        // Inverting red (255, 0, 0) gives (0, 255, 255), which is cyan; exact cyan shows the
        // invert was applied to the original and not on top of the old-photo result.
        assertColor(Color.CYAN, shown.getPixel(10, 10), 0);
        Bitmap bm = ok(tool);
        assertColor(Color.CYAN, bm.getPixel(10, 10), 0);
        assertColor(Color.MAGENTA, bm.getPixel(90, 10), 0);
        assertColor(Color.YELLOW, bm.getPixel(10, 50), 0);
        assertColor(Color.BLACK, bm.getPixel(90, 50), 0);
    }

    @Test
    public void photoFrameDrawsTheChosenFrameAroundThePicture() {
        PhotoFrameActivity tool = open(R.id.b3, PhotoFrameActivity.class);
        tool.findViewById(R.id.photoRes_two).performClick();
        Bitmap bm = ok(tool);
        // The frame is drawn over the picture, so the size stays 100x60.
        assertEquals(100, bm.getWidth());
        assertEquals(60, bm.getHeight());
        // The frame colour is checked with tolerance 2 at two corners and at the top edge, while
        // pixels deeper inside keep their quarter's colour.
        int frame = Color.rgb(0xDA, 0xA5, 0x20); // frame_around2
        assertColor(frame, bm.getPixel(1, 1), 2);
        assertColor(frame, bm.getPixel(98, 58), 2);
        assertColor(frame, bm.getPixel(50, 2), 2);
        assertColor(RED, bm.getPixel(25, 15), 0);
        assertColor(WHITE, bm.getPixel(75, 45), 0);
    }

    @Test
    public void watermarkIsDrawnWhereTouched() {
        AddWatermarkActivity tool = open(R.id.b6, AddWatermarkActivity.class);
        // The chunvzuo button chooses the mark whose pixels read as magenta in these checks.
        tool.findViewById(R.id.chunvzuo).performClick();
        touch(tool.findViewById(R.id.pictureShow), 75, 45);
        Bitmap bm = ok(tool);
        // the mark is a quarter of the width (25 px), centred on the touch
        assertColor(Color.MAGENTA, bm.getPixel(75, 45), 2);
        // The point 10 px above the touch is still inside a 25 px mark, while (55, 45), 20 px to
        // the left, lies outside it.
        assertColor(Color.MAGENTA, bm.getPixel(75, 35), 2);
        assertColor(WHITE, bm.getPixel(55, 45), 0);
        assertColor(BLUE, bm.getPixel(25, 45), 0);
        assertColor(RED, bm.getPixel(25, 15), 0);
    }

    @Test
    public void enhanceAppliesBrightnessAndSaturation() {
        EnhanceActivity tool = open(R.id.b7, EnhanceActivity.class);
        ((SeekBar) tool.findViewById(R.id.Saturationseekbar)).setProgress(0);
        ((SeekBar) tool.findViewById(R.id.Brightnessseekbar)).setProgress(150);
        // The preview shows the effect through a ColorFilter on the ImageView instead of through a
        // new bitmap.
        assertNotNull(((ImageView) tool.findViewById(R.id.enhancePicture)).getColorFilter());
        Bitmap bm = ok(tool);
        // grey by luminance (0.213, 0.715, 0.072), then +50
        assertColor(gray(54 + 50), bm.getPixel(10, 10), 2);
        assertColor(gray(182 + 50), bm.getPixel(90, 10), 2);
        assertColor(gray(18 + 50), bm.getPixel(10, 50), 2);
        assertColor(WHITE, bm.getPixel(90, 50), 0);
    }

    @Test
    public void cancelLeavesThePictureUnchanged() {
        EnhanceActivity tool = open(R.id.b7, EnhanceActivity.class);
        ((SeekBar) tool.findViewById(R.id.Brightnessseekbar)).setProgress(200);
        tool.findViewById(R.id.btn_cancel).performClick();
        assertTrue(tool.isFinishing());
        // A cancelled tool sets RESULT_CANCELED, and this result is still handed to the editor as
        // on a device.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(tool).getResultCode());
        shadowOf(wmain).receiveResult(toolIntent, Activity.RESULT_CANCELED, shadowOf(tool).getResultIntent());
        // The assertion checks that the cancelled tool left no enhanceTemp.png in its files
        // directory.
        assertFalse(new File(tool.getFilesDir(), "enhanceTemp.png").exists());
        open(R.id.b8, RevolveActivity.class);
        // Opening another tool shows the editor still passes the original source path after the
        // cancel.
        assertEquals(source, toolIntent.getStringExtra("camera_path"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) wmain.findViewById(R.id.pictureShow)).getDrawable()).getBitmap();
        assertColor(WHITE, shown.getPixel(90, 50), 0);
    }

    @Test
    public void rotateThenFlipThenBlackAndWhiteChain() {
        RevolveActivity revolve = open(R.id.b8, RevolveActivity.class);
        revolve.findViewById(R.id.revoleTest).performClick();
        revolve.findViewById(R.id.fanTestUpDown).performClick();
        Bitmap first = ok(revolve);
        // rotated 90° clockwise: blue red / white green; flipped up-down: white green / blue red
        assertEquals(60, first.getWidth());
        assertEquals(100, first.getHeight());
        assertColor(WHITE, first.getPixel(15, 25), 0);
        assertColor(RED, first.getPixel(45, 75), 0);
        // The rotate tool's output lands at revolveTemp.png in the files directory.
        String firstPath = new File(wmain.getFilesDir(), "revolveTemp.png").getAbsolutePath();

        revolve = open(R.id.b8, RevolveActivity.class);
        // The second tool opened gets the previous result's path, so edits chain one after
        // another.
        assertEquals(firstPath, toolIntent.getStringExtra("camera_path"));
        revolve.findViewById(R.id.fanTestLeftRight).performClick();
        ok(revolve); // green white / red blue

        ImageFilterMain filter = open(R.id.b2, ImageFilterMain.class);
        ((LinearLayout) filter.findViewById(R.id.filtersList)).getChildAt(0).performClick();
        Bitmap bm = ok(filter);
        assertEquals(60, bm.getWidth());
        // The expected greys are 255 × 0.299, 0.587 and 0.114 with the fraction dropped: green
        // 149, red 76 and blue 29.
        assertColor(gray(149), bm.getPixel(15, 25), 0);
        assertColor(gray(255), bm.getPixel(45, 25), 0);
        assertColor(gray(76), bm.getPixel(15, 75), 0);
        assertColor(gray(29), bm.getPixel(45, 75), 0);
    }
}
