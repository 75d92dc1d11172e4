/*
 * Shows a service-break notice during the buy flow. The break's end time arrives as epoch
 * milliseconds in the fragment arguments and is rendered as a date and a time inside one string in
 * the bound text view. The step hides the flow's navigation and opts out of the summary, title and
 * subtitle.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.maintenance;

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
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.BuyStepFragment;

public class YuBuyMaintenanceFragment extends BuyStepFragment {

    public static final String TAG = "YuMaintenanceFragment";
    public static final String ARG_END_DATE = "end_date";

    /**
     * Set in onCreateView and used in onDestroyView to clear the view bindings.
     */
    Unbinder unbinder;
    @BindView(2131427630)
    TextView breakText;

    public YuBuyMaintenanceFragment() {
    }

    /**
     * Preferred factory. The end date must be a millisecond timestamp, stored under ARG_END_DATE
     * so that onViewCreated can read it.
     */
    public static YuBuyMaintenanceFragment newInstance(long endDate) {
        Bundle args = new Bundle();
        args.putLong(ARG_END_DATE, endDate);
        YuBuyMaintenanceFragment fragment = new YuBuyMaintenanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_yu_maintenance, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getBackButtonId() {
        return R.string.yu_back_button;
    }

    @Override
    public int getNextButtonId() {
        return R.string.yu_next_button;
    }

    @Override
    public boolean isNextEnabled() {
        return super.isNextEnabled();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buyController.setNavigationVisible(false);
        SimpleDateFormat spf = new SimpleDateFormat("dd.MM.yyyy");
        // Requires arguments set by newInstance. Without them getArguments returns null, and a
        // missing key reads as 0.
        long value = getArguments().getLong(ARG_END_DATE);
        Date date = new Date(value);
        String dateText = spf.format(date);
        Calendar.getInstance();
        // The same Date is formatted twice, first as day.month.year and then as hour.minute in
        // 24-hour form. Both parts go into the yu_service_work_time string as its two format
        // arguments.
        spf = new SimpleDateFormat("HH.mm");
        String hourText = spf.format(date);
        String breakString = getString(R.string.yu_service_work_time, dateText, hourText);
        breakText.setText(breakString);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the view is destroyed, so breakText no longer
        // points at the old view.
        unbinder.unbind();
    }

    @Override
    public boolean isSummaryRequired() {
        return false;
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onNextClicked() {

    }
}
