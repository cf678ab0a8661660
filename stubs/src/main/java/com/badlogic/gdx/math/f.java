// Stand-in for the game engine's Vector2: d is x, e is y.
package com.badlogic.gdx.math;

public class f {
    public float d;
    public float e;

    public f(float x, float y) {
        d = x;
        e = y;
    }
}
