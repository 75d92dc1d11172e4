/*
 * Holds one fuel price together with its fuel type and data source.
 */
package app.poi.model

import app.charging.model.DataSource
import app.roadservice.model.FuelType2

data class PetrolPriceWithSource(
        val prize: Int,
        val fuelType: FuelType2,
        val source: DataSource
)
