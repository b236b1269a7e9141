/*
 * Draws setProgress into an off-screen 120 by 143 image, the canvas size, and checks single pixels
 * for the bar's colour at several progress values.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class PNGListTest
{
	static int pixel(int nProgress, int nMax, int x, int y)
	{
		Image img = Image.createImage(120, 143);
		new PNGList().setProgress(img.getGraphics(), nProgress, nMax);
		int[] rgb = new int[1];
		img.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Masks off the alpha byte that getRGB returns.
		return rgb[0] & 0xFFFFFF;
	}

	@Test
	public void progressBarColourAndFullBarAtMultiples()
	{
		// The emulator must be running before Image is used.
		Phone.start();

		// Nothing done: an empty bar in colour 0.
		assertEquals(0x000080, pixel(0, 10, 110, 124));
		// 25 of 10: colour 2, filled white in the centre row up to half.
		assertEquals(0x008000, pixel(25, 10, 110, 124));
		assertEquals(0xFFFFFF, pixel(25, 10, 50, 124));
		// 20 of 10: a full bar in colour 1, its edge row a quarter from colour 1 toward white.
		assertEquals(0xFFFFFF, pixel(20, 10, 110, 124));
		assertEquals(0xA04040, pixel(20, 10, 110, 121));
	}
}
