/*
 * Plays games through keyPressed on the headless emulator. One test, with its own canvas, checks
 * that an illegal cell does nothing and a legal one brings the computer's answer. The other
 * follows the MIDlet's own canvas through loading, the game, the ranking from a local server, the
 * credit pages and exit.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class GameTest
{
	static void press(OthelloCanvas c, int nAction)
	{
		// getKeyCode gives a key that getGameAction in keyPressed maps back to the same action.
		c.keyPressed(c.getKeyCode(nAction));
	}

	// Fires on one of the player's cells until the game is over. Every fire adds stones, and
	// unless the game is over the player has a move again: a side with no move has passed.
	static void playToEnd(OthelloCanvas c)
	{
		while (!c.bOver)
		{
			int nStones = c.board.getCountPower(true) + c.board.getCountPower(false);
			// The cursor is set directly to black's first legal cell, so the loop never fires on
			// an illegal one.
			c.nCursor = BoardTest.avail(c.board, true)[0];
			press(c, Canvas.FIRE);
			assertTrue(c.board.getCountPower(true) + c.board.getCountPower(false) > nStones);
			assertTrue(c.bOver || c.board.checkAvailPosition(true) > 0);
		}
		assertEquals(0, c.board.checkAvailPosition(true));
		assertEquals(0, c.board.checkAvailPosition(false));
	}

	@Test
	public void playsAgainstTheComputerByKeys()
	{
		OthelloCanvas c = new OthelloCanvas(Phone.start());
		Phone.waitFor(() -> c.nState == OthelloCanvas.PAGE);
		press(c, Canvas.FIRE);
		assertEquals(OthelloCanvas.GAME, c.nState);

		// Cell 18 is no move for black at the start: nothing happens.
		press(c, Canvas.LEFT);
		press(c, Canvas.FIRE);
		assertArrayEquals(new Board().Decks, c.board.Decks);

		// Cell 19 flips 27, and the computer answers with a stone of its own.
		press(c, Canvas.RIGHT);
		press(c, Canvas.FIRE);
		assertEquals(Board.BLACK, c.board.Decks[19]);
		// Four opening stones, plus black's on 19, plus white's answer: 6.
		assertEquals(6, c.board.getCountPower(true) + c.board.getCountPower(false));

		playToEnd(c);
	}

	@Test
	public void goesThroughEveryScreenInOrder() throws Exception
	{
		Othello m = Phone.start();
		OthelloCanvas c = m.canvas;
		Phone.waitFor(() -> c.nState == OthelloCanvas.PAGE);
		assertEquals(3, c.nStep);
		assertArrayEquals("TUNE\1\2".getBytes(), m.music);
		assertEquals(0, c.nPage);

		System.setProperty("rank.url", LG_RankTest.serve("1,01012345678,64/1,01012345678,64//", -1));
		press(c, Canvas.UP);
		playToEnd(c);
		press(c, Canvas.UP);
		assertEquals(OthelloCanvas.RANK, c.nState);
		Phone.waitFor(() -> c.rank.nState == LG_Rank.LOADED);
		// The request carries black's final count and the phone number that Phone.start set;
		// nScore is then 64, taken from the reply.
		assertTrue(LG_RankTest.request.contains("score=" + c.board.getCountPower(true) + "&MIN=01012345678 "));
		assertEquals(64, c.rank.myRank.nScore);

		for (int nPage = 1; nPage <= 4; nPage++)
		{
			press(c, Canvas.UP);
			assertEquals(OthelloCanvas.PAGE, c.nState);
			assertEquals(nPage, c.nPage);
		}
		// A key on page 4 calls notifyDestroyed.
		press(c, Canvas.UP);
		Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != m);
	}
}
