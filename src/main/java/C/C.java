package C;

public class C {

	/**
	 * Compile-time constant: classes that read it inline its value, so changing it means
	 * recompiling them.
	 */
	public final static boolean LEADERBOARDS = true;
	
	//Ad unit ID banner
	public static String AD_UNIT_ID_BANNER = "YOUR_AD_UNIT_ID_BANNER";
	
	//Ad unit ID interstitial
	public static String AD_UNIT_ID_INTERSTITIAL = "YOUR_AD_UNIT_ID_INTERSTITIAL";
	
	//Interstitial percentage
	public static int interstitial_percentage = 40;
	
	//Leaderboard ids
	// 2 lanes
	public static String LEADERBOARD_ID_2LANES = "YOUR_LEADERBOARD_ID_2LANES"; 
	// 3 lanes
	public static String LEADERBOARD_ID_3LANES = "YOUR_LEADERBOARD_ID_3LANES"; 
	
}
