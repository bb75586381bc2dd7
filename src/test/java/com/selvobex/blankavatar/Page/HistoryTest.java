/*
 * Robolectric tests for the history grid: it lists stored pictures, opens one in the editor, and
 * can select, share and delete them. open(n) stores n small bitmaps through the app's own save and
 * insert, starts History and waits until the RecyclerView shows them. The grid and page fields are
 * set only there, so each test calls open first. A long press switches the page into selection
 * mode, which shows the his_lin01 bar and the per-item checkboxes; the share, delete, select-all
 * and back tests all work inside that mode.
 */
package com.selvobex.blankavatar.Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.Enity.NamedData;
import com.selvobex.blankavatar.Page.Avatars.Edit_Pics;
import com.selvobex.blankavatar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * The History activity that open builds.
     */
    private History page;
    /**
     * The grid of stored pictures. Its child views back the img and box helpers.
     */
    private RecyclerView grid;

    @Before
    public void freshFileProviderRoots() {
        // FileProvider caches its roots statically; each Robolectric test has another files dir
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Saves n pictures through the app's store, opens History and waits for the grid. */
    private List<NamedData> open(int n) throws Exception {
        BlankAvatarApplication app = BlankAvatarApplication.getInstance();
        // Colour rgb(200, 20*i, 0) gives each picture its own colour; with i up to 9, green peaks
        // at 180.
        for (int i = 0; i < n; i++) {
            Bitmap bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bmp.eraseColor(Color.rgb(200, 20 * i, 0));
            NamedData d = new NamedData();
            d.setType("头像");
            d.setTime("2024-01-0" + i);
            // Files are named "rec"+i. The share test later expects URIs ending in "rec0.png", so
            // it relies on the store adding ".png".
            d.setData01(app.saveBitmpToAPPFile(bmp, "rec" + i));
            app.insertData(d);
        }
        page = Robolectric.buildActivity(History.class, new Intent(app, History.class)).setup().get();
        grid = page.findViewById(R.id.his_custom);
        // Waits for three things: the adapter has all n rows, some rows are laid out, and the
        // first thumbnail is loaded.
        waitFor(() -> grid.getAdapter().getItemCount() == n && grid.getChildCount() > 0 && img(0).getDrawable() != null);
        // The tests index this list by insertion order; for example, recs.get(1) is taken as the
        // second grid item.
        return app.queryAll(NamedData.class);
    }

    /**
     * Unlike the pixelation helper, idle() runs only tasks already due and does not move the clock
     * on. The limit is 500 passes of 10 ms.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Uses child views, so i is a grid position only while that row is laid out.
     */
    private ImageView img(int i) {
        return grid.getChildAt(i).findViewById(R.id.imgs_img);
    }

    private CheckBox box(int i) {
        return grid.getChildAt(i).findViewById(R.id.imgs_check01);
    }

    private void longPress() {
        grid.getChildAt(0).performLongClick();
        // Moves the clock on 600 ms so that work the long press posts with a delay has run before
        // the bar is checked.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, page.findViewById(R.id.his_lin01).getVisibility());
    }

    @Test
    public void gridShowsRecordsAndTapOpensEditor() throws Exception {
        List<NamedData> recs = open(3);
        assertEquals(3, grid.getChildCount());
        assertEquals(View.GONE, page.findViewById(R.id.his_lin01).getVisibility());
        for (int i = 0; i < 3; i++) {
            int k = i;
            waitFor(() -> img(k).getDrawable() != null);
            // Outside selection mode the checkboxes are hidden.
            assertEquals(View.GONE, box(i).getVisibility());
        }
        grid.getChildAt(1).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Edit_Pics.class.getName(), next.getComponent().getClassName());
        // The editor gets the record id as the long extra "imgid". The default of -1 makes a
        // missing extra fail the check.
        assertEquals(recs.get(1).getId(), next.getLongExtra("imgid", -1));
    }

    @Test
    public void shareTwoThenDeleteThem() throws Exception {
        List<NamedData> recs = open(3);
        longPress();
        assertEquals(View.VISIBLE, box(2).getVisibility());

        page.findViewById(R.id.his_share).performClick();
        assertEquals("请选择分享的图片", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.his_delete).performClick();
        assertEquals("没有要删除的图片", ShadowToast.getTextOfLatestToast());
        // With nothing ticked, share and delete only show toasts and start no activity.
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        box(0).performClick();
        box(2).performClick();
        page.findViewById(R.id.his_share).performClick();
        Intent sent = shadowOf(page).getNextStartedActivity();
        // Accepts the send intent either directly or wrapped in a chooser.
        if (Intent.ACTION_CHOOSER.equals(sent.getAction())) sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        ArrayList<Uri> uris = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Only the ticked items 0 and 2 are sent, in grid order.
        assertEquals(2, uris.size());
        assertTrue(uris.get(0).toString().endsWith("rec0.png"));
        assertTrue(uris.get(1).toString().endsWith("rec2.png"));

        page.findViewById(R.id.his_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Deleting needs this confirmation, and the positive button starts it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The grid shrinks to the one picture left, and its thumbnail is loaded again.
        waitFor(() -> grid.getChildCount() == 1);
        waitFor(() -> img(0).getDrawable() != null);

        List<NamedData> left = BlankAvatarApplication.getInstance().queryAll(NamedData.class);
        assertEquals(1, left.size());
        // Only the unticked record stays in the store, and only its file stays on disk.
        assertEquals(recs.get(1).getId(), left.get(0).getId());
        assertFalse(new File(recs.get(0).getData01()).exists());
        assertFalse(new File(recs.get(2).getData01()).exists());
        assertTrue(new File(recs.get(1).getData01()).exists());
        // After a delete the page leaves selection mode: the bar and the checkboxes are hidden.
        assertEquals(View.GONE, page.findViewById(R.id.his_lin01).getVisibility());
        assertEquals(View.GONE, box(0).getVisibility());
    }

    @Test
    public void selectAllOfTenRefusesShareAndBackLeavesSelectionFirst() throws Exception {
        open(10);
        longPress();
        CheckBox all = page.findViewById(R.id.his_all);
        all.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only rows that are laid out are checked, since box(i) reads child views.
        for (int i = 0; i < grid.getChildCount(); i++) assertTrue(box(i).isChecked());
        page.findViewById(R.id.his_share).performClick();
        // Sharing is capped at nine pictures, so ten ticked ones are refused with a toast.
        assertEquals("不能分享超过九张的图片", ShadowToast.getTextOfLatestToast());

        // unticking one of ten leaves nine: sharing them is allowed
        box(0).performClick();
        // Nine ticked pictures are within the cap, so an activity is started.
        page.findViewById(R.id.his_share).performClick();
        assertNotNull(shadowOf(page).getNextStartedActivity());

        // The first back only leaves selection mode: the bar hides, select-all is cleared, the
        // boxes hide and the page stays open.
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        assertEquals(View.GONE, page.findViewById(R.id.his_lin01).getVisibility());
        assertFalse(all.isChecked());
        assertEquals(View.GONE, box(1).getVisibility());

        page.onBackPressed();
        // With selection mode already closed, a second back finishes the activity.
        assertTrue(page.isFinishing());
    }
}
