/*
 * Shows an alert dialog saying that monthly payment is unavailable. It always has an acknowledge
 * button, and it adds a second button that hands control back to the host screen when the creation
 * flag allows it. newInstance stores the flag in the fragment arguments so it survives recreation.
 * onCreateDialog reads the flag back to decide which buttons exist, and onResume then resizes the
 * window that was already created. The button handlers live in the companion and receive the
 * fragment explicitly when they need it.
 */
package insurance.yu.payment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.WindowManager
import app.device.ScreenUtils
import app.util4.setFontSpan
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.yu.dialog.CessionFlowView as YuBuyView

class MonthlyAvailabilityDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "MonthlyAvailabilityDialogFragment"

        fun newInstance(canGetHigherPrice: Boolean = false): MonthlyAvailabilityDialogFragment {
            val bundle = Bundle()
            val fragment = MonthlyAvailabilityDialogFragment()
            // The flag is keyed by TAG, and the default false gives a dialog with only the
            // acknowledge button.
            bundle.putBoolean(TAG, canGetHigherPrice)
            fragment.arguments = bundle

            return fragment
        }

        private fun onUnderstoodClicked(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        private fun onBuyClicked(
            dialogFragment: MonthlyAvailabilityDialogFragment,
            dialog: DialogInterface,
            which: Int,
        ) {
            dialog.dismiss()
            // The host activity must implement YuBuyView, otherwise this cast throws after the
            // dialog has already been dismissed.
            val activity = dialogFragment.activity as YuBuyView
            activity.resetProgress()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = SpannableString("Płatność miesięczna")
        title.setFontSpan(
            typeface = "sans-serif-medium",
            color = R.color.black_six_87,
            textSize = 20f
        )

        val message = SpannableString("Opcja jest niedostępna ponieważ cena pakietu jest zbyt niska.\n")
        message.setFontSpan(
            typeface = "sans-serif",
            color = R.color.black_six_54
        )

        // context!! throws if the fragment is not attached when the dialog is built.
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("Rozumiem", ::onUnderstoodClicked)
        // With no arguments bundle at all, this block is skipped and only the positive button is
        // shown.
        arguments?.run {
            val canGetHigherPrice = getBoolean(TAG)
            if (canGetHigherPrice) {
                builder.setNegativeButton("Dobierz") { dialog, which ->
                    onBuyClicked(this@MonthlyAvailabilityDialogFragment, dialog, which)
                }
            }
        }

        return builder.create()
    }

    override fun onResume() {
        super.onResume()

        dialog?.window?.let { window ->
            val params = window.attributes
            // Multiplying before dividing keeps integer precision: a shorter side of 1080 px gives
            // 6480 / 7 = 925 px.
            params.width = ScreenUtils.getShorterSide() * 6 / 7
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setGravity(Gravity.CENTER)
            // A dim amount of zero leaves the screen behind the dialog fully visible.
            window.setDimAmount(0f)
        }
    }
}
