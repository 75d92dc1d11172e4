/*
 * Wraps integer codes 0 to 18 for vehicle kinds attached to undercover POIs. valueOf(int) maps a
 * code to its constant and falls back to INNY.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums;

public enum UndercoverPoiType {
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
    LANCIA(18);

    private int value;

    UndercoverPoiType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * INNY owns code 0 and is also the fallback. So valueOf(0), valueOf(19) and valueOf(-1) all
     * return INNY, and a caller cannot tell an unmatched code from code 0.
     */
    public static UndercoverPoiType valueOf(int value) {
        for(UndercoverPoiType type: UndercoverPoiType.values()) {
            if(type.value == value) return type;
        }
        return INNY;
    }
}
