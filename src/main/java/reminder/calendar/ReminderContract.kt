/*
 * Declares the roles of the reminder feature. The presenter takes the reminder time, the title and
 * permission results. The interactor schedules calendar events and sends the servicing insurance
 * date request. The view is told whether that request succeeded, and the interactor reports back
 * through InteractorCallback.
 */
package reminder.calendar

import android.content.Context
import app.reminder.calendar.CalendarHandler
import app.reminder.calendar.CalendarSink
import app.vehicle.message.ServicingInsuranceDateRequest

interface ReminderContract {
    interface ReminderPresenter {
        fun initialize(context: Context)
        fun setReminder(milliseconds: Long, calendarTitle: String)
        fun uninitialize()
        /**
         * Receives the runtime permission result so that the calendar handler can react and the
         * pending request can be sent.
         */
        fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    }

    interface ReminderView {
        fun onSuccess()
        fun onError()
    }

    interface ReminderInteractor : CalendarSink {
        fun setCalendar(calendar: CalendarHandler)
        fun uninitialize()
        fun sendRequest(requestMessage: ServicingInsuranceDateRequest)

        /**
         * onSuccess is mapped to ReminderView.onSuccess and onFailure to ReminderView.onError.
         */
        interface InteractorCallback {
            fun onSuccess()
            fun onFailure()
        }
    }
}
