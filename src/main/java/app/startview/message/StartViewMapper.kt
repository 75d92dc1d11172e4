/*
 * Converts a protobuf session into a StartView and turns each attribute into a button through
 * toButton.
 */
package app.startview.message

import app.proto.messages2.Messages3

/**
 * Optional fields that are absent fall back to defaults: a missing label gives an empty iconUrl,
 * and a missing level or timestamp gives 0.
 */
internal fun Messages3.Session2.toStartView() = StartView(
    id = code,
    priority = limit,
    title = title,
    content = note,
    showTime = repeat,
    backgroundColor = start,
    textColor = end,
    accentColor = step,
    position = mode,
    iconUrl = if (hasLabel()) label else "",
    buttons = attributes.map { it.toButton() },
    capping = if (hasLevel()) level else 0,
    endTime = if (hasTimestamp()) timestamp else 0,
    ignoreOnDismiss = enabled,
    startViewLabel = priority
)
