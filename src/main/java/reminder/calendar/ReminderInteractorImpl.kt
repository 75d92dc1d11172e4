/*
 * Implements the reminder interactor by passing calendar work to a CalendarHandler and sending the
 * servicing insurance date request through a Downloader, with this object as the Downloader's
 * listener. Network failures and custom errors become onFailure. A successful response becomes
 * onSuccess or onFailure depending on its status. setCalendar must be called before isReady or
 * addEvent.
 */
package reminder.calendar

import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.reminder.calendar.CalendarHandler
import app.vehicle.message.ServicingInsuranceDateRequest
import app.vehicle.message.ServicingInsuranceDateResponse
import app.vehicle.message.ServicingStatus

class ReminderInteractorImpl(
        private val resultCallback: ReminderContract.ReminderInteractor.InteractorCallback
) : Downloader.Listener<ServicingInsuranceDateRequest, ServicingInsuranceDateResponse>, ReminderContract.ReminderInteractor {
    /**
     * Built with this as listener, so the onSuccess, onNetworkFail and onCustomError overrides
     * below receive the outcome of each send.
     */
    private val requestExecutor: Downloader<ServicingInsuranceDateRequest, ServicingInsuranceDateResponse> = Downloader.Builder(this).build()

    private var calendar: CalendarHandler? = null

    override fun setCalendar(calendar: CalendarHandler) {
        this.calendar = calendar
    }

    override fun isReady(): Boolean {
        // Throws if setCalendar has not been called, because calendar is read with !!.
        return calendar!!.hasCalendarAccess()
    }

    override fun addEvent(wantedCustomAppUri: String, title: String, date: Long) {
        calendar!!.scheduleEvent(wantedCustomAppUri, title, date)
    }

    override fun sendRequest(requestMessage: ServicingInsuranceDateRequest) {
        requestExecutor.send(requestMessage)
    }

    override fun onCustomError(request: ServicingInsuranceDateRequest, response: ProtobufMessage?) {
        resultCallback.onFailure()
    }

    override fun onNetworkFail(request: ServicingInsuranceDateRequest) {
        resultCallback.onFailure()
    }

    override fun onSuccess(request: ServicingInsuranceDateRequest, response: ServicingInsuranceDateResponse) {
        // A request whose insuranceDate is 0 produces no callback at all, so the view hears
        // neither success nor error for it.
        if (request.insuranceDate != 0L) {
            if (response.status == ServicingStatus.SERVICING_INSURANCE_OK) {
                resultCallback.onSuccess()
            } else {
                resultCallback.onFailure()
            }
        }
    }

    override fun uninitialize() {
        // Releases the downloader; the calendar reference is left as it was set.
        requestExecutor.uninitialize()
    }
}
