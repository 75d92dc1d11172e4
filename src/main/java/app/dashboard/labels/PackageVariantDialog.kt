/*
 * Full-screen dialog that lists risk variants from the activity-scoped FentadorViewModel and marks
 * the currently selected variant through the adapter. Select writes the adapter's choice back to
 * selectedVariant and dismisses. Close dismisses with no change, and Compare opens viewModel.url
 * outside the app when it is set.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.FullScreenDialogFragment
import app.action2.AppIntents
import app.dashboard.binding.PackageVariantDialogBinding
import app.insurance.purchase.ui.VariantSelectionAdapter
import app.insurance.fentador.viewmodel.FentadorViewModel
import app.util2.fragmentViewBinding
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class PackageVariantDialog : FullScreenDialogFragment(R.layout.fragment_dialog_package_variant) {

    private val binding by fragmentViewBinding(PackageVariantDialogBinding::bind)
    /**
     * activityViewModels returns the activity's instance, so selectedVariant written here is seen
     * by other fragments using the same view model.
     */
    private val viewModel by activityViewModels<FentadorViewModel>()
    private lateinit var adapter: VariantSelectionAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val offer = viewModel.offer.value
        // riskAssessments, selectedVariant and dialogTitle must all be set before the dialog is
        // shown, as each !! throws otherwise.
        val riskAssessment = viewModel.riskAssessments!!
        val variant = viewModel.selectedVariant.value!!
        adapter = VariantSelectionAdapter(riskAssessment, variant)
        // dialogTitle holds a string resource id that is resolved here.
        binding.title.setText(getString(viewModel.dialogTitle!!))

        binding.packageVariantRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.packageVariantRecycler.adapter = adapter

        binding.compare.setOnClickListener(this::onDetailsClick)
        binding.select.setOnClickListener(this::onSelectClick)
        binding.close.setOnClickListener(this::onCancelClick)
    }

    private fun onDetailsClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // With no URL the compare button does nothing.
        viewModel.url?.let {
            AppIntents.openExternalUrl(it, requireContext())
        }
    }

    private fun onSelectClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Commits the adapter's current selection even if the user left it unchanged.
        viewModel.selectedVariant.value = adapter.selectedRiskVariant
        dismiss()
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }
}
