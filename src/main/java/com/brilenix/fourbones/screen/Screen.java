package com.brilenix.fourbones.screen;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.b;

/**
 * Base class for each screen's set of logic
 */
public abstract class Screen
{
    OrthographicCamera camera;
    ScreenStack screenStack;

    /**
     * Subclasses must sit in this package because this constructor is package-private. Each screen
     * gets its own camera.
     */
    Screen(ScreenStack screenStack)
    {
        this.screenStack = screenStack;
        this.camera = new OrthographicCamera();
    }

    /**
     * logic to handle inputs when the current screen is active
     */
    protected abstract void handleInput();

    /**
     * updates the screen once per frame
     */
    public abstract void update(float deltaTime);

    /**
     * renders all required graphics objects when screen is active
     */
    public abstract void render(b spriteBatch);
}
