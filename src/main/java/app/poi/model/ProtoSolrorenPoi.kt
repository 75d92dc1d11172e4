/*
 * Holds a point's id, coordinates and name, built directly or from a Messages6.Record2 message.
 */
package app.poi.model

import app.proto.messages2.Messages6
import pl.lorletix.libraries.network.model.Coordinates

data class ProtoSolrorenPoi(
    val id: Long,
    val coordinates: Coordinates,
    val name: String
) {

    /**
     * The message timestamp becomes the id and its label becomes the name.
     */
    constructor(solrorenPoi: Messages6.Record2) : this(
        id = solrorenPoi.timestamp,
        coordinates = Coordinates(solrorenPoi.detail),
        name = solrorenPoi.label
    )

}
