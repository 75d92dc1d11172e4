/*
 * Lists insurance risk variants. Each one pairs the integer kind used in Messages4.Group with an
 * Android string resource for its label.
 */
package app.insurance.risk

import androidx.annotation.StringRes

import pl.lorletix.libraries.network.R

enum class RiskVariant(
        val value: Int,
        @StringRes val stringRes: Int
) {
    /**
     * Code 0 is also the fallback that fromValue returns, and it shares the unknown string with
     * the vehicle enums.
     */
    UNKNOWN_INSURANCE_RISK_VARIANT(0, R.string.unknown),

    OC(1, R.string.oc),

    NNW(2, R.string.nnw),

    PP(3, R.string.pp),

    GREEN_CARD(4, R.string.green_card),

    ASSISTANCE_BASIC(5, R.string.assistance_basic),

    ASSISTANCE_STANDARD(6, R.string.assistance_standard),

    ASSISTANCE_COMFORT(7, R.string.assistance_comfort),

    ASSISTANCE_SUPER(8, R.string.assistance_super),

    AC_ESTIMATE(9, R.string.ac_estimate),

    AC_OPTIMUM_REPLACEMENT(10, R.string.ac_optimum_replacement),

    AC_OPTIMUM_ORIGINAL(11, R.string.ac_optimum_original),

    AC_COMFORT(12, R.string.ac_comfort),

    AC_WD(13, R.string.ac_wd),

    AC_CASCO_THEFT(14, R.string.ac_casco_theft),

    AC_CASCO_ELEMENTS(15, R.string.ac_casco_elements),

    AC_CASCO_TOTAL_LOSS(16, R.string.ac_casco_total_loss);

    companion object {
        /**
         * Scans the constants in declaration order. Codes run from 0 to 16 without gaps, so a
         * value such as 17 or -1 returns UNKNOWN_INSURANCE_RISK_VARIANT.
         */
        fun fromValue(value: Int) : RiskVariant {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            return UNKNOWN_INSURANCE_RISK_VARIANT
        }
    }
}
