/*
 * Converts an option message into PreambleData, with the name as content and the index mapped to a
 * DocumentType that defaults to OTHER.
 */
package app.kiosk.mapper

import app.kiosk.mapper.DocumentType.Companion.toDocumentType
import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.PreambleData

fun Messages.Option.toPreambleData(): PreambleData = PreambleData(
    insurer = identity.toInsurer(),
    content = name,
    documentType = index.toDocumentType()
)
