/*
 * Read-only Gson record whose fuelList property maps to the JSON key gasList.
 */
package app.backup.model2

import com.google.gson.annotations.SerializedName

data class FuelOrder(
        @SerializedName("gasList")
        val fuelList: List<Int>
)
