/*
 * Gives process-wide access to the context, activation and app state through getter lambdas, which
 * an Application installs with the extension setters. Every property read calls its getter again.
 * The setters must run before those properties are first read, because the lateinit fields throw
 * until they are assigned. Likewise, appVersion must be assigned before the alpha, beta or Huawei
 * flags are read.
 */
package app.device

import android.app.Application
import android.content.Context
import app.release.AppVersion
import app.release.PlatformType
import app.release.ReleaseChannel

object AppEnvironment {
    private lateinit var contextGetter: () -> Context
    private lateinit var appActivationGetter: () -> AppActivation
    private lateinit var appStateGetter: () -> AppState

    /**
     * Returns whatever the installed lambda yields at the moment of the call, so a replaced getter
     * takes effect at once.
     */
    @JvmStatic
    val activation get() = appActivationGetter()
    @JvmStatic
    val appState get() = appStateGetter()
    val context: Context
        @JvmStatic get() = contextGetter()

    lateinit var appVersion: AppVersion

    val isAlpha: Boolean
        @JvmStatic get() = appVersion.releaseChannel == ReleaseChannel.ALPHA

    val isBeta: Boolean
        @JvmStatic get() = appVersion.releaseChannel == ReleaseChannel.BETA

    val isHuawei: Boolean
        @JvmStatic get() = appVersion.platform == PlatformType.HUAWEI

    @JvmStatic
    fun Application.setContextGetter(getter: () -> Context) {
        contextGetter = getter
    }
    @JvmStatic
    fun Application.setActivationGetter(getter: () -> AppActivation) {
        appActivationGetter = getter
    }
    @JvmStatic
    fun Application.setAppStateGetter(getter: () -> AppState) {
        appStateGetter = getter
    }

    @JvmStatic
    fun isFeatureDisabled(): Boolean = false
}
