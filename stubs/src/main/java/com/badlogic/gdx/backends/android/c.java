// Stand-in for the game engine's AndroidApplicationConfiguration; the host here reads none of it.
package com.badlogic.gdx.backends.android;

public class c {
    public int g;
}
