/*
 * Shows the choice between a two-player game and three one-player difficulties, plus a way back to
 * the main menu. Each update reads a touch, converts it into the 480 by 800 camera space and
 * pushes the matching screen onto the shared ScreenStack. That screen becomes the active one
 * because the stack only forwards update and render to its top. render then draws the background
 * and the five buttons from their stored positions.
 */
package com.brilenix.fourbones.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.b;
import com.brilenix.fourbones.GameApp;
import com.brilenix.fourbones.core.TouchTarget;

class DifficultySelectScreen extends Screen
{
    private Texture background;
    /**
     * The five buttons share x 115 and step down by 125 units, from y 525 to y 25, so their order
     * on screen matches the order of the if-chain in handleInput.
     */
    private TouchTarget multiplayerButton;
    private TouchTarget easyButton;
    private TouchTarget mediumButton;
    private TouchTarget hardButton;
    private TouchTarget backButton;

    DifficultySelectScreen(ScreenStack screenManager)
    {
        super(screenManager);
        // Fixes the world at 480 by 800 with y growing upward, which is the size the touch
        // conversion and the button positions assume.
        camera.setToOrtho(false, 480, 800);
        background = GameApp.resources.levelSelectBackground;
        multiplayerButton = new TouchTarget(115, 525, GameApp.resources.multiplayerButton);
        easyButton = new TouchTarget(115, 400, GameApp.resources.easyButton);
        mediumButton = new TouchTarget(115, 275, GameApp.resources.mediumButton);
        hardButton = new TouchTarget(115, 150, GameApp.resources.hardButton);
        backButton = new TouchTarget(115, 25, GameApp.resources.returnButton);
        GameApp.platform.setBannerVisible(true);
    }

    @Override
    protected void handleInput()
    {
        if (Gdx.input.c())
        {
            // Scales the raw touch into camera units. On a 960 by 1600 display the factor is 2, so
            // a touch at (240, 400) becomes x 120. Because touch y counts from the top, y is
            // flipped to 800 - 200 = 600.
            int x = (int) (Gdx.input.getX() / (Gdx.graphics.getWidth() / camera.viewportWidth));
            int y = (int) (800 - Gdx.input.getY() / (Gdx.graphics.getHeight() / camera.viewportHeight));

            if (multiplayerButton.contains(x, y))
            {
                // A two-player game still passes its 0 on as the AI
                // difficulty.
                screenStack.push(new GameScreen(screenStack, true, 0));
            }
            else if (easyButton.contains(x, y))
            {
                // Easy, medium and hard start one-player games with difficulty 6, 7 and 8.
                screenStack.push(new GameScreen(screenStack, false, 6));
            }
            else if (mediumButton.contains(x, y))
            {
                screenStack.push(new GameScreen(screenStack, false, 7));
            }
            else if (hardButton.contains(x, y))
            {
                screenStack.push(new GameScreen(screenStack, false, 8));
            }
            else if (backButton.contains(x, y))
            {
                // Back pushes a new menu rather than removing this screen, since ScreenStack only
                // offers push.
                screenStack.push(new MainMenuScreen(screenStack));
            }
        }
    }

    @Override
    public void update(float deltaTime)
    {
        handleInput();
        camera.update();
    }

    @Override
    public void render(b spriteBatch)
    {
        spriteBatch.a(camera.combined);
        spriteBatch.b();
        spriteBatch.a(background, 0, 0);
        spriteBatch.a(multiplayerButton.getTexture(), multiplayerButton.getPosition().d, multiplayerButton.getPosition().e);
        spriteBatch.a(easyButton.getTexture(), easyButton.getPosition().d, easyButton.getPosition().e);
        spriteBatch.a(mediumButton.getTexture(), mediumButton.getPosition().d, mediumButton.getPosition().e);
        spriteBatch.a(hardButton.getTexture(), hardButton.getPosition().d, hardButton.getPosition().e);
        spriteBatch.a(backButton.getTexture(), backButton.getPosition().d, backButton.getPosition().e);
        spriteBatch.d();
    }
}
