/*
 * Asks the user to confirm logging out, using a dialog shown as soon as the activity is created.
 * Cancelling dismisses the dialog and closes the activity. Confirming dismisses it, swaps in a
 * progress layout and posts a NavigationEventMarker on the EventBus. The activity does not finish
 * itself on that path.
 */
package pl.lorletix.pelnodex.mobi.android.base.ui.activities

import android.os.Bundle
import app.events2.EventBus
import app.events.navigation.NavigationEventMarker
import app.ui.widgets.BaseActivity
import app.accessibility.SimpleDialogFragment
import androidx.fragment.app.DialogFragment
import pl.lorletix.pelnodex.mobi.android.base.R

class LogoutActivity : BaseActivity() {

    private fun startLogout(dialog: DialogFragment) {
        dialog.dismiss()
        // The activity stays open on this path, so the progress layout is what the user sees while
        // the event is handled.
        setContentView(R.layout.logout_progress)
        NavigationEventMarker().apply {
            EventBus.postEvent(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appContext = applicationContext
        // The dialog is built from the application context rather than the activity.
        val builder = SimpleDialogFragment.Builder(appContext)
        builder.setTitle(R.string.dvr_reset_app_title)
        builder.setMessage(R.string.dvr_reset_app_message)
        builder.setNegativeBtnText(R.string.cancel_text)
        builder.setNegativeAction { it.dismiss();finish() }
        builder.setPositiveBtnText(R.string.logout)
        builder.setPositiveAction { startLogout(it) }
        val dialog = builder.build()
        val supportFragmentManager = supportFragmentManager
        dialog.showIn(supportFragmentManager)
    }

    override fun provideAnalyticsId(): Int = 67
}
