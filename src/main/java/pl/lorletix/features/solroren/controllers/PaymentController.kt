/*
 * Runs a payment flow for one fragment: it asks the activity-scoped SolrorenViewModel for
 * subscription status, opens the payment form in a web view, and polls the payment status until it
 * settles. startPayment shows progress and makes the first request. A PaymentFormResponse on
 * carsLiveData stores its transactionId in paymentId and launches the web view through
 * paymentLauncher. An OK result from that activity requests the payment status. Each
 * PaymentSubscriptionResponse on paymentsLiveData then ends the flow or schedules another status
 * request. The controller must be built while the fragment is attached and not yet started,
 * because its constructor registers the activity-result launcher.
 */
package pl.lorletix.features.solroren.controllers

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import app.action2.AppIntents
import app.log2.AppLogger
import app.solroren.BaseSolrorenFragment
import solroren.ui.carlimit.SolrorenErrorView
import app.login.oauth.SolrorenViewModel
import app.torbevio.PaymentFormResponse
import app.torbevio.PaymentStatus
import app.torbevio.PaymentSubscriptionResponse
import app.torbevio.PrePaymentStatus
import app.torbevio.ServiceStatusResponse
import pl.lorletix.features.solroren.R

class PaymentController(
    private val fragment: BaseSolrorenFragment,
    private val listener: SolrorenErrorView
) : LifecycleObserver {

    /**
     * Last id passed to startPayment.
     */
    private var subscriptionId: Long = 0L
    /**
     * Transaction id from the latest form response, read by both the activity-result callback and
     * the status polling; stays 0 until the first form response arrives.
     */
    private var paymentId: Long = 0L

    /**
     * Scoped to the activity, so fragments of the same activity share this instance; the first
     * access happens in init, where requireActivity throws if the fragment is not attached.
     */
    private val viewModel: SolrorenViewModel by lazy {
        ViewModelProvider(fragment.requireActivity()).get(SolrorenViewModel::class.java)
    }

    init {
        fragment.lifecycle.addObserver(this)
        // With the fragment as owner, events arrive only while it is at least started, and the
        // observers are dropped when it is destroyed; a value the LiveData already holds is
        // delivered as soon as the observer becomes active.
        viewModel.carsLiveData.observe(fragment) { onPaymentRequestEvent(it) }
        viewModel.paymentsLiveData.observe(fragment) { onPaymentStatusEvent(it) }
    }

    /**
     * Registered in a property initializer so registration happens during construction, which the
     * Activity Result API requires before the fragment reaches STARTED.
     */
    private val paymentLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPaymentActivityResult(result)
        }

    /**
     * Kept as one instance because removeObserver only detaches the exact Observer object that was
     * added.
     */
    private val statusObserver: Observer<ServiceStatusResponse> =
        Observer { response -> onServiceStatusChanged(response) }

    private fun addServiceStatusObserver() {
        viewModel.solrorenLiveData.observe(fragment, statusObserver)
    }

    private fun removeServiceStatusObserver() {
        AppLogger.logDebug("Paymentcontroller removeServiceStatusObserver")
        viewModel.solrorenLiveData.removeObserver(statusObserver)
    }

    private fun onPaymentRequestEvent(it: PaymentFormResponse) {
        // Hides the progress that startPayment showed, in both the success and the failure branch.
        fragment.controller.hideProgress()
        // Stored before the status check, so a rejected form still replaces the previous
        // transaction id.
        paymentId = it.transactionId
        when (it.paymentStatus) {
            PrePaymentStatus.PRE_PAYMENT_OK -> {
                val intent = AppIntents.autopayWebViewIntent(
                    fragment.requireContext(),
                    it.transactionUrl,
                    fragment.requireContext().getString(R.string.solroren_feature_name),
                    true
                )
                // Reaching the gateway's return page counts as a successful result
                intent.putStringArrayListExtra(
                    "WebViewActivity.extraResultOkPhrases",
                    arrayListOf("pay-accept.bm.pl/web/payment/secure-back")
                )
                // The web view's outcome comes back through onPaymentActivityResult.
                paymentLauncher.launch(intent)
                listener.dismissError()
            }
            else -> {
                AppLogger.logDebug("Paymentcontroller paymentRequestEvent PrePaymentStatus incorrect")
                // A failure is reported on both channels: the fragment's controller and the error
                // view listener.
                fragment.controller.showError("Nie można zainicjować płatności")
                listener.showError("Nie udało się wykonać płatności")
            }
        }
    }

    private fun onPaymentStatusEvent(it: PaymentSubscriptionResponse) {
        AppLogger.logDebug("Paymentcontroller paymentStatusEvent it.paymentResponseStatus: ${it.paymentStatus}")
        when (it.paymentStatus) {
            // Success refreshes all services, hides the progress shown in onPaymentActivityResult
            // and lets the listener retry its action.
            PaymentStatus.PAYMENT_GENERATED_SUCCESS -> {
                viewModel.requestAllServices()
                fragment.controller.hideProgress()
                listener.retryAction()
            }
            PaymentStatus.PAYMENT_PROCESING,
            PaymentStatus.PAYMENT_PAID_PROCESING -> {
                // Still processing: ask for the status again after a second
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    retryPaymentStatus()
                }, 1000)
            }
            else -> {
                fragment.controller.hideProgress()
                fragment.controller.showError("Nie można pobrać statusu płatności")
            }
        }
    }

    private fun retryPaymentStatus() {
        // Uses the stored paymentId, so it polls the transaction from the most recent form
        // response.
        viewModel.requestPaymentStatus(paymentId)
    }

    private fun onPaymentActivityResult(
        result: ActivityResult
    ) {
        // Only RESULT_OK starts the status check; cancelling or any other code shows the error
        // without showing progress.
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.controller.showProgress()
            viewModel.requestPaymentStatus(paymentId)
        } else {
            listener.showError("Nie udało się wykonać płatności")
        }
    }

    private fun onServiceStatusChanged(response: ServiceStatusResponse) {
        // The observer removes itself first, so it acts once; the response content is not read.
        removeServiceStatusObserver()
        fragment.controller.hideProgress()
        listener.retryAction()
    }

    fun startPayment(subscriptionId: Long) {
        // Detaches a status observer left from an earlier attempt before starting again.
        viewModel.solrorenLiveData.removeObserver(statusObserver)
        fragment.controller.showProgress()
        this.subscriptionId = subscriptionId
        // Progress stays on until one of the observers hides it.
        viewModel.requestSubscriptionStatus(subscriptionId)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Unregisters this controller from the lifecycle so it gets no further callbacks.
        removeServiceStatusObserver()
        fragment.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {

    }

}
