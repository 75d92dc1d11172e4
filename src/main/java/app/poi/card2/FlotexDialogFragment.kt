/*
 * Shows a Material alert dialog built from a custom layout with two buttons: one dismisses the
 * dialog, and the other starts an ACTION_VIEW intent for a fixed web address. Callers get an
 * instance from create() and display it with showDialog, which registers it with the fragment
 * manager under TAG.
 */
package app.poi.card2

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.lorletix.libraries.poicards.R

class FlotexDialogFragment : DialogFragment() {

    companion object {
        fun create() : FlotexDialogFragment {
            return FlotexDialogFragment()
        }

        const val TAG = "FlotexDialogFragment.TAG"
    }

    /**
     * Returning true here also feeds setCanceledOnTouchOutside below, so a tap outside the dialog
     * closes it.
     */
    override fun isCancelable() = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setView(layoutInflater.inflate(R.layout.dialog_flotex, null).apply {
                findViewById<Button>(R.id.closeButton).setOnClickListener {
                    dismiss()
                }

                findViewById<Button>(R.id.moreButton).setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.partner.example/?utm_source=app&utm_medium=popup&utm_campaign=partner")))
                }
            })
            .create()
            .apply {
                setCanceledOnTouchOutside(isCancelable)

                // In portrait the dialog window is stretched to the full screen width. In
                // landscape the builder's default width is kept.
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

}
