package com.brilenix.fourbones.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.b;
import com.brilenix.fourbones.common.Assets;
import com.brilenix.fourbones.common.Platform;
import com.brilenix.fourbones.common.Settings;
import com.brilenix.fourbones.ui.Button;

public class MainMenuScreen extends Screen
{
    private Texture background;
    private Button playButton;
    private Button musicButton;
    private Button infoButton;

    public MainMenuScreen(ScreenStack screenManager)
    {
        super(screenManager);
        // This sets up a virtual 480x800 y-up view. Button positions and the touch mapping below
        // assume these sizes.
        camera.setToOrtho(false, 480, 800);
        background = Assets.mainMenuBackground;
        playButton = new Button(150, 270, Assets.playTexture);
        // The music button texture follows the stored "music" setting each time this menu is
        // built.
        if (Settings.getBoolean("music"))
        {
            musicButton = new Button(60, 130, Assets.musicOnTexture);
            if (!Assets.music.d())
            {
                Assets.music.a(true);
                Assets.music.a();
            }
        }
        else
        {
            musicButton = new Button(60, 130, Assets.musicOffTexture);
            if (Assets.music.d()) Assets.music.b();
        }
        infoButton = new Button(300, 130, Assets.infoTexture);
        Platform.setEnabled(true);
    }

    @Override
    protected void handleInput()
    {
        if (Gdx.input.c())
        {
            // This scales screen pixels to the 480-wide view. For example, a tap at x=480 on a
            // 960-pixel-wide screen gives 240.
            int x = (int) (Gdx.input.getX() / (Gdx.graphics.getWidth() / camera.viewportWidth));
            // This flips the top-down touch Y into the y-up view. For example, y=400 on a
            // 1600-pixel-tall screen gives 800 - 200 = 600.
            int y = (int) (800 - Gdx.input.getY() / (Gdx.graphics.getHeight() / camera.viewportHeight));

            // Only the first matching button in this chain reacts to a tap.
            if (playButton.contains(x, y))
            {
                screenStack.push(new DifficultySelectScreen(screenStack));
            }
            else if (musicButton.contains(x, y))
            {
                // A toggle updates the texture, the stored setting and playback together so they
                // stay in step.
                if (Settings.getBoolean("music"))
                {
                    musicButton.setTexture(Assets.musicOffTexture);
                    Settings.putBoolean("music", false);
                    Settings.flush();
                    if (Assets.music.d()) Assets.music.b();
                }
                else
                {
                    musicButton.setTexture(Assets.musicOnTexture);
                    Settings.putBoolean("music", true);
                    Settings.flush();
                    if (!Assets.music.d())
                    {
                        Assets.music.a(true);
                        Assets.music.a();
                    }
                }
            }
            else if (infoButton.contains(x, y))
            {
                Platform.showInfo();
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
        spriteBatch.a(playButton.getTexture(), playButton.getBounds().d, playButton.getBounds().e);
        spriteBatch.a(musicButton.getTexture(), musicButton.getBounds().d, musicButton.getBounds().e);
        spriteBatch.a(infoButton.getTexture(), infoButton.getBounds().d, infoButton.getBounds().e);
        spriteBatch.d();
    }
}
