/*
 * Holds GATT limits; one constant caps connected devices at three.
 */
package me.ixnobex.sdk.gatt;

public final class GattConst {

    public static final int MAX_CONNECTED_DEVICES = 3;


}
