/*
 * Converts a protobuf attribute into a ButtonData.
 */
package app.startview.message

import app.proto.messages2.Messages3

/**
 * A negative mode gives a null appView, so -1 becomes null while 0 is kept.
 */
internal fun Messages3.Attribute.toButton() = ButtonData(
    text = key,
    link = unit,
    extra = value,
    appView = mode.takeUnless { it < 0 },
    buttonType = flags,
    buttonBackgroundColor = count,
    buttonFontColor = offset
)
