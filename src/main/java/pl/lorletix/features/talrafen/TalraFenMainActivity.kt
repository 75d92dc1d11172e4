/*
 * Runs the ticket purchase flow in one activity, with the visible screen driven by the status
 * LiveData of TicketsViewModel. Each new status value makes the observer replace the fragment in
 * mainContainer, set the title and custom button, and wire that button to the new fragment.
 * onBackPressed moves back by rewriting status, asks for confirmation on the payment screens, and
 * finishes only from the highway list. The activity and TalraFenViewModel share one
 * MapEventDispatcher for map callbacks.
 */
package pl.lorletix.features.talrafen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.widgets.BaseActivity
import app.messages.showSnackbar
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.roadservice.model.TransactionStatus
import app.talrafen.TicketScreen
import app.talrafen.databinding.TalraFenActivityBinding
import app.highway.tickets.ui.PaymentCancelDialog
import app.talrafen.viewmodel.TalraFenViewModel
import app.talrafen.viewmodel.TicketsViewModel
import app.map.listener.MapEventDispatcher
import app.map.view.MapCallbacks
import app.map.view.MapCallbacksProvider
import com.google.android.gms.wallet.PaymentData
import pl.teldator.autopay.sdk.model.APTransactionData
import pl.lorletix.libraries.utils.kotlin.showShortToast

internal class TalraFenMainActivity : BaseActivity(), MapCallbacksProvider {
    override fun provideAnalyticsId(): Int = 130

    /**
     * Inflated on first access without locking; onCreate touches it first, on the main thread.
     */
    private val bindingDelegate = lazy(LazyThreadSafetyMode.NONE) {
        TalraFenActivityBinding.inflate(layoutInflater)
    }
    private val binding: TalraFenActivityBinding by bindingDelegate

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    private val ticketsViewModelDelegate = lazy {
        ViewModelProvider(this).get(TicketsViewModel::class.java)
    }
    private val ticketsViewModel: TicketsViewModel by ticketsViewModelDelegate

    private val highwayViewModelDelegate = lazy {
        ViewModelProvider(this).get(TalraFenViewModel::class.java)
    }
    private val highwayViewModel by highwayViewModelDelegate

    /**
     * The same dispatcher instance is returned by getMapCallbacks and assigned to
     * highwayViewModel.mapCallbacks, so both hold one object.
     */
    private val mapEventDispatcher = MapEventDispatcher()
    override fun getMapCallbacks(): MapCallbacks = mapEventDispatcher


    /**
     * A null title or button text clears the view to an empty string rather than keeping the
     * previous screen's text.
     */
    private fun showTicketScreen(screen: TicketScreen) {
        screen.title?.let {
            binding.title.setText(getString(it))
        } ?: binding.title.setText("")

        screen.customButtonText?.let {
            binding.customButton.setText(getString(it))
        } ?: binding.customButton.setText("")

        // A new fragment is created on each call, and the button listener captures this instance,
        // so the button resets the fragment now shown.
        val fragment = screen.createFragmentAction()
        binding.customButton.setOnClickListener { fragment.resetSection() }
        supportFragmentManager.beginTransaction()
            .replace(R.id.mainContainer, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.DEVELOPER_COFFEE_SHOWED, true)

        binding.backButton.setOnClickListener { onBackPressed() }
        ticketsViewModel.message.observe(this) { binding.title.setText(it) }
        ticketsViewModel.dialogText.observe(this) { binding.customButton.text = it }
        ticketsViewModel.loading.observe(this) { showProgress(it) }
        ticketsViewModel.errorResId.observe(this) { showSnackbar(it, 6_000) }
        ticketsViewModel.status.observe(this) { showTicketScreen(it) }
        ticketsViewModel.cancelResult.observe(this) { handleCancelResult(it) }
        // Set after the observers are registered, so the observer renders it once the activity
        // starts; this runs on every onCreate, so a recreated activity also starts at the highway
        // list.
        ticketsViewModel.status.value = TicketScreen.HIGHWAY_LIST
        highwayViewModel.mapCallbacks = mapEventDispatcher
    }

    /**
     * Only a terminated transaction moves on to the summary; any other status keeps the current
     * screen and shows a toast.
     */
    private fun handleCancelResult(status: TransactionStatus) {
        if (status == TransactionStatus.TRANSACTION_TERMINATED) {
            ticketsViewModel.status.value = TicketScreen.TICKET_SUMMARY
        } else {
            showShortToast(this, getString(R.string.cancellation_error))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9101: result of the Google Pay payment request
        if (requestCode == 9101 && resultCode == Activity.RESULT_OK && data != null) {
            // A null result shows a retry toast instead of posting a token.
            val paymentData = PaymentData.getFromIntent(data)
            if (paymentData == null) {
                showShortToast(R.string.error_try_again)
            } else {
                ticketsViewModel.errorText.postValue(APTransactionData.buildPaymentToken(paymentData.toJson()))
            }
        }
    }

    override fun onBackPressed() {
        // Each screen maps to its predecessor; for example HIGHWAY_SECTION goes back to
        // TICKET_FORM, and the form returns to HIGHWAY_LIST. A null status or an unlisted screen
        // ignores the press.
        when (ticketsViewModel.status.value) {
            TicketScreen.TICKET_LIST -> ticketsViewModel.status.value = TicketScreen.HIGHWAY_LIST
            TicketScreen.YOUR_TICKET -> ticketsViewModel.status.value = TicketScreen.TICKET_LIST
            TicketScreen.TICKET_FORM -> ticketsViewModel.status.value = TicketScreen.HIGHWAY_LIST
            TicketScreen.HIGHWAY_SECTION -> ticketsViewModel.status.value = TicketScreen.TICKET_FORM
            TicketScreen.TICKET_SUMMARY -> ticketsViewModel.status.value = TicketScreen.TICKET_FORM
            // While isRefreshing is true the press is ignored; otherwise the dialog's callback
            // returns to the summary without terminating anything.
            TicketScreen.TICKET_PAYMENT -> {
                if (!ticketsViewModel.isRefreshing) {
                    PaymentCancelDialog {
                        ticketsViewModel.status.value = TicketScreen.TICKET_SUMMARY
                    }.show(supportFragmentManager, "ConfirmationDialog")
                }
            }

            // Here the callback calls terminatePending, and the cancelResult it leads to is judged
            // in handleCancelResult.
            TicketScreen.TICKET_TRANSACTION -> {
                if (!ticketsViewModel.isRefreshing) {
                    PaymentCancelDialog {
                        ticketsViewModel.terminatePending()
                    }.show(supportFragmentManager, "ConfirmationDialog")
                }
            }

            // super.onBackPressed is never called, so this is the only case that leaves the
            // activity.
            TicketScreen.HIGHWAY_LIST -> finish()
            else -> { }
        }
    }
}
