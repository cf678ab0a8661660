// Stand-in for the game engine's NumberUtils: a float's bits as an int.
package com.badlogic.gdx.utils;

public final class i {
    public static int a(float value) {
        return Float.floatToIntBits(value);
    }
}
