/*
 * Drives FirstActivity's consent dialog with the settings download pointed at a closed local port.
 * Agreeing without the tick shows a toast and keeps the dialog. Cancel finishes the activity and
 * stores no consent. The two document titles in the message are clickable spans that open
 * WebViewActivity. Ticking and agreeing stores "data" as true and opens MainActivity, and later
 * launches skip the dialog. setUp clears the "DataUtil_1" preferences so each test starts like a
 * first launch.
 */
package com.selvobex.blankavatar.AD;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvobex.blankavatar.MainActivity;
import com.selvobex.blankavatar.R;
import com.selvobex.blankavatar.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private static final String REWRITE = "okhttputils.url.rewrite";

    @Before
    public void setUp() {
        // the settings server becomes a closed local port: the ad check fails fast, no network
        System.setProperty(REWRITE, "https://www.download-host.example/download=http://127.0.0.1:1");
        // Consent left over from another test would skip the dialog entirely.
        prefs().edit().clear().commit();
    }

    @After
    public void tearDown() {
        // The property is cleared, not restored, so any earlier value is lost.
        System.clearProperty(REWRITE);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
    }

    /**
     * This polls the activity's own started intents for about 5 s, idling the main looper each
     * round, and returns null if none was started.
     */
    private static Intent waitForStart(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void agreeWithoutTickWarnsAndStays() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先同意隐私政策！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // contains shows that nothing was written, not even false.
        assertFalse(prefs().contains("data"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cancelEndsAndNextLaunchAsksAgain() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(first.isShowing());
        assertFalse(prefs().getBoolean("data", false));

        // The new launch shows a new dialog, which proves the cancel stored no consent.
        Robolectric.buildActivity(FirstActivity.class).setup();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
    }

    @Test
    public void documentTitlesOpenTheirWebPages() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.msg);
        Spanned text = (Spanned) msg.getText();
        String[][] docs = {{"《服务协议》", "/blankavatar/server.html"}, {"《隐私政策》", "/blankavatar/private.html"}};
        Intent intent = null;
        for (String[] doc : docs) {
            int at = text.toString().indexOf(doc[0]);
            // Each title must carry exactly one ClickableSpan that starts and ends exactly on the
            // title.
            ClickableSpan[] spans = text.getSpans(at, at + doc[0].length(), ClickableSpan.class);
            assertEquals(doc[0], 1, spans.length);
            assertEquals(doc[0], at, text.getSpanStart(spans[0]));
            assertEquals(doc[0], at + doc[0].length(), text.getSpanEnd(spans[0]));
            // The span's onClick is called directly, standing in for a tap on the text.
            spans[0].onClick(msg);
            intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(doc[0], intent.getStringExtra("title"));
            assertTrue(intent.getStringExtra("url").endsWith(doc[1]));
        }
        // Opening a document leaves FirstActivity and its dialog in place.
        assertFalse(activity.isFinishing());

        // the web page: title bar shows the title, the WebView loads the URL, back closes it
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The loop leaves intent set to the last document, the privacy policy, so its title is
        // expected here.
        assertEquals("《隐私政策》", ((TextView) web.findViewById(R.id.id_title)).getText().toString());
        assertEquals(intent.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        web.findViewById(R.id.id_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void tickAndAgreeSavesConsentOpensMainAndNextLaunchSkipsDialog() throws Exception {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.start_dialog01_check01)).setChecked(true);
        dialog.findViewById(R.id.tv_sure).performClick();
        assertTrue(prefs().getBoolean("data", false));
        assertFalse(dialog.isShowing());
        Intent main = waitForStart(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        FirstActivity again = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The latest dialog is still the first one, so the second launch built no dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), waitForStart(again).getComponent().getClassName());
    }
}
