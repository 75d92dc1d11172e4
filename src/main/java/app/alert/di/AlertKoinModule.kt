/*
 * Builds the Koin module that PelnodexAlert.start loads, and stores the launcher activity class in
 * AppConfig as a side effect of construction. Every definition shares the same application
 * context, and the rest of their arguments are resolved from the graph by type.
 */
package app.alert.di

import android.app.Activity
import android.content.Context
import alert.service.AlertManager
import com.solnoria.bluetooth.BluetoothManager
import app.notify.validation.BleScanner
import app.notify.validation.SolnoriaManager
import app.preferences.AppConfig
import app.preferences.BroadcastTimer
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.lorletix.pelnodex.alert.ui.PelnodexAlertViewModel

class AlertKoinModule(
    applicationContext: Context,
    appActivity: Class<out Activity>?,
) {
    val context = applicationContext
    val koin: Module

    init {
        // This is set in init, so it is assigned as soon as the object is built, even if the
        // module is never loaded.
        AppConfig.launcherActivity = appActivity
        koin = module {
            single { SolnoriaManager(context) }
            single { BleScanner(context) }
            single {
                // Each get() is resolved by type when the singleton is first requested, not when
                // the module is built.
                BluetoothManager(context, get(), get())
            }
            single { AlertManager(context, get()) }
            single { BroadcastTimer(context, 1L, 1, "", false) }
            // Unlike the single definitions above, viewModel gives each owner its own instance.
            viewModel { PelnodexAlertViewModel(context, get()) }
        }
    }
}
