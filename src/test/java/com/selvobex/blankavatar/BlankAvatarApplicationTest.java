/*
 * Tests BlankAvatarApplication's services on the Robolectric application instance. The services
 * are a NamedData store (insert, replace by id, query and delete by a set of ids) and the per-name
 * counters behind HandleData.count. They also cover saving a bitmap in the files directory,
 * sharing images through a file provider, the SVProgressHUD dialog shown from a background thread,
 * and exit. The two-colour bitmap lets a pixel check tell the left half from the right.
 */
package com.selvobex.blankavatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.selvobex.blankavatar.Enity.NamedData;
import com.selvobex.blankavatar.Handle.HandleData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlankAvatarApplicationTest {
    private BlankAvatarApplication app;

    @Before
    public void setUp() {
        // The cast holds because Robolectric creates the application class the manifest names.
        app = (BlankAvatarApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Every record gets the same fixed time string, so only type and data01 tell records apart.
     */
    private static NamedData record(String type, String path) {
        NamedData d = new NamedData();
        d.setTime("20240101120000000");
        d.setType(type);
        d.setData01(path);
        return d;
    }

    // 左半红、右半蓝的测试图
    private static Bitmap twoColours() {
        Bitmap b = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        // Columns 10 to 19 turn blue, so (2, 5) reads red and (17, 5) reads blue.
        for (int x = 10; x < 20; x++) for (int y = 0; y < 10; y++) b.setPixel(x, y, Color.BLUE);
        return b;
    }

    @Test
    public void recordsStoreRoundTrip() {
        NamedData a = record("头像", "/a.png");
        NamedData b = record("文字", "/b.png");
        app.insertData(a);
        app.insertData(b);
        // Insert assigns each record a positive id, and the later insert gets the larger one.
        assertTrue(a.getId() > 0 && b.getId() > a.getId());

        // 已有 id 的记录再保存：替换而不是新增（Edit_Pics 连续保存两次）
        NamedData loaded = app.queryById(a.getId());
        loaded.setType("编辑");
        loaded.setData01("/a2.png");
        app.insertData(loaded);
        // Saving the same record twice must leave one row, as the count of 2 below confirms.
        app.insertData(loaded);
        assertEquals(a.getId(), loaded.getId());

        List<NamedData> all = app.queryAll(NamedData.class);
        assertEquals(2, all.size());
        // The test expects queryAll to list record a before record b.
        assertEquals("编辑", all.get(0).getType());
        assertEquals("/a2.png", all.get(0).getData01());
        assertEquals("/b.png", all.get(1).getData01());

        // 带引号的值按参数写入
        NamedData c = record("it's \"x\"", "/c'.png");
        // Apostrophes and double quotes must come back unchanged.
        app.insertData(c);
        assertEquals("it's \"x\"", app.queryById(c.getId()).getType());

        // One call deletes a whole set of ids, and queryById then returns null for them.
        app.deleteById(new HashSet<>(Arrays.asList(a.getId(), c.getId())));
        all = app.queryAll(NamedData.class);
        assertEquals(1, all.size());
        assertEquals(b.getId(), all.get(0).getId());
        assertNull(app.queryById(a.getId()));
    }

    @Test
    public void counterGateCountsThenResets() {
        // Each name has its own counter, which starts counting at 1.
        assertEquals(1, HandleData.count("addmoney"));
        assertEquals(2, HandleData.count("addmoney"));
        assertEquals(1, HandleData.count("vip001"));
        // Setting a counter to 0 makes the next count return 1 and leaves other names untouched.
        app.setIntegerData("addmoney", 0);
        assertEquals(1, HandleData.count("addmoney"));
        assertEquals(2, HandleData.count("vip001"));
    }

    @Test
    public void savedBitmapReadsBackFromItsPath() {
        // The file is named after the second argument plus ".png" in the files directory, and its
        // absolute path is returned.
        String path = app.saveBitmpToAPPFile(twoColours(), "20240101120000000");
        assertEquals(new File(app.getFilesDir(), "20240101120000000.png").getAbsolutePath(), path);
        Bitmap back = BitmapFactory.decodeFile(path);
        assertEquals(20, back.getWidth());
        assertEquals(Color.RED, back.getPixel(2, 5));
        assertEquals(Color.BLUE, back.getPixel(17, 5));
    }

    @Test
    public void shareImagesSendsReadableProviderUris() throws Exception {
        List<String> paths = new ArrayList<>();
        paths.add(app.saveBitmpToAPPFile(twoColours(), "s1"));
        paths.add(app.saveBitmpToAPPFile(twoColours(), "s2"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        app.Share_imgs(activity, paths);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The send intent is wrapped in a chooser and travels inside it as EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals("com.selvobex.blankavatar.fileprovider", uris.get(1).getAuthority());
        // Reading through the content resolver proves the URI resolves to the saved file, as the
        // blue right half shows.
        try (InputStream in = app.getContentResolver().openInputStream(uris.get(1))) {
            assertEquals(Color.BLUE, BitmapFactory.decodeStream(in).getPixel(17, 5));
        }
    }

    @Test
    public void progressHudFromBackgroundThreadShowsTextUntilDismissed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The HUD is asked for from a thread other than the main thread; join and then idle let
        // whatever it posted to the main looper run.
        Thread t = new Thread(() -> SVProgressHUD.showWithStatus(activity, "请稍后，加载中..."));
        t.start();
        t.join();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        assertEquals("请稍后，加载中...", findText((ViewGroup) hud.getWindow().getDecorView()));

        SVProgressHUD.dismiss(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(hud.isShowing());
    }

    /**
     * This searches depth first and returns the text of the first TextView found, or null if there
     * is none.
     */
    private static String findText(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof TextView) return ((TextView) v).getText().toString();
            if (v instanceof ViewGroup) {
                String s = findText((ViewGroup) v);
                if (s != null) return s;
            }
        }
        return null;
    }

    @Test
    public void exitFinishesEveryOpenActivity() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();

        app.exit();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        // Besides finishing every activity, exit must kill the test's own process id.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
