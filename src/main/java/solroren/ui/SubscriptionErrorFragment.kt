/*
 * Shows that the solroren service is inactive, with the payment card and a validity date, and lets
 * the user start a payment again. The text is first built from the current value of the
 * activity-scoped service LiveData. showInactiveMessage then rebuilds it on each status emission.
 * Both the card-change link and the refresh button start a PaymentController payment for
 * viewModel.monthsLeft, and the controller gets this fragment as its error view.
 */
package solroren.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.torbevio.ServiceStatusResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.solroren.BaseSolrorenFragment
import solroren.ui.carlimit.SolrorenErrorView
import app.login.oauth.SolrorenViewModel
import pl.lorletix.features.solroren.R
import pl.lorletix.features.solroren.controllers.PaymentController

class SubscriptionErrorFragment : BaseSolrorenFragment(), SolrorenErrorView {
    /**
     * Both SolrorenErrorView callbacks only toggle the controller's loading state; the message is
     * ignored.
     */
    override fun showError(message: String) {
        controller.showLoading()
    }

    override fun retryAction() {
        controller.hideProgress()
    }


    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(SolrorenViewModel::class.java) }

    private lateinit var paymentController: PaymentController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subscriptionerror, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.showTitleRes(R.string.solroren_service_inactive_title)

        // Recreated on each view creation; onPayClick and onRefreshClick rely on it, so they work
        // only after this line has run.
        paymentController = PaymentController(this, this)

        // If a value is already held, LiveData delivers it once the view lifecycle starts, after
        // this method returns, so showInactiveMessage overwrites the text set below.
        viewModel.solrorenLiveData.observe(viewLifecycleOwner, Observer(::showInactiveMessage))

        requireView().findViewById<Button>(R.id.btnClose).setOnClickListener(::onCloseClick)

        val creditCard = viewModel.solrorenLiveData.value?.card?.cardIssuer ?: ""
        val creditNumber = viewModel.solrorenLiveData.value?.card?.cardNumber ?: ""
        val calendar = Calendar.getInstance()
        // The date always shows the 25th of the current month and year in dd.MM.yyyy form,
        // whatever today's day is.
        calendar.set(Calendar.DAY_OF_MONTH, 25)
        val validUntilString = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(calendar.time)
        // Issuer and number are joined with a space; with no card both are empty and the argument
        // becomes a single space.
        requireView().findViewById<TextView>(R.id.message1).text = getString(R.string.solroren_service_inactive_message1, creditCard + " " + creditNumber, validUntilString)

        requireView().findViewById<TextView>(R.id.creditcardChange).let {
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            it.setOnClickListener(::onPayClick)
        }


        requireView().findViewById<Button>(R.id.btnRefresh).setOnClickListener(::onRefreshClick)
    }

    private fun onCloseClick(view: View) {
        // Close only hides progress; it does not leave the screen.
        controller.hideProgress()
    }

    private fun onPayClick(view: View) {
        paymentController.startPayment(viewModel.monthsLeft)
    }

    private fun onRefreshClick(view: View) {
        paymentController.startPayment(viewModel.monthsLeft)
    }

    private fun showInactiveMessage(serviceStatus: ServiceStatusResponse) {
        // Unlike the initial text, only the card number is shown, and the date comes from
        // freeWashes read as epoch milliseconds.
        val cardNumber = serviceStatus.card?.cardNumber ?: ""
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = serviceStatus.freeWashes
        val validUntilString = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(calendar.time)
        requireView().findViewById<TextView>(R.id.message1).text = getString(R.string.solroren_service_inactive_message1, cardNumber, validUntilString)
    }

}
