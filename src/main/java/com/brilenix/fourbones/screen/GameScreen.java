/*
 * Runs one game of dropping tokens into seven columns, either two people taking turns on one
 * device or a person (player 2) against AiPlayer (player 1). Each update lets the AI move on its
 * turn, handles touches, advances every DropAnimation and, once the newest token has settled, asks
 * the Board for a result. A GameState enum sequences this: drops are accepted only in Play, each
 * drop moves to FallingToken until its animation settles, a result moves to TapToContinue, and any
 * touch then moves to GameOver, whose buttons restart, leave or share. Restarting and leaving both
 * push a new screen on the shared ScreenStack.
 */
package com.brilenix.fourbones.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.b;
import com.brilenix.fourbones.GameApp;
import com.brilenix.fourbones.logic.AiPlayer;
import com.brilenix.fourbones.logic.Board;
import com.brilenix.fourbones.logic.DropAnimation;
import com.brilenix.fourbones.core.TouchTarget;

import java.util.ArrayList;

/**
 * Class that controls the relationships between the board, AI, players and their tokens.
 */
public class GameScreen extends Screen
{
    private Texture boardBackground;
    private AiPlayer ai;
    private Board board;
    /**
     * Holds whose turn it is, 1 or 2. Player 1's tokens use the red texture and player 2's the
     * blue one. Starting at 2 means the touching player always moves first in a one-player game.
     */
    private int player;
    /**
     * Kept so restart and retry can build a new GameScreen with the same AI level.
     */
    private int difficulty;
    /**
     * Holds one animation per dropped token in drop order, so the last entry is always the newest
     * token.
     */
    private ArrayList<DropAnimation> tokens;
    private TouchTarget[] columnButtons;
    private TouchTarget restartButton;
    private TouchTarget menuButton;
    private TouchTarget homeButton;
    private TouchTarget retryButton;
    private TouchTarget infoButton;
    /**
     * Stays -1 until checkWinner runs. After a result it holds 0 for a draw, or 1 or 2, and render
     * uses it to pick the message.
     */
    private int winner;
    private GameState state;
    private boolean twoPlayer;

    /**
     * @param difficulty difficulty level passed to the AI
     */
    GameScreen(ScreenStack screenStack, boolean twoPlayer, int difficulty)
    {
        super(screenStack);
        camera.setToOrtho(false, 480, 800);
        boardBackground = GameApp.resources.gameBackground;
        player = 2;
        board = new Board();
        this.difficulty = difficulty;
        winner = -1;
        ai = new AiPlayer(board, difficulty);
        tokens = new ArrayList<DropAnimation>();
        columnButtons = new TouchTarget[7];
        for (int i = 0; i < 7; i++)
            columnButtons[i] = new TouchTarget(31 + i * 60, 223, GameApp.resources.column);
        restartButton = new TouchTarget(40, 40, GameApp.resources.restartButton);
        menuButton = new TouchTarget(260, 40, GameApp.resources.menuButton);
        homeButton = new TouchTarget(60, 130, GameApp.resources.backButton);
        retryButton = new TouchTarget(150, 270, GameApp.resources.restartMatchButton);

        infoButton = new TouchTarget(300, 130, GameApp.resources.shareButton);
        this.twoPlayer = twoPlayer;
        state = GameState.Play;
    }

    /**
     * Advances GameApp.started once per finished game. With a cycle length of 3 it goes
     * 1 to 2 (calling GameApp.platform.clearInterstitialReady), then 2 to 3, then 3 back to 1.
     */
    private void advanceGameCounter()
    {
        if (GameApp.started == 1) GameApp.platform.clearInterstitialReady();
        else if (GameApp.started == GameApp.platform.getInterstitialFrequency())
        {
            // Returning here skips the increment below, so the counter wraps to 1 instead of
            // reaching 2.
            GameApp.started = 1;
            return;
        }
        GameApp.started++;
    }

    @Override
    protected void handleInput()
    {
        if (Gdx.input.c())
        {
            int x = (int) (Gdx.input.getX() / (Gdx.graphics.getWidth() / camera.viewportWidth));
            int y = (int) (800 - Gdx.input.getY() / (Gdx.graphics.getHeight() / camera.viewportHeight));

            // In a one-player game, touches can only drop a token on player 2's turn; player 1's
            // moves come from update.
            if (player == 2 || (twoPlayer && player == 1))
            {
                // Requiring Play blocks a new drop while the previous token is still falling.
                if (state == GameState.Play)
                {
                    for (int i = 0; i < 7; i++)
                    {
                        if (columnButtons[i].contains(x, y) && board.canDrop(i))
                        {
                            if (player == 1)
                            {
                                int recentTokenHeightIndex = board.drop(i, 1);
                                tokens.add(new DropAnimation(GameApp.resources.redToken, 36 + i * 60));
                                state = GameState.FallingToken;
                                // The target y is 508 minus 55 times the index that drop returned,
                                // so index 0 gives 508 and index 2 gives 398.
                                tokens.get(tokens.size() - 1).moveTo(508 - recentTokenHeightIndex * 55);
                                player = 2;
                            }
                            else if (player == 2)
                            {
                                int recentTokenHeightIndex = board.drop(i, 2);
                                tokens.add(new DropAnimation(GameApp.resources.blueToken, 36 + i * 60));
                                state = GameState.FallingToken;
                                tokens.get(tokens.size() - 1).moveTo(508 - recentTokenHeightIndex * 55);
                                player = 1;
                            }
                        }
                    }
                }
            }

            // In TapToContinue a touch only advances to GameOver, whatever its position, so the
            // touch that dismisses the result cannot also hit a game-over button.
            if (state == GameState.GameOver || state == GameState.TapToContinue)
            {
                if (state == GameState.TapToContinue)
                {
                    state = GameState.GameOver;
                }
                else
                {
                    if (retryButton.contains(x, y))
                        screenStack.push(new GameScreen(screenStack, twoPlayer, difficulty));
                    else if (homeButton.contains(x, y))
                        screenStack.push(new MainMenuScreen(screenStack));
                    else if (infoButton.contains(x, y))
                        GameApp.platform.shareGame();
                }
            }
            else
            {
                // During play, restart starts again with the same settings and menu returns to
                // difficulty select.
                if (restartButton.contains(x, y))
                    screenStack.push(new GameScreen(screenStack, twoPlayer, difficulty));
                else if (menuButton.contains(x, y))
                    screenStack.push(new DifficultySelectScreen(screenStack));
            }
        }
    }

    @Override
    public void update(float deltaTime)
    {
        // The AI moves at most once per update and only in Play, so it waits until the human's
        // token has settled. Its drop then takes the same path as a human one.
        if (player == 1 && !twoPlayer && state == GameState.Play)
        {
            int recentTokenHeightIndex;
            int choice = ai.bestMove();
            recentTokenHeightIndex = board.drop(choice, 1);
            player = 2;
            tokens.add(new DropAnimation(GameApp.resources.redToken, 36 + choice * 60));
            state = GameState.FallingToken;
            tokens.get(tokens.size() - 1).moveTo(508 - recentTokenHeightIndex * 55);
        }

        handleInput();
        for (DropAnimation t : tokens) t.update();
        if (state == GameState.FallingToken)
        {
            // Only the newest token is checked. tokens.get is never reached on an empty list,
            // because FallingToken is set only right after an add.
            if (tokens.get(tokens.size() - 1).isSettled()) state = GameState.Play;
        }
        // The winner is checked in the same update that returns to Play, so a game-ending move is
        // caught before the next frame's AI move can run.
        if (state == GameState.Play)
        {
            winner = board.checkWinner();
            if (winner == 1 || winner == 2 || winner == 0)
            {
                GameApp.platform.onAdEvent(winner, twoPlayer);
                // Leaving Play here means this game-over block and advanceGameCounter run once per
                // game.
                state = GameState.TapToContinue;
                GameApp.platform.setBannerVisible(false);
                advanceGameCounter();
                if (!GameApp.platform.isInterstitialReady()) GameApp.platform.showInterstitialAd();
                GameApp.platform.setBannerVisible(true);
            }
        }
        camera.update();
    }

    @Override
    public void render(b spriteBatch)
    {
        spriteBatch.a(camera.combined);
        spriteBatch.b();
        spriteBatch.a(boardBackground, 0, 0);
        if (state != GameState.GameOver)
        {
            spriteBatch.a(GameApp.resources.connectFrame, 10, 150);
            // Tokens are passed after the connect frame and before the column textures, in drop
            // order.
            for (DropAnimation t : tokens) spriteBatch.a(t.getView(), t.getCurrent().d, t.getCurrent().e);
            for (int i = 0; i < 7; i++)
                spriteBatch.a(columnButtons[i].getTexture(), columnButtons[i].getPosition().d, columnButtons[i].getPosition().e);
        }
        // Play and FallingToken show restart and menu. GameOver shows the game-over frame and its
        // three buttons instead of the board. TapToContinue keeps the board and adds the result
        // message and the tap prompt.
        if (state != GameState.GameOver && state != GameState.TapToContinue)
        {
            spriteBatch.a(restartButton.getTexture(), restartButton.getPosition().d, restartButton.getPosition().e);
            spriteBatch.a(menuButton.getTexture(), menuButton.getPosition().d, menuButton.getPosition().e);
        }
        else if (state != GameState.TapToContinue)
        {
            spriteBatch.a(GameApp.resources.gameOverFrame, 20, 80);
            spriteBatch.a(retryButton.getTexture(), retryButton.getPosition().d, retryButton.getPosition().e);
            spriteBatch.a(homeButton.getTexture(), homeButton.getPosition().d, homeButton.getPosition().e);
            spriteBatch.a(infoButton.getTexture(), infoButton.getPosition().d, infoButton.getPosition().e);
        }
        else
        {
            Texture message;
            // winner is 0, 1 or 2 here, since TapToContinue is only set after one of those
            // results.
            if (winner == 0)
            {
                message = GameApp.resources.draw;
                spriteBatch.a(message, 30, 600);
            }
            else if (winner == 2)
            {
                message = GameApp.resources.player2Wins;
                spriteBatch.a(message, 30, 600);
            }
            else if (winner == 1)
            {
                message = GameApp.resources.player1Wins;
                spriteBatch.a(message, 30, 600);
            }
            spriteBatch.a(GameApp.resources.tapToContinue, 30, 50);
        }
        spriteBatch.d();
    }

    /**
     * Play moves to FallingToken and back on each drop, Play moves to TapToContinue on a result,
     * and TapToContinue moves to GameOver on the next touch.
     */
    private enum GameState
    {
        Play, FallingToken, TapToContinue, GameOver
    }
}
