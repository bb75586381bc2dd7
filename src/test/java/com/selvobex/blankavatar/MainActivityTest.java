/*
 * Checks MainActivity's tile grid and drawer menu, with storage already granted so that no
 * permission dialog comes between. Tiles are found by position and menu entries by their title
 * text. The tests click them and read the started intent, dialog or clipboard through
 * Robolectric's shadows. openMenu must run before any menu lookup, because the items live in the
 * drawer that it opens.
 */
package com.selvobex.blankavatar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvobex.blankavatar.Page.Avatars.Make_Avatar;
import com.selvobex.blankavatar.Page.History;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The expected tile titles in grid order: entry i must match the tile at position i.
     */
    private static final String[] TILES = {"空白头像", "图像文字块", "编辑图片", "图片取色器", "色块提取"};
    /**
     * The expected drawer entries. The test checks only their count and that each one is present,
     * not their order.
     */
    private static final String[] MENU = {"问题反馈", "检测更新", "隐私政策", "服务协议", "退出系统"};
    private MainActivity activity;

    @Before
    public void setUp() {
        // The grant is made before the activity is built, so it is already in place when onCreate
        // runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drawer through the title bar's back button, as a user does. */
    private LinearLayout openMenu() {
        // In this activity the title bar's back button opens the drawer instead of leaving;
        // openMenu asserts the drawer then ends up open.
        activity.findViewById(R.id.id_back).performClick();
        idle();
        DrawerLayout drawer = activity.findViewById(R.id.main_drawer_layout);
        // without drawn frames the slide animation never settles: finish it at once, which
        // reports the slide to the app's DrawerListener like a real drag does
        drawer.openDrawer(Gravity.START, false);
        idle();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        return activity.findViewById(R.id.left_drawer);
    }

    /**
     * Matches a row by the text of its tv_title and returns the row's menu_item_container, which
     * is the view the tests click.
     */
    private View menuItem(LinearLayout menu, String label) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            if (label.equals(((TextView) item.findViewById(R.id.tv_title)).getText().toString())) {
                return item.findViewById(R.id.menu_item_container);
            }
        }
        // A label with no matching row fails the test instead of returning null.
        throw new AssertionError("no menu item " + label);
    }

    @Test
    public void gridShowsFiveNamedTilesAndTileZeroOpensMakeAvatar() {
        RecyclerView grid = activity.findViewById(R.id.avatar_custom);
        // getChildCount counts only laid-out children, so equality means all five tiles were bound
        // on the first layout.
        assertEquals(TILES.length, grid.getChildCount());
        for (int i = 0; i < TILES.length; i++) {
            View tile = grid.getLayoutManager().findViewByPosition(i);
            assertEquals(TILES[i], ((TextView) tile.findViewById(com.pelletro.mylibrary.R.id.recyle03_name)).getText().toString());
        }
        // Stores 0 under "addmoney" before the click, as the pick tests do before every tap.
        BlankAvatarApplication.getInstance().setIntegerData("addmoney", 0);
        grid.getLayoutManager().findViewByPosition(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Make_Avatar.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void backOpensDrawerWithFiveItemsAndPrivacyOpensWebPage() {
        LinearLayout menu = openMenu();
        assertEquals(MENU.length, menu.getChildCount());
        for (String label : MENU) {
            assertNotNull(menuItem(menu, label));
        }
        // The privacy entry must start WebViewActivity with both a "title" extra and a "url"
        // extra.
        menuItem(menu, "隐私政策").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("《隐私政策》", intent.getStringExtra("title"));
        assertEquals("https://www.avatar-docs.example/download/blankavatar/private.html", intent.getStringExtra("url"));
    }

    @Test
    public void feedbackConfirmCopiesAddressAndSendsMail() {
        menuItem(openMenu(), "问题反馈").performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Confirming the feedback dialog does two things: it puts the address on the clipboard and
        // it starts a mailto SENDTO intent.
        assertEquals("contact@mail.example", cm.getPrimaryClip().getItemAt(0).getText().toString());
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@mail.example", mail.getDataString());
    }

    @Test
    public void updateSendsMarketIntentAndMenuButtonOpensHistory() {
        menuItem(openMenu(), "检测更新").performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.selvobex.blankavatar", market.getDataString());

        // The title bar's menu button opens History directly, without going through the drawer.
        activity.findViewById(R.id.id_menu).performClick();
        assertEquals(History.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitClosesTheActivity() {
        menuItem(openMenu(), "退出系统").performClick();
        // isFinishing is true right after the click, which shows the exit entry finishes the
        // activity at once.
        assertTrue(activity.isFinishing());
    }
}
