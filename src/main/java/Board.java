/**
 * Holds an 8x8 Othello position and its rules. checkAvailPosition lists a side's legal cells, and
 * UseCell plays a stone, flipping captured stones and updating nCount as it goes; both rest on
 * countFlips, which walks one dx/dy direction from a cell. nCount stays right only while Decks
 * changes through UseCell, so after writing Decks directly NormalizeScore must rebuild it.
 * copyDecks lets a caller try moves on a second Board.
 */
public class Board 
{
	// A cell is numbered row*8+column and holds EMPTY, BLACK or WHITE.

	public static final int EMPTY = 0;
	public static final int BLACK = 1;
	public static final int WHITE = 2;

	public int[] Decks = new int[64];
	public int[] nCount = new int[3];	// Stones of each side, indexed by BLACK and WHITE.

	/**
	 * checkAvailPosition fills this in ascending cell order; only the first nAvailCount entries
	 * belong to the last call, and later ones are left from earlier calls.
	 */
	public int[] AvailPositions = new int[64];
	public int nAvailCount;

	// Column and row steps of the 8 directions.
	private static final int[] dx = {-1, 0, 1, -1, 1, -1, 0, 1};
	private static final int[] dy = {-1, -1, -1, 0, 0, 1, 1, 1};

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function sets the starting position: two stones of each side crossed in //
	// the centre.                                                                          //
	//////////////////////////////////////////////////////////////////////////////////////////

	public Board()
	{
		Decks[27] = Decks[36] = WHITE;
		Decks[28] = Decks[35] = BLACK;
		NormalizeScore();

	} // End Board() member function.

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function counts the opposing stones that player's stone on nCell        //
	// captures in direction d. true is black and false is white.                          //
	//////////////////////////////////////////////////////////////////////////////////////////

	private int countFlips(boolean player, int nCell, int d)
	{
		int nMine = player ? BLACK : WHITE;
		// Column and row are tracked apart, not as one index, so a walk that leaves the right edge
		// stops instead of wrapping to the next row.
		int x = nCell%8 + dx[d];
		int y = nCell/8 + dy[d];
		int n = 0;

		// Only a run of opposing stones closed by player's own stone counts, and an empty cell or
		// the edge gives 0. Example: black at cell 3 on row "BWW." walks left over cells 2 and 1,
		// meets black at 0 and returns 2.
		while (x >= 0 && x < 8 && y >= 0 && y < 8)
		{
			if (Decks[y*8+x] == EMPTY)
				return 0;
			if (Decks[y*8+x] == nMine)
				return n;
			n++;
			x += dx[d];
			y += dy[d];
		}
		return 0;

	} // End countFlips() member function.

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function lists every empty cell where player captures at least one     //
	// stone, and returns how many there are.                                               //
	//////////////////////////////////////////////////////////////////////////////////////////

	public int checkAvailPosition(boolean player)
	{
		nAvailCount = 0;

		for (int i = 0; i < 64; i++)
		{
			// The EMPTY test skips occupied cells, and the break lists a cell once even when it
			// captures in several directions.
			for (int d = 0; Decks[i] == EMPTY && d < 8; d++)
			{
				if (countFlips(player, i, d) > 0)
				{
					AvailPositions[nAvailCount++] = i;
					break;
				}
			}
		}
		return nAvailCount;

	} // End checkAvailPosition() member function.

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function puts player's stone on nCell and flips every captured stone.   //
	// nCell -1 is a pass.                                                                  //
	//////////////////////////////////////////////////////////////////////////////////////////

	public void UseCell(boolean player, int nCell)
	{
		// No legality check is made: a stone is placed even where nothing flips, so callers test
		// the cell with checkAvailPosition first.
		if (nCell < 0)
			return;

		int nMine = player ? BLACK : WHITE;
		int nFlips = 0;

		// Rays in different directions share no cell, so flipping along one cannot change the
		// count of the next.
		for (int d = 0; d < 8; d++)
		{
			int n = countFlips(player, nCell, d);
			for (int k = 1; k <= n; k++)
				Decks[nCell + k*(dy[d]*8 + dx[d])] = nMine;
			nFlips += n;
		}
		Decks[nCell] = nMine;
		nCount[nMine] += nFlips + 1;
		// BLACK+WHITE-nMine is the other side. Example: black on 19 at the start flips 27, so
		// black goes to 2+1+1=4 and white to 2-1=1.
		nCount[BLACK + WHITE - nMine] -= nFlips;

	} // End UseCell() member function.

	public int getCountPower(boolean player)
	{
		return nCount[player ? BLACK : WHITE];
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function recounts both sides' stones from the cells.                    //
	//////////////////////////////////////////////////////////////////////////////////////////

	public void NormalizeScore()
	{
		nCount[BLACK] = nCount[WHITE] = 0;
		for (int i = 0; i < 64; i++)
			nCount[Decks[i]]++;

	} // End NormalizeScore() member function.

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function copies the cells and counts into t.                            //
	//////////////////////////////////////////////////////////////////////////////////////////

	public void copyDecks(Board t)
	{
		// Only Decks and nCount are copied; t's AvailPositions stay as they were until t calls
		// checkAvailPosition.
		System.arraycopy(Decks, 0, t.Decks, 0, 64);
		System.arraycopy(nCount, 0, t.nCount, 0, 3);

	} // End copyDecks() member function.

} // End class Board
