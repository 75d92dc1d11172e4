/*
 * Contract for saving InsurancePolicy2 data, fetching, resetting and setting a CalendarHandler,
 * with calendar methods taken from CalendarSink; PolicyDataListener receives a single success or
 * error signal.
 */
package app.policy.upload;

import oc.policy.model.InsurancePolicy2;
import app.reminder.calendar.CalendarHandler;
import app.reminder.calendar.CalendarSink;

public interface PolicyDataView extends CalendarSink {

    void reset();

    void setCalendar(CalendarHandler calendar);

    void savePolicy(InsurancePolicy2 image);

    void fetchPolicy();

    interface PolicyDataListener {
        void onError();

        void onSuccess();
    }

}
