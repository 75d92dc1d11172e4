/*
 * Shows a screen that tells when a maintenance break ends, using a millisecond timestamp passed to
 * newInstance. onViewCreated formats the timestamp as a date and a time and inserts both into a
 * string resource shown in one text view.
 */
package insurance.yu.maintenance2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.coupon.base.SelectableFragment;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class MaintenanceFragment extends SelectableFragment {

    public static final String TAG = "YuMaintenanceFragment";
    public static final String END_DATE_ARG = "end_date";

    public TextView breakTextView;

    public static MaintenanceFragment newInstance(long endDate) {
        Bundle args = new Bundle();

        args.putLong(END_DATE_ARG, endDate);

        MaintenanceFragment fragment = new MaintenanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_maintenance, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        breakTextView = view.findViewById(R.id.breakText);

        // Both formats use the device's default locale and time zone. dd.MM.yyyy gives day, month
        // and year with leading zeros, and HH.mm gives 24-hour time such as 14.30.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH.mm");

        // getArguments() is non-null only for instances built with newInstance. A missing key
        // reads as 0, the epoch.
        long endDate = getArguments().getLong(END_DATE_ARG);

        Date mEndDate = new Date(endDate);
        String dateText = dateFormat.format(mEndDate);
        String hourText = hourFormat.format(mEndDate);
        Calendar currentCalendar = Calendar.getInstance();

        // The date text is the first format argument and the hour text the second.
        String text = getString(R.string.yu_service_work_time, dateText, hourText);
        breakTextView.setText(text);
    }

    @Override
    public int provideAnalyticsId() {
        return 21008;
    }
}
