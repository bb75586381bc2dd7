/*
 * Part of the replacement for the OpenCV-based org.opencv.SDK wrapper, which no registry serves;
 * written for this project. The ten colour categories a picture can be filtered by.
 */
package org.opencv.SDK;

public enum ColorEnum {
    RED, ORANGE, YELLOW, GREEN, CYAN, BLUE, PURPLE, BLACK, WHITE, GRAY
}
