/*
 * Shows a maintenance notice whose end moment arrives as epoch milliseconds in the fragment
 * arguments. The withEndDate factory stores that value under END_DATE_KEY. onViewCreated reads it
 * back, formats it as a date and a time, and fills breakText through a string resource with two
 * placeholders. breakText is bound with ButterKnife in onCreateView and released in onDestroyView,
 * so it is only usable between those two calls.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.maintenance;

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
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.YuFillDataFragment;

public class YuFillDataMaintenanceFragment extends YuFillDataFragment {

    public static final String TAG = "YuMaintenanceFragment";


    public static final String END_DATE_KEY = "end_date";

    Unbinder unbinder;
    @BindView(2131427630)
    TextView breakText;

    /**
     * onViewCreated dereferences getArguments(), so a fragment built without this factory has no
     * Bundle and fails there.
     */
    public static YuFillDataMaintenanceFragment withEndDate(long endDate) {
        Bundle bundle = new Bundle();
        bundle.putLong(END_DATE_KEY, endDate);
        YuFillDataMaintenanceFragment fragment = new YuFillDataMaintenanceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_yu_maintenance, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
        // A missing key reads as 0, which formats as the epoch start in the device time zone.
        long value = getArguments().getLong(END_DATE_KEY);
        Date endDate = new Date(value);
        String dateText = simpleDateFormat.format(endDate);
        Calendar calendar = Calendar.getInstance();

        // Both formats use the device's default locale and time zone; a moment at five past two in
        // the afternoon gives "14.05", with a dot rather than a colon between hours and minutes.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH.mm");
        String timeText = timeFormat.format(endDate);
        String msg = getString(R.string.yu_service_work_time, dateText, timeText);
        breakText.setText(msg);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls breakText through the binding, which throws IllegalStateException if unbind runs a
        // second time.
        unbinder.unbind();
    }


}
