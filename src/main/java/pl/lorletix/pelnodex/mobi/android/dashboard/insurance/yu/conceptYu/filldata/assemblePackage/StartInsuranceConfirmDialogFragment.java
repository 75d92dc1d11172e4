/*
 * Asks for an insurance start date in a DatePicker and passes the chosen start and a derived end,
 * both in epoch seconds, to a DateConfirmListener. newInstance stores an end date in seconds.
 * onViewCreated limits the picker to the range from tomorrow to 365 days from now, and preselects
 * the day after that end, or tomorrow if that day is not later than now. The confirm button
 * computes the end as one year minus a day after the picked start and leaves the dialog open,
 * while cancel dismisses it.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.assemblePackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.device.Clock2;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class StartInsuranceConfirmDialogFragment extends DialogFragment {

    public static final String ARG_END_DATE = "endDate";

    @BindView(R.id.datePicker)
    DatePicker datePicker;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.dialog_yu_date_start_insurance, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * Epoch seconds read from the arguments; 0 if the key is missing.
     */
    private int endDate;

    public static StartInsuranceConfirmDialogFragment newInstance(final int endDate) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_END_DATE, endDate);

        StartInsuranceConfirmDialogFragment fragment = new StartInsuranceConfirmDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle arguments = getArguments();

        endDate = arguments.getInt(ARG_END_DATE);

        // Suggested start is the day after the current policy ends
        Calendar endDateCal = Clock2.getServerCalendar();
        // Multiplying by 1000L makes the arithmetic long, so the milliseconds cannot overflow int;
        // (long) 86400 * 1000 adds one day in milliseconds.
        endDateCal.setTimeInMillis(endDate * 1000L + (long) 86400 * 1000);

        Calendar today = Clock2.getServerCalendar();
        Calendar tomorrow = Clock2.getServerCalendar();
        tomorrow.add(Calendar.DATE, 1);
        datePicker.setMinDate(tomorrow.getTimeInMillis());
        // The upper bound is 365 days of milliseconds after the current instant, not a calendar
        // year.
        datePicker.setMaxDate(today.getTimeInMillis() + TimeUnit.DAYS.toMillis(365));
        // Compares instants, not days. An endDate of 0 gives a suggestion long past, so tomorrow
        // is preselected.
        if(endDateCal.after(today))
            datePicker.updateDate(endDateCal.get(Calendar.YEAR), endDateCal.get(Calendar.MONTH), endDateCal.get(Calendar.DAY_OF_MONTH));
        else
            datePicker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Optional; without it, confirm does nothing.
     */
    @Nullable
    private DateConfirmListener listener;

    public void setListener(final DateConfirmListener listener) {
        this.listener = listener;
    }


    @OnClick(R.id.confirmButton)
    public void onConfirmButtonClicked() {
        Calendar startDateCal = Clock2.getServerCalendar();
        // set(year, month, day) keeps the time-of-day fields of the calendar returned by
        // Clock2.getServerCalendar. DatePicker months are zero-based, like Calendar.MONTH.
        startDateCal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        // The policy lasts one year minus a day from the chosen start
        Calendar endDateCal = Clock2.getServerCalendar();
        endDateCal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        // Adds a year, then subtracts one day. A start on day 10 of a month ends on day 9 of that
        // month a year later, and a start on the 1st ends on the last day of the previous month.
        endDateCal.add(Calendar.YEAR, 1);
        endDateCal.add(Calendar.DAY_OF_YEAR, -1);
        if (listener != null) {
            // Milliseconds are divided down to seconds and cast to int. The dialog stays open
            // after confirming.
            listener.onDateConfirmed((int) (startDateCal.getTimeInMillis()/1000), (int) (endDateCal.getTimeInMillis()/1000));
        }

    }


    @OnClick(R.id.cancelButton)
    public void onCancelButtonClicked() {
        dismiss();
    }

    /**
     * Package-private, so only types in this package can implement it and be passed to
     * setListener.
     */
    interface DateConfirmListener{
        void onDateConfirmed(final int startDate, final int endDate);
    }

}
