// Stand-in for the game engine's ShaderProgram: the calls glutils.q makes.
package com.badlogic.gdx.graphics.glutils;

public interface m {
    /** Disables a vertex attribute. */
    void a(int location);

    /** Attribute location, -1 when absent. */
    int b(String name);

    /** Enables a vertex attribute. */
    void b(int location);

    /** Sets a vertex attribute pointer. */
    void a(int location, int size, int type, boolean normalize, int stride, int offset);
}
