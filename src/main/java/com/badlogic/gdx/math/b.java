/*
 * Static integer helpers backed by one shared e generator.
 */
package com.badlogic.gdx.math;

import java.util.Random;

public final class b {
    public static Random a = new e();

    public b() {
    }

    /**
     * Returns 0 to range inclusive; range must be at least 0.
     */
    public static int a(int range) {
        return a.nextInt(range + 1);
    }

    public static int b(int value) {
        if (value == 0) {
            return 1;
        } else {
            // Subtracting one first keeps exact powers: 5 becomes 4, spreads to 7, returns 8; 8
            // returns 8.
            --value;
            value |= value >> 1;
            value |= value >> 2;
            value |= value >> 4;
            value |= value >> 8;
            value |= value >> 16;
            return value + 1;
        }
    }

    public static boolean c(int value) {
        return value != 0 && (value & value - 1) == 0;
    }
}
