/*
 * Tests the settings download that FirstActivity starts, and the screen it opens afterwards.
 * ADSDK.HOST is redirected to a MockWebServer through the "okhttputils.url.rewrite" system
 * property. Each test queues a response, launches FirstActivity with consent already stored, and
 * polls until the next screen starts. It then checks which screen that is and what was stored in
 * the "DataUtil_1" preferences. For failed downloads the test expects stored values and mIsGDT to
 * stay unchanged, and MainActivity to open next. tearDown restores the property and the static
 * ADSDK fields so no test leaks state into the next.
 */
package com.selvobex.blankavatar.AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selvobex.blankavatar.AD.TouTiao.TouTiaoRewardVideoActivity;
import com.selvobex.blankavatar.AD.TouTiao.TouTiaoSplashActivity;
import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.Handle.HandleData;
import com.selvobex.blankavatar.MainActivity;
import com.selvobex.blankavatar.Page.Avatars.Make_Avatar;
import com.selvobex.blankavatar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Settings download from ADSDK.HOST (pointed at a MockWebServer), the ad screens and a feature's ad gate. */
@RunWith(RobolectricTestRunner.class)
public class ADSDKTest {
    /**
     * pointHostAt sets the value as HOST=replacement.
     */
    private static final String REWRITE = "okhttputils.url.rewrite";
    /**
     * Each of the prefixes T_ and G_ gets APPID, SPLASH_ID and REWARD_VIDEO_ID1 to
     * REWARD_VIDEO_ID5, which makes 14 keys.
     */
    private static final List<String> KEYS = new ArrayList<>();

    static {
        for (String net : new String[]{"T_", "G_"}) {
            KEYS.add(net + "APPID");
            KEYS.add(net + "SPLASH_ID");
            for (int i = 1; i <= 5; i++) KEYS.add(net + "REWARD_VIDEO_ID" + i);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;
    /**
     * The earlier value is saved so tearDown can put it back, or clear the property if there was
     * none.
     */
    private String oldRewrite;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        oldRewrite = System.getProperty(REWRITE);
        // Requests then arrive under /download; for example, the settings file is asked for as
        // /download/blankavatar/noticText.txt.
        pointHostAt(server.url("/download").toString());
    }

    @After
    public void tearDown() throws Exception {
        if (oldRewrite == null) System.clearProperty(REWRITE);
        else System.setProperty(REWRITE, oldRewrite);
        // These statics outlive the test instance, so they are reset by hand.
        ADSDK.mIsGDT = false;
        ADSDK.mOnADResultListener = null;
        server.shutdown();
    }

    private static void pointHostAt(String url) {
        System.setProperty(REWRITE, ADSDK.HOST + "=" + url);
    }

    /** Settings JSON with XyNoticBean's names; every id gets its own value. */
    private static String settings(String version, int adType) {
        StringBuilder sb = new StringBuilder("{\"noticID\":\"7\",\"uploadVersion\":\"" + version + "\",\"AdType\":" + adType);
        // Each value is its own key in lower case plus "-v"; for example, T_APPID gets
        // "t_appid-v", so a swapped pair of settings would show.
        for (String k : KEYS) sb.append(",\"").append(k).append("\":\"").append(k.toLowerCase()).append("-v\"");
        return sb.append('}').toString();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
    }

    /**
     * The download runs off the test thread, so each round idles the main looper and sleeps 10 ms;
     * after 500 rounds, about 5 s, the check fails with "timed out".
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Consent already given: FirstActivity goes straight to the ad check. Returns the first started screen. */
    private FirstActivity launch() throws InterruptedException {
        // commit writes synchronously, so FirstActivity reads the stored consent when it is
        // created and shows no dialog.
        prefs().edit().putBoolean("data", true).commit();
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // peek leaves the start in the queue, so nextStarted or the test can still take it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return first;
    }

    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    @Test
    public void checkVersionOpensNoAd_storesEveryValue_setsGdtFlag() throws Exception {
        server.enqueue(new MockResponse().setBody(settings("BD100,BD101", 1)));
        FirstActivity first = launch();

        // takeRequest also proves that exactly this one request reached the server.
        assertEquals("/download/blankavatar/noticText.txt", server.takeRequest().getPath());
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(first.isFinishing());
        assertTrue(ADSDK.mIsGDT);
        // Values are stored under "set" plus the key; for example, "setT_APPID" holds "t_appid-v".
        for (String k : KEYS) assertEquals(k, k.toLowerCase() + "-v", prefs().getString("set" + k, null));
        assertEquals(1, prefs().getInt("setADType", -1));
    }

    @Test
    public void adTypeOneOpensSplash_whichReportsBack_thenMain() throws Exception {
        // mIsGDT is preset to true so the test can see this response clear it.
        ADSDK.mIsGDT = true;
        server.enqueue(new MockResponse().setBody(settings("BD100", 1)));
        FirstActivity first = launch();

        Intent splashIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(TouTiaoSplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        assertFalse(ADSDK.mIsGDT);
        // FirstActivity stays open while the splash runs and finishes only after the splash
        // closes.
        assertFalse(first.isFinishing());
        assertEquals("t_splash_id-v", ADSDK.getT_SPLASH_ID(app));

        TouTiaoSplashActivity splash = Robolectric.buildActivity(TouTiaoSplashActivity.class, splashIntent).setup().get();
        // The splash's own closing decides when the test moves on; FirstActivity is checked
        // afterwards.
        await(splash::isFinishing);
        FrameLayout container = splash.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        await(first::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    /** The stored settings and mIsGDT stay as they were, and FirstActivity goes on to MainActivity. */
    private void assertFailureGoesOnUnchanged() throws Exception {
        // These values are preset so the test can see whether the failed download overwrote them.
        ADSDK.setT_APPID(app, "old-app");
        ADSDK.setADType(app, 2);
        ADSDK.mIsGDT = true;
        FirstActivity first = launch();

        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(first.isFinishing());
        assertEquals("old-app", ADSDK.getT_APPID(app));
        assertEquals(2, ADSDK.getADType(app));
        assertTrue(ADSDK.mIsGDT);
    }

    @Test
    public void httpErrorStatusGoesOnToMain() throws Exception {
        // The body is valid settings, so only the 404 status makes the download fail.
        server.enqueue(new MockResponse().setResponseCode(404).setBody(settings("BD100", 1)));
        assertFailureGoesOnUnchanged();
    }

    @Test
    public void bodyThatIsNotJsonGoesOnToMain() throws Exception {
        server.enqueue(new MockResponse().setBody("<html><body>not json</body></html>"));
        assertFailureGoesOnUnchanged();
    }

    @Test
    public void noServerGoesOnToMain() throws Exception {
        // Starting a server and shutting it down leaves a URL on which nothing listens.
        MockWebServer gone = new MockWebServer();
        gone.start();
        pointHostAt(gone.url("/download").toString());
        gone.shutdown();
        assertFailureGoesOnUnchanged();
    }

    /** Ad type 0, and mixed mode with its splash already shown, start no ad screen (not even the last one): MainActivity follows. */
    @Test
    public void adTypeWithNoScreenGoesOnToMain() throws Exception {
        server.enqueue(new MockResponse().setBody(settings("BD100", 1)));
        launch();
        // The first launch, with AdType 1, opens the splash.
        assertEquals(TouTiaoSplashActivity.class.getName(), nextStarted());

        // This is the same launch sequence with the splash marked as not yet shown, and now AdType
        // 2 leads straight to MainActivity.
        ADSDK.setShowGDT(app, false);
        server.enqueue(new MockResponse().setBody(settings("BD100", 2)));
        launch();
        assertEquals(MainActivity.class.getName(), nextStarted());

        server.enqueue(new MockResponse().setBody(settings("BD100", 0)));
        launch();
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    /** A tile past its addmoney gate opens the reward video screen; once that closes, the feature opens. */
    private void tileThroughRewardVideo(String settings) throws Exception {
        server.enqueue(new MockResponse().setBody(settings));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // the next count, 6, passes the gate's threshold (2..5) whatever it draws
        BlankAvatarApplication.getInstance().setIntegerData("addmoney", 5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.avatar_custom);
        // setup() has already laid out the grid, so the tile at position 0 has a view to click.
        grid.getLayoutManager().findViewByPosition(0).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TouTiaoRewardVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Make_Avatar must not open before the reward screen closes.
        assertNull(shadowOf(app).peekNextStartedActivity());

        TouTiaoRewardVideoActivity reward = Robolectric.buildActivity(TouTiaoRewardVideoActivity.class, intent).setup().get();
        await(reward::isFinishing);
        assertEquals("感谢支持！", ShadowToast.getTextOfLatestToast());
        assertEquals(Make_Avatar.class.getName(), nextStarted());
        // The count starts again from 1, so the gate reset the addmoney counter: 5 was stored, the
        // click counted 6, and the reset left 0.
        assertEquals(1, HandleData.count("addmoney"));
    }

    @Test
    public void tilePastItsGateOpensRewardVideo_thenTheFeature() throws Exception {
        tileThroughRewardVideo(settings("BD100", 1));
    }

    /** Reward video ids that the ad service cannot fill: the load fails, and the screen still reports back and closes. */
    @Test
    public void rewardVideoThatFailsToLoadStillOpensTheFeature() throws Exception {
        // The regex blanks the values of the five T_ reward video ids; the G_ values keep theirs.
        tileThroughRewardVideo(settings("BD100", 1).replaceAll("t_reward_video_id\\d-v", ""));
    }
}
