/*
 * Shared calendar setting defaults, with NO_VALUE of -1 marking an unset option.
 */
package calendarview.constants;

public interface CalendarDefaults {
    boolean DEFAULT_ALLOW_SWIPE = false;
    int DEFAULT_DAY_SIZE = 25;
    int DEFAULT_TEXT_SIZE = 16;
    int DEFAULT_ANIMATION_DURATION = 400;
    int NO_VALUE = -1;
    int DEFAULT_MAX_LINES = 2;
}
