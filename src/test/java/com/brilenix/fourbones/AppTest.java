package com.brilenix.fourbones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String MENU = "data/backgrounds/menuBackground.png 0,0";

    @Test
    public void launchShowsMainMenuWithMusicAndBanner() {
        GameDriver app = new GameDriver(new Intent());
        System.out.println(app.frame() + " " + app.gameView().getWidth() + "x" + app.gameView().getHeight());
        assertTrue(app.drew(MENU));
        assertTrue(app.drew("data/buttons/playButton.png 150,270"));
        assertTrue(app.drew("data/buttons/soundOnButton.png 60,130"));
        assertTrue(GameApp.resources.music.d());
        assertEquals(View.VISIBLE, app.activity.bannerAd.getVisibility());
    }
}
