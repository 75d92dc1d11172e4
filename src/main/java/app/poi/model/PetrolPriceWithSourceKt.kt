/*
 * Maps a Messages6.Attachment2 to PetrolPriceWithSource: count becomes prize, mode is looked up as
 * the fuel type and level as the source.
 */
package app.poi.model

import app.charging.model.DataSource
import app.proto.messages2.Messages6
import app.roadservice.model.FuelType2

fun Messages6.Attachment2.toPetrolPriceWithSource(): PetrolPriceWithSource {
    return PetrolPriceWithSource(
            prize = count,
            fuelType = FuelType2.findByValue(mode),
            source = DataSource.fromValue(level)
    )
}
