// Stand-in for samsistemas calendarview (com.samsistemas.calendarview, served by no registry): a
// month calendar with previous/next buttons, a row of weekday names and a grid of days; days in the
// highlighted list are marked, a tapped day becomes the selected one and is reported.
package com.samsistemas.calendarview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomCalendarView extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(Date monthDate);
    }

    private static final String STATE_MONTH = "CustomCalendarView.month";
    private static final String STATE_SELECTED = "CustomCalendarView.selected";
    private static final int SELECTED_COLOR = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int HIGHLIGHT_COLOR = Color.rgb(0xC8, 0xE6, 0xC9);

    private Calendar mMonth = Calendar.getInstance();
    private Date mSelectedDay;
    private int mFirstDayOfWeek = Calendar.SUNDAY;
    private boolean mOverflowDateVisible = true;
    private List<Integer> mHighlighted = new ArrayList<>();
    private OnDateSelectedListener mDateListener;
    private OnMonthChangedListener mMonthListener;
    private final TextView mBackButton;
    private final TextView mNextButton;
    private final TextView mTitle;
    private final LinearLayout mWeekDays;
    private final LinearLayout mGrid;

    public CustomCalendarView(Context context) {
        this(context, null);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        mBackButton = headerButton("\u2039");
        mNextButton = headerButton("\u203A");
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        header.addView(mBackButton);
        header.addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(mNextButton);
        addView(header);
        mWeekDays = new LinearLayout(context);
        addView(mWeekDays);
        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        addView(mGrid);
        mBackButton.setOnClickListener(v -> changeMonth(-1));
        mNextButton.setOnClickListener(v -> changeMonth(1));
        refreshCalendar(mMonth);
    }

    private TextView headerButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(24);
        button.setPadding(24, 0, 24, 0);
        return button;
    }

    private void changeMonth(int delta) {
        Calendar month = (Calendar) mMonth.clone();
        month.add(Calendar.MONTH, delta);
        refreshCalendar(month);
        if (mMonthListener != null) {
            mMonthListener.onMonthChanged(mMonth.getTime());
        }
    }

    /** Shows the month of the given calendar. */
    public void refreshCalendar(Calendar calendar) {
        mMonth = (Calendar) calendar.clone();
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        mTitle.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(mMonth.getTime()));
        buildWeekDays();
        buildDays();
    }

    private void buildWeekDays() {
        mWeekDays.removeAllViews();
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(getContext());
            name.setGravity(Gravity.CENTER);
            name.setText(names[(mFirstDayOfWeek - 1 + i) % 7 + 1]);
            mWeekDays.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Six weeks from the week of the 1st; days of other months are blank unless overflow dates are visible. */
    private void buildDays() {
        mGrid.removeAllViews();
        Calendar day = (Calendar) mMonth.clone();
        int lead = (day.get(Calendar.DAY_OF_WEEK) - mFirstDayOfWeek + 7) % 7;
        day.add(Calendar.DAY_OF_MONTH, -lead);
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                DayView cell = new DayView(getContext());
                boolean inMonth = day.get(Calendar.MONTH) == mMonth.get(Calendar.MONTH);
                cell.bind(inMonth || mOverflowDateVisible ? day.getTime() : null);
                if (inMonth) {
                    final Date date = day.getTime();
                    cell.setOnClickListener(v -> selectDay(date));
                    styleDay(cell, day.get(Calendar.DAY_OF_MONTH));
                } else {
                    cell.setTextColor(Color.LTGRAY);
                }
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            mGrid.addView(row);
        }
    }

    private void styleDay(DayView cell, int dayOfMonth) {
        cell.setPadding(0, 12, 0, 12);
        boolean selected = mSelectedDay != null && sameDay(mSelectedDay, cell.getDate());
        if (selected || mHighlighted.contains(dayOfMonth)) {
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(selected ? SELECTED_COLOR : HIGHLIGHT_COLOR);
            cell.setBackground(background);
            cell.setTextColor(selected ? Color.WHITE : Color.BLACK);
        } else {
            cell.setBackground(null);
            cell.setTextColor(Color.BLACK);
        }
    }

    private static boolean sameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    private void selectDay(Date date) {
        setDateAsSelected(date);
        if (mDateListener != null) {
            mDateListener.onDateSelected(date);
        }
    }

    /** Marks the date as selected without telling the listener. */
    public void setDateAsSelected(Date date) {
        mSelectedDay = date;
        buildDays();
    }

    public Date getSelectedDay() {
        return mSelectedDay;
    }

    /** The first day of the shown month. */
    public Calendar getCalendar() {
        return (Calendar) mMonth.clone();
    }

    /** Days of the shown month to mark; the list is read again by refreshHighlights. */
    public void setHighlightedItems(List<Integer> days) {
        mHighlighted = days == null ? new ArrayList<Integer>() : days;
        buildDays();
    }

    public void refreshHighlights() {
        buildDays();
    }

    /** Calendar.SUNDAY (1) to Calendar.SATURDAY (7). */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        mFirstDayOfWeek = firstDayOfWeek;
        refreshCalendar(mMonth);
    }

    public void setIsOverflowDateVisible(boolean visible) {
        mOverflowDateVisible = visible;
        buildDays();
    }

    public void setBackButtonColor(int colorRes) {
        mBackButton.setTextColor(getResources().getColor(colorRes, getContext().getTheme()));
    }

    public void setNextButtonColor(int colorRes) {
        mNextButton.setTextColor(getResources().getColor(colorRes, getContext().getTheme()));
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mDateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        mMonthListener = listener;
    }

    public void saveState(Bundle outState) {
        outState.putLong(STATE_MONTH, mMonth.getTimeInMillis());
        if (mSelectedDay != null) {
            outState.putLong(STATE_SELECTED, mSelectedDay.getTime());
        }
    }

    /** Shows the month and selection that saveState stored; the current month if none was. */
    public void restoreState(Bundle savedState) {
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(savedState.getLong(STATE_MONTH, month.getTimeInMillis()));
        mSelectedDay = savedState.containsKey(STATE_SELECTED) ? new Date(savedState.getLong(STATE_SELECTED)) : null;
        refreshCalendar(month);
    }
}
