/*
 * Tests Board's rules on small hand-built positions: the opening moves, flips in all eight
 * directions, runs that stop at an edge or an empty cell, passes and positions with no move, and
 * that a move on a copyDecks copy leaves the original as it was.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class BoardTest
{
	// Builds a board from rows of '.', 'B' and 'W'; missing rows are empty.
	static Board board(String... rows)
	{
		Board b = new Board();
		for (int i = 0; i < 64; i++)
			b.Decks[i] = i/8 < rows.length ? ".BW".indexOf(rows[i/8].charAt(i%8)) : Board.EMPTY;
		b.NormalizeScore();
		return b;
	}

	static int[] avail(Board b, boolean player)
	{
		// The array is cut to the returned count, since entries past it are left from earlier
		// calls.
		return Arrays.copyOf(b.AvailPositions, b.checkAvailPosition(player));
	}

	@Test
	public void startingPositionGivesEachSideFourMoves()
	{
		Board b = new Board();
		assertEquals(2, b.getCountPower(true));
		assertArrayEquals(new int[] {19, 26, 37, 44}, avail(b, true));
		assertArrayEquals(new int[] {20, 29, 34, 43}, avail(b, false));
	}

	@Test
	public void flipsInEveryDirection()
	{
		Board b = board("B.B.B...", ".WWW....", "BW.WB...", ".WWW....", "B.B.B...");
		assertArrayEquals(new int[] {18}, avail(b, true));

		b.UseCell(true, 18);
		// Black had 8 stones and flips all 8 white ones: 8+8+1=17.
		assertEquals(17, b.getCountPower(true));
		assertEquals(0, b.getCountPower(false));
		assertArrayEquals(board("B.B.B...", ".BBB....", "BBBBB...", ".BBB....", "B.B.B...").Decks, b.Decks);
	}

	@Test
	public void flipsOnlyLinesClosedByOwnStone()
	{
		// Right of cell 3 the white line runs into the edge (not on to cell 8), and below it ends
		// at an empty cell.
		Board b = board("BWW.WWWW", "B..W....");
		b.UseCell(true, 3);
		assertArrayEquals(board("BBBBWWWW", "B..W....").Decks, b.Decks);
		// Black 2+2+1=5, white 7-2=5.
		assertEquals(5, b.getCountPower(true));
		assertEquals(5, b.getCountPower(false));
	}

	@Test
	public void passAndNoMoveCases()
	{
		Board b = new Board();
		b.UseCell(false, -1);
		assertArrayEquals(new Board().Decks, b.Decks);
		assertEquals(2, b.getCountPower(false));

		// White cannot flank a stone at the edge, while black still has a move.
		Board edge = board("BW......");
		assertEquals(0, edge.checkAvailPosition(false));
		assertArrayEquals(new int[] {2}, avail(edge, true));

		Board alone = board("..B.....");
		assertEquals(0, alone.checkAvailPosition(true));
		assertEquals(0, alone.checkAvailPosition(false));
	}

	@Test
	public void playOnACopyLeavesTheBoard()
	{
		Board b = new Board();
		Board t = new Board();
		b.UseCell(true, 19);
		b.copyDecks(t);
		t.UseCell(false, 18);

		assertArrayEquals(board("........", "........", "...B....", "...BB...", "...BW...").Decks, b.Decks);
		// Cell 18 flips 27 back to white in t only: t holds 18, 27 and 36, while b keeps only 36.
		assertEquals(1, b.getCountPower(false));
		assertEquals(3, t.getCountPower(false));
	}
}
