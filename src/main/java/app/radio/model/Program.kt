/*
 * Radio program value; the proto constructor fills id, startTime, endTime and name from start,
 * end, step and label.
 */
package app.radio.model

import app.proto.messages2.Messages7

data class Program(
    val id: Long,
    val startTime: Long,
    val endTime: Long,
    val name: String
) {
    constructor(proto: Messages7.Sample) : this(proto.start, proto.end, proto.step, proto.label)
}
