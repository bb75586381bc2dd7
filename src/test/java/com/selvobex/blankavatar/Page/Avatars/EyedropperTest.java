/*
 * Tests the eyedropper and colour-extraction pages against a known picture, and also the colour
 * helpers on their own. open() writes the picture into the cache dir as a PNG, passes it as the
 * only "imgpath" Photo and builds the page. touch() maps a point on the picture onto the
 * ColorPickerView's fit-centred image and places the selector there. Extraction results and saves
 * arrive asynchronously, so waitFor polls a condition while advancing the main looper. The last
 * test calls OpenCVUtils.getColorImgage directly, without a page.
 */
package com.selvobex.blankavatar.Page.Avatars;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.CustomView.picker.ColorUtils2;
import com.selvobex.blankavatar.Enity.NamedData;
import com.selvobex.blankavatar.R;
import com.skydoves.colorpickerview.ColorPickerView;
import com.youyi.yychosesdk.models.album.entity.Photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.SDK.ColorEnum;
import org.opencv.SDK.OpenCVUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class EyedropperTest {
    // 80x40 picture in columns of 20: red, blue, white, then grey (top half) over black.
    private static final int GREY = Color.rgb(128, 128, 128);

    /**
     * Examples: x=45 gives cols[2], which is white; the point (70,10) is grey and (70,30) is
     * black.
     */
    private static Bitmap picture() {
        Bitmap bmp = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        int[] cols = {Color.RED, Color.BLUE, Color.WHITE};
        for (int y = 0; y < 40; y++)
            for (int x = 0; x < 80; x++) bmp.setPixel(x, y, x < 60 ? cols[x / 20] : y < 20 ? GREY : Color.BLACK);
        return bmp;
    }

    private static <T extends Activity> T open(Class<T> cls) throws Exception {
        // FileProvider caches its roots statically; each Robolectric test has a new files dir
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        File f = new File(BlankAvatarApplication.getInstance().getCacheDir(), "eye.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(f.getAbsolutePath()));
        // Sends the same extra MainActivity sends: a list holding one Photo under "imgpath".
        T page = Robolectric.buildActivity(cls, new Intent(BlankAvatarApplication.getInstance(), cls).putExtra("imgpath", photos)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Touches the picture at a quarter of the red column's width, as a finger on the red area. */
    private static void touchRed(ColorPickerView picker) {
        touch(picker, 10, 20);
    }

    /** Touches the picture at its point (px, py). */
    private static void touch(ColorPickerView picker, float px, float py) {
        assertTrue(picker.getWidth() > 0);
        // the picture (2:1) is fit-centred in the view: map the picture point to view coordinates
        float scale = Math.min(picker.getWidth() / 80f, picker.getHeight() / 40f);
        int x = Math.round((picker.getWidth() - 80 * scale) / 2 + px * scale);
        int y = Math.round((picker.getHeight() - 40 * scale) / 2 + py * scale);
        picker.setSelectorPoint(x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 500 rounds of 10 ms, about five seconds. idleFor advances the looper
        // clock, and the sleep gives background threads real time to run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // runs delayed posts too
            Thread.sleep(10);
        }
        // Fails if the condition still does not hold when the rounds run out.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void colourTexts() {
        // EDD9D2 reads as 237, 217, 210. In the argb form the first byte is alpha, so 0x80 becomes
        // 128. Text that is not a hex colour, such as the placeholder, comes back unchanged from
        // both helpers.
        assertEquals("rgb(237, 217, 210)", ColorUtils2.hex2Rgb("#EDD9D2"));
        assertEquals("argb(128, 0, 255, 16)", ColorUtils2.hex2aRgb("#8000ff10"));
        assertEquals("未选择颜色", ColorUtils2.hex2Rgb("未选择颜色"));
        assertEquals("未选择颜色", ColorUtils2.hex2aRgb("未选择颜色"));
    }

    @Test
    public void eyedropperListsPickedColourAndCopiesChoice() throws Exception {
        Eyedropper page = open(Eyedropper.class);
        ColorPickerView picker = page.findViewById(R.id.ColorPickerView1);
        touchRed(picker);
        // One touch on red updates two places: the eyedropper view's background and the colour
        // code shown in the picker's flag view.
        assertEquals(Color.RED, ((ColorDrawable) page.findViewById(R.id.eyedropper).getBackground()).getColor());
        assertEquals("#FFFF0000", ((TextView) picker.getFlagView().findViewById(R.id.flag_color_code)).getText().toString());

        page.findViewById(R.id.picker_make).performClick();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(list).getItems();
        // The list offers five formats of the same colour; item 3 is the argb form, and that is
        // what the click puts on the clipboard.
        assertArrayEquals(new String[]{"#FF0000", "#FFFF0000", "rgb(255, 0, 0)", "argb(255, 255, 0, 0)", "0xffff0000"},
                new String[]{items[0] + "", items[1] + "", items[2] + "", items[3] + "", items[4] + ""});
        shadowOf(list).clickOnItem(3);
        ClipboardManager cm = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("argb(255, 255, 0, 0)", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void extractRedAreasThenSaveAndShare() throws Exception {
        Extract_pic page = open(Extract_pic.class);
        page.findViewById(R.id.extract_share).performClick();
        // Before anything is extracted, share and save each answer with a toast instead of
        // failing.
        assertEquals("请先进行提取操作", ShadowToast.getTextOfLatestToast());
        page.findViewById(com.youyi.yyviewsdklibrary.R.id.id_menu).performClick();
        assertEquals("没有需要保存的图片！", ShadowToast.getTextOfLatestToast());

        touchRed(page.findViewById(R.id.extract_origin));
        assertEquals(Color.RED, ((ColorDrawable) page.findViewById(R.id.extract_lin01).getBackground()).getColor());
        BlankAvatarApplication.getInstance().setIntegerData("vip001", 0);
        page.findViewById(R.id.extract_extract).performClick();
        ImageView old = page.findViewById(R.id.extract_old);
        // The extraction result arrives later; the image view gets its drawable only when
        // extraction has finished.
        waitFor(() -> old.getDrawable() != null);
        Bitmap r = ((BitmapDrawable) old.getDrawable()).getBitmap();
        assertEquals(80, r.getWidth());
        // Only the red column survives. The blue, white and grey-over-black columns become
        // transparent in both halves, checked at y=10 and y=30.
        assertEquals(Color.RED, r.getPixel(5, 5));
        for (int x : new int[]{25, 45, 65}) {
            assertEquals(Color.TRANSPARENT, r.getPixel(x, 10));
            assertEquals(Color.TRANSPARENT, r.getPixel(x, 30));
        }

        page.findViewById(com.youyi.yyviewsdklibrary.R.id.id_menu).performClick();
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The save also writes a NamedData record whose type names the extraction feature.
        assertEquals("指定颜色提取", BlankAvatarApplication.getInstance().queryAll(NamedData.class).get(0).getType());
        page.findViewById(R.id.extract_share).performClick();
        // Sharing starts its chooser asynchronously, so the test waits until an activity is
        // queued.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void extractGreyKeepsOnlyTheGreyArea() throws Exception {
        Extract_pic page = open(Extract_pic.class);
        // The point (70,10) lies in the grey upper half of the last column.
        touch(page.findViewById(R.id.extract_origin), 70, 10);
        assertEquals(GREY, ((ColorDrawable) page.findViewById(R.id.extract_lin01).getBackground()).getColor());
        BlankAvatarApplication.getInstance().setIntegerData("vip001", 0);
        page.findViewById(R.id.extract_extract).performClick();
        ImageView old = page.findViewById(R.id.extract_old);
        waitFor(() -> old.getDrawable() != null);
        Bitmap r = ((BitmapDrawable) old.getDrawable()).getBitmap();
        // Only the grey block is kept. The black below it and the three coloured columns turn
        // transparent, which shows grey is matched separately from black.
        assertEquals(GREY, r.getPixel(65, 5));
        for (int x : new int[]{5, 25, 45}) assertEquals(Color.TRANSPARENT, r.getPixel(x, 5));
        assertEquals(Color.TRANSPARENT, r.getPixel(65, 30));
    }

    @Test
    public void whiteCategoryKeepsWhiteButNotGreyOrBlack() {
        // The WHITE category keeps the white column but drops grey, black, red and blue; the BLACK
        // category keeps the black block.
        Bitmap r = OpenCVUtils.getColorImgage(picture(), ColorEnum.WHITE);
        assertEquals(Color.WHITE, r.getPixel(45, 5));
        assertEquals(Color.TRANSPARENT, r.getPixel(65, 5));
        assertEquals(Color.TRANSPARENT, r.getPixel(65, 30));
        assertEquals(Color.TRANSPARENT, r.getPixel(5, 5));
        assertEquals(Color.TRANSPARENT, r.getPixel(25, 5));
        assertEquals(Color.BLACK, OpenCVUtils.getColorImgage(picture(), ColorEnum.BLACK).getPixel(65, 30));
    }
}
