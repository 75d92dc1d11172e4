/*
 * Step of the fill flow where the user picks the date the current insurance ends, or skips it. The
 * date picker and the skip text are bound after the view is created, and the next and skip clicks
 * are routed to the save and skip methods. Saving rejects past dates with a toast and otherwise
 * writes the date, in epoch seconds, into the controller's offer. Skipping enables payment and
 * submits the offer unchanged.
 */
package yu.policy.validity;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.Calendar;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import insurance.yu.fill.YuFillDataController;
import insurance.yu.fill.YuFillFragment;

/**
 * Uses the controller inherited from the fill fragment base class for reading and updating the
 * offer.
 */
public class YuPolicyValidityFragment extends YuFillFragment {
    public DatePicker datePicker;
    public TextView skipTextView;

    private void initViews(View view) {
        this.datePicker = (DatePicker) view.findViewById(R.id.yu_policy_date_picker);
        this.skipTextView = (TextView) view.findViewById(R.id.skip_text_view);
    }

    private void onNextClick(View view) {
        savePolicyDate();
    }

    private void onSkipClick(View view) {
        skipPolicyDate();
    }

    public static YuPolicyValidityFragment newInstance() {
        Bundle bundle = new Bundle();
        YuPolicyValidityFragment yuPolicyValidityFragment = new YuPolicyValidityFragment();
        yuPolicyValidityFragment.setArguments(bundle);
        return yuPolicyValidityFragment;
    }

    private void setClickListeners(View view) {
        // The skip handler is bound to the same view that initViews stores as skipTextView.
        view.findViewById(R.id.nextButton).setOnClickListener(view1 -> onNextClick(view1));
        view.findViewById(R.id.skip_text_view).setOnClickListener(view1 -> onSkipClick(view1));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_yu_policy_validity, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        initViews(view);
        setClickListeners(view);
    }

    public void savePolicyDate() {
        int dayOfMonth = this.datePicker.getDayOfMonth();
        int month = this.datePicker.getMonth();
        int year = this.datePicker.getYear();
        Calendar calendar = Calendar.getInstance();
        // The picker's month is zero-based, like Calendar's; the time of day is kept from now, so
        // a future day is always after the current instant.
        calendar.set(year, month, dayOfMonth);
        // only today or a future date is accepted
        if (!DateUtils.isToday(calendar.getTimeInMillis()) && !calendar.after(Calendar.getInstance())) {
            // The literal 1 is Toast.LENGTH_LONG.
            Toast.makeText(getContext(), R.string.yu_policy_valid_date_from_future, 1).show();
            return;
        }
        InsuranceOffer offer = this.controller.getOffer();
        // Converts milliseconds to whole seconds and narrows to int before storing the end date on
        // the offer.
        offer.setCurrentInsuranceEndDate((int) (calendar.getTimeInMillis() / 1000));
        this.controller.updateOffer(offer, false);
    }

    public void skipPolicyDate() {
        // Payment is enabled before the offer is submitted, and the end date is left as it was.
        this.controller.setPaymentEnabled(true);
        YuFillDataController yuFillDataController = this.controller;
        yuFillDataController.updateOffer(yuFillDataController.getOffer(), false);
    }
}
