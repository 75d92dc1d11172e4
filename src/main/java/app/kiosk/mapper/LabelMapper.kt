/*
 * Maps a tag message into a Label, where label becomes text color and group becomes background
 * color.
 */
package app.kiosk.mapper

import app.proto.messages.Messages
import pl.lorletix.libraries.network.model.kiosk.v2.Label

fun Messages.Tag2.toLabel(): Label = Label(
    textColor = label,
    text = alias,
    backgroundColor = group,
)
