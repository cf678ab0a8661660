/*
 * Runs whole player journeys through AndroidLauncher and checks the lines the last frame drew, the
 * music preference, the static GameApp state and the intents the activity started. Taps and
 * expected positions are in the 480x800 y-up space that GameDriver converts. Menu taps wait 100 ms
 * and drops wait DROP, so each assertion reads a settled frame.
 */
package com.brilenix.fourbones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.appbrain.g_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game as a player meets it, driven from the launcher with taps on the game's view. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Each expected line is an asset path, a space, then the x,y where it was drawn, the format
     * GameDriver.frame returns.
     */
    private static final String MENU = "data/backgrounds/menuBackground.png 0,0";
    private static final String LEVELS = "data/backgrounds/levelSelectBackground.png 0,0";
    private static final String GAME = "data/backgrounds/gameBackground.png 0,0";
    /**
     * The token prefixes end in a space, so a startsWith count matches only that file at any
     * position.
     */
    private static final String BLUE = "data/sprites/tokens/blueToken.png ";
    private static final String RED = "data/sprites/tokens/redToken.png ";
    private static final String TAP_TO_CONTINUE = "data/results/tapToContinue.png 30,50";
    private static final String GAME_OVER = "data/sprites/frames/gameOverFrame.png 20,80";
    /** Long enough for a dropped token to land and the AI to answer with its own. */
    private static final long DROP = 4000;

    /**
     * JUnit makes a new instance per test, so every test launches its own activity.
     */
    private final GameDriver app = new GameDriver(new Intent());

    /** From the main menu: play, then the difficulty select button at y. */
    private void startGame(int buttonY) {
        // (240,320) is the play button. 575 starts a two-player game, where a first drop gets no
        // red answer; 450, 325 and 200 start games in which a red token answers.
        app.tap(240, 320, 100);
        app.tap(240, buttonY, 100);
    }

    /** Taps the middle of column i of the board. */
    private void drop(int column) {
        // Columns are 60 wide, so x hits the centre: column 0 is tapped at 61 and column 3 at 241,
        // and a token is drawn at x 36 + 60 * column.
        app.tap(61 + 60 * column, 400, DROP);
    }

    private long tokens(String colour) {
        return app.frame().stream().filter(l -> l.startsWith(colour)).count();
    }

    /** Plays a two-player game to player 2's win, four in column 0, and returns to its result. */
    private void playTwoPlayerWin() {
        // Drops alternate columns 0 and 1, so the first mover's fourth token in column 0 lands on
        // the seventh drop; in a fresh two-player game that mover is blue, which the result names
        // player 2.
        for (int i = 0; i < 7; i++) drop(i % 2);
    }

    @Test
    public void launchShowsMainMenuWithMusicAndBanner() {
        assertTrue((app.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(app.drew(MENU));
        assertTrue(app.drew("data/buttons/playButton.png 150,270"));
        assertTrue(app.drew("data/buttons/soundOnButton.png 60,130"));
        assertTrue(GameApp.prefs.getBoolean("music"));
        assertTrue(GameApp.resources.music.d());
        assertEquals(View.VISIBLE, app.activity.bannerAd.getVisibility());
    }

    @Test
    public void mainMenuPlaysAndTogglesMusicAcrossARelaunch() {
        // On the main menu (120,180) toggles music; on the game-over frame the same spot leads
        // home.
        app.tap(120, 180, 100);
        assertTrue(app.drew("data/buttons/soundOffButton.png 60,130"));
        assertFalse(GameApp.prefs.getBoolean("music"));
        assertFalse(GameApp.resources.music.d());
        // Shared preferences survive within one Robolectric test, so the second launch must read
        // the false the toggle wrote and keep the music off.
        app.controller.pause().stop().destroy();

        GameDriver again = new GameDriver(new Intent());
        assertTrue(again.drew("data/buttons/soundOffButton.png 60,130"));
        assertFalse(GameApp.resources.music.d());
        again.tap(240, 320, 100);
        assertTrue(again.drew(LEVELS));
    }

    private void assertShareStarted() {
        // getNextStartedActivity removes the intent it returns, so each call checks the share from
        // the latest tap.
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Play Four Bones, four in a row against a friend or the phone: "
                + "http://play.google.com/store/apps/details?id=com.brilenix.fourbones",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareFromMainMenuAndGameOver() {
        app.tap(360, 180, 100);
        assertShareStarted();
        startGame(575);
        playTwoPlayerWin();
        // This tap leaves the result for the game-over frame, whose share button sits at the main
        // menu's (360,180).
        app.tap(240, 400, 100);
        app.tap(360, 180, 100);
        assertShareStarted();
    }

    @Test
    public void difficultySelectStartsEachGameAndReturns() {
        startGame(575);
        assertTrue(app.drew(GAME));
        drop(3);
        assertEquals(1, tokens(BLUE));
        assertEquals(0, tokens(RED));

        // From a game (350,90) returns to level select; each difficulty must start on an empty
        // board where one blue drop gets one red answer.
        for (int button : new int[] {450, 325, 200}) {
            app.tap(350, 90, 100);
            assertTrue(app.drew(LEVELS));
            app.tap(240, button, 100);
            drop(3);
            assertEquals(1, tokens(BLUE));
            assertEquals(1, tokens(RED));
        }
        app.tap(350, 90, 100);
        app.tap(240, 75, 100);
        assertTrue(app.drew(MENU));
    }

    @Test
    public void twoPlayerGameToResultRetryAndHome() {
        startGame(575);
        drop(0);
        assertTrue(app.drew(BLUE + "36,233"));
        // Two taps on column 1 only 100 ms apart must give one red token, so a tap while a token
        // is still falling adds nothing.
        app.tap(121, 400, 100);
        app.tap(121, 400, DROP);
        assertEquals(1, tokens(RED));
        assertTrue(app.drew(RED + "96,233"));
        // Column 2 takes six tokens and refuses the seventh; rows are 55 apart from y 233, so the
        // top token is drawn at 233 + 5 * 55 = 508, red since colours alternate from blue.
        for (int i = 0; i < 7; i++) drop(2);
        assertTrue(app.drew(RED + "156,508"));
        assertEquals(4, tokens(BLUE));
        assertEquals(4, tokens(RED));
        // The refused drop left blue to move, so these five drops give blue four in column 0.
        drop(0);
        drop(1);
        drop(0);
        drop(1);
        drop(0);
        assertTrue(app.drew("data/results/player2wins.png 30,600"));
        assertTrue(app.drew(TAP_TO_CONTINUE));
        app.tap(240, 400, 100);
        assertTrue(app.drew(GAME_OVER));
        app.tap(240, 320, 100);
        assertTrue(app.drew(GAME));
        assertEquals(0, tokens(BLUE));
        // Turns still alternate after a retry, so two drops give exactly one red token.
        drop(0);
        drop(0);
        assertEquals(1, tokens(RED));
        playTwoPlayerWin();
        app.tap(240, 400, 100);
        app.tap(120, 180, 100);
        assertTrue(app.drew(MENU));
    }

    @Test
    public void onePlayerGameAiAnswersAndGameEnds() {
        startGame(450);
        drop(3);
        assertEquals(1, tokens(BLUE));
        assertEquals(1, tokens(RED));
        // The loop stops once the result prompt shows; 21 drops and their answers are 42 tokens,
        // the 6-by-7 board's size.
        for (int moves = 0; moves < 21 && !app.drew(TAP_TO_CONTINUE); moves++) drop(moves % 7);
        assertTrue(app.drew(TAP_TO_CONTINUE));
    }

    @Test
    public void restartAndMenuDuringPlay() {
        startGame(450);
        drop(3);
        // (130,90) restarts in place: the game screen stays, the board empties and the next drop
        // is still answered.
        app.tap(130, 90, 100);
        assertTrue(app.drew(GAME));
        assertEquals(0, tokens(BLUE));
        drop(3);
        assertEquals(1, tokens(RED));
        app.tap(350, 90, 100);
        assertTrue(app.drew(LEVELS));
    }

    @Test
    public void gameOverCyclesGameCounterAndShowsOneInterstitialACycle() {
        startGame(575);
        // g_2.shown is static and grows across the whole run, so only its rise since this point is
        // compared.
        int shown = g_2.shown;
        // After each won game the counter must read 2, 3, 1, 2, wrapping after 3, and the
        // interstitial count must rise after the first game and then only after the fourth.
        int[] counter = {2, 3, 1, 2};
        int[] interstitials = {1, 1, 1, 2};
        for (int game = 0; game < 4; game++) {
            playTwoPlayerWin();
            assertEquals(counter[game], GameApp.started);
            assertEquals(interstitials[game], g_2.shown - shown);
            assertTrue(app.activity.isInterstitialReady());
            assertEquals(View.VISIBLE, app.activity.bannerAd.getVisibility());
            app.tap(240, 400, 100);
            app.tap(240, 320, 100);
        }
    }

    @Test
    public void quitStopsTheMusic() {
        assertTrue(GameApp.resources.music.d());
        app.controller.pause().stop().destroy();
        assertFalse(GameApp.resources.music.d());
    }
}
