/*
 * Month calendar that highlights the days reported by the sample database and forwards month
 * changes and date picks to a presenter. The presenter sends day numbers back through
 * showHighlightedDays, which refills the list given to the calendar widget and redraws the
 * highlights. Calendar state survives view recreation by carrying the selected day over. It
 * survives process recreation through the widget's own save and restore, with the bundle from
 * creation kept as a fallback.
 */
package app.connectui.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.samsistemas.calendarview.widget.CustomCalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.connect.simulator.ObdSampleDatabase;

import pl.lorletix.features.connectui.R;

public class CalendarFragment extends Fragment implements CalendarView, CustomCalendarView.OnMonthChangedListener, CustomCalendarView.OnDateSelectedListener {
    public static final String TAG = "CalendarObdFragment";
    private CalendarPresenter presenter;
    private CustomCalendarView calendarView;
    /**
     * This same list instance is handed to the widget in onCreateView and afterwards only refilled
     * in place.
     */
    private List<Integer> highlightedDays;
    private Date selectedDate;
    /**
     * Bundle from onCreate, copied forward in onSaveInstanceState when no calendar view exists to
     * save its own state.
     */
    private Bundle savedState;

    @Override
    public void onMonthChanged(@NonNull Date date) {
        presenter.onMonthChanged(date);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new CalendarPresenterImpl(this, ObdSampleDatabase.getInstance(getContext()));
        this.highlightedDays = new ArrayList<>();
        this.savedState = savedInstanceState;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        // If the view is rebuilt while this fragment lives on, the previous widget still holds the
        // user's selection, so it is read before the field is overwritten.
        if (calendarView != null) {
            this.selectedDate = calendarView.getSelectedDay();
        }
        this.calendarView = (CustomCalendarView) view.findViewById(R.id.calendar_view);
        calendarView.setFirstDayOfWeek(2);
        calendarView.setIsOverflowDateVisible(false);
        calendarView.setHighlightedItems(this.highlightedDays);
        calendarView.setBackButtonColor(R.color.widget_text_black);
        calendarView.setNextButtonColor(R.color.widget_text_black);
        calendarView.setOnMonthChangedListener(this);
        calendarView.setOnDateSelectedListener(this);
        // Order of precedence is the carried-over selection, then the saved bundle, then the
        // current month in the default locale. The calendar is refreshed to the selected date's
        // month before that date is marked.
        if (selectedDate != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(this.selectedDate);
            this.calendarView.refreshCalendar(cal);
            this.calendarView.setDateAsSelected(this.selectedDate);
        } else if (savedInstanceState != null) {
            calendarView.restoreState(savedInstanceState);
        } else {
            calendarView.refreshCalendar(Calendar.getInstance(Locale.getDefault()));
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If no view was ever created, the bundle from onCreate is copied so the restored state is
        // not lost on the next save.
        if (calendarView != null) {
            calendarView.saveState(outState);
        } else if (this.savedState != null) {
            outState.putAll(savedState);
        }
    }

    @Override
    public void onDateSelected(@NonNull Date date) {
        presenter.onDateSelected(date);
    }

    @Override
    public void showHighlightedDays(List<Integer> days) {
        highlightedDays.clear();
        // Null or empty input leaves the list cleared, which removes all highlights.
        if (days != null && days.size() > 0) {
            highlightedDays.addAll(days);
        }
        calendarView.refreshHighlights();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Needs onCreateView to have run, because it reads the widget's calendar; the presenter
        // only loads on its first call.
        presenter.loadHighlights(calendarView.getCalendar());
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.uninitialize();
    }
}
