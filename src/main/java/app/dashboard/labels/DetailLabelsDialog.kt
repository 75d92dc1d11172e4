/*
 * Shows a dialog with an optional title and a list of labels, both read once from a view model
 * shared with the host activity. When the view is created it fills both, and the close button
 * dismisses the dialog.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.fragmentViewBinding as viewBinding
import app.insurance.purchase.ui.LabelsAdapter
import app.insurance.fentador.viewmodel.FentadorViewModel as DashboardViewModel
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.dashboard.binding.DialogDetailLabelsFragmentBinding as FragmentDialogDetailLabelsBinding

class DetailLabelsDialog : DialogFragment(R.layout.fragment_dialog_detail_labels) {

    private val binding by viewBinding(FragmentDialogDetailLabelsBinding::bind)
    /**
     * Scoped to the activity, so values set there before the dialog opens are visible here.
     */
    private val viewModel by activityViewModels<DashboardViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // labelsTitle is a string resource id; if it is null, the layout's own title text stays.
        viewModel.labelsTitle?.let { binding.title.text = getString(it) }
        // If labels is null, the recycler gets no layout manager or adapter and stays empty.
        viewModel.labels?.let {
            binding.detailLabelRecycler.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.detailLabelRecycler.adapter = LabelsAdapter(it)
        }
        binding.close.setOnClickListener { dismiss() }
    }
}
