// Stand-in for the game engine's GL30 interface: vertex arrays, as glutils.q calls them.
package com.badlogic.gdx.graphics;

import java.nio.IntBuffer;

public interface f extends e {
    /** Binds a vertex array. */
    void a(int array);

    /** Deletes vertex arrays. */
    void b(int n, IntBuffer arrays);

    /** Generates vertex arrays. */
    void c(int n, IntBuffer arrays);
}
