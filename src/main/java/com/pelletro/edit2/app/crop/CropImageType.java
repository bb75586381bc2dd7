package com.pelletro.edit2.app.crop;

/**
 * Kinds of operation of the crop view.
 */
public class CropImageType {
    /** Mirror directions for CropImageView.reverseImage. */
    public enum REVERSE_TYPE {
        UP_DOWN, LEFT_RIGHT
    }
}
