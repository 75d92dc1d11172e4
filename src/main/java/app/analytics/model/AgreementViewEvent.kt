/*
 * Converts an agreement view to and from Messages3.Item, mapping id to value, required to
 * isEnabled and content to label, so each direction undoes the other.
 */
package app.analytics.model

import app.proto.messages.Messages3

class AgreementViewEvent(
    val id: Long,
    val required: Boolean,
    val content: String
) {

    fun toProto(): Messages3.Item = Messages3.Item().let {
        it.value = id
        it.isEnabled = required
        it.label = content
        it
    }

    constructor(agreementViewEventData: Messages3.Item) : this(
        id = agreementViewEventData.value,
        required = agreementViewEventData.isEnabled,
        content = agreementViewEventData.label
    )
}
