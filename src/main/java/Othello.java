/*
 * Entry point for the handset: startApp makes the canvas only once and then shows it, so a later
 * startApp after a pause keeps the running game.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the handset starts. It shows one OthelloCanvas, which runs every screen.
 */
public class Othello extends MIDlet
{
	// The tune that FileRead copies in.
	public byte[] music;

	public OthelloCanvas canvas;

	public void startApp()
	{
		if (canvas == null)
			canvas = new OthelloCanvas(this);

		Display.getDisplay(this).setCurrent(canvas);
	}

	public void pauseApp() { }

	public void destroyApp(boolean unconditional) { }

} // End class Othello
