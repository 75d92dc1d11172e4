/*
 * Dashboard panel that announces a Yu maintenance break, given only the break's end as epoch
 * milliseconds. onViewCreated formats that end instant as a date (dd.MM.yyyy) and a time (HH.mm)
 * in the device's default time zone. It places both into the yu_service_work_time string shown in
 * breakText. onCreateView keeps an Unbinder, which onDestroyView releases.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.technicalbreak;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseDashboardFragment;

public class YuMaintenanceFragment extends BaseDashboardFragment {

    public static final String TAG = "YuMaintenanceFragment";

    @BindView(R2.id.breakText) TextView breakText;

    public static final String END_DATE = "end_date";
    Unbinder unbinder;

    public static YuMaintenanceFragment newInstance(long endTime) {
        Bundle args = new Bundle();
        args.putLong(END_DATE, endTime);

        YuMaintenanceFragment fragment = new YuMaintenanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_yu_maintenance, container, false);
        // The layout must contain a TextView with id breakText, or binding throws.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        // A missing argument yields 0L, which is shown as the epoch.
        long endDate = getArguments().getLong(END_DATE);
        Date dateEnd = new Date(endDate);
        String serviceWorkDateString = sdf.format(dateEnd);
        Calendar calendarEnd = Calendar.getInstance();
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH.mm");
        // The date goes in first, then the time. For example, an end at half past two in the
        // afternoon gives a time part of 14.30.
        String serviceWorkTime = getString(R.string.yu_service_work_time, serviceWorkDateString, sdfTime.format(dateEnd));
        breakText.setText(serviceWorkTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this call breakText is null, so nothing may write to it until the view is created
        // again.
        unbinder.unbind();
    }
}
