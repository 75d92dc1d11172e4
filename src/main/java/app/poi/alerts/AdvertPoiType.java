/*
 * Lists advert POI kinds with integer codes and converts between codes, constants and route
 * PoiCategory values.
 */
package app.poi.alerts;

import app.route.model.PoiCategory;

public enum AdvertPoiType {
	UNKNOWN_ADVERT_POI_TYPE(0), 
	ADVERTISING_POI(1),		
	PROFI_AUTO_POI(2),	
	EXTENTED_ADVERTISING_POI(3),
	PETROL_STATION(4),
	RESTAURANT_POI(5);
	
	
	private AdvertPoiType(int val) {
		value = val;
	}
	
	/**
	 * Folds route categories into advert codes: both electric station kinds and petrol stations
	 * give 4, restaurants give 5, and unknown or unlisted categories give 0. A null type throws
	 * NullPointerException at the switch.
	 */
	public static int getValueFromRoadPoiType(PoiCategory type){
		switch (type) {
			case UNKNOWN:
				return UNKNOWN_ADVERT_POI_TYPE.getValue();
			case ELECTRO_PETROL_STATION:
				return PETROL_STATION.getValue();
			case ELECTRO_STATION:
				return PETROL_STATION.getValue();
			case RESTAURANT :
				return RESTAURANT_POI.getValue();
			case PETROL_STATION:
				return PETROL_STATION.getValue();
			default:
				return UNKNOWN_ADVERT_POI_TYPE.getValue();
		}
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * An unmatched code falls back to the unknown constant, code 0.
	 */
	public static AdvertPoiType valueOf(int type) {
		for (AdvertPoiType advertPoiType : AdvertPoiType.values()) {
			if (advertPoiType.value == type) {
				return advertPoiType;
			}
		}
		
		return UNKNOWN_ADVERT_POI_TYPE;
	}

	private int value;

}
