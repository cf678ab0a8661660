/*
 * Builds boards from move strings and checks AiPlayer.bestMove on them: taking a win, blocking a
 * loss, choosing the centre, and leaving the board as it was given.
 */
package com.brilenix.fourbones.logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AiPlayerTest {
    private static Board board(String... moves) {
        Board board = new Board();
        // A move is two digits, player then column: "20" drops player 2 into column 0.
        for (String move : moves) board.drop(move.charAt(1) - '0', move.charAt(0) - '0');
        return board;
    }

    @Test
    public void takesAWin() {
        // Player 1 has three in column 4 and player 2 three along the bottom; 4 is expected, so
        // the AI moves for player 1 and wins rather than blocking column 3.
        assertEquals(4, new AiPlayer(board("20", "14", "21", "14", "22", "14"), 6).bestMove());
    }

    @Test
    public void blocksALoss() {
        assertEquals(3, new AiPlayer(board("20", "16", "21", "16", "22"), 6).bestMove());
    }

    @Test
    public void scoresEachDiagonalFromFreshCounts() {
        // A single token at column 0 or at column 2 must both lead to the centre column.
        assertEquals(3, new AiPlayer(board("20"), 6).bestMove());
        assertEquals(3, new AiPlayer(board("22"), 6).bestMove());
    }

    @Test
    public void leavesTheBoardAsItFoundIt() {
        Board board = board("23", "13", "24", "12", "25");
        byte[][] before = new byte[6][];
        // Each row is cloned, since copying only the outer array would share the rows bestMove may
        // change.
        for (int r = 0; r < 6; r++) before[r] = board.cells[r].clone();
        new AiPlayer(board, 8).bestMove();
        for (int r = 0; r < 6; r++) assertArrayEquals(before[r], board.cells[r]);
    }
}
