/*
 * Holds a policy number and end date, mapped to and from Label2's name and value.
 */
package app.analytics.model

import app.proto.messages.Messages3.Label2

class PolicyData(
    val number: String?,
    val enddate: Long?
) {

    constructor(policyEventData: Label2?) : this(
        policyEventData?.name,
        policyEventData?.value
    )

    fun toEventData(): Label2 = Label2().also { label ->
        enddate?.let { label.value = it }
        label.name = number ?: ""
    }
}
