// Stand-in for the game engine's VertexData interface, as glutils.q implements it.
package com.badlogic.gdx.graphics.glutils;

public interface r {
    void a();

    void a(float[] vertices, int offset, int count);

    void a(m shader, int[] locations);

    void b(m shader, int[] locations);

    void c();
}
