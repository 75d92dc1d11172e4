/*
 * Fetches highlighted day numbers from the sample database for a given month and passes them to
 * the calendar view. When a date is picked it posts a TimedRecord event on the shared bus.
 */
package app.connectui.calendar;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.events2.EventBus;
import app.connect.simulator.ObdSampleDatabase;
import app.connect.model.TimedRecord;

public class CalendarPresenterImpl implements CalendarPresenter {
    private CalendarView view;
    private ObdSampleDatabase databaseHandler;
    /**
     * Set by the first loadHighlights call. Nothing resets it, so later loads on this instance are
     * skipped, and month changes go through onMonthChanged instead.
     */
    private boolean initialized = false;

    public CalendarPresenterImpl(CalendarView view, ObdSampleDatabase databaseHandler) {
        this.view = view;
        this.databaseHandler = databaseHandler;
    }

    private List<Integer> getHighlightedDays(Calendar calender) {
        return databaseHandler.getRiddenDayNumbers(calender);
    }

    @Override
    public void onDateSelected(@NonNull Date date) {
        EventBus.postEvent(new TimedRecord(date), false);
    }

    @Override
    public void onMonthChanged(@NonNull Date date) {
        // The picked date is wrapped in a Calendar because the database query takes one.
        Calendar calender = Calendar.getInstance();
        calender.setTime(date);
        view.showHighlightedDays(getHighlightedDays(calender));
    }

    @Override
    public void loadHighlights(Calendar calendar) {
        if (initialized) return;
        this.view.showHighlightedDays(getHighlightedDays(calendar));
        initialized = true;
    }

    @Override
    public void uninitialize() {

    }
}
