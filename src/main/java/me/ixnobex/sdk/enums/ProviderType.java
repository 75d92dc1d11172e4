/*
 * Numeric codes for the sources a location can come from; getValue gives a constant's code and
 * valueOf(int) maps a code back to a constant.
 */
package me.ixnobex.sdk.enums;

public enum ProviderType
{
    UNKNOWN(0),
    LOCATION_MANAGER_NETWORK(1),
    LOCATION_MANAGER_GPS(2),
    LOCATION_MANAGER_PASSIVE(3),
    GOOGLE_SINGLE(4),
    GOOGLE_LISTENING(5),
    LOST_SINGLE (6),
    HUAWEI_COARSE(7),
    HUAWEI_FINE(8);
    private int value;

    ProviderType(final int val)
    {
        value = val;
    }
    public int getValue()
    {
        return value;
    }

    /**
     * Scans the constants in order. Any code without a match, such as 9 or -1, yields UNKNOWN
     * rather than null or an exception. This overloads the built-in valueOf(String).
     */
    public static ProviderType valueOf(int providerTypeVal) {
        for (ProviderType providerType:
             ProviderType.values()) {
            if(providerType.getValue() == providerTypeVal){
                return providerType;
            }
        }
        return UNKNOWN;
    }
}
