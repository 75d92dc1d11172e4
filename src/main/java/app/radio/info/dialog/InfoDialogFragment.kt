/*
 * Shows a dialog whose content is the DialogProgressRadioBinding layout, drawn over a transparent
 * window, and gives callers dismissDialog to close it.
 */
package app.radio.info.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.radio.binding.DialogProgressRadioBinding

class InfoDialogFragment : DialogFragment() {
    private lateinit var binding: DialogProgressRadioBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogProgressRadioBinding.inflate(inflater, container, false)
        // Clearing the window background leaves only the inflated layout visible; when dialog is
        // null the call is skipped.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    fun dismissDialog() {
        dismiss()
    }
}
