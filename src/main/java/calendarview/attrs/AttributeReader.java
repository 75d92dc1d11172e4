/*
 * Reads the CustomCalendarView styleable attributes from an XML attribute set and returns them
 * packed into a thirteen-element int array. Index constants come from the CalendarAttrs interface
 * it implements, and any attribute left unset falls back to a color resource or to -1. Callers
 * read the array by position, so its order below is the contract; inserting or reordering an entry
 * shifts every later index.
 */
package calendarview.attrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.samsistemas.calendarview.R;

import calendarview.constants.CalendarAttrs;

import androidx.annotation.NonNull;

public class AttributeReader implements CalendarAttrs {
    public static int[] readAttributes(@NonNull Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomCalendarView, 0, 0);

        try {
            // Each fallback color is resolved from resources up front, even when the attribute is
            // set in XML.
            int calendarBackgroundColor = attributes.getColor(CALENDAR_BACKGROUND_COLOR, context.getResources().getColor(R.color.white));
            int titleLayoutBackgroundColor = attributes.getColor(TITLE_LAYOUT_BACKGROUND_COLOR, context.getResources().getColor(R.color.white));
            int calendarTitleTextColor = attributes.getColor(CALENDAR_TITLE_TEXT_COLOR, context.getResources().getColor(R.color.black));
            int weekLayoutBackgroundColor = attributes.getColor(WEEK_LAYOUT_BACKGROUND_COLOR, context.getResources().getColor(R.color.white));
            int dayOfWeekTextColor = attributes.getColor(DAY_OF_WEEK_TEXT_COLOR, context.getResources().getColor(R.color.black));
            int disabledDayColor = attributes.getColor(DISABLED_DAY_BACKGROUND_COLOR, context.getResources().getColor(R.color.day_disabled_background_color));
            int disabledDayTextColor = attributes.getColor(DISABLED_DAY_TEXT_COLOR, context.getResources().getColor(R.color.day_disabled_text_color));
            int selectedDayBackgroundColor = attributes.getColor(SELECTED_DAY_BACKGROUND_COLOR, context.getResources().getColor(R.color.selected_day_background));
            int selectedDayTextColor = attributes.getColor(SELECTED_DAY_TEXT_COLOR, context.getResources().getColor(R.color.white));
            // Read with getColor, so this slot holds a color value.
            int currentDayOfMonthDrawable = attributes.getColor(CURRENT_DAY_OF_MONTH_DRAWABLE, context.getResources().getColor(R.color.current_day_of_month));
            // Resource ids fall back to -1 so callers can tell an unset attribute from a real id;
            // these fill indices 10 and 11, the only non-color slots.
            int selectedDayBackgroundRes = attributes.getResourceId(SELECTED_DAY_BACKGROUND_RES, -1);
            int highlightedDayBackgroundRes = attributes.getResourceId(HIGHLIGHTED_DAY_BACKGROUND_RES, -1);
            int highlightedDayTextColor = attributes.getColor(HIGHLIGHTED_DAY_TEXT_COLOR, context.getResources().getColor(R.color.white));

            // Index order: 0 calendar background, 1 title background, 2 title text, 3 week
            // background, 4 day-of-week text, 5 disabled background, 6 disabled text, 7 selected
            // background, 8 selected text, 9 current day, 10 selected res, 11 highlighted res, 12
            // highlighted text.
            return new int[]{
                    calendarBackgroundColor,
                    titleLayoutBackgroundColor,
                    calendarTitleTextColor,
                    weekLayoutBackgroundColor,
                    dayOfWeekTextColor,
                    disabledDayColor,
                    disabledDayTextColor,
                    selectedDayBackgroundColor,
                    selectedDayTextColor,
                    currentDayOfMonthDrawable,
                    selectedDayBackgroundRes,
                    highlightedDayBackgroundRes,
                    highlightedDayTextColor
            };
        } finally {
            // Runs even if a lookup throws, so the TypedArray is always released; the returned
            // values are plain ints copied out beforehand.
            attributes.recycle();
        }
    }
}
