/*
 * Holds app version details and maps them to Messages3.Marker. By default they come from the
 * running app's version name, code and environment name; type maps to name, versionId to position
 * and version to description.
 */
package app.analytics.model

import app.device.AppEnvironment
import app.proto.messages.Messages3

class VersionInfo(
    val version: String = AppEnvironment.appVersion.versionName,
    val versionId: Int = AppEnvironment.appVersion.versionCode,
    val type: String = AppEnvironment.appVersion.environmentName()
) {

    fun toProto(): Messages3.Marker = Messages3.Marker().let {
        it.name = type
        it.position = versionId
        it.description = version
        it
    }

    constructor(eventData: Messages3.Marker) : this(
        version = eventData.description,
        versionId = eventData.position,
        type = eventData.name
    )
}
