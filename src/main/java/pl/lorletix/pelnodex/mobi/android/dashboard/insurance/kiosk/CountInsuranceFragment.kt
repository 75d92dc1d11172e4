/*
 * Shows the insurance calculation screen for vehicles passed in through fragment arguments.
 * newInstance packs the vehicles and a company flag into the argument Bundle, and the lazy
 * properties read them back on first use. The calculate button hands off to the controller's
 * choose-car dialog. For a company car, an info dialog saying the offer is unavailable is shown
 * once, when the view is first created.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import androidx.annotation.Keep
import lib.common.core.ui.dialog.InfoDialog
import lib.common.dashboard.app.screens.insurance.kiosk.base.BaseInsuranceFragment
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel
import pl.lorletix.pelnodex.mobi.android.dashboard.R

@Keep
class CountInsuranceFragment
    : BaseInsuranceFragment() {

    companion object {
        const val VEHICLES = "vehicles"
        const val VIEW_TYPE = "view_type"
        const val IS_COMPANY = "isCompany"
        /**
         * isCompany defaults to false, so callers that omit it never get the company car dialog.
         */
        fun newInstance(vehicles: ArrayList<VehicleModel>, isCompany: Boolean = false): CountInsuranceFragment {
            val fragment = CountInsuranceFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(VEHICLES, vehicles)
            bundle.putBoolean(IS_COMPANY, isCompany)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun enableSwipeRefresh(): Boolean {
        return false
    }

    // Falls back to an empty list when the arguments or the key are missing.
    private val vehicles: ArrayList<VehicleModel> by lazy {
        arguments?.getParcelableArrayList<VehicleModel>(VEHICLES) ?: arrayListOf()
    }

    private val isCompanyCar: Boolean by lazy {
        arguments?.getBoolean(IS_COMPANY, false) ?: false
    }

    // Stops the dialog from showing again when onViewCreated runs a second time on the same
    // instance, for example when the view is rebuilt from the back stack with a null
    // savedInstanceState.
    private var companyCarDialogShown = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_count_insurance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.calculateButton).setOnClickListener { showChooseCarDialog() }
        // The dialog is shown once; after recreation the child fragment manager restores it.
        if (isCompanyCar && savedInstanceState == null && !companyCarDialogShown) {
            companyCarDialogShown = true
            showCompanyCarDialog()
        }
    }

    // Returns null before the view exists and after it is destroyed.
    override fun provideScrollView(): ScrollView? = view?.findViewById(R.id.scrollView)

    private fun showChooseCarDialog() {
        controller.openChooseCarDialog()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun showCompanyCarDialog() {
        InfoDialog.Builder(requireContext())
        InfoDialog.Builder(requireContext()).apply {
            setTitle(R.string.offer_unavailable)
            setMessage(R.string.company_car_description_error)
            setPositiveButton(R.string.allegro_confirm_button)
            // The positive button only closes the dialog.
            setPositiveButtonAction(DismissListener)
        }.build().show(childFragmentManager)
    }
}
