/*
 * Lets the user pick an insurance start date and reports the start and end of a one-year term as
 * epoch seconds. On first creation it sends an analytics event for the vehicle from the arguments,
 * looked up among the user profile's insurance vehicles. The picker is limited to dates from
 * tomorrow to 365 days after the current server time. It preselects the day after the given end
 * date when that lies in the future, and tomorrow otherwise. Confirm computes both timestamps and
 * passes them to the listener; cancel only dismisses.
 */
package app.insurance.yu.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.analytics.model.InsuranceEventBuilder;
import app.analytics.model.VehicleIdentity;
import app.analytics.model.VehicleIdentityKt;
import app.config.build.UserAccountStore;
import app.device.Clock2;

/**
 * Date picker dialog for selecting insurance start date.
 * The earliest selectable date is tomorrow, the latest one year from now.
 *
 * Preselects the day after the given end date when that lies in the future,
 * otherwise tomorrow.
 *
 * UI elements are bound programmatically via findViewById.
 */
public class InsuranceStartDateDialog extends DialogFragment {

    public static final String KEY_END_DATE = "endDate";
    public static final String KEY_VEHICLE_ID = "vehicle_id";

    /**
     * Previous term's end in epoch seconds, as shown by the multiplication by 1000 below.
     */
    private int endDate;
    public DatePicker datePicker;
    private OnDateSelectedListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_yu_date_start_insurance, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        setupButtons(view);

        // Send the event only on first creation, not after the view is restored
        if (savedInstanceState == null) {
            // Vehicle id 0 is used when the argument is missing.
            long vehicleId = getArguments().getLong(KEY_VEHICLE_ID, 0);
            VehicleIdentity vehicleIdentity = VehicleIdentityKt.identityOf(UserAccountStore.INSTANCE.getUserProfile().getInsuranceVehicles(), vehicleId, null);
            new InsuranceEventBuilder(2200L)
                    .setVehicle(vehicleIdentity)
                    .send();
        }

        endDate = getArguments().getInt(KEY_END_DATE);

        Calendar tempCalendar = Clock2.getServerCalendar();
        // Multiplying by 1000L keeps the arithmetic in long, so a current seconds value does not
        // overflow int; 86400000 ms is one day, so this points at the day after endDate.
        tempCalendar.setTimeInMillis(endDate * 1000L + 86400000L);

        // Holds the current server time; the 365-day offset is added only to the picker's bound,
        // so the comparison below is against now.
        Calendar maxDate = Clock2.getServerCalendar();

        Calendar minDate = Clock2.getServerCalendar();
        minDate.add(Calendar.DAY_OF_MONTH, 1);
        datePicker.setMinDate(minDate.getTimeInMillis());

        // The bound is a fixed 365 days, not one calendar year.
        datePicker.setMaxDate(maxDate.getTimeInMillis() + TimeUnit.DAYS.toMillis(365));

        // If the day after the old term ends is still ahead, the new term starts then; otherwise
        // the picker shows tomorrow, the earliest allowed day.
        if (tempCalendar.after(maxDate)) {
            datePicker.updateDate(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH), tempCalendar.get(Calendar.DAY_OF_MONTH));
        } else {
            datePicker.updateDate(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH));
        }
    }

    private void setupButtons(View view) {
        view.findViewById(R.id.confirmButton).setOnClickListener(this::onConfirmClicked);
        view.findViewById(R.id.cancelButton).setOnClickListener(this::onCancelClicked);
    }

    private void onConfirmClicked(View view) {
        confirmDate();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    public static InsuranceStartDateDialog newInstance(int endDate, long vehicleId) {
        Bundle args = new Bundle();
        args.putInt(KEY_END_DATE, endDate);
        args.putLong(KEY_VEHICLE_ID, vehicleId);
        InsuranceStartDateDialog dialog = new InsuranceStartDateDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Reports the picked start date and the end date one year later minus one day, both in epoch seconds.
     */
    public void confirmDate() {
        // set(year, month, day) leaves the time of day from the current server calendar, so both
        // timestamps carry the current clock time.
        Calendar calendarStart = Clock2.getServerCalendar();
        calendarStart.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        Calendar calendarEnd = Clock2.getServerCalendar();
        calendarEnd.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        calendarEnd.add(Calendar.YEAR, 1);
        // Adding a year and then removing a day gives an inclusive one-year term: picking day 15
        // of a month yields day 14 of the same month a year later.
        calendarEnd.add(Calendar.DAY_OF_YEAR, -1);

        // Without a listener nothing is reported; this method does not dismiss the dialog in
        // either case.
        if (listener != null) {
            // Milliseconds are divided by 1000 and narrowed to int to match the seconds format
            // used for endDate.
            int startTimestamp = (int) (calendarStart.getTimeInMillis() / 1000L);
            int endTimestamp = (int) (calendarEnd.getTimeInMillis() / 1000L);
            listener.onDateSelected(startTimestamp, endTimestamp);
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int startDate, int endDate);
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }
}
