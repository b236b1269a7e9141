import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PNGList
{
	// Picture Number Definition
   
	public static final int MAX_PIC     = 20;
	public static final int ADD_PIC      = 20;
	/**
	 * A slot's name and image share one index. An empty name marks the slot as free.
	 */
	Image source[] = new Image[MAX_PIC+ADD_PIC];
	String strName[] = new String[MAX_PIC+ADD_PIC];

	// Variable Declaration

	public int width, height;
	Image imgBack = null;
	Image frontDisplay = null;

	String[] strFont = { "0toz", "0toz3", "0toz2", "0toz4", "manastone" };
	int _x=0;
	int _y=0;

	//////////////////////////////////////////////////////////////////////////////////////////
	// Initialize resource instances. 													    //
	//////////////////////////////////////////////////////////////////////////////////////////
 
	public PNGList()
	{
		// Names must not be null, because findKey and findSpace call compareTo on every slot.
		for (int i=0; i<MAX_PIC+ADD_PIC; i++) 
			strName[i]="";

		// Load fonts.

		for (int i=0; i<strFont.length; i++)
			loadPNG(strFont[i]);

	} // End PNGList() member function.

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function reads png file. 											    //
	//////////////////////////////////////////////////////////////////////////////////////////

	public void loadPNG(String filename)
	{
		int i;             

		// Check alread loaded.

		if(findKey(filename) >= 0) 
			return;  
   
		// find a free file position.

		i = findSpace();

		String drivePath = "/images/";
		String name = drivePath+filename+".png";  
   
		try
		{
			// The name is recorded only after the image loads, so a failed load leaves the slot
			// free.
			source[i] = Image.createImage(name); 
			strName[i] = filename;
		}
		catch(Exception e) 
		{          
			// Missing images and a full table are ignored.
		}

	} // End loadPNG() member function.

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function draws images on device. 									    //
	//////////////////////////////////////////////////////////////////////////////////////////

	public static void drawPNGImageRaw(String filename, Graphics g, int x, int y)
	{
		String drivePath = "/images/";

		String name = drivePath+filename+".png";

		try
		{
			// Loads the image on every call and caches nothing.
			g.drawImage(Image.createImage(name), x, y, Graphics.TOP|Graphics.LEFT);
		}
		catch(Exception e)
		{
			System.out.println("Ooops .. Error reading file "+filename);
		}

	} // End drawPNGImageRaw() member function.


	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function draws PNG images on device. 								    //
	//////////////////////////////////////////////////////////////////////////////////////////
  
	public void drawPNGImage(String filename, Graphics g, int x, int y)
	{
		int i;

		i = findKey(filename);

		if (i >= 0) 
 		{
			// width and height always describe the last cached image drawn.
			g.drawImage(source[i], x, y, Graphics.TOP|Graphics.LEFT); 
			width = source[i].getWidth(); 
			height = source[i].getHeight();

		}
		else
			System.out.println("Ooops .. Error reading file "+filename); 

	} // End drawPNGImage() member function

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function draws center-aligned PNG images on device. 						//
	//////////////////////////////////////////////////////////////////////////////////////////
  
	public void drawPNGImageCenter(String filename, Graphics g, int x, int y) 
	{
		int i;  

		i=findKey(filename);
	
		if (i >= 0) 
			g.drawImage(source[i], x, y, Graphics.HCENTER|Graphics.VCENTER);
		else 
		{
			String drivePath = "/images/";

			String name = drivePath+filename+".png"; 
   
			try
			{  
				// An uncached image is drawn once and not stored in the table.
				Image gotImage = Image.createImage(name);
				g.drawImage(gotImage, x, y, Graphics.HCENTER|Graphics.VCENTER); 
			}
			catch(Exception e) 
			{ 
			} 
		} 

	} // End drawPNGImageCenter() member function.
  
	public void drawPNGImageCenterRaw(String filename, Graphics g, int x, int y) 
	{
		String drivePath = "/images/";

		String name = drivePath+filename+".png";  
   
		try
		{  
			Image gotImage = Image.createImage(name);
			g.drawImage(gotImage,x,y, Graphics.HCENTER|Graphics.VCENTER); 
		}
		catch(Exception e) 
		{ 
		}

	} // End drawPNGImageCenterRaw() member function.

	public int findKey(String filename) 
	{
		int i;
		for (i=0; i<MAX_PIC+ADD_PIC; i++)  
		{
			if (filename.compareTo(strName[i]) == 0) 
				return i; 
		} 
		return -1;  

	}

	public int findSpace()
	{
		int i;
		for (i=0; i<MAX_PIC+ADD_PIC; i++) 
		{
			if (strName[i].compareTo("") == 0) 
				return i; 
		} 
		return -1;  

	} 

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function releases PNG images array.									    //
	//////////////////////////////////////////////////////////////////////////////////////////
 
	public void remove(String name) 
	{
		if (name == null) 
			return; 

		int index = findKey(name); 

		if (index == -1) 
			return;      	

		strName[index] = ""; 
		source[index]=null; 
		// Unlike remove(int), this also runs the collector.
		System.gc(); 	

	} // End remove() member function.
  
	public void remove(int index) 
	{
		strName[index]=""; 
		source[index]=null; 
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function draws a string with the small bitmap font selected by color    //
	// at the given position.                                                               //
	//////////////////////////////////////////////////////////////////////////////////////////

	public void drawSmallString(Graphics g, int x, int y, String s, int color)
	{
		int l;
		for (l=0; l<s.length(); l++) 
		{
			int a = '0';
			char ch = s.charAt(l);
			// Only '0' through 'Z' have glyphs. Other characters are skipped but keep their cell,
			// leaving a gap.
			if (ch < a || ch > 'Z') 
				continue;
			ch -= a;
			String strFontName = "";

			int nDiff = 0;

			switch(color)
			{
				case 0: strFontName = "0toz"; nDiff = 1; break;
				case 1: strFontName = "0toz2"; nDiff = 1; break;
				case 2: strFontName = "0toz4"; nDiff = 2; break;
				case 3: strFontName = "0toz3"; nDiff = 2; break;
				default: strFontName = "0tozz"; nDiff = 0; break;
			}
			// Clip one glyph and shift the font strip so that the glyph lands in the clip.
			g.setClip(x + (5+nDiff)*l, y, 5+nDiff, 7); 
			// Glyphs sit in character order from '0', each 5+nDiff wide. For example, with color 0
			// 'A' is 17, so the strip is shifted left by 17*6 = 102.
			drawPNGImage(strFontName, g, x + (5+nDiff)*l - ch * (5+nDiff), y);
		}
		// Restores the clip to a 120x143 area.
		g.setClip(0, 0, 120, 143);

	} // End drawSmallString() member function.

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function draws small sized english fonts starting at the given position. //
	//////////////////////////////////////////////////////////////////////////////////////////

	public void drawLetter(Graphics g, String s, int x, int y, int color)
	{
		drawSmallString(g, x, y, s, color);

	} // End drawLetter() member function.

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function draws small sized english fonts considering the length of       //
	// string to draw a center aligned string.                                              //
	//////////////////////////////////////////////////////////////////////////////////////////

	public void drawSmallStringCenter(Graphics g, int x, int y, String s, int color)
	{
		int l;

		String strFontName = "";

		int nDiff = 0;

		switch(color)
		{
			case 0: strFontName = "0toz"; nDiff = 1; break;
			case 1: strFontName = "0toz2"; nDiff = 1; break;
			case 2: strFontName = "0toz4"; nDiff = 2; break;
			case 3: strFontName = "0toz3"; nDiff = 2; break;
			default: strFontName = "0tozz"; nDiff = 0; break;
		}

		// Starts half the string width to the left of x. For example, "50;" with color 1 gives t =
		// 80 - 3*6/2 = 71.
		int t = x - s.length()*(5+nDiff)/2;

		for (l = 0; l < s.length(); l++)
		{
			int a = '0';
			char ch = s.charAt(l);
			if (ch < a || ch > 'Z') 
				continue;
			ch -= a;
			g.setClip(t + (5+nDiff)*l, y, 5+nDiff, 7);
			drawPNGImage(strFontName, g, t + (5+nDiff)*l - ch * (5+nDiff), y);
		}
		g.setClip(0, 0, 120, 143);

	} // End drawSmallStringCenter() member function.

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function draws a progress bar for nProgress out of nMax.                 //
	//////////////////////////////////////////////////////////////////////////////////////////
  
	public void setProgress(Graphics g, int nProgress, int nMax)
	{
		// Set the clip rectangle.

		g.setClip(0, 0, 120, 133);

		// Create progress bar indicator.
 
		int nColor[] = {0x000080, 0x800000, 0x008000, 0x808000, 0x000000};
		// nMax must be positive. Each completed multiple of nMax moves to the next of five colors.
		// For example, 25 of 10 gives color 2 and a half bar.
		int index = nProgress / nMax;
		int nHeight = 8;
		int nWidth = 80;

		int nXPos = 45;
		int nYPos = 120;

		int nRest = nProgress % nMax;

		// A full bar is shown instead of an empty one at every multiple of nMax.
		if ((nRest == 0) && (nProgress != 0))
		{
			nRest = nMax;
			// For example, 20 of 10 shows a full bar in color 1 rather than an empty bar in color
			// 2.
			index--;
		}

		// Draw gradation progress bar.

		g.setColor(nColor[index%5]);
		g.fillRect(nXPos, nYPos, nWidth, nHeight);
		// The fill width runs from 0 to nWidth-5 = 75 pixels.
		drawGradientHLine(g, nXPos, nYPos, nRest*(nWidth-5)/nMax, nHeight, 0xFFFFFF, nColor[index%5]);
		drawSmallStringCenter(g, 80, nYPos+2, nRest*100/nMax+";", 1);

    	// Draw progress bar RECTANGLE.
		
		g.setColor(0x000000);
		g.drawRect(nXPos-1, nYPos, nWidth-5, nHeight);
		g.drawRect(nXPos-1, nYPos, nRest*(nWidth-5)/nMax, nHeight);

	} // End setProgress() member function.

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function draws progress bar in GRADATION manner. 						//
	//////////////////////////////////////////////////////////////////////////////////////////
	
	public void drawGradientHLine(Graphics g, int x, int y, int w, int h, int color1, int color2) 
	{
		// Calculate original red, green, blue color from color value information.

		int r1 = (color1 & 0xFF0000) >> 16; 
		int g1 = (color1 & 0x00FF00) >> 8;
		int b1 = color1 & 0x0000FF;
		
		int r2 = (color2 & 0xFF0000) >> 16; 
		int g2 = (color2 & 0x00FF00) >> 8;
		int b2 = color2 & 0x0000FF;
		
		// Draw progress bar by RGB calculation.

		int ytemp = y + h/2;
		// With the decrement, drawLine from x to x+w covers exactly w pixels.
		w--;

		for (int a = 0; a < h/2; a++)
		{
			// Each channel moves from color1 at the centre row toward color2 at the edges. For
			// example, with h=8, red from 0xFF to 0 at a=3 is 255-765/4 = 64.
			g.setColor(((r1 + (r2 - r1) * a / (h/2)) << 16) + ((g1 + (g2 - g1) * a / (h/2)) << 8) + (b1 + (b2 - b1) * a / (h/2)));
			g.drawLine(x, ytemp+a, x+w, ytemp+a);
			g.drawLine(x, ytemp-a, x+w, ytemp-a);
		}

	} // End drawGradientHLine() member function.

	// Does nothing.
	public void colorRect(Graphics g, int aix,int aiy,int aiw,int aih,int color,int si) 
	{
	} 

	// Does nothing.
	public void darkenRect(Graphics g,int aix,int aiy,int aiw,int aih,int aict) 
	{
	}

	// Does nothing.
	public void whitenRect(Graphics g,int aix,int aiy,int aiw,int aih,int aict) 
	{
	}
  
	public void reserveRect(Graphics g, int x, int y, int aiw, int aih) 
	{
      	imgBack = null;
      	System.gc();
      	// Saves the position that recoverRect uses.
      	_x = x;
      	_y = y;
	}
  
	public void recoverRect(Graphics g) 
	{
      	// Draws only when imgBack has been set.
      	if(imgBack!=null) 
      	{ 
			g.drawImage(imgBack,_x,_y,Graphics.TOP|Graphics.LEFT); 
      	}
	}

	public void releaseRect() 
	{
      	imgBack=null; 
      	System.gc(); 
	}

	// Does nothing.
	public void fadeInRect(Graphics g,int ix,int iy,int iSpeed,String strImgName) 
	{
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function releases the loaded intro background image from resources.      //
	//////////////////////////////////////////////////////////////////////////////////////////
      
	public void releaseIntroImage() 
	{
      	frontDisplay = null;
      	System.gc(); 
	}
  
} // End class PNGList.
