/*
 * Tests LG_Rank.link against a one-shot HTTP server on the loopback: the query it sends, how reply
 * records "rank,phone,score/" ending in "//" fill myRank and rankList, where parsing stops,
 * replies that arrive in pieces, and a server that is not there.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class LG_RankTest
{
	/**
	 * First request line of the last served connection; each serve overwrites it.
	 */
	static String request;

	// Answers one request on 127.0.0.1 with body and returns the address for rank.url. Unless
	// nPause is -1, only the first nPause characters of body go with the headers: the rest
	// follows after a pause, so only that much is available when LG_Rank starts reading, and
	// the connection stays open for a while after it.
	static String serve(String body, int nPause) throws Exception
	{
		// Port 0 lets the system pick a free port, which goes into the returned address.
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		new Thread(() -> {
			// try-with-resources closes the socket and the server after one reply, so each server
			// answers only once.
			try (ServerSocket ss = server; Socket s = ss.accept())
			{
				request = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
				OutputStream out = s.getOutputStream();
				int n = (nPause < 0) ? body.length() : nPause;
				out.write(("HTTP/1.0 200 OK\r\n\r\n" + body.substring(0, n)).getBytes());
				out.flush();
				if (n < body.length())
				{
					Thread.sleep(300);
					out.write(body.substring(n).getBytes());
					out.flush();
					Thread.sleep(1500);
				}
			}
			catch (Exception e) { }
		}).start();
		return "http://127.0.0.1:" + server.getLocalPort() + "/Ranking/rankresult.asp";
	}

	static LG_Rank fetch(String body, int nPause) throws Exception
	{
		// rank.url is set before the LG_Rank is made, and nState is set to LOADING before link, as
		// OthelloCanvas does.
		System.setProperty("rank.url", serve(body, nPause));
		LG_Rank rank = new LG_Rank();
		rank.myRank.nScore = 30;
		rank.myRank.strPhone = "01012345678";
		rank.nState = LG_Rank.LOADING;
		rank.link();
		Phone.waitFor(() -> rank.nState == LG_Rank.LOADED);
		return rank;
	}

	@Test
	public void linkFillsMyRankAndTheList() throws Exception
	{
		// The first record is the caller's own; the rest, up to "//", make the list.
		LG_Rank rank = fetch("2,01012345678,30/1,01099998888,40/2,01012345678,30//", -1);

		assertTrue(request.startsWith("GET /Ranking/rankresult.asp?key=4&score=30&MIN=01012345678 "));
		assertEquals(2, rank.myRank.nRank);
		assertEquals(30, rank.myRank.nScore);
		assertEquals(2, rank.rankList.size());
		LG_Rank.Rank first = (LG_Rank.Rank) rank.rankList.get("1");
		assertEquals("01099998888", first.strPhone);
		assertEquals(40, first.nScore);
		assertEquals(2, ((LG_Rank.Rank) rank.rankList.get("2")).nRank);
	}

	@Test
	public void parsingEndsAtAShortRecordOrABadNumber() throws Exception
	{
		// The list stays empty even though the third record is good: parsing stops at the first
		// bad one, and only myRank is kept.
		LG_Rank rank = fetch("3,01012345678,30/1,0101,9/2,01099998888,40//", -1);
		assertEquals(3, rank.myRank.nRank);
		assertTrue(rank.rankList.isEmpty());

		rank = fetch("3,01012345678,30/1,01099998888,4x/2,01099997777,40//", -1);
		assertEquals(3, rank.myRank.nRank);
		assertTrue(rank.rankList.isEmpty());
	}

	@Test
	public void byteByByteReadingStopsAtTheDoubleSlash() throws Exception
	{
		// With nPause 0, none of the body is there when reading starts; the record after the first
		// "//" is never read.
		LG_Rank rank = fetch("1,01012345678,30/1,01012345678,30//2,01099998888,20//", 0);
		assertEquals(1, rank.myRank.nRank);
		assertEquals(1, rank.rankList.size());
	}

	@Test
	public void aReplyOnlyPartlyBufferedIsReadToTheEnd() throws Exception
	{
		// available() counts only the first record when LG_Rank starts reading.
		LG_Rank rank = fetch("2,01012345678,30/1,01099998888,40/2,01012345678,30//", 17);
		assertEquals(2, rank.myRank.nRank);
		assertEquals(2, rank.rankList.size());
	}

	@Test
	public void serverDownStillEndsLoaded() throws Exception
	{
		// The port is bound and then closed, so the connection is refused.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		closed.close();
		System.setProperty("rank.url", "http://127.0.0.1:" + closed.getLocalPort() + "/Ranking/rankresult.asp");
		LG_Rank rank = new LG_Rank();
		rank.nState = LG_Rank.LOADING;
		rank.link();
		// LOADED is reached even with no reply, so a canvas thread waiting on LOADING still ends.
		Phone.waitFor(() -> rank.nState == LG_Rank.LOADED);
		assertEquals(100000, rank.myRank.nRank);
		assertFalse(rank.rankList.containsKey("1"));
	}
}
