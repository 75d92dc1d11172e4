package app.ykey.convert

import app.proto.messages2.MessageTypes2
import pl.lorletix.libraries.network.messages.ykey.model.YkeyService

/**
 * Field-for-field copy into YkeyService; no defaults or checks are applied here.
 */
fun MessageTypes2.Address2.toYkeyService() = YkeyService(
    icon = icon,
    name = name,
    description = description,
    url = url
)
