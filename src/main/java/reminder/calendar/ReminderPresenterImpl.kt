/*
 * Creates a calendar handler in initialize and shares it with its own interactor. On setReminder
 * it adds a calendar event and then sends the insurance date request. It also acts as the
 * interactor's callback and forwards each result to the view as onSuccess or onError.
 */
package reminder.calendar

import android.content.Context
import app.reminder.calendar.CalendarEventManager
import app.reminder.calendar.CalendarHandler
import app.vehicle.message.ServicingInsuranceDateRequest

class ReminderPresenterImpl(val view: ReminderContract.ReminderView) : ReminderContract.ReminderPresenter, ReminderContract.ReminderInteractor.InteractorCallback {
    private val interactor: ReminderInteractorImpl = ReminderInteractorImpl(this)

    private var request: ServicingInsuranceDateRequest? = null

    private var calendar: CalendarHandler? = null

    override fun onSuccess() {
        view.onSuccess()
    }

    override fun onFailure() {
        view.onError()
    }

    override fun initialize(context: Context) {
        // initialize must run before setReminder, because the interactor reads its calendar with
        // !! in addEvent and isReady.
        calendar = CalendarEventManager(context)
        interactor.setCalendar(calendar!!)
    }

    override fun setReminder(milliseconds: Long, calendarTitle: String) {
        // The event is added before the request is built, whether or not calendar access has been
        // granted yet.
        interactor.addEvent("ExampleAppPIDate", calendarTitle, milliseconds)

        // Without calendar access the request is sent right away; otherwise after the permission result
        request = ServicingInsuranceDateRequest().apply {
            insuranceDate = milliseconds
        }.also { r ->
            if (!interactor.isReady()) {
                interactor.sendRequest(r)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        calendar?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Sends the request stored by setReminder, if there is one; nothing is sent when
        // setReminder was never called.
        request?.let { interactor.sendRequest(it) }
    }

    override fun uninitialize() {
        interactor.uninitialize()
    }
}
