package com.selvobex.blankavatar.Tools.sidemenu.model;

import com.selvobex.blankavatar.Enity.Custom_Enums;
import com.selvobex.blankavatar.Tools.sidemenu.interfaces.Resourceble;

/**
 * Side-menu entry for one Set_Enity constant: its name() to switch on, its picture and label.
 */
public class SlideMenuItem implements Resourceble {
    private final Custom_Enums.Set_Enity enity;

    public SlideMenuItem(Custom_Enums.Set_Enity enity) {
        this.enity = enity;
    }

    @Override
    public String getName() {
        return enity.name();
    }

    @Override
    public int getImageRes() {
        return enity.getImgs();
    }

    @Override
    public String getLabel() {
        return enity.getLabel();
    }
}
