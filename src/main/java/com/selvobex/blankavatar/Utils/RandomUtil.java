/*
 * Draws inclusive random ints from one shared Random: min 3 and max 5 give 3 + nextInt(3), so 3, 4
 * or 5.
 */
package com.selvobex.blankavatar.Utils;

import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();

    // [min, max] 内的随机整数，两端都包含
    public static int getRandomNum(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
