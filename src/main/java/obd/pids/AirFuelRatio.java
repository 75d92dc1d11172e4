/*
 * Scales a lambda reading by 15.2 for diesel and 14.7 for all other fuels, so lambda 1.0 on petrol
 * gives 14.7.
 */
package obd.pids;

import com.github.pires.obd.enums.FuelType;

public class AirFuelRatio {

    public static float calculateAfr(float lambdaValue, FuelType fuelType) {
        if (fuelType == FuelType.DIESEL) {
            return lambdaValue * 15.2f;
        }
        return lambdaValue * 14.7f;
    }

}
