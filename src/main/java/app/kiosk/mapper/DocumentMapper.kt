package app.kiosk.mapper

import app.kiosk.mapper.DocumentType.Companion.toDocumentType
import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.DocumentData

/**
 * Type codes not listed in DocumentType become OTHER.
 */
fun Messages.Argument.toDocumentData() : DocumentData = DocumentData(
    insurer = identity.toInsurer(),
    name = name,
    url = label,
    type = index.toDocumentType()
)
