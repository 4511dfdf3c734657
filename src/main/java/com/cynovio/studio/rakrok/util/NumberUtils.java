/*
 * Small integer helpers for random ranges and decimal digit counts.
 */
package com.cynovio.studio.rakrok.util;

import java.util.Random;

public final class NumberUtils {

    public static int randomInt(int start, int end) {
        // Both ends are inclusive: randomInt(2, 4) returns 2, 3 or 4.
        return new Random().nextInt((end - start) + 1) + start;
    }

    public static int digitCount(int x) {
        return (int) (Math.log10(x) + 1);
    }
}
