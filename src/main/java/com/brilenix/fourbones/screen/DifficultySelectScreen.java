package com.brilenix.fourbones.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.b;
import com.brilenix.fourbones.common.Assets;
import com.brilenix.fourbones.common.Platform;
import com.brilenix.fourbones.ui.Button;

/**
 * Lets the player pick a two-player game or one of three AI levels.
 */
class DifficultySelectScreen extends Screen
{
    private Texture background;
    private Button easyButton;
    private Button mediumButton;
    private Button hardButton;
    private Button expertButton;
    private Button backButton;

    DifficultySelectScreen(ScreenStack screenManager)
    {
        super(screenManager);
        camera.setToOrtho(false, 480, 800);
        background = Assets.difficultyBackground;
        // The buttons stack down the screen 125 units apart, from y=525 to y=25.
        easyButton = new Button(115, 525, Assets.easyTexture);
        mediumButton = new Button(115, 400, Assets.mediumTexture);
        hardButton = new Button(115, 275, Assets.hardTexture);
        expertButton = new Button(115, 150, Assets.expertTexture);
        backButton = new Button(115, 25, Assets.returnTexture);
        Platform.setEnabled(true);
    }

    @Override
    protected void handleInput()
    {
        if (Gdx.input.c())
        {
            // This uses the same touch-to-view mapping as the main menu: scale to 480x800, then
            // flip Y.
            int x = (int) (Gdx.input.getX() / (Gdx.graphics.getWidth() / camera.viewportWidth));
            int y = (int) (800 - Gdx.input.getY() / (Gdx.graphics.getHeight() / camera.viewportHeight));

            if (easyButton.contains(x, y))
            {
                // Easy starts a two-player game, and its 0 is still passed on as the AI
                // difficulty.
                screenStack.push(new GameScreen(screenStack, true, 0));
            }
            else if (mediumButton.contains(x, y))
            {
                // Medium, hard and expert start one-player games with difficulty 6, 7 and 8.
                screenStack.push(new GameScreen(screenStack, false, 6));
            }
            else if (hardButton.contains(x, y))
            {
                screenStack.push(new GameScreen(screenStack, false, 7));
            }
            else if (expertButton.contains(x, y))
            {
                screenStack.push(new GameScreen(screenStack, false, 8));
            }
            else if (backButton.contains(x, y))
            {
                // Back pushes a fresh MainMenuScreen rather than returning to an earlier one, so
                // the music setting is read again.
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
        spriteBatch.a(easyButton.getTexture(), easyButton.getBounds().d, easyButton.getBounds().e);
        spriteBatch.a(mediumButton.getTexture(), mediumButton.getBounds().d, mediumButton.getBounds().e);
        spriteBatch.a(hardButton.getTexture(), hardButton.getBounds().d, hardButton.getBounds().e);
        spriteBatch.a(expertButton.getTexture(), expertButton.getBounds().d, expertButton.getBounds().e);
        spriteBatch.a(backButton.getTexture(), backButton.getBounds().d, backButton.getBounds().e);
        spriteBatch.d();
    }
}
