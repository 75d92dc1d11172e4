/*
 * Shows an invoice-details form, fills it from the customer data in the activity-shared view
 * model, and sends the edited values back as a billing update. Each field except the apartment
 * gets a validator when the view is created. A save click checks every field, then shows progress
 * and calls requestBillingUpdate. A SUCCESS status on servicesLiveData triggers follow-up requests
 * and starts observing solrorenLiveData, and the next value from it hides that progress. All
 * observers are bound to the view lifecycle, so they are removed when the view is destroyed.
 */
package solroren.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.form.validation.FormValidator
import app.form.validation.NotBlankRule
import app.form.validation.PostalCodeRule
import app.form.validation.TenDigitRule
import app.form.validation.bindValidation
import app.form.validation.isValid
import app.login.oauth.SolrorenViewModel
import app.solroren.BaseSolrorenFragment
import app.torbevio.CustomerDataResponse
import app.torbevio.ServiceStatusResponse
import app.torbevio.SetInvoiceDateStatus
import kotlinx.android.synthetic.main.fragment_invoice.*
import pl.lorletix.features.solroren.R

class InvoiceFragment : BaseSolrorenFragment() {
    /**
     * The view model is scoped to the activity, so this fragment shares the same instance and its
     * loaded data with other fragments of that activity. lazy delays requireActivity() until first
     * use in onViewCreated, when the fragment is already attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(SolrorenViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_invoice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controller.showTitleRes(R.string.title_invoice)

        setupValidators()

        viewModel.customerDataLiveData.observe(viewLifecycleOwner) { fillInvoiceFields(it) }

        viewModel.servicesLiveData.observe(viewLifecycleOwner) {
            // Any status other than SUCCESS only shows the error message. The typed values stay in
            // the form, and no follow-up request is made.
            when (it.status) {
                SetInvoiceDateStatus.SUCCESS -> {
                    viewModel.requestSubscription(viewModel.monthsLeft)
                    viewModel.requestAllServices()
                    // solrorenLiveData is watched only from this point on. Its values are what end
                    // the progress started in onSaveClicked.
                    observeInvoiceData()
                }
                else -> {
                    controller.showLoading();controller.showMessage(getString(R.string.solroren_setinvoicedata_error))
                }
            }
        }

        btnSave.setOnClickListener { onSaveClicked(it) }
        EventBus.postEvent(
                AnalyticsEvent(EventParamsBuilder(AnalyticsAction.SOLROREN_INVOICE.actionId), AnalyticsAction.SOLROREN_ANALYTICS_SEND)
        )
    }

    private fun fillInvoiceFields(customer: CustomerDataResponse) {
        controller.showLoading();
        invoiceName.setText(customer.name)
        invoiceNip.setText(customer.nip)
        invoiceAddress.setText(customer.address)
        invoiceHouse.setText(customer.house)
        invoiceApartment.setText(customer.apartment)
        invoiceZip.setText(customer.postCode)
        invoiceCity.setText(customer.city)
    }

    private fun onSaveClicked(view: View) {
        clearFieldErrors()
        if (validateFields()) {
            controller.showProgress()
            // The arguments are positional. Zip and city come before house and apartment here,
            // unlike the order used in fillInvoiceFields, so this order has to match
            // requestBillingUpdate's parameters. Apartment has no validator and is sent even when
            // it is empty.
            viewModel.requestBillingUpdate(
                    viewModel.monthsLeft,
                    invoiceName.text.toString(),
                    invoiceNip.text.toString(),
                    invoiceAddress.text.toString(),
                    invoiceZip.text.toString(),
                    invoiceCity.text.toString(),
                    invoiceHouse.text.toString(),
                    invoiceApartment.text.toString()
            )
        }
    }

    /**
     * NIP and zip each get a second rule that runs after the not-blank rule. Apartment is left
     * unbound, which makes it optional on save.
     */
    private fun setupValidators() {
        val solroren_field_required = R.string.solroren_field_required

        invoiceName.bindValidation(FormValidator().addRule(NotBlankRule(getString(solroren_field_required))), invoiceNameLayout)
        invoiceNip.bindValidation(FormValidator().addRule(NotBlankRule(getString(solroren_field_required))).addRule(TenDigitRule(getString(R.string.solroren_invoice_nip_incorrect))), invoiceNipLayout)
        invoiceAddress.bindValidation(FormValidator().addRule(NotBlankRule(getString(solroren_field_required))), invoiceAddressLayout)
        invoiceZip.bindValidation(FormValidator().addRule(NotBlankRule(getString(solroren_field_required))).addRule(PostalCodeRule(getString(R.string.solroren_zip_incorrect))), invoiceZipLayout)
        invoiceCity.bindValidation(FormValidator().addRule(NotBlankRule(getString(solroren_field_required))), invoiceCityLayout)
        invoiceHouse.bindValidation(FormValidator().addRule(NotBlankRule(getString(solroren_field_required))), invoiceHouseLayout)
    }

    // Runs every field's validation once, results are ignored
    private fun clearFieldErrors() {
        invoiceName.isValid()
        invoiceAddress.isValid()
        invoiceNip.isValid()
        invoiceZip.isValid()
        invoiceCity.isValid()
        invoiceHouse.isValid()
    }

    /**
     * The observer is held in a field so that removeObserver in stopObservingInvoiceData gets the
     * same instance that observeInvoiceData registered.
     */
    private val invoiceObserver = Observer<ServiceStatusResponse> { onInvoiceChanged(it) }

    private fun stopObservingInvoiceData() {
        viewModel.solrorenLiveData.removeObserver(invoiceObserver)
    }

    private fun observeInvoiceData() {
        viewModel.solrorenLiveData.observe(viewLifecycleOwner, invoiceObserver)
    }

    private fun onInvoiceChanged(m: ServiceStatusResponse) {
        controller.hideProgress()
    }

    /**
     * The && chain stops at the first failing field, in the order name, address, NIP, zip, city,
     * house. Fields after that one are not checked in this call, which is why clearFieldErrors
     * runs every check before this.
     */
    private fun validateFields(): Boolean {
        return invoiceName.isValid() && invoiceAddress.isValid() && invoiceNip.isValid() &&
                invoiceZip.isValid() && invoiceCity.isValid() && invoiceHouse.isValid()
    }
}
