package app.moto.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import app.offers.ui.DetailsViewModel
import offer.model.Offer
import q.g3.b0

class MotoDetailsRecyclerAdapter(
    private val listener: OfferListeners,
    private val detailsViewModel: DetailsViewModel
){

    /**
     * Fetches sensitive info for the offer and calls the listener only if a phone number is
     * present. Otherwise nothing happens.
     */
    private suspend fun callButtonClickCoroutine(offer: Offer) {
        detailsViewModel.getOfferSensitiveInfo(offer.offerDetailsValue.offerId)
        detailsViewModel.sensitiveInfoLive.f()?.value?.phoneNumber?.let {
            listener.onPhoneClicked(offer = offer, phone = it) }
    }

    private suspend fun callButtonFallbackCoroutine(offer: Offer) {
        detailsViewModel.getOfferSensitiveInfo(offer.offerDetailsValue.offerId)
        detailsViewModel.sensitiveInfoLive.f()?.value?.phoneNumber?.let{
            listener.onPhoneClicked(offer = offer, phone = it) }
    }

    /**
     * Info is fetched for minOffer only. Both offers go to the listener, and without an email
     * there is no call.
     */
    private suspend fun writeClickCoroutine(minOffer: Offer, maxOffer: Offer) {
        detailsViewModel.getOfferSensitiveInfo(minOffer.offerDetailsValue.offerId)
        detailsViewModel.sensitiveInfoLive.f()
            ?.value?.email?.let {
            listener.onEmailSent(offer = minOffer, offer1 = maxOffer, email = it) }
    }

    private class PdfLinkSpan(private val url: String, val context: Context) : ClickableSpan() {

        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                // pdf links keep their url and get the pdf mime type
                if (b0.I1(url, "pdf", true))
                    setDataAndType(data, "application/pdf")
            }
            // The same check picks the launch path. Pdf links open through a chooser titled
            // "Otwórz pdf", and other links open directly.
            if (b0.I1(
                    url,
                    "pdf",
                    true)
            ) context.startActivity(Intent.createChooser(intent, "Otwórz pdf"))
            else
                context.startActivity(intent)
        }
    }
}
