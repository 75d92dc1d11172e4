/*
 * Pairs a fuel type with a mutable float price and a FLOTEX flag.
 */
package app.charging.model

import app.roadservice.model.FuelType2

data class GasTypeItem (
    var prize: Float = 0.0f,
    val gasType: FuelType2,
    val isFlotex: Boolean = false
) {
    override fun toString(): String {
        return "GastypeItem(prize=$prize, gasType=$gasType, isFlotex=$isFlotex)"
    }
}
