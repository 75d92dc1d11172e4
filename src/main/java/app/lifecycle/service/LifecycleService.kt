/*
 * Describes a service driven by host events: creation with or without a delay, restart, destroy,
 * memory pressure, new extras and logout. It also exposes its current ServiceState and an optional
 * logout listener.
 */
package app.lifecycle.service

import android.os.Bundle
import app.lifecycle.state.ServiceState

/**
 * Service lifecycle events
 */
interface LifecycleService {

    val serviceState: ServiceState

    val serviceCreateDelay: Long

    var logoutListener: LifecycleService.LogoutListener?

    fun provideRequiredPermissionsList(): List<String>

    fun onCreate(delay: Long)

    fun onCreate()

    fun onRestart()

    fun onDestroy()

    fun onLowMemory()

    fun onTrimMemory(level: Int)

    fun onNewExtras(extras: Bundle?)

    fun onLogout()

    interface LogoutListener {
        fun logOut()
    }
}
