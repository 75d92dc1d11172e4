/*
 * Shows the subscription details screen with the start date, the payment card state and links to
 * bills, terms and cancellation. updateSubscriptionInfo refills the view from each service status
 * emission of the activity-scoped view model. It marks the card button with an error whenever the
 * payment type is not paid. Tapping the card button starts a PaymentController payment for
 * monthsLeft, bills opens BillsFragment, and terms opens an external viewer. The cancel button
 * shows an information dialog and posts an analytics event.
 */
package solroren.ui

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.analytics.builder.EventParamsBuilder
import app.torbevio.ServicePaymentStatus
import app.torbevio.ServiceStatusResponse
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.solroren.BaseSolrorenFragment
import solroren.ui.carlimit.SolrorenErrorView
import app.solroren.state.SolrorenButtonListener
import app.solroren.state.SolrorenState
import app.login.oauth.SolrorenViewModel
import pl.lorletix.features.solroren.R
import pl.lorletix.features.solroren.controllers.PaymentController
import pl.lorletix.features.solroren.ui.SolrorenButton

class SubscriptionManageFragment : BaseSolrorenFragment(), SolrorenErrorView {
    /**
     * Both SolrorenErrorView callbacks, which the PaymentController created below reports to, only
     * show the loading state; the message is ignored.
     */
    override fun showError(message: String) {
        controller.showLoading()
    }

    override fun retryAction() {
        controller.showLoading()
    }


    private lateinit var paymentController: PaymentController

    /**
     * Activity-scoped, so the status LiveData is shared with the other solroren fragments.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(SolrorenViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subscriptionmanage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.showTitleRes(R.string.title_subscription_manage)

        paymentController = PaymentController(this, this)

        // Emissions arrive only while the view lifecycle is at least started, so requireView()
        // inside updateSubscriptionInfo finds the inflated layout.
        viewModel.solrorenLiveData.observe(viewLifecycleOwner, Observer(::updateSubscriptionInfo))

        requireView().findViewById<SolrorenButton>(R.id.creditcardButton).setOnClickListener(object: SolrorenButtonListener{
            // Any state change of the button starts a payment, whichever state it moves to.
            override fun onStateChanged(button: SolrorenButton, state: SolrorenState) {
                paymentController.startPayment(viewModel.monthsLeft)
            }
        })
        requireView().findViewById<RelativeLayout>(R.id.bills).setOnClickListener(::onBillsClick)
        requireView().findViewById<Button>(R.id.btnCancelSubscription).setOnClickListener(::onCancelSubscriptionClick)

        requireView().findViewById<TextView>(R.id.terms).let {
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            it.setOnClickListener(::onTermsClick)
        }


        // Analytics
        EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.SOLROREN_SUBSCRIPTION.actionId),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND))
    }

    private fun updateSubscriptionInfo(m: ServiceStatusResponse) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = m.totalWashes
        // totalWashes is read as epoch milliseconds; the quoted part of the pattern adds the
        // literal text r. directly after the four-digit year.
        requireView().findViewById<TextView>(R.id.startDate).text = SimpleDateFormat("dd.MM.yyyy'r.'", Locale.getDefault()).format(calendar.time)

        calendar.timeInMillis = m.validUntil

        val creditCard = m.card?.cardIssuer ?: ""
        val creditNumber = m.card?.cardNumber ?: ""
        // A missing card gives empty issuer and number strings.
        requireView().findViewById<SolrorenButton>(R.id.creditcardButton).showChangeState(creditCard, creditNumber)

        // Any payment type other than SERVICE_PAYMENT_PAID puts the card button into its error
        // state with the unpaid message.
        if(m.paymentType != ServicePaymentStatus.SERVICE_PAYMENT_PAID) {
            requireView().findViewById<SolrorenButton>(R.id.creditcardButton).setError(getString(R.string.solroren_unpaied))
        }
    }

    private fun onBillsClick(view: View) {
        controller.replaceFragment(BillsFragment())
    }

    private fun onCancelSubscriptionClick(view: View) {
        showCancelDialog()
    }

    private fun onTermsClick(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The terms address comes from the companion value on BaseSolrorenFragment and is opened
        // by whichever app handles ACTION_VIEW.
        intent.data = Uri.parse(BaseSolrorenFragment.termsUrl)
        startActivity(intent)
    }

    private fun showCancelDialog() {
        // The dialog's only button just dismisses it; no cancellation request is sent from this
        // screen, only the analytics event below.
        MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.solroren_cancel_service))
                .setMessage(getString(R.string.solroren_cancel_service_description))
                .setPositiveButton(getString(R.string.solroren_close)) { _, _ -> }
                .show()

        // Analytics
        EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.SOLROREN_SUBSCRIPTION_CANCEL.actionId),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND))
    }
}
