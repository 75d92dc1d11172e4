/*
 * Shows a maintenance break screen inside the fill flow. The end of the break, passed in as epoch
 * milliseconds through the factory's arguments, is formatted into a day-month-year date and an
 * hour-minute time for the message. An analytics event for the current vehicle is sent only when
 * the view is first created.
 */
package yu.maintenance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.config.build.UserAccountStore;
import app.analytics.model.InsuranceEventBuilder;
import app.analytics.model.VehicleIdentityKt;
import insurance.yu.fill.YuFillFragment;

public class YuMaintenanceFragment extends YuFillFragment {
    /**
     * Argument key written by newInstance and read in onViewCreated.
     */
    public static final String END_DATE_KEY = "end_date";
    public static final String TAG = "YuMaintenanceFragment";
    public TextView timeTextView;

    /**
     * The end date is stored as milliseconds since the epoch; creating the fragment any other way
     * leaves the argument missing, and Bundle.getLong then yields 0.
     */
    public static YuMaintenanceFragment newInstance(long endDate) {
        Bundle bundle = new Bundle();
        bundle.putLong(END_DATE_KEY, endDate);
        YuMaintenanceFragment yuMaintenanceFragment = new YuMaintenanceFragment();
        yuMaintenanceFragment.setArguments(bundle);
        return yuMaintenanceFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_yu_maintenance, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.timeTextView = (TextView) view.findViewById(R.id.breakText);
        // report the event only on first creation, not after state restore
        if (bundle == null) {
            // The vehicle identity is looked up from the user's insured vehicles by the
            // controller's vehicle id.
            new InsuranceEventBuilder(9200L).setVehicle(VehicleIdentityKt.identityOf(UserAccountStore.INSTANCE.getUserProfile().getInsuranceVehicles(), this.controller.getVehicleId(), null)).send();
        }
        // Formats with the device's default locale and time zone; the date and the time both come
        // from the same instant.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
        long endDate = getArguments().getLong(END_DATE_KEY);
        Date date = new Date(endDate);
        String format = simpleDateFormat.format(date);
        Calendar.getInstance();
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH.mm");
        // Fills the string resource with the date first and the time second.
        this.timeTextView.setText(getString(R.string.yu_service_work_time, new Object[]{format, timeFormat.format(date)}));
    }
}
