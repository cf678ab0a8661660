package com.brilenix.fourbones.logic;

/**
 * cells[row][col] with row 0 at the top and row 5 at the bottom. 0 is empty, and 1 and 2 are the
 * players.
 */
public class Board {

	byte[][] cells;

	/**
	 * Construct a board with empty/zero-value cells
	 */
	public Board() {
		cells = new byte[6][7];
		cells=new byte[][]{{0,0,0,0,0,0,0},
						   {0,0,0,0,0,0,0},
						   {0,0,0,0,0,0,0},
						   {0,0,0,0,0,0,0},
						   {0,0,0,0,0,0,0},
						   {0,0,0,0,0,0,0}};
	}

	/**
	 * Check the board state and determine the winner
	 * @return 1 if player 1 won, 2 if player 2 won, 0 if it was a draw, and -1 if no one won yet and
	 * the board is not yet full.
	 */
	public int checkWinner() {

		// Each occupied cell starts a line only in the directions that fit on the board:
		// rightwards needs c<=3 and upwards needs r>=3. A mixed line counts for neither player.
		for(int r=5;r>=0;r--) {
			for(int c=0;c<=6;c++) {
				if(cells[r][c]==0)continue;

				// [-]
				if(c<=3) {
					int p1c=0,p2c=0;
					for(int i=0;i<4;i++) {
						if(cells[r][c+i]==1) {
							p1c++;
						} else if(cells[r][c+i]==2) {
							p2c++;
						} else break;
					}
					if(p1c==4)return 1;
					if(p2c==4)return 2;
				}

				// [|]
				if(r>=3) {
					int p1c=0,p2c=0;
					for(int i=0;i<4;i++) {
						if(cells[r-i][c]==1) {
							p1c++;
						} else if(cells[r-i][c]==2) {
							p2c++;
						} else break;
					}
					if(p1c==4)return 1;
					if(p2c==4)return 2;
				}

				// [///]
				if(c<=3&&r>=3) {
					int p1c=0,p2c=0;
					for(int i=0;i<4;i++) {
						if(cells[r-i][c+i]==1) {
							p1c++;
						} else if(cells[r-i][c+i]==2) {
							p2c++;
						} else break;
					}
					if(p1c==4)return 1;
					if(p2c==4)return 2;
				}

				// [\]
				if(c>=3&&r>=3) {
					int p1c=0,p2c=0;
					for(int i=0;i<4;i++) {
						if(cells[r-i][c-i]==1) {
							p1c++;
						} else if(cells[r-i][c-i]==2) {
							p2c++;
						} else break;
					}
					if(p1c==4)return 1;
					if(p2c==4)return 2;
				}

			}
		}

		// see if board is full

		for(int i=0;i<7;i++) {
			if(cells[0][i]==0)return-1;
		}

		return 0;
	}

	/**
	 * Returns the landing row, or -1 if the column is full. col must be 0 to 6.
	 */
	public int drop(int col, int id) {
		if(!canDrop(col))return -1;
		for(int r=5;r>=0;r--) {
			if(cells[r][col]==0) {
				cells[r][col]=(byte)id;
				return r;
			}
		}
		return -1;
	}

	public boolean canDrop(int col) {
		return cells[0][col]==0;
	}

	/**
	 * Undoes drop by clearing the highest piece. An empty column is left unchanged.
	 */
	void removeTop(int col) {
		for(int r=0;r<=5;r++) {
			if(cells[r][col]!=0) {
				cells[r][col]=0;
				break;
			}
		}
	}
}
