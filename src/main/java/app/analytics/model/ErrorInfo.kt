/*
 * Converts error details to and from Messages3.Header. A null code or description is written as an
 * empty string, and a null header yields nulls.
 */
package app.analytics.model

import app.proto.messages.Messages3

class ErrorInfo(
    val code: String?,
    val description: String?
) {

    fun toProto(): Messages3.Header = Messages3.Header().let {
        it.key = code ?: ""
        it.value = description ?: ""
        it
    }

    constructor(errorViewEventData: Messages3.Header?) : this(
        code = errorViewEventData?.key,
        description = errorViewEventData?.value
    )
}
