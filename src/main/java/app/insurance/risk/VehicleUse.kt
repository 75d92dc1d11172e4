/*
 * Lists vehicle uses with integer codes from 0 to 9 and a display string resource for each.
 * RiskQuestionnaire reads these from, and writes them to, the kind field of Messages4.Options.
 */
package app.insurance.risk

import androidx.annotation.StringRes

import pl.lorletix.libraries.network.R

enum class VehicleUse(
        val value: Int,
        @StringRes  val stringRes: Int
) {
    UNKNOWN(-1, R.string.unknown),

    PRIVATE(0, R.string.private_vehicle_use),

    DEMO(1, R.string.demo_vehicle_use),

    TEST_DRIVE(2, R.string.test_drives_vehicle_use),

    DRIVE_COURSE(3, R.string.driving_lessons_vehicle_use),

    PAID_PEOPLE_TRANSPORT(4, R.string.paid_people_transport_vehicle_use),

    CARGO_TRANSPORT(5, R.string.cargo_transport_vehicle_use),

    RAIDS(6, R.string.raid_vehicle_use),

    RENT_A_CAR(7, R.string.rent_a_car_vehicle_use),

    TAXI(8, R.string.taxi_vehicle_use),

    RACING(9, R.string.racing_vehicle_use);

    companion object {
        /**
         * Scans all eleven constants. Unmatched codes such as 10 or -2 return UNKNOWN, so they
         * decode the same as -1.
         */
        fun fromValue(value: Int) : VehicleUse {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            return UNKNOWN
        }
    }
}
