/*
 * Turns a list of side-menu entries into inflated rows and hands each row to the listener, which
 * owns the container. showMenuContent first disables the home button. A tap on a row then calls
 * onSwitch with that entry, the screenShotable given at construction and the row's index, and
 * after that re-enables the home button.
 */
package com.selvobex.blankavatar.Tools.sidemenu.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.selvobex.blankavatar.R;
import com.selvobex.blankavatar.Tools.sidemenu.interfaces.Resourceble;
import com.selvobex.blankavatar.Tools.sidemenu.interfaces.ScreenShotable;

import java.util.List;

/**
 * Builds the side-menu views (layout menu_list_item) and routes a tap on one to the listener.
 */
public class ViewAnimator02<T extends Resourceble> {

    private final Activity activity;
    private final List<T> items;
    private final ScreenShotable screenShotable;
    private final ViewAnimatorListener listener;

    public ViewAnimator02(Activity activity, List<T> items, ScreenShotable screenShotable,
                          DrawerLayout drawerLayout, ViewAnimatorListener listener) {
        this.activity = activity;
        this.items = items;
        this.screenShotable = screenShotable;
        this.listener = listener;
    }

    /** One view per item, handed to the listener's container in list order. */
    public void showMenuContent() {
        listener.disableHomeButton();
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            // A Java lambda needs an effectively final variable, so each pass copies its own index
            // for the click handler.
            int position = i;
            // The row is inflated with a null parent, so the layout params of its root are ignored
            // and addViewToContainer decides how it is laid out.
            View view = activity.getLayoutInflater().inflate(R.layout.menu_list_item, null);
            ((ImageView) view.findViewById(R.id.menu_item_image)).setImageResource(item.getImageRes());
            ((TextView) view.findViewById(R.id.tv_title)).setText(item.getLabel());
            view.findViewById(R.id.menu_item_container).setOnClickListener(v -> {
                // The value that onSwitch returns is not used here, and every tap passes the
                // constructor's screenShotable.
                listener.onSwitch(item, screenShotable, position);
                listener.enableHomeButton();
            });
            // Rows are added in list order, so a row's place in the container matches the position
            // that onSwitch receives.
            listener.addViewToContainer(view);
        }
    }

    /**
     * Supplied by the caller: it performs the switch for the chosen entry, toggles the home button
     * around the menu and holds the views of the rows.
     */
    public interface ViewAnimatorListener {
        ScreenShotable onSwitch(Resourceble slideMenuItem, ScreenShotable screenShotable, int position);

        void disableHomeButton();

        void enableHomeButton();

        void addViewToContainer(View view);
    }
}
