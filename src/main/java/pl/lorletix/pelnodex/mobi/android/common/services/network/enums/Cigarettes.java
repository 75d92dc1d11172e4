/*
 * Smoking flag whose constants carry Gson JSON names and an integer code, with a lookup from that
 * code.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.enums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum Cigarettes {
	@Expose
	@SerializedName("CigarettesYes")
	YES(1),
	@Expose
	@SerializedName("CigarettesNo")
	NO(0), 
	@Expose
	@SerializedName("CigarettesUnknown")
	UNKNOWN(-1);
	
	private final int cigarettes;
	
	private Cigarettes(int cigarettesFlag){
		this.cigarettes = cigarettesFlag;
	}
	
	public int getCigarettes(){
		return cigarettes;
	}
	
	/**
	 * Any positive value gives YES and everything else, including -1, gives NO, so UNKNOWN is
	 * never returned here.
	 */
	public static Cigarettes valueOf(int cigarettes){
		return cigarettes > 0 ? YES : NO; 
	}
	
}
