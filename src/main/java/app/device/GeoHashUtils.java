/*
 * Encodes a longitude and latitude into a base-32 geohash string, and packs such a string into a
 * long key. Encoding starts with longitude and then alternates with latitude. Each step halves the
 * current range and sets a bit when the point lies in the upper half. Every five bits become one
 * character. encodeToLong feeds the string into decodeToLong, which shifts each character's
 * alphabet index into the key five bits at a time.
 */
package app.device;

import java.util.Arrays;

public class GeoHashUtils {

	private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";

	/**
	 * Bit masks for the five bits of one character, most significant first.
	 */
	private static final int BITS[] = new int[] {16,8,4,2,1};

	public static String encode(double lng, double lat, int numberOfChars) {	
		double[] lonInterval = new double[] {-180.0, 180.0};
		double[] latInterval = new double[] {-90.0, 90.0};
		String plainGeoHash = "";
		boolean isEven = true;
		int bit = 0;
		int ch = 0;
		
		while(plainGeoHash.length() < numberOfChars) {
			if(isEven) {
				double mid = (lonInterval[0] + lonInterval[1])/2.0d;
				if(lng > mid) {
					ch |= BITS[bit];
					lonInterval[0] = mid;
				} else {
					lonInterval[1] = mid;
				}
			} else {
				double mid = (latInterval[0] + latInterval[1])/2.0d;
				if(lat > mid) {
					ch |= BITS[bit];
					latInterval[0] = mid;
				} else {
					latInterval[1] = mid;
				}
			}
			isEven = isEven == true ? false: true;
			
			// After the fifth bit, the accumulated value, 0 to 31, picks the next character and
			// the accumulator starts again from zero.
			if(bit < 4) {
				bit++;
			} else {
				plainGeoHash += BASE32.charAt(ch);
				bit = 0;
				ch = 0;
			}
		}
		return plainGeoHash;

	}

    public static long encodeToLong(double lng, double lat, int numberOfChars, int zoom) {
        String geoHash = encode(lng, lat, numberOfChars);
        return decodeToLong(geoHash, zoom);
    }

	public static long decodeToLong(final String geoHash, final int geoHashLength) {
		final char[] digits = BASE32.toCharArray();
		
		long key = 0L;
    	
		if(geoHash != null) {

			int len = geoHash.length();
		    // A null or empty string gives key 0 whatever length is requested.
		    if(len <= 0) {
		    	return key;		    			
		    }

            // Always emits geoHashLength five-bit groups, and positions past the end of the string
            // count as 0. For example, s1 with length 3 gives 24<<10 | 1<<5 | 0 = 24608. Up to 12
            // groups fit in 64 bits; with more, the earliest groups are shifted out.
            for(int j = 0; j < geoHashLength; j++){
				// binarySearch works here because the alphabet is in ascending character order.
				int i = (j < len) ? Arrays.binarySearch(digits, geoHash.charAt(j)) : 0;
				key = key << 5 | i;
			}
		}
		
		return key;
	}
	
	private static void refineInterval(double[] interval, int bin, int i) {
		if((bin & i) != 0) {
			interval[0] = (interval[0] + interval[1]) / 2.0d;
		} else {
			interval[1] = (interval[0] + interval[1]) / 2.0d;
		}
	}
}
