/*
 * Shows a maintenance notice dialog pinned to the top of the screen, for a window whose start and
 * end are passed in as epoch milliseconds. onViewCreated reads both values from the arguments and
 * formats them in the device's default time zone. It fills breakText with the start date, the
 * start time and an end time. Pressing the understood button stores the window's start under
 * YU_MAINTENANCE_DIALOG_TIME and dismisses the dialog.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.technicalbreak;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;

public class YuMaintenanceDialogFragment extends DialogFragment {

    public static final String TAG = "YuTechnicalBreakDialogF";
    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";

    /**
     * Both instants travel in the argument Bundle, so they survive the fragment being recreated.
     */
    public static YuMaintenanceDialogFragment newInstance(long startTime, long endTime) {
        Bundle args = new Bundle();
        args.putLong(END_DATE, endTime);
        args.putLong(START_DATE, startTime);

        YuMaintenanceDialogFragment fragment = new YuMaintenanceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R2.id.breakText) TextView breakText;

    /**
     * startTime is kept in a field because onViewClicked needs it after onViewCreated has read it
     * from the arguments.
     */
    private long startTime;
    Unbinder unbinder;

    @Override
    public void onResume() {
        super.onResume();

        // Full width, wrapped height, pinned to the top of the screen
        WindowManager.LayoutParams attrs = getDialog().getWindow().getAttributes();
        attrs.width = -1;
        attrs.height = -2;
        getDialog().getWindow().setAttributes(attrs);
        this.getDialog().getWindow().setGravity(Gravity.TOP);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.yu_maintenance_dialog_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing key reads as 0L, which is formatted as the epoch.
        startTime = getArguments().getLong(START_DATE);
        long endTime = getArguments().getLong(END_DATE);

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTimeInMillis(startTime);
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTimeInMillis(endTime);
        String day;

        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH.mm");
        Date dateStart = new Date(startTime);
        Date dateEnd = new Date(endTime);

        // When start and end fall on different days of the year, the shown end is 23.59, the last
        // minute of the start day. Otherwise the real end time is used. For example, a start at
        // 22.00 with an end at 02.00 the next day shows 22.00 to 23.59. A start at 22.00 with an
        // end at 23.30 the same day shows 22.00 to 23.30.
        if (calendarStart.get(Calendar.DAY_OF_YEAR) != calendarEnd.get(Calendar.DAY_OF_YEAR)) {
            day = "" + "" + "23.59";
        } else {
            day = "" + sdfTime.format(dateEnd);
        }
        // The string resource receives the start date, the start time and the end time, in that
        // order.
        String serviceWorkTimeRange = getString(R.string.yu_service_work_range_time, sdf.format(dateStart), sdfTime.format(dateStart), day);
        breakText.setText(serviceWorkTimeRange);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This releases breakText and the button listener; the view fields must not be used after
        // this.
        unbinder.unbind();
    }

    @OnClick(R2.id.understoodButton)
    public void onViewClicked() {
        // This stores the window's start instant, not the moment of the tap.
        PreferencesProvider.getInstance().setLong(PreferenceKey2.YU_MAINTENANCE_DIALOG_TIME, startTime);
        dismiss();
    }
}
