/*
 * Launches the MIDlet at most once per test run and lets tests poll for changes made on other
 * threads.
 */
import java.util.function.BooleanSupplier;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

/**
 * Starts the game once in MicroEmulator's headless host, as the README's headless command does,
 * and waits on what its threads do.
 */
public class Phone
{
	static Othello midlet;

	static synchronized Othello start()
	{
		if (midlet == null)
		{
			// Set before launch, because the canvas constructor reads it.
			System.setProperty("rank.phone", "01012345678");
			Headless.main(new String[] {"--appclassloader", "system", "Othello"});
			waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Othello && ((Othello) MIDletBridge.getCurrentMIDlet()).canvas != null);
			midlet = (Othello) MIDletBridge.getCurrentMIDlet();
		}
		return midlet;
	}

	static void waitFor(BooleanSupplier condition)
	{
		// Polls up to 500 times every 10 ms, about five seconds, then fails the test if the
		// condition still does not hold.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++)
		{
			try { Thread.sleep(10); } catch (InterruptedException e) { }
		}
		assertTrue(condition.getAsBoolean());
	}
}
