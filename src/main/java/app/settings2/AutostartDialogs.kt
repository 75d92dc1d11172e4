package app.settings2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.accessibility.SimpleDialogFragment
import pl.lorletix.features.settings.R

/**
 * Builds and shows the dialog before returning, so the returned builder has already produced the
 * shown dialog.
 */
fun showAutostartDialog(context: Context, supportFragmentManager: FragmentManager): SimpleDialogFragment.Builder {

    return SimpleDialogFragment.Builder(context).apply {
        setMessage(context.getString(R.string.autostart_check_system))
        setTitle(context.getString(R.string.autostart_information))
        setPositiveBtnText(context.getString(R.string.ok_text))
        build().showIn(supportFragmentManager)
    }

}
