/*
 * Converts an Address2 message into a YkeyService, taking its four lines in order as icon, name,
 * description and url.
 */
package app.ykey.convert

import app.proto.messages2.Messages8
import pl.lorletix.libraries.network.messages.ykey.model.YkeyService

fun Messages8.Address2.toYkeyService() = YkeyService(
    icon = line1,
    name = line2,
    description = line3,
    url = line4
)
