package ki.graphics3d;

/**
 * Sine of whole degrees 0 to 180, scaled by 1000; for example sin(30) is 500.
 */
public class SineTable{
	final private static char[] table={
		0,17,35,52,70,87,105,122,139,156,174,191,
		208,225,242,259,276,292,309,326,342,358,375,391,
		407,423,438,454,469,485,500,515,530,545,
		559,574,588,602,616,629,643,656,669,682,695,
		707,719,731,743,755,766,777,788,799,809,819,829,
		839,848,857,866,875,883,891,899,906,914,921,927,
		934,940,946,951,956,961,966,970,974,978,982,
		985,988,990,993,995,996,998,999,999,1000,
		1000,1000,999,999,998,996,995,993,990,988,
		985,982,978,974,970,966,961,956,951,946,
		940,934,927,921,914,906,899,891,883,875,
		866,857,848,839,829,819,809,799,788,777,
		766,755,743,731,719,707,695,682,669,656,
		643,629,616,602,588,574,559,545,530,515,
		500,485,469,454,438,423,407,391,375,358,342,326,
		309,292,276,259,242,225,208,191,174,156,139,122,
		105,87,70,52,35,17
	};
	
	public static int sin(int angle){
		// Math.abs after the modulo maps negative angles to positive ones, so sin(-30) gives +500,
		// not -500.
		angle=Math.abs(angle%360);
		// Angles past 180 use the mirrored half: sin(210) is -table[30], which is -500.
		if(angle>180)return -table[angle%180];
		return table[angle%180];
	}
	
	public static int cos(int angle){
		// Shifting by 270 reads cos from the sine table.
		return sin(270+angle);
	}
}
