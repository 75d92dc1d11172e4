/*
 * Maps vehicle brands to integer codes 0 to 19. An unmatched code falls back to INNY, which also
 * owns code 0.
 */
package app.poi.alerts;

public enum VehicleBrand {
	INNY(0), 
	SKODA(1), 
	RENAULT(2), 
	KIA(3), 
	OPEL(4), 
	PEUGEOT(5), 
	FORD(6), 
	FIAT(7), 
	ALFA(8), 
	VW(9), 
	MOTOCYKL(10), 
	AUDI(11), 
	BMW(12), 
	MERCEDES(13), 
	HYUNDAI(14), 
	MITSUBISHI(15), 
	TOYOTA(16), 
	CITROEN(17), 
	LANCIA(18), 
	DRON(19);
	
	VehicleBrand(int val) {
		value = val;
	}

	public int getValue() {
		return value;
	}
	
	/**
	 * For example, valueOf(25) and valueOf(0) both return INNY.
	 */
	public static VehicleBrand valueOf(int type) {		
		for (VehicleBrand brand : VehicleBrand.values()) {
			if (brand.getValue() == type) {
				return brand;
			}
		}
		
		return INNY;
	}

	private int value;
}
