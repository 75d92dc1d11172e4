/*
 * Maps integer coupon codes to enum entries, with DEFAULT used for any code that matches no entry.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.enums

enum class GeneralCouponType(val value: Int) {
    DEFAULT(0),
    DEKRA(1);

    companion object {
        fun fromValue(value: Int): GeneralCouponType {
            GeneralCouponType.values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            // For example, fromValue(7) returns DEFAULT.
            return GeneralCouponType.DEFAULT
        }
    }
}
