/*
 * Lets the user pick the date from which the policy is valid, or skip that step, and hands the
 * result to the fillDataCallback inherited from YuFillDataFragment. The date picker and the skip
 * text are bound with ButterKnife between onCreateView and onDestroyView, and clicks reach
 * onViewClicked and onSkipClicked. Both paths end by passing the callback's current InsuranceOffer
 * to updateOffer with false. The date path first writes the chosen moment into the offer; the skip
 * path first marks the step as skipped and leaves the offer unchanged.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.policy;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Calendar;

import pl.lorletix.pelnodex.mobi.android.common.yu.models.InsuranceOffer;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.YuFillDataFragment;

public class YuPolicyValidityFragment extends YuFillDataFragment {

    Unbinder unbinder;
    @BindView(2131430782)
    DatePicker yuPolicyDatePicker;
    @BindView(2131430010)
    TextView yuSkipDatePicker;

    /**
     * The arguments are an empty Bundle, and nothing reads from them.
     */
    public static YuPolicyValidityFragment newInstance() {

        Bundle args = new Bundle();

        YuPolicyValidityFragment fragment = new YuPolicyValidityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_yu_policy_validity, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(2131428932)
    public void onViewClicked() {

        // DatePicker months are zero-based, as Calendar.set expects, so they pass through
        // unchanged.
        int date = yuPolicyDatePicker.getDayOfMonth();
        int month = yuPolicyDatePicker.getMonth();
        int year = yuPolicyDatePicker.getYear();
        // The calendar starts at the current time and only year, month and day are replaced, so
        // the result keeps the current hour, minute and second.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, date);
        // A picked day equal to today is accepted outright. Any other day must lie after now, so a
        // past day shows a toast and returns without touching the offer.
        if (!DateUtils.isToday(calendar.getTimeInMillis())) {
            if (!calendar.after(Calendar.getInstance())) {
                Toast.makeText(getContext(), R.string.yu_policy_valid_date_from_future, Toast.LENGTH_LONG).show();
                return;
            }
        }
        InsuranceOffer insuranceOffer = fillDataCallback.getInsuranceOffer();
        // Dividing by 1000 turns milliseconds into whole seconds before the int cast, so
        // 1,700,000,000,000 ms becomes 1,700,000,000.
        long timeInMillis = calendar.getTimeInMillis();
        // stored in seconds
        insuranceOffer.setDiscountPercent((int) (timeInMillis / 1000));
        fillDataCallback.updateOffer(insuranceOffer, false);

    }

    @OnClick(2131430010)
    public void onSkipClicked() {
        // The skipped flag is set before updateOffer is called, and the offer is passed back
        // unmodified.
        fillDataCallback.setSkipped(true);
        fillDataCallback.updateOffer(fillDataCallback.getInsuranceOffer(), false);
    }
}
