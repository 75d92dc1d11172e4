/*
 * Builds and shows an autostart information dialog with a message, a title and an OK button.
 */
package app.settings2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.accessibility.SimpleDialogFragment
import pl.lorletix.features.settings.R

object AutostartDialogs {

@JvmStatic
fun showAutostartDialog(context: Context, supportFragmentManager: FragmentManager): SimpleDialogFragment.Builder {

    return SimpleDialogFragment.Builder(context).apply {
        setMessage(R.string.autostart_check_system)
        setTitle(R.string.autostart_information)
        setPositiveBtnText(R.string.ok_text)
        // The dialog is shown inside apply, so it is already on screen before the builder is
        // returned.
        build().showIn(supportFragmentManager)
    }

}
}
