// Stand-in for the game engine's BufferUtils: direct native-order buffers on the Java heap.
package com.badlogic.gdx.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class BufferUtils {
    /** Copies count floats from src, starting at offset, to the start of dst. */
    public static void a(float[] src, Buffer dst, int count, int offset) {
        ByteBuffer bytes = (ByteBuffer) dst;
        bytes.clear();
        bytes.asFloatBuffer().put(src, offset, count);
        bytes.limit(count * 4);
    }

    /** Disposes a buffer from d(); the garbage collector frees it. */
    public static void a(ByteBuffer buffer) {
    }

    public static IntBuffer c(int count) {
        return d(count * 4).asIntBuffer();
    }

    public static ByteBuffer d(int bytes) {
        return ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder());
    }
}
