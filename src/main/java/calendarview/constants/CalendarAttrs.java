/*
 * Gives short names to the generated R.styleable indices of CustomCalendarView so AttributeReader
 * can pass them to TypedArray getters. Each value is a position within the styleable array, not a
 * resource id.
 */
package calendarview.constants;

import com.samsistemas.calendarview.R;

public interface CalendarAttrs {
    int CALENDAR_BACKGROUND_COLOR = R.styleable.CustomCalendarView_calendarBackgroundColor;
    int TITLE_LAYOUT_BACKGROUND_COLOR = R.styleable.CustomCalendarView_titleLayoutBackgroundColor;
    int CALENDAR_TITLE_TEXT_COLOR = R.styleable.CustomCalendarView_calendarTitleTextColor;
    int WEEK_LAYOUT_BACKGROUND_COLOR = R.styleable.CustomCalendarView_weekLayoutBackgroundColor;
    int DAY_OF_WEEK_TEXT_COLOR = R.styleable.CustomCalendarView_dayOfWeekTextColor;
    int DISABLED_DAY_BACKGROUND_COLOR = R.styleable.CustomCalendarView_disabledDayBackgroundColor;
    int DISABLED_DAY_TEXT_COLOR = R.styleable.CustomCalendarView_disabledDayTextColor;
    int SELECTED_DAY_BACKGROUND_COLOR = R.styleable.CustomCalendarView_selectedDayBackgroundColor;
    int SELECTED_DAY_TEXT_COLOR = R.styleable.CustomCalendarView_selectedDayTextColor;
    int CURRENT_DAY_OF_MONTH_DRAWABLE = R.styleable.CustomCalendarView_currentDayOfMonthDrawable;
    /**
     * This and HIGHLIGHTED_DAY_BACKGROUND_RES are read as resource ids; every other constant here
     * is read as a color.
     */
    int SELECTED_DAY_BACKGROUND_RES = R.styleable.CustomCalendarView_selectedDayBackgroundRes;
    int HIGHLIGHTED_DAY_BACKGROUND_RES = R.styleable.CustomCalendarView_highlightedDayBackgroundRes;
    int HIGHLIGHTED_DAY_TEXT_COLOR = R.styleable.CustomCalendarView_highlightedDayTextColor;
}
