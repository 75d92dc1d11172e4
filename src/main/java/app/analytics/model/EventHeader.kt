/*
 * Builds the shared header for analytics events and converts it to and from Messages3.Annotation.
 * Platform, device info, version and server time are filled from the app environment by default.
 */
package app.analytics.model

import app.device.AppEnvironment
import app.device.Clock2
import app.network.login.UserAgentFactory
import app.proto.messages.Messages3

/**
 * Defaults are evaluated on each construction, so timestamp records when the header object was
 * made, not when toProto runs.
 */
class EventHeader(
    val platform: String = "Android",
    val phone: String = UserAgentFactory.buildDeviceInfo(AppEnvironment.context),
    val app: VersionInfo = VersionInfo(),
    val timestamp: Long = Clock2.getServerTime(),
    var ipAddress: String = ""
) {

    fun toProto(): Messages3.Annotation = Messages3.Annotation().let {
        it.kind = platform
        it.source = phone
        it.marker = app.toProto()
        it.timestamp = timestamp
        // ipAddress travels in the comment field; it is the only mutable property and is empty
        // unless assigned.
        it.comment = ipAddress
        it
    }

    constructor(headerEventData: Messages3.Annotation) : this(
        platform = headerEventData.kind,
        phone = headerEventData.source,
        app = VersionInfo(headerEventData.marker),
        timestamp = headerEventData.timestamp,
        ipAddress = headerEventData.comment
    )
}
