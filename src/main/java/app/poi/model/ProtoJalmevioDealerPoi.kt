/*
 * Holds a point with an id, position, name, page URL, phone numbers and emails. It is filled
 * either directly or from a Messages6.Envelope3 message through the secondary constructor.
 */
package app.poi.model

import app.proto.messages2.Messages6
import pl.lorletix.libraries.network.model.Coordinates

data class ProtoJalmevioDealerPoi(
    val id: Long,
    val position: Coordinates,
    val name: String,
    val pageUrl: String,
    val phoneNumbers: Array<String>,
    val emails: Array<String>
) {

    /**
     * Maps message fields by position: sequence becomes the id, alias the page URL, tags the phone
     * numbers and labels the emails.
     */
    constructor(dealerPoi: Messages6.Envelope3) : this(
        id = dealerPoi.sequence,
        position = Coordinates(dealerPoi.header),
        name = dealerPoi.name,
        pageUrl = dealerPoi.alias,
        phoneNumbers = dealerPoi.tags,
        emails = dealerPoi.labels
    )

}
