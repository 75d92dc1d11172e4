// Stand-in for samsistemas calendarview (com.samsistemas.calendarview, served by no registry): one
// day cell of the month grid, showing its day number.
package com.samsistemas.calendarview.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class DayView extends TextView {
    private Date mDate;

    public DayView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /** Shows the day of the given date; null leaves the cell empty. */
    public void bind(Date date) {
        mDate = date;
        if (date == null) {
            setText("");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
    }

    public Date getDate() {
        return mDate;
    }
}
