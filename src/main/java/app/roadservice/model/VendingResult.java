/*
 * Vending outcome codes. valueOf(int) scans the constants and returns UNKNOWN, which is coded -1,
 * for unmatched codes such as 3.
 */
package app.roadservice.model;

public enum VendingResult {
    UNKNOWN(-1), OK(0), ERROR(1), INVALIDE_CODE_OR_NO_COFFEE_LEFT(2);

    private final int value;

    private VendingResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static VendingResult valueOf(int value) {
        for (VendingResult vendingResult : VendingResult.values()) {
            if (vendingResult.getValue() == value)
                return vendingResult;

        }
        return UNKNOWN;
    }

}
