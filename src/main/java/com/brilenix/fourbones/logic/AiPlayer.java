/*
 * Chooses a column for player 1 by depth-limited minimax with alpha-beta pruning over a shared
 * Board. bestMove resets bestColumn and calls search. search drops a piece in each open column,
 * recurses with the other turn, then takes the piece back with removeTop so the board ends as it
 * began. Finished boards score MAX_VALUE/2, MIN_VALUE/2 or 0, and at maxDepth eval scores player
 * 1's partial lines. Only the root level writes bestColumn, and bestMove returns that field.
 */
package com.brilenix.fourbones.logic;

public class AiPlayer {

	private Board board;
	/**
	 * search returns eval as soon as depth equals this, so a depth of 0 tries no move and bestMove
	 * returns -1.
	 */
	private int maxDepth;

	public AiPlayer(Board board, int depth) {
		// the search plays as player 1
		this.board=board;
		this.maxDepth=depth;
	}

	/**
	 * Example: 3 bones with 1 empty gives 100*(4-1)=300, and 2 bones with 2 empties gives 10*2=20.
	 */
	private int lineWeight(int bones, int empties) {
		// the fewer empty cells still to fill, the higher the weight
		int multiplier = 4 - empties;

		if (bones == 0)return 0;
		if (bones == 1)return 1;
		if (bones == 2)return 10 * multiplier;
		if (bones == 3)return 100 * multiplier;
		return 1000;

	}

	private int search(int depth,int turn,int alpha,int beta) {
		// A closed window returns a sentinel, MAX_VALUE for turn 1 and MIN_VALUE for turn 2, and
		// each parent loop stops when it receives either one.
		if(alpha>=beta) {
			if(turn==1)return Integer.MAX_VALUE;
			return Integer.MIN_VALUE;
		}

		int winner = board.checkWinner();
		// Wins are halved so that they differ from the pruning sentinels.
		if (winner==1)return Integer.MAX_VALUE/2;
		if (winner==2)return Integer.MIN_VALUE/2;
		if (winner==0)return 0;

		if (depth==maxDepth) {
			return eval(board);
		}

		int fs=0;

		if (turn==1) {
			int bs=Integer.MIN_VALUE;
			for(int i=0;i<7;i++) {
				if(!board.canDrop(i))continue;
				// put piece in all col then eval
				board.drop(i, 1);

				int s=search(depth+1,2,alpha,beta);

				// At the root, a column is recorded only if its score beats the best so far, so a
				// column scoring MIN_VALUE is never chosen.
				if(depth==0) {
					if (s>bs) {
						bestColumn=i;
					}
					// A sure win ends the root scan, and its piece must be removed here because
					// the break skips the removeTop below.
					if(s==Integer.MAX_VALUE/2) {
						// whatever else don't matter
						// remove that piece quick
						board.removeTop(i);
						break;
					}
				}

				bs=Math.max(s,bs);
				alpha=Math.max(s,alpha);
				fs=bs;

				board.removeTop(i);

				if(s==Integer.MAX_VALUE||s==Integer.MIN_VALUE)break;
			}
		} else if (turn==2) {
			int ws=Integer.MAX_VALUE;
			for(int i=0;i<7;i++) {
				if(!board.canDrop(i))continue;
				board.drop(i, 2);

				int s=search(depth+1,1,alpha,beta);
				ws=Math.min(s,ws);
				beta=Math.min(s,beta);
				fs=ws;
				board.removeTop(i);

				if(s==Integer.MAX_VALUE||s==Integer.MIN_VALUE)break;
			}
		}
		// Stays 0 if no column could be dropped.
		return fs;
	}
	private int bestColumn=-1;

	/**
	 * Scans every player 1 piece from the bottom row up. For each direction, bonesMax starts at 1
	 * for the piece itself and counts player 1 pieces in the next three cells, and an opponent
	 * piece zeroes both counts.
	 */
	private int eval(Board b) {
		int totalScore=0;

		int emptyMax,bonesMax;
		bonesMax=1;
		emptyMax=0;
		for(int r=5;r>=0;r--) {
			for(int c=0;c<=6;c++) {
				if(b.cells[r][c]==0||b.cells[r][c]==2)continue;

				// [-]
				if(c<=3) {
					for(int i=1;i<4;i++) {
						if(b.cells[r][c+i]==1) {
							bonesMax++;
						} else if(b.cells[r][c+i]==2) {
							bonesMax=emptyMax=0;
							break;
						}
						else {
							emptyMax++;
						}
					}

					// Counts, for each of the three columns, the empty cells from the line's row
					// downward until a filled one, giving the drops still needed. For example, a
					// piece at (5,0) with (5,1)=1 and (5,2),(5,3) empty gives lineWeight(2,2)=20.
					int emptyCount=0;
					if(emptyMax>0) {
						for(int i=1;i<4;i++) {
							for(int k=r;k<=5;k++) {
								if(b.cells[k][c+i]==0) {
									emptyCount++;
								}
								else break;
							}
						}
					}
					if(emptyCount!=0) {
						totalScore+=lineWeight(bonesMax, emptyCount);
					}
					// Every direction shares bonesMax and emptyMax, so both are reset after each
					// one.
					bonesMax=1;
					emptyMax=0;
				}

				// [|]
				if(r>=3) {
					int i;
					for (i=1;i<4;i++) {
						if (b.cells[r-i][c]==1) {
							bonesMax++;
						}
						else if (b.cells[r-i][c]==2) {
							bonesMax=0;
							break;
						}
					}

					int emptyCount=0;
					if(bonesMax>0) {
						// Counts empties from the highest scanned cell downward. For example,
						// player 1 pieces at rows 5, 4 and 3 with row 2 empty give bonesMax 3 and
						// emptyCount 1, which adds 300.
						for(int j=r-i+1;j<=r-1;j++) {
							if(b.cells[j][c]==0) {
								emptyCount++;
							}
							else break;
						}
					}
					if(emptyCount!=0) {
						totalScore+=lineWeight(bonesMax, emptyCount);
					}
					bonesMax=1;
					emptyMax=0;
				}

				// [/ and \]
				{
					// [-] to the left
					if(c>=3) {
						for(int i=1;i<4;i++) {
							if(b.cells[r][c-i]==1) {
								bonesMax++;
							} else if(b.cells[r][c-i]==2) {
								bonesMax=emptyMax=0;
								break;
							}
							else {
								emptyMax++;
							}
						}

						int emptyCount=0;
						if(emptyMax>0) {
							for(int i=1;i<4;i++) {
								for(int k=r;k<=5;k++) {
									if(b.cells[k][c-i]==0) {
										emptyCount++;
									}
									else break;
								}
							}
						}
						if(emptyCount!=0) {
							totalScore+=lineWeight(bonesMax, emptyCount);
						}
						bonesMax=1;
						emptyMax=0;
					}

					// right slash
					if(c<=3&&r>=3) {
						for(int i=1;i<4;i++) {
							if(b.cells[r-i][c+i]==1) {
								bonesMax++;
							} else if(b.cells[r-i][c+i]==2) {
								emptyMax=bonesMax=0;
								break;
							}
							else {
								emptyMax++;
							}
						}

						int emptyCount=0;
						if(emptyMax>0) {
							for(int i=1;i<4;i++) {
								// The empty count for each diagonal cell starts at that cell's own
								// row, r-i, and not at r.
								for(int k=r-i;k<=5;k++) {
									if(b.cells[k][c+i]==0) {
										emptyCount++;
									}
									else break;
								}
							}
						}
						if(emptyCount!=0) {
							totalScore+=lineWeight(bonesMax, emptyCount);
						}
						bonesMax=1;
						emptyMax=0;
					}

					// \ left down slash
					if(r>=3&&c>=3) {
						for(int i=1;i<4;i++) {
							if(b.cells[r-i][c-i]==1) {
								bonesMax++;
							} else if(b.cells[r-i][c-i]==2) {
								emptyMax=bonesMax=0;
								break;
							}
							else {
								emptyMax++;
							}
						}

						int emptyCount=0;
						if(emptyMax>0) {
							for(int i=1;i<4;i++) {
								for(int k=r-i;k<=5;k++) {
									if(b.cells[k][c-i]==0) {
										emptyCount++;
									}
									else break;
								}
							}
						}
						if(emptyCount!=0) {
							totalScore+=lineWeight(bonesMax, emptyCount);
						}
						bonesMax=1;
						emptyMax=0;
					}
				}
			}
		}
		return totalScore;
	}

	/**
	 * Resets bestColumn so that no result from an earlier call can be returned.
	 */
	public int bestMove() {
		bestColumn=-1;
		search(0,1,Integer.MIN_VALUE,Integer.MAX_VALUE);
		return bestColumn;
	}
}
