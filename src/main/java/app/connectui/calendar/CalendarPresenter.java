package app.connectui.calendar;

import d.b.m0;

import java.util.Calendar;
import java.util.Date;

/**
 * Handles highlight loading, month changes and date picks for the calendar.
 */
public interface CalendarPresenter {
    void loadHighlights(Calendar calendar);

    void onDateSelected(@m0 Date date);

    void onMonthChanged(@m0 Date date);

    void uninitialize();
}
