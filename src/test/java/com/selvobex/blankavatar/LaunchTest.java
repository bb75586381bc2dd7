/*
 * Launches the app the way the launcher would and checks what a fresh install sees. The first test
 * finds the launcher activity through the package manager and runs it through its startup
 * lifecycle. It then asserts that a dialog is showing and draws the activity with the dialog on
 * top into a PNG. The second test pins resource entry names and the application label, so a
 * renamed or renumbered resource fails here.
 */
package com.selvobex.blankavatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: a fresh install launched from the launcher activity that the manifest names. The README's start
 * command runs this class; it saves what the screen shows under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void freshInstallShowsTheAgreementDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The class comes from the launch intent rather than being named, so the test follows
        // whichever activity the manifest marks as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so a dialog shown during startup already exists
        // when the next line asks for the latest one.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The screen as a user sees it: the activity, and the dialog's window centred on top of it.
        View screen = activity.getWindow().getDecorView();
        View window = dialog.getWindow().getDecorView();
        // The bitmap is sized from the activity's decor view, which has a real size only because
        // setup() laid it out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // A translucent black wash over the activity imitates the dimming behind a dialog; the
        // dialog window is drawn over it next.
        canvas.drawColor(0x66000000);
        // Example: a 480-pixel-wide screen and a 400-pixel-wide dialog give a left offset of 40,
        // which centres the window.
        canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
        window.draw(canvas);
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "launch.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void resourcesKeepTheCommittedIds() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("activity_main", app.getResources().getResourceEntryName(R.layout.activity_main));
        assertEquals("activity_wmain", app.getResources().getResourceEntryName(com.pelletro.edit2.R.layout.activity_wmain));
        assertEquals("fragment_white_board",
                app.getResources().getResourceEntryName(com.pelletro.whiteboard.R.layout.fragment_white_board));
        assertEquals("his_share", app.getResources().getResourceEntryName(R.id.his_share));
        // Page.History reads its grid colour by number.
        assertEquals("translucent", app.getResources().getResourceEntryName(2131099959));
        assertEquals(app.getString(R.string.app_name), app.getPackageManager().getApplicationLabel(app.getApplicationInfo()));
    }
}
