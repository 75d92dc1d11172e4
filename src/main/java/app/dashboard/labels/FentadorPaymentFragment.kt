/*
 * Shows a payment page inside an in-app WebView with JavaScript enabled, starting from the payment
 * URL held by the shared view model. Every link the page follows is loaded in that same WebView.
 * The close button moves the purchase flow to the congratulations step.
 */
package app.dashboard.labels

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dashboard.binding.PaymentWebFragmentBinding as FentadorPaymentFragmentBinding
import app.insurance.purchase.PurchaseStep
import app.util2.fragmentViewBinding
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class FentadorPaymentFragment : BaseOfferFragment(R.layout.fragment_fentador_payment) {

    companion object {
        fun create() = FentadorPaymentFragment()
    }

    private val binding by fragmentViewBinding(FentadorPaymentFragmentBinding::bind)

    override val screenId = -1L

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            webView.settings.javaScriptEnabled = true
            // Loading the URL here and returning true keeps every navigation inside this WebView,
            // so links never go to an external browser; a null URL is consumed and nothing loads.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    url?.let { view?.loadUrl(it) }
                    return true
                }
            }
            // Only the URL present when the view is created is loaded; later changes to paymentUrl
            // are not observed here.
            viewModel.paymentUrl.value?.let { webView.loadUrl(it) }
            closeButton.setOnClickListener(this@FentadorPaymentFragment::onContinueClick)
        }
    }

    private fun onContinueClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.step.value = PurchaseStep.CONGRATS
    }
}
