// Stand-in for the game engine's GL20 interface: the calls the project makes.
package com.badlogic.gdx.graphics;

import java.nio.Buffer;

public interface e {
    void glClearColor(float red, float green, float blue, float alpha);

    void glClear(int mask);

    int glGenBuffer();

    void glBindBuffer(int target, int buffer);

    void glBufferData(int target, int size, Buffer data, int usage);

    void glDeleteBuffer(int buffer);
}
