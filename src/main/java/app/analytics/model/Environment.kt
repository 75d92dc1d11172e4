/*
 * Names the build environment for analytics from AppEnvironment's release channel. It returns
 * DEBUG instead whenever AppEnvironment.isFeatureDisabled() is true.
 */
package app.analytics.model

import app.device.AppEnvironment
import app.release.AppVersion
import app.release.ReleaseChannel

fun AppVersion.environmentName(): String {
    val androidEnv = when (AppEnvironment.appVersion.releaseChannel) {
        ReleaseChannel.PRODUCTION -> "PROD"
        ReleaseChannel.BETA -> "BETA"
        ReleaseChannel.ALPHA -> "ALPHA"
    }
    return if (AppEnvironment.isFeatureDisabled()) "DEBUG" else androidEnv
}
