/*
 * Holds a phone prefix and number and turns them into a Metadata key and value.
 */
package app.autopay.model

import app.proto.messages2.Messages8

class Phone(
    val prefix: String,
    val number: String
) {

    fun toProto(): Messages8.Metadata {

        return Messages8.Metadata().apply {

            // Prefix without the leading '+', number without spaces
            key = prefix.removePrefix("+")
            // For example, "+48" and "600 100 200" become key "48" and value "600100200".
            value = number.replace(" ", "")
        }
    }
}
