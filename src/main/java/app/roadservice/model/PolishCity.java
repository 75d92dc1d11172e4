/*
 * City codes 1 to 10. valueOf(int) scans the constants, so 0, 11 or any other unmatched code gives
 * UNKNOWN, which is itself coded -666.
 */
package app.roadservice.model;

public enum PolishCity {

    SZCZECIN(1), POZNAN(2), WROCLAW(3), KATOWICE(4), KRAKOW(5), RZESZOW(
            6), LODZ(7), WARSZAWA(8), BIALYSTOK(9), GDANSK(10), UNKNOWN(-666);

    public final int value;

    private PolishCity(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PolishCity valueOf(int value) {
        for (PolishCity i : PolishCity.values()) {
            if (i.getValue() == value) {
                return i;
            }
        }
        return UNKNOWN;
    }

}
