/*
 * Checks AI's Evaluate on boards where one side has no stones, that Think after init(1, 0) picks
 * white's move with more flips, and that Think returns 0 when white has no move.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AITest
{
	@Test
	public void evaluateScoresWipedOutSidesBeyondTheRange()
	{
		AI ai = new AI();
		assertEquals(1000, ai.Evaluate(BoardTest.board()));
		assertEquals(1003, ai.Evaluate(BoardTest.board("WWW.....")));
		assertEquals(-1002, ai.Evaluate(BoardTest.board("BB......")));
		assertEquals(750, ai.Evaluate(BoardTest.board("WWWB....")));
	}

	@Test
	public void thinkPlaysTheMoveBestForWhite()
	{
		AI ai = new AI();
		ai.init(1, 0);
		// Cell 3 flips two stones, cell 58 one.
		Board b = BoardTest.board("WBB.....", "........", "........", "........", "........", "........", "........", "WB......");
		// Think returns the chosen cell plus one.
		assertEquals(3+1, ai.Think(b, false));
	}

	@Test
	public void thinkReturnsZeroWithNoMove()
	{
		AI ai = new AI();
		ai.init(3, 0);
		// Black at the left edge leaves white nothing to flank.
		assertEquals(0, ai.Think(BoardTest.board("BW......"), false));
	}
}
