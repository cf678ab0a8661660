// Stand-in for the game engine's VertexAttribute: the fields glutils.q reads.
package com.badlogic.gdx.graphics;

public class p {
    /** Number of components. */
    public int b;
    /** Normalized. */
    public boolean c;
    /** GL type. */
    public int d;
    /** Offset in bytes. */
    public int e;
    /** Alias in the shader. */
    public String f;
}
