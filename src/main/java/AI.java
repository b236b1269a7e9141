import java.util.Random;

public class AI 
{
	public int WIN = 100;
	
	/**
	 * Indexed by nDepth. Think resets only entries 0 to 9 before each search, so deeper entries
	 * keep their values from earlier searches.
	 */
	private int[] maxCut = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	private int[] minCut = {1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,
							1000,1000,1000,1000,1000,1000,1000,1000,1000,1000};

	public int nDepth;

	public int aiLevel, aiError;

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function initializes the AI.                                             //
	//////////////////////////////////////////////////////////////////////////////////////////

	public void init(int level , int error)
	{
		aiError = error;
		aiLevel = level;
		nDepth = 0;
		
	} // End init() member function.

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function calculates the evaluated value of board concerned with each     //
	// player's power.                                                                      //
	//////////////////////////////////////////////////////////////////////////////////////////

	public int Evaluate(Board b) 
	{ 
		long lWhitePower=0;
		long lBlackPower=0;

		// Get counts of power of each player. 

		lBlackPower = b.getCountPower(true);
		lWhitePower = b.getCountPower(false);
		
		// Black is checked first, so a board where both powers are 0 scores 1000.
		if (lBlackPower <= 0)
			return (int)(1000+lWhitePower); 
		if (lWhitePower <= 0) 
			return (int)(-1000-lBlackPower);

		// White's share scaled to 0..1000. For example, white 30 and black 10 give 1000*30/40 =
		// 750. A wiped-out side scores beyond this range on either side.
		return (int)(1000*lWhitePower/(lBlackPower+lWhitePower)); 

	} // End Evaluate() member function.

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function find a best AI cell answer considering AI level. This function   //
	// uses alpha-beta algorithm. With a chance of aiError percent a random cell is chosen. //
	//////////////////////////////////////////////////////////////////////////////////////////
	
	public int Think(Board b, boolean player)
	{
		// Below every value Evaluate can return, so the first candidate always replaces it.
		int nBestScore = -10000;
		int nCellNo = 0;
		int score = 0;

		// Get a list of 'Available' positions. 

		nDepth = 0;

		// Clears the cut bounds left over from the previous search.
		for (int i = 0; i < 10; i++) 
		{  
			minCut[i]=10000;           
			maxCut[i]=-10000;           
		}  
	 
		b.checkAvailPosition(player); 
		b.NormalizeScore();

		// Cells are returned as position+1, so 0 means there is no move to make.
		if (b.nAvailCount == 0) 
			return nCellNo; 

		Random rand = new Random();
		
		// With a chance of aiError percent, a random available cell is picked with no search.
		if (Math.abs(rand.nextInt())%100 < aiError)
		{   
			int a = Math.abs(rand.nextInt())%b.nAvailCount;
			nCellNo = b.AvailPositions[a]+1;
		}
		else  
		{   
			for (int i = 0; i < b.nAvailCount; i++)
			{
				// Check alpha-beta pruning. 
				score = UseAndEvaluateCell(b, b.AvailPositions[i], player);
				if (score >= nBestScore) 
				{
					// On a tie the later cell wins with a 50% chance, so equal moves are not
					// always resolved toward the first one.
					if (score == nBestScore)
					{
						if (Math.abs(rand.nextInt())%100 < 50)
						{
							nBestScore = score;
							nCellNo = b.AvailPositions[i]+1;
						}
					}
					else
					{
						nBestScore = score; 
						nCellNo = b.AvailPositions[i]+1;
					} 
				}
			}
		} 
		
		return nCellNo; 

	} // End Think() member function.

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function plays the given cell on a copy of the board and returns the     //
	// result of checking the opponent's available positions.                              //
	//////////////////////////////////////////////////////////////////////////////////////////
	
	public int GetMove(Board b, int nCell, boolean player)
	{
		// Copy board data to temporary board 

		Board t = new Board();

		// The move is played on a copy, so the caller's board stays unchanged.
		b.copyDecks(t);

		// Use current cell. 

		nDepth++;

		t.UseCell(player, nCell);
		
		// Return score 
		
		return t.checkAvailPosition(!player);

	} // End GetMove() Member function.

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function calculate the succesiveness of AI's next moving. This function  //
	// uses Alpha-Beta space cutting against minimax algorithm.							    //
	//////////////////////////////////////////////////////////////////////////////////////////
	
	public int UseAndEvaluateCell(Board b, int nCell, boolean player)
	{
		// Player true maximizes over the opponent's replies and player false minimizes, matching
		// Evaluate, where higher favours white.
		int score = 0;
		int bestScore = 0;

		// Copy board data to temporary board 

		Board t=new Board();

		b.copyDecks(t);

		// Use current cell. 

		nDepth++;

		t.UseCell(player, nCell);

		if (player==true) 
			bestScore = -10000;
		else 
			bestScore = 10000;

		// If search depth is enough, return evaluated score. 

		if (nDepth>=aiLevel)
		{
			nDepth--;
			return Evaluate(t);
		}
		
		// Search next move. 

		t.checkAvailPosition(!player);
		// With no reply available, a single -1 entry is played through UseCell as a pass, so the
		// search goes on instead of ending early.
		if (t.nAvailCount == 0) 
		{
			t.AvailPositions[0] = -1;
			t.nAvailCount = 1;
		}

		// Get understanding from it with alpha-beta pruning algorithm. 

		for (int i = 0; i < t.nAvailCount; i++)
		{
			score = UseAndEvaluateCell(t, t.AvailPositions[i], !player);

			if (player==false)  
			{
				if (bestScore > score)
					bestScore = score;
				// Check for Alpha cutting : 

				if (score < maxCut[nDepth]) 
				{
					nDepth--;
					return score;
				}
			}
			else  
			{
				if (bestScore < score) 
					bestScore = score;
				// Check for Beta cutting
				 
				if (score > minCut[nDepth]) 
				{
					nDepth--;
					return score;
				}
			}
		} // End for loop that checks next step.

		// Get cut off max or min. 

		if (player==false)   { if (bestScore>maxCut[nDepth]) maxCut[nDepth]=bestScore;  }
		else  { if (bestScore<minCut[nDepth]) minCut[nDepth]=bestScore;  }

		// The bound is updated only when the loop finishes without a cut.
		nDepth--;
		return bestScore; 

	} // End UseAndEvaluateCell() member function.


} // End class AI
