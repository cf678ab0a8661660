/*
 * Shows the main menu with play, music and share buttons and keeps the music in step with the
 * stored "music" preference. The constructor reads that preference once to choose the music
 * button's texture and make the matching music calls. Touches in handleInput push the difficulty
 * select screen, flip the preference, or call GameApp.platform.shareGame(). The preference and
 * music live in GameApp.prefs and GameApp.resources, so a new MainMenuScreen reads whatever the
 * last toggle left there.
 */
package com.brilenix.fourbones.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.b;
import com.brilenix.fourbones.GameApp;
import com.brilenix.fourbones.core.TouchTarget;

public class MainMenuScreen extends Screen
{
    private Texture background;
    private TouchTarget playButton;
    private TouchTarget musicButton;
    private TouchTarget infoButton;

    public MainMenuScreen(ScreenStack screenManager)
    {
        super(screenManager);
        camera.setToOrtho(false, 480, 800);
        background = GameApp.resources.menuBackground;
        playButton = new TouchTarget(150, 270, GameApp.resources.playButton);
        // This branch and the toggle below pick the same texture and make the same music calls for
        // the same preference value. Building the screen and tapping the toggle therefore leave
        // the music in the same state.
        if (GameApp.prefs.getBoolean("music"))
        {
            musicButton = new TouchTarget(60, 130, GameApp.resources.soundOnButton);
            if (!GameApp.resources.music.d())
            {
                GameApp.resources.music.a(true);
                GameApp.resources.music.a();
            }
        }
        else
        {
            musicButton = new TouchTarget(60, 130, GameApp.resources.soundOffButton);
            if (GameApp.resources.music.d()) GameApp.resources.music.b();
        }
        infoButton = new TouchTarget(300, 130, GameApp.resources.shareButton);
        GameApp.platform.setBannerVisible(true);
    }

    @Override
    protected void handleInput()
    {
        if (Gdx.input.c())
        {
            int x = (int) (Gdx.input.getX() / (Gdx.graphics.getWidth() / camera.viewportWidth));
            // Uses the same conversion as the other screens: it scales into the 480 by 800 camera
            // and flips y, since touch y counts from the top.
            int y = (int) (800 - Gdx.input.getY() / (Gdx.graphics.getHeight() / camera.viewportHeight));

            if (playButton.contains(x, y))
            {
                screenStack.push(new DifficultySelectScreen(screenStack));
            }
            else if (musicButton.contains(x, y))
            {
                // The stored value, not the button's current texture, decides which way the toggle
                // goes.
                if (GameApp.prefs.getBoolean("music"))
                {
                    musicButton.setTexture(GameApp.resources.soundOffButton);
                    // The flipped value is passed under the same "music" key that the constructor
                    // reads.
                    GameApp.prefs.a("music", false);
                    GameApp.prefs.a();
                    if (GameApp.resources.music.d()) GameApp.resources.music.b();
                }
                else
                {
                    musicButton.setTexture(GameApp.resources.soundOnButton);
                    GameApp.prefs.a("music", true);
                    GameApp.prefs.a();
                    if (!GameApp.resources.music.d())
                    {
                        GameApp.resources.music.a(true);
                        GameApp.resources.music.a();
                    }
                }
            }
            else if (infoButton.contains(x, y))
            {
                GameApp.platform.shareGame();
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
        spriteBatch.a(playButton.getTexture(), playButton.getPosition().d, playButton.getPosition().e);
        spriteBatch.a(musicButton.getTexture(), musicButton.getPosition().d, musicButton.getPosition().e);
        spriteBatch.a(infoButton.getTexture(), infoButton.getPosition().d, infoButton.getPosition().e);
        spriteBatch.d();
    }
}
