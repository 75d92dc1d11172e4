/*
 * Lists the risk variants, each with a numeric id and an Android string resource id for its
 * display name.
 */
package app.insurance.model.form;

import java.io.Serializable;

import pl.lorletix.libraries.network.R;

public enum RiskVariant2 implements Serializable{

	UNKNOWN(0, R.string.risk_variant_none),
	ASSISTANCE_BASIC(1, R.string.risk_variant_assistance_basic),
	ASSISTANCE_EXTENDED(2, R.string.risk_variant_assistance_extended),
	STEAL_MIN(3, R.string.risk_variant_steal_min),
	STEAL_MAX(4, R.string.risk_variant_steal_max),
	AUTOCASCO_MAX(5, R.string.risk_variant_autocasco_max),
	AUTOCASCO_MIN(6, R.string.risk_variant_autocasco_min),
	NNW(7, R.string.risk_variant_nww),
	OC(8, R.string.risk_variant_oc);
	
	private int idVariantName;
	
	private int nameVariantName;
	
	private RiskVariant2(int idVariantName, int nameVariantName){
		this.idVariantName = idVariantName;
		this.nameVariantName = nameVariantName;
	}

	public int getIdVariantName() {
		return idVariantName;
	}

	public int getNameVariantName() {
		return nameVariantName;
	}
	
	public static RiskVariant2 valueOf(int idVariantName){
		
		// Scans the constants for a matching numeric id. For example, 5 gives AUTOCASCO_MAX and 6
		// gives AUTOCASCO_MIN, while 0 and any unlisted id such as 9 both give UNKNOWN.
		for(RiskVariant2 name : values()){
			if(name.getIdVariantName() == idVariantName){
				return name;
			}
		}
		
		return UNKNOWN;
	}
	
}
