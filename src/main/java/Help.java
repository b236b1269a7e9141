/**
 * Holds fixed text for several screens: each String array is paired with an int array that has one
 * two-number entry per string at the same index, and each pair has the same length. There are no
 * methods.
 */
public class Help 
{
	/**
	 * The empty third string still has its own entry in logoP, so the indexes stay aligned.
	 */
	String[] logo = {
		    "BABY VOX",
		    "HEXA",
		    "",
		    "ACMEGAMES<C>",
		    "2002" };

	int[][] logoP = {
		    {8,66},
		    {78,66},
		    {84,66},
		    {18,80},
		    {48,94}, //2002
		    };

	String[] park = {
		    "PROGRAMED",
		    "BY",
		    "ROSS",
			"ALAN",
			"JAY"};

	int[][] parkP = {
		    {48,56},  //PROGRAMED
		    {72,69},  //BY
		    {15,91},
		    {50,91},
		    {85,91},
		    };

	String[] moon = {
		    "DESIGNED",
		    "BY",
		    "GREY",
			"AMY",
			"SUE"};

	int[][] moonP = {
		    {48,56},  //DESIGNED
		    {69,69},  //BY
		    {18,91},
		    {53,91},
		    {81,91},
		    };

	String[] kim = {
		    "SOUND",
		    "EFFECT",
		    "PRODUCED",
		    "BY",
		    "ROSS",
			"BO",
			"TIM"};

	/**
	 * These seven entries match kim's seven strings by index.
	 */
	int[][] kimP = {
		    {61,40},  //SOUND
		    {57,51},  //EFFECT
		    {51,63},  //Produced
		    {72,75},    //by
		    {18,91},
		    {54,91},
		    {75,91},
		    };

	String[] thanks = {
		    "  THANKS FOR",
		    "   PLAYING",
		    "TO BE CONTINUED"};

	int[][] thanksP = {
		    {10,37},
		    {12,57},
		    {7,77},
		    };

} // End Help class.
