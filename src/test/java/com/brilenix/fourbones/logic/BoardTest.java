/*
 * Exercises Board's winner check, drop and removeTop, writing cells directly where a position is
 * set up. checkWinner is expected to give the winning player, 0 for a full board without four, and
 * -1 while play is open.
 */
package com.brilenix.fourbones.logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class BoardTest {
    /** A board with player's four cells from (row, col) a step of (dr, dc) apart. */
    private static Board line(int player, int row, int col, int dr, int dc) {
        Board board = new Board();
        for (int i = 0; i < 4; i++) board.cells[row + dr * i][col + dc * i] = (byte) player;
        return board;
    }

    @Test
    public void fourInEveryDirectionWinsForEitherPlayer() {
        for (int player = 1; player <= 2; player++) {
            // Row 5 is the bottom; each line reaches an edge: row 5 from column 3 to 6, column 6
            // from row 2 to 5, and both diagonals from a bottom corner up to (2,3).
            assertEquals(player, line(player, 5, 3, 0, 1).checkWinner());
            assertEquals(player, line(player, 2, 6, 1, 0).checkWinner());
            assertEquals(player, line(player, 5, 0, -1, 1).checkWinner());
            assertEquals(player, line(player, 5, 6, -1, -1).checkWinner());
        }
        Board mixed = line(1, 5, 0, 0, 1);
        // Player 2 at column 2 breaks the row, so the board stays open and undecided.
        mixed.cells[5][2] = 2;
        assertEquals(-1, mixed.checkWinner());
    }

    @Test
    public void fullBoardWithoutFourIsADrawAndOpenBoardIsUndecided() {
        Board board = new Board();
        String[] rows = {"1122112", "2211221", "1122112", "2211221", "1122112", "2211221"};
        for (int r = 0; r < 6; r++)
            for (int c = 0; c < 7; c++) board.cells[r][c] = (byte) (rows[r].charAt(c) - '0');
        assertEquals(0, board.checkWinner());
        // One empty cell, even in the top row, makes the board open again.
        board.cells[0][4] = 0;
        assertEquals(-1, board.checkWinner());
    }

    @Test
    public void dropLandsOnLowestFreeCellAndRemoveTopUndoesIt() {
        Board board = new Board();
        // drop returns the row it filled, starting at 5, with players alternating 2, 1, 2 and so
        // on up to row 0.
        for (int row = 5; row >= 0; row--) assertEquals(row, board.drop(2, 1 + row % 2));
        assertFalse(board.canDrop(2));
        assertEquals(-1, board.drop(2, 1));
        board.drop(4, 2);
        // removeTop clears only the highest token, row 0 here, leaving the 2 below it.
        board.removeTop(2);
        assertEquals(0, board.cells[0][2]);
        assertEquals(2, board.cells[1][2]);
        board.removeTop(4);
        // The second removeTop finds column 4 empty and changes nothing, so row 5 keeps only
        // column 2's token.
        board.removeTop(4);
        assertArrayEquals(new byte[] {0, 0, 2, 0, 0, 0, 0}, board.cells[5]);
    }
}
