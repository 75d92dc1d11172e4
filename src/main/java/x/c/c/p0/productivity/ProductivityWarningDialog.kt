/*
 * Asks the user to confirm 3D map buildings through a two-button dialog. Each button stores the
 * choice in MAP_BUILDINGS_3D, reports it to the Listener and closes the dialog. Create the dialog
 * with newInstance so the listener is set, and show it with showWarning, which tags it with TAG.
 */
package x.c.c.p0.productivity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.lorletix.features.settings.R

class ProductivityWarningDialog : DialogFragment() {

    /**
     * Set only by newInstance; an instance created any other way, such as by the framework's
     * no-argument constructor, holds null here, and the ?. calls then skip the callback.
     */
    private var listener: Listener? = null

    companion object {
        val TAG: kotlin.String = "ProductivityWarningDialog"

        fun newInstance(
            listener: ProductivityWarningDialog.Listener
        ): ProductivityWarningDialog {
            val dialog = ProductivityWarningDialog()
            dialog.listener = listener
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        val layout = layoutInflater.inflate(R.layout.productivity_warning_dialog, null)
        layout.findViewById<Button>(R.id.backWarningButton).setOnClickListener(::onBackClicked)
        layout.findViewById<Button>(R.id.okWarningButton).setOnClickListener(::onOkClicked)
        builder.setView(layout)
        return builder.create()
    }

    fun showWarning(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    interface Listener {
        fun onChoice(choice: Boolean)
    }

    /**
     * The preference is written before the listener runs, so the listener already reads false; the
     * OK handler below does the same with true.
     */
    private fun onBackClicked(view: View) {
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.MAP_BUILDINGS_3D, false)
        listener?.onChoice(false)
        dismiss()
    }

    private fun onOkClicked(view: View) {
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.MAP_BUILDINGS_3D, true)
        listener?.onChoice(true)
        dismiss()
    }
}
