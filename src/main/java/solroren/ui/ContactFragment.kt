/*
 * Shows a contact form for phone and email, fills it from the fragment arguments, and sends the
 * values through the activity-scoped SolrorenViewModel. When activeLiveData emits, the fragment
 * requests all services and subscribes to solrorenLiveData, and every state it then receives only
 * hides the progress. Saving detaches that subscription, validates both fields and, if they pass,
 * shows loading and requests the phone and email update. Views are looked up on each access, so
 * this flow runs between onViewCreated and onDestroyView.
 */
package solroren.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.builder.EventParamsBuilder
import app.torbevio.ServiceStatusResponse
import app.events2.EventBus
import app.solroren.BaseSolrorenFragment
import app.form.validation.EditTextValidation
import app.form.validation.EmailRule
import app.form.validation.FormValidator
import app.form.validation.NotBlankRule
import app.form.validation.PhoneRule
import app.login.oauth.SolrorenViewModel
import com.google.android.material.textfield.TextInputEditText
import pl.lorletix.features.solroren.R

class ContactFragment : BaseSolrorenFragment() {
    /**
     * Scoped to the activity, so fragments of the same activity share one instance; it is created
     * on first use, which needs the fragment attached.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(SolrorenViewModel::class.java) }

    companion object {
        /**
         * A null phone or email is stored as an empty string, so both keys that onViewCreated
         * reads are always present.
         */
        fun newInstance(phone: String?, email: String?): ContactFragment = ContactFragment().apply {
            arguments = Bundle().apply {
                putString("phone", phone.orEmpty())
                putString("email", email.orEmpty())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.showTitleRes(R.string.title_contact)
        setupValidation()
        arguments?.let {
            phone.setText(it.getString("phone").orEmpty())
            email.setText(it.getString("email").orEmpty())
        }
        // Each emission requests services again; observing again with the same stateObserver and
        // owner is ignored by LiveData, so one subscription remains.
        viewModel.activeLiveData.observe(viewLifecycleOwner) {
            viewModel.requestAllServices()
            startObserving()
        }

        saveBtn.setOnClickListener { onSaveClick(it) }

        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_CONTACT.actionId),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND
            )
        )
    }

    /**
     * The non-short-circuiting or makes the email check run even when the phone check already
     * fails.
     */
    private fun onSaveClick(view: View) {
        // After this, the observer returns only through startObserving, on a later activeLiveData
        // emission.
        viewModel.solrorenLiveData.removeObserver(stateObserver)
        clearPhoneError()
        // The phone and email fields gate the request. When either fails, nothing is sent and no
        // progress is shown.
        if (!isPhoneValid() or !EditTextValidation.isValid(email)) return
        controller.showLoading()
        val monthsCount = viewModel.monthsLeft
        // The field texts are sent exactly as typed, with no trimming.
        val phoneStr = phone.text.toString()
        val emailStr = email.text.toString()
        viewModel.requestPhoneEmailUpdate(monthsCount, phoneStr, emailStr)
    }

    private fun startObserving() {
        viewModel.solrorenLiveData.observe(viewLifecycleOwner, stateObserver)
    }

    // Runs the phone validation once more; the result is not used here
    private fun clearPhoneError() {
        EditTextValidation.isValid(phone)
    }

    private fun isPhoneValid(): Boolean {
        return EditTextValidation.isValid(phone)
    }

    /**
     * The response, null included, is ignored; any emission just hides the progress that
     * onSaveClick showed.
     */
    private fun onContactStateChanged(m: ServiceStatusResponse?) {
        controller.hideProgress()
    }

    /**
     * Held as one instance so removeObserver detaches exactly the observer that startObserving
     * added.
     */
    private val stateObserver = Observer(::onContactStateChanged)

    /**
     * Each access calls requireView, which throws IllegalStateException when the fragment has no
     * view.
     */
    private val phone: TextInputEditText get() = requireView().findViewById(R.id.phone)
    private val email: TextInputEditText get() = requireView().findViewById(R.id.email)
    private val saveBtn: Button get() = requireView().findViewById(R.id.btnSave)

    /**
     * Each field gets a required-field rule and a format rule with their own error strings, tied
     * to its surrounding layout by id.
     */
    private fun setupValidation() {
        EditTextValidation.bindValidation(
            phone,
            FormValidator()
                .addRule(NotBlankRule(getString(R.string.solroren_field_required)))
                .addRule(PhoneRule(getString(R.string.solroren_incorrect_mobile), true)),
            requireView().findViewById(R.id.phoneLayout)
        )
        EditTextValidation.bindValidation(
            email,
            FormValidator()
                .addRule(NotBlankRule(getString(R.string.solroren_field_required)))
                .addRule(EmailRule(getString(R.string.solroren_incorrect_email))),
            requireView().findViewById(R.id.emailLayout)
        )
    }
}
