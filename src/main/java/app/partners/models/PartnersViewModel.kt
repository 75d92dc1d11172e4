/*
 * Forwards DashboardWidgetsResponse events into LiveData. An EventReceiver subscription posts each
 * received response to stateLiveData.
 */
package app.partners.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dashboard.messages.DashboardWidgetsResponse
import app.events2.EventReceiver

class PartnersViewModel : ViewModel() {

    private val receiver = EventReceiver(this).subscribeSuspendTo(
        DashboardWidgetsResponse::class.java,
        false) {
        getState().postValue(it)
    }

    private val stateLiveData = MutableLiveData<DashboardWidgetsResponse>()

    fun getState() = stateLiveData

    override fun onCleared() {
        // Drops the subscription so no further events are posted once the view model is cleared.
        receiver.unsubscribeAll()
        super.onCleared()
    }
}
