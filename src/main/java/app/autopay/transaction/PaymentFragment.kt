/*
 * Base class for the payment screens. It shares the activity-scoped view model and sends each
 * published update to an error, event or result handler. The default handlers step back after an
 * error, hide the loader once the page has loaded, or open the result screen and close the
 * activity.
 */
package app.autopay.transaction

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.log2.AppLogger
import app.payment.model.PaymentError
import app.payment.model.type.PageEvent
import app.payment.model.type.TransactionStatus
import app.util4.showToast
import android.content.Intent
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * Abstract fragment responsible for delegating [PaymentUpdate] to [PaymentActivity] controller
 */
abstract class PaymentFragment : Fragment() {

    /**
     * The cast happens on every access, so this only works while the fragment is attached to a
     * PaymentActivity.
     */
    val paymentActivity get() = activity as PaymentActivity

    val viewModel by lazy { ViewModelProviders.of(paymentActivity).get(paymentActivity.viewModelClass) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so subclasses that override onViewCreated
        // must call super to receive updates.
        viewModel.updates.observe(viewLifecycleOwner) {
            when (it) {
                is PaymentUpdate.Error -> onError(it.error)
                is PaymentUpdate.Event -> onEvent(it.event)
                is PaymentUpdate.Result -> onResult(it.result)
            }
        }
    }

    open fun isBlikInProgress() = false

    open fun cancelBlikPayment() {}

    open fun onError(error: PaymentError) {
        paymentActivity.showToast(R.string.error_try_again)
        AppLogger.logException(Exception("${error.errorType.name} - ${error.description}"))
        // This goes through the activity's back handling, which cancels BLIK, returns to
        // categories or finishes.
        paymentActivity.onBackPressed()
    }

    open fun onEvent(event: PageEvent) {
        if (event == PageEvent.PAGE_LOADED) {
            viewModel.loading.value = false
        }
    }

    open fun onResult(result: TransactionStatus) {
        paymentActivity.resultActivityClass?.let {
            // When resultActivityClass is null, the activity finishes without opening a result
            // screen. Otherwise the status is passed under EXTRA_STATUS.
            paymentActivity.startActivity(Intent(paymentActivity, it).putExtra("EXTRA_STATUS", result))
        }
        with(paymentActivity) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
