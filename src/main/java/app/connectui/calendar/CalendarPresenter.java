/*
 * Presenter contract for the calendar: loading highlighted days, reacting to date picks and month
 * changes, and teardown.
 */
package app.connectui.calendar;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

public interface CalendarPresenter {
    void loadHighlights(Calendar calendar);

    void onDateSelected(@NonNull Date date);

    void onMonthChanged(@NonNull Date date);

    void uninitialize();
}
