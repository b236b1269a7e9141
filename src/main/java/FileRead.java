import java.io.InputStream;
import java.util.Hashtable;

/**
 * Caches raw bytes of resources under /music/ by name and hands copies to the Othello instance.
 */
public class FileRead 
{
	// Temporary File Ablility class. 

	// Have a temporary lookup table. 

	public Othello mia;
	public Hashtable musicTable = new Hashtable ();

	private String longRoute;
	private static final String fileRoute = "/music/";

	public FileRead(Othello m)
	{
		mia = m;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	// Parse file information into byte code array. 									    // 
	//////////////////////////////////////////////////////////////////////////////////////////

	// read from some place and put in the temp memory so I can use it later. 

	public void load(String music)
	{ 
		// check to see we haven't already got it in memory. 

		if (musicTable.containsKey(music) == true) 
			return;

		// For example, load("title") reads "/music/title.ott".
		longRoute = fileRoute + music + ".ott";

		byte []musicData;

		try
		{  
			// getResourceAsStream returns null for a missing resource. The read below then throws,
			// and the catch logs the path.
			InputStream inputStream = getClass().getResourceAsStream(longRoute);

			// put the data in a temp array sort of like a stack. 

			musicData = new byte [0] ;

			byte []buffer = new byte [1024];

			int count;
		
			// The array grows by exactly the bytes read each time, so its final length equals the
			// resource size.
			while((count = inputStream.read(buffer)) != -1)
			{   
				//increase the length of the music Data byte data by the length of count. 

				byte []tmp = new byte[ musicData.length + count ];
				//offload the musicData array into the tmp array we just created. 

				System.arraycopy( musicData, 0, tmp, 0,  musicData.length );
				//offload the temp buffer contents into the tmp array. 

				System.arraycopy( buffer, 0, tmp,  musicData.length, count );
				//stuff the tmp array (bigger modified version of musicData) into musicData. 

				musicData = tmp;
			}

			//store the music (bytecode array to be played later) 

			musicTable.put( music, musicData ); 

			//cleanup the input Stream. 

			inputStream.close();
		}
		catch( Exception e )
		{
		  // On failure nothing is cached, so a later load of the same name tries again and
		  // copyMusic reports it as missing.
		  System.out.println( "Error reaing file= "+longRoute );
		  System.out.println( "Error:"+e.toString() );
		}  

	} // End load() member function.  

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member functions copy parsed file information to mia class.						//
	//////////////////////////////////////////////////////////////////////////////////////////

	public void copyMusic( String music )
	{ 
		// check that what we need is in the lookup 

		if ( musicTable.containsKey( music ) )
		{ 
			// copy song into musicdata. 

			byte []tempMusic = (byte[]) musicTable.get( music );

			// Gives mia its own copy, so changes to mia.music leave the cached bytes intact.
			mia.music = new byte[ tempMusic.length ];

			for(int i = 0; i < tempMusic.length; i++){

				mia.music[i] = tempMusic[i];
			}

			return;
		}
		
		else {
			System.out.println( "Error reading file= "+music );
		}
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	// This member function removes the parsed information of one file from the buffer.    //
	//////////////////////////////////////////////////////////////////////////////////////////

	public void remove(String music){
		// The next load of this name reads the resource again.
		musicTable.remove(music);
	}

} // End class FileRead
