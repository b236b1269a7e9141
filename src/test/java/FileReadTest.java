/*
 * Checks FileRead's cache: load keeps a resource's bytes in musicTable under its name and skips
 * names already cached, remove lets it load again, copyMusic gives the MIDlet a separate copy, and
 * a missing name caches nothing and leaves music unchanged.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class FileReadTest
{
	@Test
	public void cachesMusicByName()
	{
		Othello m = Phone.start();
		FileRead f = new FileRead(m);
		byte[] tune = "TUNE\1\2".getBytes();

		f.load("title");
		f.copyMusic("title");
		assertArrayEquals(tune, m.music);
		assertNotSame(f.musicTable.get("title"), m.music);

		// A second load reads nothing: what is cached stays.
		byte[] cached = {9};
		f.musicTable.put("title", cached);
		f.load("title");
		assertSame(cached, f.musicTable.get("title"));

		f.remove("title");
		f.load("title");
		assertArrayEquals(tune, (byte[]) f.musicTable.get("title"));

		// A missing name caches nothing, and the music stays as it was.
		f.load("missing");
		f.copyMusic("missing");
		assertFalse(f.musicTable.containsKey("missing"));
		assertArrayEquals(tune, m.music);
	}
}
