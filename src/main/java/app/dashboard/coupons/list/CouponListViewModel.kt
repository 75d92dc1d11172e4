/*
 * Keeps one observable list that mixes downloaded coupons with an optional filter entry, and
 * tracks whether a download is running. Construction sends one coupon list request through the
 * downloader. Its callbacks replace the coupon entries, put the filter entry back, and lower the
 * pending counter that drives loading. Both kinds of failure also emit a one-shot event.
 */
package app.dashboard.coupons.list

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import app.common.binding.AdCoupon
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.dashboard.CouponListMessage
import app.network.dashboard.GeneralCouponViewRequestMessage
import app.network.downloader.Downloader
import app.util2.SingleEvent
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import kotlinx.coroutines.Dispatchers
import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon

class CouponListViewModel : ViewModel(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    var filter: AdCoupon? = null
        set(value) {
            // Equal values are ignored, so assigning the same filter again does not rebuild the
            // list. The enabled setter has no such check.
            if (field == value) {
                return
            }
            field = value
            updateItems()
        }
    var enabled: Boolean = true
        set(value) {
            field = value
            updateItems()
        }

    val items = ObservableArrayList<Any>()
    val loading = StateLiveData(false)
    val events: SingleEvent<Unit> = createSingleEvent()

    private var pendingRequests = 0

    // The filter item, when set and enabled, is kept at position 2 of the list
    private fun updateItems() {
        items.removeAll { it is AdCoupon }
        // Inserting needs more than two items. With five items the filter becomes the third; with
        // two or fewer it is left out.
        if (filter != null && enabled && items.size > 2) {
            items.add(2, filter!!)
        }
    }

    /**
     * This is declared before the init block, so it is built before start uses it, because
     * property initializers and init blocks run in source order.
     */
    private val downloader = Downloader.Builder(this)
        .withResponseClasses(CouponListMessage::class.java)
        .withDispatcher(Dispatchers.Main)
        .build()

    init {
        start()
    }

    private fun updatePending(value: Int) {
        pendingRequests = value
        // Loading stays true while any request is counted as outstanding.
        loading.setValue(value > 0)
    }

    override fun onCleared() {
        super.onCleared()
        downloader.uninitialize()
    }

    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
        // Network failures are routed here too, with a null response, so both paths lower the
        // counter and notify observers.
        updatePending(pendingRequests - 1)
        events.postUnit()
    }

    override fun onNetworkFail(request: ProtobufRequest) {
        onCustomError(request, null)
    }

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        if (response is CouponListMessage) {
            // Only coupon entries are swapped out. The filter entry and any other items stay, and
            // updateItems then places the filter again.
            items.removeAll { it is GeneralCoupon }
            items.addAll(response.generalCoupons)
        }
        updateItems()
        updatePending(pendingRequests - 1)
    }

    fun start() {
        // The counter is set to one before the request goes out, not incremented.
        updatePending(1)
        downloader.send(GeneralCouponViewRequestMessage())
    }
}
