// Stand-in for the game engine's application listener: a() create, b() render, e() dispose.
package com.badlogic.gdx;

public abstract class b_2 {
    public void a() {
    }

    public void b() {
    }

    public void e() {
    }
}
