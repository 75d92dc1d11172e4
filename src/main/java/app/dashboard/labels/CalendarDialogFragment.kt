/*
 * Dialog where the user picks an expiry date from tomorrow onward. Its save button writes the date
 * as epoch millis into expiryDate on the activity-scoped FentadorViewModel, then closes the
 * dialog.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import app.insurance.fentador.viewmodel.FentadorViewModel
import app.util2.fragmentViewBinding
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.dashboard.binding.FragmentDialogCalendarBinding
import java.util.Date
import java.util.GregorianCalendar

class CalendarDialogFragment : DialogFragment(R.layout.fragment_dialog_calendar) {
    private val binding: FragmentDialogCalendarBinding by fragmentViewBinding(FragmentDialogCalendarBinding::bind)
    private val viewModel by createViewModelLazy(FentadorViewModel::class, { requireActivity().viewModelStore }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private fun onDateConfirmed(view: View) {
        // DatePicker and GregorianCalendar both count months from zero. The calendar is built at
        // midnight in the default time zone, so the stored millis mark the start of the chosen
        // day.
        viewModel.expiryDate.setValue(
            GregorianCalendar(
                binding.datePicker.year,
                binding.datePicker.month,
                binding.datePicker.dayOfMonth
            ).timeInMillis
        )
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds 86,400,000 ms, which still fits in Int before widening to Long. The earliest
        // selectable day is therefore the same time tomorrow.
        val tomorrow = Date().time + 60*60*24*1000
        binding.datePicker.minDate = tomorrow
        binding.saveButton.setOnClickListener(::onDateConfirmed)
    }
}
