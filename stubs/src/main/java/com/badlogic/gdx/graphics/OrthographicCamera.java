// Stand-in for the game engine's OrthographicCamera: the viewport size that the screens map
// touches with; the projection itself stays with the renderer, which this project does not have.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class OrthographicCamera {
    public float viewportWidth;
    public float viewportHeight;
    public final Matrix4 combined = new Matrix4();

    /**
     * Only stores the size; libGDX also sets the position, up and direction and calls update().
     */
    public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /**
     * Empty, so combined never changes; libGDX rebuilds combined from the projection and view
     * here.
     */
    public void update() {
    }
}
