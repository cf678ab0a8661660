// Stand-in for the game engine's Texture: it keeps the file it was built from and reads its width
// and height from the PNG header; nothing is uploaded anywhere.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;

import java.io.DataInputStream;
import java.io.IOException;

public class Texture {
    public enum TextureFilter {
        Linear
    }

    public final String path;
    private final int width;
    private final int height;
    private TextureFilter minFilter;
    private TextureFilter magFilter;

    /**
     * Reads only the PNG header; libGDX decodes the whole image, in other formats too, and uploads
     * it to the GPU.
     */
    public Texture(Gdx.FileHandle file) {
        path = file.path;
        try (DataInputStream in = new DataInputStream(file.read())) {
            // PNG: 8-byte signature, IHDR length and type, then width and height
            in.skipBytes(16);
            width = in.readInt();
            height = in.readInt();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load file: " + file.path, e);
        }
    }

    /** Width. */
    public int a() {
        return width;
    }

    /** Height. */
    public int b() {
        return height;
    }

    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }
}
