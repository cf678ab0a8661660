// Stand-in for the game engine's SpriteBatch: it draws nothing and keeps what the last finished
// frame drew, as "file x,y" lines, for the tests and the start command to read.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

import java.util.ArrayList;
import java.util.List;

public class b {
    public static List<String> lastFrame = new ArrayList<String>();
    private List<String> frame = new ArrayList<String>();
    private Matrix4 projection;

    /** Sets the projection matrix. */
    public void a(Matrix4 projection) {
        this.projection = projection;
    }

    /** Begin. */
    public void b() {
        frame = new ArrayList<String>();
    }

    /** Draws a texture at x, y. */
    public void a(Texture texture, float x, float y) {
        // No begin check here; libGDX throws IllegalStateException when draw comes before begin.
        frame.add(texture.path + " " + (int) x + "," + (int) y);
    }

    /** End. */
    public void d() {
        lastFrame = frame;
    }
}
