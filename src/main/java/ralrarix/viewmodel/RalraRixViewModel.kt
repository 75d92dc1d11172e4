/*
 * Copies each DashboardWidgetsResponse event that its EventReceiver gets into LiveData, and drops
 * the subscription when the ViewModel is cleared.
 */
package ralrarix.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dashboard.messages.DashboardWidgetsResponse
import app.events2.EventReceiver

class RalraRixViewModel : ViewModel() {
    val servicesLiveData = MutableLiveData<DashboardWidgetsResponse>()
    private val receiver = EventReceiver(this)
            .subscribeSuspendTo(DashboardWidgetsResponse::class.java,skipRetained=true){
                servicesLiveData.value = it
            }

    override fun onCleared() {
        // After unsubscribing, the LiveData gets no further updates.
        receiver.unsubscribeAll()
        super.onCleared()
    }
}
