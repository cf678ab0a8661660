// Stand-in for the game engine's VertexAttributes: the attributes of one vertex and its size.
package com.badlogic.gdx.graphics;

public class q {
    private final p[] attributes;
    /** Vertex size in bytes. */
    public final int a;

    public q(p... attributes) {
        this.attributes = attributes;
        int size = 0;
        for (p attribute : attributes) size += 4 * attribute.b;
        a = size;
    }

    /** Count. */
    public int a() {
        return attributes.length;
    }

    public p a(int index) {
        return attributes[index];
    }
}
