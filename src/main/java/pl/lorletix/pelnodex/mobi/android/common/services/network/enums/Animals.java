/*
 * Animal-presence flag whose constants carry Gson JSON names and an integer code, with a lookup
 * from that code.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.enums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum Animals {
	@Expose
	@SerializedName("AnimalsNo")
	NO(0),
	@Expose
	@SerializedName("AnimalsYes")
	YES(1), 
	@Expose
	@SerializedName("AnimalsUnknown")
	UNKNOWN(-1);

	private final int code;
	
	
	private Animals(int animalsFlag) {
		this.code = animalsFlag;
	}

	public int getAnimals() {
		return this.code;
	}

	/**
	 * Any positive code gives YES and everything else, including -1, gives NO, so UNKNOWN is never
	 * returned.
	 */
	public static Animals valueOf(int code) {
		return code > 0 ? Animals.YES : Animals.NO;
	}

}
