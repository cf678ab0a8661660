// Stand-in for the game engine's IntArray: a growing list of ints, b is its size.
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class e {
    private int[] items = new int[16];
    public int b;

    public void a(int value) {
        if (b == items.length) items = Arrays.copyOf(items, b * 2);
        items[b++] = value;
    }

    public int b(int index) {
        // Indexes at or past b but within capacity return stale values; libGDX throws
        // IndexOutOfBoundsException.
        return items[index];
    }

    /** Clear. */
    public void a() {
        b = 0;
    }
}
