// Stand-in for the game's ranking server, not the real one: a small HTTP server on 127.0.0.1 for
// trying the ranking on this machine. It keeps the best score sent for each phone number, in
// memory, and answers GET /Ranking/rankresult.asp?key=4&score=S&MIN=P with the caller's record,
// then the top ten, each as "rank,phone,score/", and one more "/" at the end.
// Run: java stubs/RankServer.java 8080

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

@SuppressWarnings("unchecked")
public class RankServer
{
	static Hashtable best = new Hashtable();	// phone -> best score

	public static void main(String[] args) throws Exception
	{
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getByName("127.0.0.1"));
		System.out.println("RankServer on 127.0.0.1:" + args[0]);

		while (true)
		{
			Socket s = server.accept();
			String res = "HTTP/1.0 404 Not Found\r\n\r\n";
			try
			{
				// GET /Ranking/rankresult.asp?key=4&score=30&MIN=01012345678 HTTP/1.1
				String[] request = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1")).readLine().split(" ");
				Hashtable query = new Hashtable();
				int q = request[1].indexOf('?');
				String[] pairs = request[1].substring(q + 1).split("&");
				for (int i = 0; q > 0 && i < pairs.length; i++)
					query.put(pairs[i].substring(0, pairs[i].indexOf('=')), pairs[i].substring(pairs[i].indexOf('=') + 1));

				if (request[1].startsWith("/Ranking/rankresult.asp?") && "4".equals(query.get("key")))
				{
					String body = answer((String) query.get("MIN"), Integer.parseInt((String) query.get("score")));
					res = "HTTP/1.0 200 OK\r\nContent-Type: text/plain\r\nContent-Length: " + body.length() + "\r\n\r\n" + body;
				}
			}
			catch (Exception e)
			{
				res = "HTTP/1.0 400 Bad Request\r\n\r\n";
			}
			// One write, so the client finds the whole body available at once.
			s.getOutputStream().write(res.getBytes("ISO-8859-1"));
			s.close();
		}
	}

	// Keeps the score if it is the phone's best, then lists the caller and the top ten.
	static synchronized String answer(String strPhone, int nScore)
	{
		Integer old = (Integer) best.get(strPhone);
		if (old == null || old.intValue() < nScore)
			best.put(strPhone, Integer.valueOf(nScore));

		// Phones best first.
		Vector order = new Vector();
		for (Enumeration e = best.keys(); e.hasMoreElements(); )
		{
			String p = (String) e.nextElement();
			int i = 0;
			while (i < order.size() && score(order.elementAt(i)) >= score(p))
				i++;
			order.insertElementAt(p, i);
		}

		String body = record(strPhone);
		for (int i = 0; i < order.size() && i < 10; i++)
			body += record((String) order.elementAt(i));
		return body + "/";
	}

	static int score(Object strPhone)
	{
		return ((Integer) best.get(strPhone)).intValue();
	}

	// A record's rank is one more than the phones with a higher best score.
	static String record(String strPhone)
	{
		int nRank = 1;
		for (Enumeration e = best.keys(); e.hasMoreElements(); )
		{
			if (score(e.nextElement()) > score(strPhone))
				nRank++;
		}
		return nRank + "," + strPhone + "," + score(strPhone) + "/";
	}
}
