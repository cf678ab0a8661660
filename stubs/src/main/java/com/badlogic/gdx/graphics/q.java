// Stand-in for the game engine's VertexAttributes: the attributes of one vertex and its size.
package com.badlogic.gdx.graphics;

public class q {
    /**
     * Never filled, so a() always gives 0.
     */
    private p[] attributes = new p[0];
    /** Vertex size in bytes. */
    public int a;

    /** Count. */
    public int a() {
        return attributes.length;
    }

    public p a(int index) {
        return attributes[index];
    }
}
