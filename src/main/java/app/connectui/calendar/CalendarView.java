/*
 * Receives the day numbers to highlight in the calendar shown.
 */
package app.connectui.calendar;

import java.util.List;

public interface CalendarView {
    void showHighlightedDays(List<Integer> list);
}
