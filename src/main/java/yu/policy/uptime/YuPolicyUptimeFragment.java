/*
 * Dashboard card that warns a policy is about to end and offers to renew it or put the reminder
 * off. The dashboard model arrives as a serializable argument and is read in onCreate, before
 * onCreateView builds the texts, so the views depend on that order. The days left are counted from
 * the start of the current server day. Once the view exists, a technical break dialog is shown for
 * a break starting on a later day, unless the stored preference already holds that start time.
 */
package yu.policy.uptime;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.YuFillDataActivity;

import app.device.Clock2;
import app.dashboard.profile.DashboardData;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.coupon.base.SelectableFragment;
import app.cuk.events.YuRefreshable;
import insurance.yu.maintenance2.TechnicalBreakDialog;

public class YuPolicyUptimeFragment extends SelectableFragment {
    public static final String TAG = "YuPolicyUptimeFragment";
    /**
     * Read from the "YU_MODEL" argument; the views and the dialog check all read it without a null
     * check.
     */
    private DashboardData model;
    /**
     * Set only when the parent fragment implements the refresh interface.
     */
    private YuRefreshable listener;
    private TextView titleTextView;
    private TextView subtitleTextView;
    private Button renewButton;
    private Button laterButton;

    /**
     * Counts whole days from the server day's midnight to the policy end time; toDays truncates,
     * so an end 36 hours after midnight gives 1, and an end time already passed gives zero or a
     * negative count.
     */
    private int getDaysLeft() {
        Calendar calendar = Clock2.getServerCalendar();
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        long timeLeft = this.model.getEndTime() - calendar.getTimeInMillis();
        return (int) TimeUnit.MILLISECONDS.toDays(timeLeft);

    }

    private void initViews(View view) {
        this.titleTextView = (TextView) view.findViewById(R.id.tv_policy_uptime_title);
        this.subtitleTextView = (TextView) view.findViewById(R.id.tv_policy_uptime_subtitle);
        this.renewButton = (Button) view.findViewById(R.id.renew_button);
        this.laterButton = (Button) view.findViewById(R.id.later_button);
        this.renewButton.setOnClickListener(view1 -> onRenewClick(view1));
        this.laterButton.setOnClickListener(view12 -> onLaterClick(view12));
        this.titleTextView.setText(String.format(getString(R.string.policy_uptime_title_text), this.model.getVehicle().getName()));
        // The count of exactly 1 selects a separate subtitle string, while other counts use the
        // general one.
        if (getDaysLeft() == 1) {
            this.subtitleTextView.setText(String.format(getString(R.string.policy_uptime_subtitle_text2), Integer.valueOf(getDaysLeft())));
        } else {
            this.subtitleTextView.setText(String.format(getString(R.string.policy_uptime_subtitle_text), Integer.valueOf(getDaysLeft())));
        }
    }

    private void onRenewClick(View view) {
        Intent intent = new Intent(getActivity(), YuFillDataActivity.class);
        // The extra under the offer id key is filled with the model's began-at value.
        intent.putExtra("hestiaOfferId", this.model.getBeganAt());
        getActivity().startActivityForResult(intent, 7777);
    }

    private void onLaterClick(View view) {
        this.listener.refresh();
        // Records that the user was told about the renewal, after the parent has been asked to
        // refresh.
        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_INSURANCE_WAS_INFORMED_ABOUT_RENEWAL, true);
    }

    public static YuPolicyUptimeFragment newInstance(DashboardData yuModel) {
        Bundle args = new Bundle();
        args.putSerializable("YU_MODEL", yuModel);
        YuPolicyUptimeFragment fragment = new YuPolicyUptimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int provideAnalyticsId() {
        // Returns -1 as the analytics id for this fragment.
        return -1;
    }

    private void showTechnicalBreakDialog() {
        // The dialog receives the break's start time and the model's timestamp.
        TechnicalBreakDialog technicalBreakDialog = TechnicalBreakDialog.newInstance(this.model.getStartTime(), this.model.getTimestamp());
        technicalBreakDialog.show(getFragmentManager(), "YuTechnicalBreakDialogF");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the key the model stays null, and initViews then fails on first use.
        if (getArguments().containsKey("YU_MODEL")) {
            this.model = (DashboardData) getArguments().getSerializable("YU_MODEL");
        }
        if (getParentFragment() instanceof YuRefreshable) {
            this.listener = (YuRefreshable) getParentFragment();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        View contentView = layoutInflater.inflate(R.layout.fragment_yu_policy_uptime, viewGroup, false);
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // announce an upcoming technical break once, when its day is still ahead
        if (this.model.getStartTime() != 0 && AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.YU_MAINTENANCE_DIALOG_TIME) != this.model.getStartTime()) {
            // The break day is truncated in the device's default calendar, while today is
            // truncated in the server calendar from Clock2.
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(this.model.getStartTime());
            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(Calendar.MINUTE, 0);
            startCalendar.set(Calendar.SECOND, 0);
            startCalendar.set(Calendar.MILLISECOND, 0);
            Calendar today = Clock2.getServerCalendar();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            // Shown only when the break day is strictly later than today, so a break starting
            // today does not trigger the dialog.
            if (startCalendar.after(today)) {
                showTechnicalBreakDialog();
            }
        }
    }
}
