/*
 * Loads the adult coupon list once the related terms are accepted, and exposes the loading, error
 * and coupon states to observers. Construction calls refresh. Refresh checks acceptance first,
 * then either sends the request or raises the error flag.
 */
package app.coupon.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.AppEnvironment
import app.network.KotlinNetwork
import app.network.dashboard.AdultCouponViewRequest
import app.network.dashboard.CouponListResponseMessage
import app.rules.TermsStatementsHelper
import app.util2.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon
import pl.lorletix.libraries.utils.kotlin.showShortToast
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class AdultsCouponViewModel : ViewModel() {
    val loading = StateLiveData(false)
    val error = StateLiveData(false)
    val coupons = StateLiveData<List<GeneralCoupon>?>(null)

    init {
        refresh()
    }

    private suspend fun sendRequest() {
        loading.setValue(true)
        // Only creating the receiver is moved to the IO dispatcher. Sending the request and
        // updating the states stay in the view model's coroutine.
        val receiverManager = withContext(Dispatchers.IO) {
            KotlinNetwork.createReceiver(AdultCouponViewRequest())
        }
        val response = receiverManager.send(CouponListResponseMessage::class.java)
        // A null response body means no reply arrived. That case only shows a toast and leaves
        // error and coupons unchanged.
        response.response?.let { message ->
            if (message.statementAccepted) {
                coupons.setValue(message.generalCoupons)
            } else {
                error.setValue(true)
            }
        }

        if (response.response == null) {
            AppEnvironment.context.showShortToast(R.string.no_internet_connection_try_again)
        }
        loading.setValue(false)
    }

    fun refresh() {
        viewModelScope.launch {
            if (TermsStatementsHelper.areAdultsCouponsAccepted()) {
                sendRequest()
            } else {
                // Without acceptance no request is made, so loading is cleared here and the error
                // is raised directly.
                loading.setValue(false)
                error.setValue(true)
            }
        }
    }
}
