/*
 * Wires the SDK's location providers into its base dependency module and starts the SDK. The
 * Application overload builds a Play Services tracker, a plain provider and coarse and fine
 * providers, passes them to IxnobexBaseModule.init, then runs IxnobexStarter.init before
 * IxnobexSdk.startIfCan.
 */
package me.ixnobex.sdk.di

import android.app.Application
import android.content.Context

import me.ixnobex.sdk.IxnobexSdk
import me.ixnobex.sdk.IxnobexStarter

import app.location.LocationProvider
import app.location.provider3.GoogleCoarseLocationProvider
import app.location.provider3.GooglePlayLocationTracker
import app.location.provider3.GoogleFineLocationProvider

import org.koin.core.module.Module

object IxnobexModule {

    fun init(application: Application) {
        IxnobexBaseModule.init(
            application, GooglePlayLocationTracker(application, null),
            LocationProvider(application), GoogleCoarseLocationProvider(application, null), GoogleFineLocationProvider(application, null)
        )
        IxnobexStarter.init()
        IxnobexSdk.startIfCan(application)
    }

    /**
     * Skips all module wiring and only starts the SDK, so it relies on the base module having been
     * set up already.
     */
    fun init(context: Context) {
        IxnobexStarter.init()
        IxnobexSdk.startIfCan(context)
    }

    /**
     * Builds new provider instances on each call, separate from those passed to init.
     */
    fun getModules(application: Application): Module {
        return IxnobexBaseModule.getModules(
            application, GooglePlayLocationTracker(application, null),
            LocationProvider(application), GoogleCoarseLocationProvider(application, null), GoogleFineLocationProvider(application, null)
        )
    }
}
