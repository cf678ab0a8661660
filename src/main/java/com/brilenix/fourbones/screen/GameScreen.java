package com.brilenix.fourbones.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.b;
import com.brilenix.fourbones.FourBonesGame;
import com.brilenix.fourbones.common.Assets;
import com.brilenix.fourbones.common.Platform;
import com.brilenix.fourbones.game.AI;
import com.brilenix.fourbones.game.Board;
import com.brilenix.fourbones.game.Token;
import com.brilenix.fourbones.ui.Button;

import java.util.ArrayList;

/**
 * Class that controls the relationships between the board, AI, players and their tokens.
 */
public class GameScreen extends Screen
{
    private Texture boardBackground;
    private AI ai;
    private Board board;
    private int player;
    private int difficulty;
    private ArrayList<Token> tokens;
    private Button[] columnButtons;
    private Button backButton;
    private Button menuButton;
    private Button homeButton;
    private Button retryButton;
    private Button infoButton;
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
        boardBackground = Assets.gameBackground;
        // Player 2 moves first. In one-player games the AI plays as player 1 from update.
        player = 2;
        board = new Board();
        this.difficulty = difficulty;
        // -1 means no result yet. From checkWinner, 1 and 2 name the winner and 0 is a draw.
        winner = -1;
        ai = new AI(board, difficulty);
        tokens = new ArrayList<Token>();
        columnButtons = new Button[7];
        for (int i = 0; i < 7; i++)
            columnButtons[i] = new Button(31 + i * 60, 223, Assets.columnTexture);
        backButton = new Button(40, 40, Assets.backTexture);
        menuButton = new Button(260, 40, Assets.menuTexture);
        homeButton = new Button(60, 130, Assets.homeTexture);
        retryButton = new Button(150, 270, Assets.retryTexture);

        infoButton = new Button(300, 130, Assets.infoTexture);
        this.twoPlayer = twoPlayer;
        state = GameState.Play;
    }

    /**
     * Advances FourBonesGame.gameCounter once per finished game. With a cycle length of 3 it goes
     * 1 to 2 (calling Platform.startCycle), then 2 to 3, then 3 back to 1.
     */
    private void cycleLevel()
    {
        if (FourBonesGame.gameCounter == 1) Platform.startCycle();
        else if (FourBonesGame.gameCounter == Platform.getCycleLength())
        {
            FourBonesGame.gameCounter = 1;
            return;
        }
        FourBonesGame.gameCounter++;
    }

    @Override
    protected void handleInput()
    {
        if (Gdx.input.c())
        {
            int x = (int) (Gdx.input.getX() / (Gdx.graphics.getWidth() / camera.viewportWidth));
            int y = (int) (800 - Gdx.input.getY() / (Gdx.graphics.getHeight() / camera.viewportHeight));

            // Taps drop tokens only on a human turn: always for player 2, and for player 1 only in
            // two-player games.
            if (player == 2 || (twoPlayer && player == 1))
            {
                // Drops are ignored while a token is still falling.
                if (state == GameState.Play)
                {
                    for (int i = 0; i < 7; i++)
                    {
                        if (columnButtons[i].contains(x, y) && board.isColumnAvailable(i))
                        {
                            if (player == 1)
                            {
                                int recentTokenHeightIndex = board.dropToken(i, 1);
                                tokens.add(new Token(Assets.playerOneToken, 36 + i * 60));
                                state = GameState.FallingToken;
                                // This sets the landing height: index 0 ends at y=508, and index 2
                                // at 508 - 110 = 398.
                                tokens.get(tokens.size() - 1).setTargetY(508 - recentTokenHeightIndex * 55);
                                player = 2;
                            }
                            else if (player == 2)
                            {
                                int recentTokenHeightIndex = board.dropToken(i, 2);
                                tokens.add(new Token(Assets.playerTwoToken, 36 + i * 60));
                                state = GameState.FallingToken;
                                tokens.get(tokens.size() - 1).setTargetY(508 - recentTokenHeightIndex * 55);
                                player = 1;
                            }
                        }
                    }
                }
            }

            if (state == GameState.GameOver || state == GameState.TapToContinue)
            {
                // The tap that clears the result message only moves to GameOver, so it cannot also
                // hit retry or home underneath.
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
                        Platform.showInfo();
                }
            }
            else
            {
                // During play, back restarts with the same settings and menu returns to difficulty
                // select.
                if (backButton.contains(x, y))
                    screenStack.push(new GameScreen(screenStack, twoPlayer, difficulty));
                else if (menuButton.contains(x, y))
                    screenStack.push(new DifficultySelectScreen(screenStack));
            }
        }
    }

    @Override
    public void update(float deltaTime)
    {
        // The AI moves only when state is Play, which means the previous token has landed.
        if (player == 1 && !twoPlayer && state == GameState.Play)
        {
            int recentTokenHeightIndex;
            int choice = ai.chooseColumn();
            recentTokenHeightIndex = board.dropToken(choice, 1);
            player = 2;
            tokens.add(new Token(Assets.playerOneToken, 36 + choice * 60));
            state = GameState.FallingToken;
            tokens.get(tokens.size() - 1).setTargetY(508 - recentTokenHeightIndex * 55);
        }

        handleInput();
        for (Token t : tokens) t.update();
        if (state == GameState.FallingToken)
        {
            // Only the newest token can still be falling, so play resumes when it lands.
            if (tokens.get(tokens.size() - 1).hasLanded()) state = GameState.Play;
        }
        // The winner is checked in the same frame the last token lands, before the AI can move on
        // a finished board.
        if (state == GameState.Play)
        {
            winner = board.checkWinner();
            if (winner == 1 || winner == 2 || winner == 0)
            {
                Platform.onGameOver(winner, twoPlayer);
                // Leaving Play here means this game-over block and cycleLevel run once per game.
                state = GameState.TapToContinue;
                Platform.setEnabled(false);
                cycleLevel();
                if (!Platform.isReady()) Platform.prepare();
                Platform.setEnabled(true);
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
        // The board stays visible behind the result message and is hidden on the game-over screen.
        if (state != GameState.GameOver)
        {
            spriteBatch.a(Assets.boardTexture, 10, 150);
            for (Token t : tokens) spriteBatch.a(t.getTexture(), t.getBounds().d, t.getBounds().e);
            for (int i = 0; i < 7; i++)
                spriteBatch.a(columnButtons[i].getTexture(), columnButtons[i].getBounds().d, columnButtons[i].getBounds().e);
        }
        if (state != GameState.GameOver && state != GameState.TapToContinue)
        {
            spriteBatch.a(backButton.getTexture(), backButton.getBounds().d, backButton.getBounds().e);
            spriteBatch.a(menuButton.getTexture(), menuButton.getBounds().d, menuButton.getBounds().e);
        }
        else if (state != GameState.TapToContinue)
        {
            spriteBatch.a(Assets.gameOverTexture, 20, 80);
            spriteBatch.a(retryButton.getTexture(), retryButton.getBounds().d, retryButton.getBounds().e);
            spriteBatch.a(homeButton.getTexture(), homeButton.getBounds().d, homeButton.getBounds().e);
            spriteBatch.a(infoButton.getTexture(), infoButton.getBounds().d, infoButton.getBounds().e);
        }
        else
        {
            Texture message;
            if (winner == 0)
            {
                message = Assets.drawTexture;
                spriteBatch.a(message, 30, 600);
            }
            else if (winner == 2)
            {
                message = Assets.playerTwoWinsTexture;
                spriteBatch.a(message, 30, 600);
            }
            else if (winner == 1)
            {
                message = Assets.playerOneWinsTexture;
                spriteBatch.a(message, 30, 600);
            }
            spriteBatch.a(Assets.tapToContinueTexture, 30, 50);
        }
        spriteBatch.d();
    }

    private enum GameState
    {
        Play, FallingToken, TapToContinue, GameOver
    }
}
