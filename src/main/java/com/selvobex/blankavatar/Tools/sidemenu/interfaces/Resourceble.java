package com.selvobex.blankavatar.Tools.sidemenu.interfaces;

/**
 * A side-menu entry: a name to switch on, a picture and a label to show.
 */
public interface Resourceble {
    String getName();

    int getImageRes();

    String getLabel();
}
