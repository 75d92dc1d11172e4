/*
 * Two-valued sex type whose constants carry Gson JSON names and a boolean, true for MEN and false
 * for WOMAN, with lookups from a boolean or a string.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.enums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum SexType {
	@SerializedName("SexTypeMen")
	@Expose
	MEN(true), @Expose
	@SerializedName("SexTypeWoman")
	WOMAN(false);

	private boolean type;

	SexType(boolean b) {
		type = b;
	}

	public boolean toBoolean() {
		return type;
	}

	public boolean isWoman() {
		return !type;
	}

	public boolean isMen() {
		return type;
	}

	public static SexType valueFrom(boolean b) {
		for (SexType mType : values()) {
			if (b == mType.type) {
				return mType;
			}
		}
		throw new IllegalArgumentException("Wrong value(" + b + ") for SexType");
	}

	/**
	 * Matches only the exact lowercase strings "female" and "male"; any other text, such as null
	 * or "Male", throws IllegalArgumentException.
	 */
	public static SexType valueFrom(String s) {
		for (SexType mSexType : values()) {
			if ("female".equals(s) && mSexType.isWoman()) {
				return mSexType;
			}
			if ("male".equals(s) && mSexType.isMen()) {
				return mSexType;
			}
		}

		throw new IllegalArgumentException("Wrong value(" + s + ") for SexType");
	}
}
