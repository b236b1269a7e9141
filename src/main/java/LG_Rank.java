import java.io.DataInputStream;
import java.util.Hashtable;

import javax.microedition.io.Connector;

public class LG_Rank implements Runnable
{              
	public static final byte LOAD_INITIATED = 1;
	public static final byte LOADING        = 2;
	public static final byte LOADED         = 3;
	public Hashtable rankList = new Hashtable();
	/**
	 * run sets LOADED on both success and failure, so anything waiting on this state stops waiting
	 * either way.
	 */
	public int nState = LOAD_INITIATED;
	public Rank myRank = new Rank();

	Thread thread = null; 
	DataInputStream ds = null;

	public LG_Rank()
	{
		myRank.initialize();
	}

	// Thread class member functions.

	public void link()                    // connects the url and reads the data in a thread.
	{
		// Old results are dropped before a new fetch starts.
		rankList.clear();

		try
		{
			if (thread != null)
				stop();

			thread = new Thread(this);
			thread.start();
		}
		catch(Exception e) {}
	}

	public void stop()
	{
		try
		{
			ds.close();
			thread = null;
		}
		catch (Exception e) {}
	}

	public void run()
	{
        // The rank.url setting points at the ranking server; the game's own address is the default.
        String url = System.getProperty("rank.url");
        if (url == null)
            url = "http://203.0.113.25/Ranking/rankresult.asp";
        // The query carries myRank's current score and strPhone.
        String strQuery = "?key=4&score="+myRank.nScore+"&MIN="+myRank.strPhone;

		int a, nRank = 0;
		String res = "";

		try
		{
			ds = Connector.openDataInputStream(url+strQuery);
			// available() may report 0. In that case bytes are read one at a time until end of
			// stream or a trailing "//". Else it counts only the bytes buffered so far, so reads of
			// that size go on to the same end.
			int nSize = ds.available();

			if (nSize <= 0)    // If the available size is unknown,
			{
				while(true)   // read until end of stream or the "//" terminator.
				{
					a = ds.read();
					if (a == -1)
						break;

					res = res + (char)a; // make a string from read characters.

					// Length must exceed 2, so a "//" in the first two characters does not stop
					// the read.
					if (res.length() > 2 && res.substring(res.length()-2, res.length()).equals("//"))
						break;
				}
			}
			else
			{
				byte[] buffer = new byte[nSize];
				while (!res.endsWith("//") && (a = ds.read(buffer)) != -1)
					res = res + new String(buffer, 0, a);
			}

			int index;

			while(true)
			{
				if (res.length() <= 0)
					break;

				// Each record ends with '/'. index points just past it, and a record of 10
				// characters or fewer ends parsing.
				index = res.indexOf("/") + 1;

				if (index <= 10)
					break;

				String str = res.substring(0, index);

				// The first record is the player's own rank. The rest are stored under the keys
				// "1", "2" and so on.
				if (nRank == 0)
					myRank.put(str);

				else
				{
					Rank rank = new Rank();

					rank.put(str);
					rankList.put(nRank+"", rank);
				}

				res = res.substring(index);
				nRank++;
			}
		}
		catch(Exception e)
		{
			System.out.println("Error Reading:"+e.toString());
		}

		try
		{
			if (ds != null)
				ds.close();

		}
		catch(Exception e) {}

		thread = null;
		nState = LOADED;
	}

	public static class Rank
	{
		public String strPhone;
		public int    nScore;
		public int    nRank;

		public Rank() { }

		public Rank(int nR, int nS, String strP)
		{
			nRank = nR;
			nScore = nS;
			strPhone = strP;
		}

		public void initialize()
		{
			nScore=0;
			// Large rank value held until a result arrives.
			nRank=100000;
			strPhone = "";
		}

		public void put(String str)
		{
			int i, index;           

			// Reads rank, phone and score in that order. For example, "3,abc,820/" gives nRank 3,
			// strPhone "abc" and nScore 820. A non-numeric field throws out to run's catch.
			for (i=0; i<3; i++)
			{
				index = str.indexOf(",");  // Fields are separated by commas,
				if (index == -1)           // the last one ends with '/'.
					index = str.indexOf("/");

				String strTemp = str.substring(0, index);

				switch(i)
				{
					case 0:
						nRank = Integer.parseInt(strTemp);
						break;

					case 1:
						strPhone = strTemp;
						break;

					case 2:
						nScore = Integer.parseInt(strTemp);
						break;
				}

				str  = str.substring(index+1);
			}
		}

	}
}
