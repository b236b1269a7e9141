/*
 * Runs the whole game on one canvas: nState picks what paint draws and what keyPressed does. Keys
 * move it from the logo page to GAME, after game over to RANK, then through the credit pages and
 * finally out of the MIDlet. A worker thread started by the constructor loads resources while
 * LOADING and later waits for the ranking reply. In GAME, FIRE plays black on the cursor cell and
 * lets the AI answer for white, and the end of the game sends black's stone count to LG_Rank.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Every screen of the game in order: loading, logo, the game (the player is black and moves
 * first, the computer plays white), ranking, credit pages and thanks.
 */
public class OthelloCanvas extends Canvas implements Runnable
{
	public static final int LOADING = 0;
	public static final int PAGE    = 1;	// Help texts: nPage 0 is the logo, 1 to 3 the credits, 4 thanks.
	public static final int GAME    = 2;
	public static final int RANK    = 3;

	public static final int CELL = 14;	// Cell size in pixels.
	public static final int BOARD_X = 4;	// Board position.
	public static final int BOARD_Y = 2;

	public Othello midlet;
	public PNGList png;
	public Board board = new Board();
	public AI ai = new AI();

	public FileRead fileRead;
	public LG_Rank rank = new LG_Rank();

	public int nState = LOADING;
	public int nStep = 0;	// Loading steps done, of 3.
	public int nPage = 0;
	public String[][] strPages;
	public int[][][] nPagesP;

	/**
	 * Starts on cell 19, one of black's four opening moves.
	 */
	public int nCursor = 19;
	public boolean bOver = false;

	public OthelloCanvas(Othello m)
	{
		midlet = m;
		fileRead = new FileRead(m);
		ai.init(3, 10);

		Help help = new Help();
		// strPages and nPagesP are parallel: line i of page nPage is drawn at x
		// nPagesP[nPage][i][0] and y nPagesP[nPage][i][1].
		strPages = new String[][] {help.logo, help.park, help.moon, help.kim, help.thanks};
		nPagesP = new int[][][] {help.logoP, help.parkP, help.moonP, help.kimP, help.thanksP};

		// The handset's number, sent with the score.
		String strPhone = System.getProperty("rank.phone");
		if (strPhone != null)
			rank.myRank.strPhone = strPhone;

		new Thread(this).start();
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function loads the resources step by step at the start, showing the     //
	// progress. Started again at the ranking screen, it waits for the ranking to arrive.   //
	//////////////////////////////////////////////////////////////////////////////////////////

	public void run()
	{
		if (nState == LOADING)
		{
			png = new PNGList();
			nStep = 1;
			// serviceRepaints waits until the progress bar is painted, so each step shows before
			// the next load begins.
			repaint();
			serviceRepaints();

			fileRead.load("title");
			nStep = 2;
			repaint();
			serviceRepaints();

			fileRead.copyMusic("title");
			nStep = 3;
			repaint();
			serviceRepaints();

			nState = PAGE;
		}

		// At the ranking screen this thread polls every 100 ms until the reply is in, then
		// repaints so WAIT gives way to the list.
		while (rank.nState == LG_Rank.LOADING)
		{
			try { Thread.sleep(100); } catch (InterruptedException e) { }
		}
		repaint();

	} // End run() member function.

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function plays the player's cell when it is available, then lets the     //
	// computer answer. A side with no move passes, and when neither can move the game is    //
	// over.                                                                                //
	//////////////////////////////////////////////////////////////////////////////////////////

	public void playCell(int nCell)
	{
		// This also refreshes AvailPositions; a cell not in the list falls out of the loop and
		// nothing is played.
		board.checkAvailPosition(true);

		for (int i = 0; i < board.nAvailCount; i++)
		{
			if (board.AvailPositions[i] != nCell)
				continue;

			board.UseCell(true, nCell);

			while (!bOver)
			{
				// Think returns cell+1, so no move gives UseCell's pass of -1.
				int nAnswer = ai.Think(board, false);
				board.UseCell(false, nAnswer-1);

				// White keeps moving while black has no answer. If black has a move, the turn
				// ends; if not, the game is over only when white passed too, and otherwise white
				// moves again.
				if (board.checkAvailPosition(true) > 0)
					return;
				bOver = (nAnswer == 0);
			}

			// Game over: the player's stones are the score sent for ranking.
			rank.myRank.nScore = board.getCountPower(true);
			// LOADING is set before link so that paint shows WAIT and run waits for the reply.
			rank.nState = LG_Rank.LOADING;
			rank.link();
			return;
		}

	} // End playCell() member function.

	protected void keyPressed(int keyCode)
	{
		int nAction = getGameAction(keyCode);

		if (nState == PAGE)
		{
			// Leaving the logo also raises nPage to 1 below, so after the ranking the first credit
			// page shows.
			if (nPage == 0)
				nState = GAME;
			if (nPage == 4)
				midlet.notifyDestroyed();
			else
				nPage++;
		}
		else if (nState == RANK)
			nState = PAGE;
		else if (nState == GAME && bOver)
		{
			// Any key after game over opens the ranking and starts a thread to wait for it.
			nState = RANK;
			new Thread(this).start();
		}
		else if (nState != GAME)
			return;
		else if (nAction == UP && nCursor >= 8)
			nCursor -= 8;
		else if (nAction == DOWN && nCursor < 56)
			nCursor += 8;
		else if (nAction == LEFT && nCursor%8 > 0)
			nCursor--;
		else if (nAction == RIGHT && nCursor%8 < 7)
			nCursor++;
		else if (nAction == FIRE)
			playCell(nCursor);

		repaint();
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function draws the board, stones, cursor and both stone counts.         //
	//////////////////////////////////////////////////////////////////////////////////////////

	public void paint(Graphics g)
	{
		g.setClip(0, 0, 120, 143);
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, 120, 143);

		if (nState == LOADING && png != null)
			png.setProgress(g, nStep, 3);
		if (nState == PAGE)
		{
			for (int i = 0; i < strPages[nPage].length; i++)
				png.drawLetter(g, strPages[nPage][i], nPagesP[nPage][i][0], nPagesP[nPage][i][1], 0);
		}
		if (nState == RANK && rank.nState != LG_Rank.LOADED)
			png.drawLetter(g, "WAIT", 48, 60, 0);
		else if (nState == RANK)
		{
			png.drawLetter(g, "RANK " + rank.myRank.nRank, 4, 4, 0);
			png.drawLetter(g, "SCORE " + rank.myRank.nScore, 4, 14, 0);
			for (int i = 1; rank.rankList.containsKey(""+i); i++)
			{
				LG_Rank.Rank r = (LG_Rank.Rank) rank.rankList.get(""+i);
				png.drawLetter(g, r.nRank + " " + r.strPhone + " " + r.nScore, 4, 20 + i*10, 0);
			}
		}
		if (nState != GAME)
			return;

		g.setColor(0x008000);
		// The board spans 8*14=112 pixels, from x 4 to 116 and y 2 to 114, which leaves room for
		// the counts below at y 122.
		g.fillRect(BOARD_X, BOARD_Y, 8*CELL, 8*CELL);

		for (int i = 0; i < 64; i++)
		{
			int x = BOARD_X + i%8*CELL;
			int y = BOARD_Y + i/8*CELL;

			g.setColor(0x000000);
			g.drawRect(x, y, CELL, CELL);

			if (board.Decks[i] != Board.EMPTY)
			{
				g.setColor(board.Decks[i] == Board.BLACK ? 0x000000 : 0xFFFFFF);
				g.fillArc(x+2, y+2, CELL-3, CELL-3, 0, 360);
			}
			if (i == nCursor)
			{
				g.setColor(0xFF0000);
				g.drawRect(x+1, y+1, CELL-2, CELL-2);
			}
		}

		// Stone counts: black on the left, white on the right.

		g.setColor(0x000000);
		g.fillArc(BOARD_X, 122, 9, 9, 0, 360);
		g.drawArc(64, 122, 9, 9, 0, 360);
		png.drawSmallString(g, BOARD_X+12, 123, ""+board.getCountPower(true), 0);
		png.drawSmallString(g, 76, 123, ""+board.getCountPower(false), 0);

	} // End paint() member function.

} // End class OthelloCanvas
