package com.brilenix.fourbones.screen;

import com.badlogic.gdx.graphics.g2d.b;

import java.util.Stack;

/**
 * Maintains a stack of screens and delegates function calls to active screen
 */
public class ScreenStack
{
    private Stack<Screen> screens;

    public ScreenStack()
    {
        screens = new Stack<Screen>();
    }

    /**
     * Both update and render need at least one pushed screen. On an empty stack, peek throws
     * EmptyStackException.
     */
    public void update(float deltaTime)
    {
        screens.peek().update(deltaTime);
    }

    public void render(b spriteBatch)
    {
        screens.peek().render(spriteBatch);
    }

    public void push(Screen screen)
    {
        screens.push(screen);
    }
}
