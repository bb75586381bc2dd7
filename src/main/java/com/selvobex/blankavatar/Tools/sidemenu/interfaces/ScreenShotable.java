package com.selvobex.blankavatar.Tools.sidemenu.interfaces;

/**
 * Marks the content that the side menu hands to onSwitch when an item is chosen.
 */
public interface ScreenShotable {
}
