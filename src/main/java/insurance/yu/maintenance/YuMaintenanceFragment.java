/*
 * Shows a maintenance-break notice as a step of the buy flow. The factory stores an end timestamp
 * in the arguments. When the view is created, that timestamp is formatted as a date and a time and
 * inserted into a localized message. The step hides navigation and reports its submit button as
 * disabled, so it offers no way forward, and submitForm does nothing.
 */
package insurance.yu.maintenance;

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

import app.yu.dialog.BuyStepFragment;

public class YuMaintenanceFragment extends BuyStepFragment {
    public static final String TAG = "YuMaintenanceFragment";

    public static final String KEY_END_DATE = "end_date";

    /**
     * endTime is read back in onViewCreated and passed to new Date(long), so it is epoch
     * milliseconds.
     */
    public static YuMaintenanceFragment newInstance(long endTime) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_END_DATE, endTime);
        YuMaintenanceFragment yuMaintenanceFragment = new YuMaintenanceFragment();
        yuMaintenanceFragment.setArguments(bundle);
        return yuMaintenanceFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_maintenance, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public TextView breakTextView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        breakTextView = view.findViewById(R.id.breakText);
        // Hides the flow's navigation through the inherited controller while this screen is shown.
        controller.setNavigationVisible(false);
        // Pattern without an explicit locale uses the device's default locale and time zone,
        // giving a two-digit day and month and a four-digit year, separated by dots.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        // Needs arguments set by newInstance, since getArguments() is otherwise null; if the key
        // is missing, getLong returns 0 and the message shows the epoch start.
        long endDate = getArguments().getLong(KEY_END_DATE);
        Date parsedDate = new Date(endDate);
        String formatedDate = dateFormat.format(parsedDate);

        Calendar calendar = Calendar.getInstance();
        // 24-hour hours and minutes joined by a dot, so quarter past two in the afternoon prints
        // as 14.15.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH.mm");
        String formatedTime = timeFormatter.format(parsedDate);

        breakTextView.setText(getString(R.string.yu_service_work_time, formatedDate, formatedTime));
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public int getIconResId() {
        return R.string.yu_back_button;
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public boolean isBackEnabled() {
        return super.isBackEnabled();
    }

    @Override
    public int getSubmitButtonResId() {
        return R.string.yu_next_button;
    }

    @Override
    public boolean isButtonEnabled() {
        // Keeps the submit button disabled, which matches the empty submitForm.
        return false;
    }

    @Override
    public void submitForm() {
    }
}
