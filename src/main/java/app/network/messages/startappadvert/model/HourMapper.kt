/*
 * Builds an Hour from a protobuf pair, taking first as the hour and second as the minute.
 */
package app.network.messages.startappadvert.model

import app.proto.messages2.Messages9

fun Messages9.Pair2.toHour(): Hour {
    return Hour(first, second)
}
