/*
 * Shows a car screen telling the user that login is required, as a one-row PaneTemplate with the
 * app icon in the header. The screen observes its own lifecycle. On create it subscribes to
 * ThemeSettings events, and each event calls invalidate so the host asks for the template again.
 * On destroy it drops all subscriptions.
 */
package pl.lorletix.features.androidauto.nav

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.Pane
import androidx.car.app.model.PaneTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.events2.EventReceiver
import app.events.theme.ThemeSettings
import pl.lorletix.features.androidauto.R

class LoginRequiredScreen(carContext: CarContext) : Screen(carContext), DefaultLifecycleObserver{

    private var eventBus = EventReceiver()

    init {
        // The screen registers itself here so its onCreate and onDestroy overrides receive the
        // screen's lifecycle callbacks.
        lifecycle.addObserver(this)
    }

    private fun invalidateOnThemeChange(event: ThemeSettings) {
        // The event's contents are ignored; any ThemeSettings event forces a redraw.
        invalidate()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removing the subscriptions stops theme events from invalidating a screen that is already
        // destroyed.
        eventBus.unsubscribeAll()
    }
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        eventBus.subscribeSuspendTo(ThemeSettings::class.java, false, ::invalidateOnThemeChange)
    }


    override fun onGetTemplate(): Template {
        // The strings are read from carContext on every call, so a rebuild after invalidate uses
        // the current resources.
        val pane: Pane = Pane.Builder()
                .addRow(
                        Row.Builder()
                                .setTitle(carContext.getString(R.string.aa_info_login_required_title))
                                .addText(carContext.getString(R.string.aa_info_login_required_subtitle))
                                .build()

                ).build()

        return PaneTemplate.Builder(pane)
                .setTitle(carContext.getString(R.string.aa_login_required))
                .setHeaderAction(Action.APP_ICON)
                .build()

    }
}
