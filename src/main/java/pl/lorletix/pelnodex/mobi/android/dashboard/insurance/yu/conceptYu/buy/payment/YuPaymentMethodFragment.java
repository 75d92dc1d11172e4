/*
 * Payment-method step of the buy flow, offering monthly installments or a single payment for the
 * offer held by buyController. onViewCreated reads the offer and works out the monthly
 * installment, the once price and the full price through YuOfferUtils. updateMonthlyPrice then
 * decides whether the monthly row is usable. Row clicks drive the two radio buttons: the monthly
 * row opens either a confirmation dialog that has this fragment as its listener, or an
 * availability dialog when monthly is disabled. onNextClicked writes the choice back into the
 * offer as its auto-renew flag.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.payment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import pl.lorletix.pelnodex.mobi.android.common.yu.models.InsuranceOffer;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.YuOfferUtils;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.BuyStepFragment;

public class YuPaymentMethodFragment extends BuyStepFragment implements PaymentChoiceDialogFragment.PaymentChoiceListener {
    Unbinder unbinder;
    @BindView(2131430777)
    RadioButton yuPaymentMonthlyRb;
    @BindView(2131430779)
    RadioButton yuPaymentOnceRb;
    @BindView(2131428343)
    TextView fullPrizeText;
    @BindView(2131428633)
    ImageView ivMonthlyPayment;
    @BindView(2131430778)
    TextView tvMonthlyPayment;
    @BindView(2131428905)
    RelativeLayout monthlyPayButton;
    @BindView(2131429028)
    RelativeLayout oncePayButton;
    @BindView(2131429158)
    TextView paymentsTermsButton;
    @BindView(2131428906)
    TextView monthlyPrizeText;
    @BindView(2131428684)
    RelativeLayout monthlyUnavailableLayout;
    /**
     * monthlyAvailable picks which YuOfferUtils pricing functions apply. monthlyEnabled is set by
     * updateMonthlyPrice and gates the monthly row click.
     */
    private boolean monthlyAvailable;
    private boolean monthlyEnabled;
    /**
     * Both prices are read again in onMonthlyPayButtonClicked to choose the flag passed to the
     * availability dialog.
     */
    private int fullPrice;
    private int oncePrice;

    public static YuPaymentMethodFragment newInstance() {
        Bundle args = new Bundle();
        YuPaymentMethodFragment fragment = new YuPaymentMethodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_yu_payment_method, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The radio buttons only show state. Taps go to the surrounding rows, whose handlers set
        // the checks.
        yuPaymentMonthlyRb.setClickable(false);
        yuPaymentOnceRb.setClickable(false);

        InsuranceOffer insuranceOffer = buyController.getInsuranceOffer();
        monthlyAvailable = YuOfferUtils.isMonthlyOfferAvailable(insuranceOffer);
        // A monthly offer takes its installment from a dedicated function, and otherwise the plain
        // installment is used. Either value then decides in updateMonthlyPrice whether monthly
        // payment can be chosen.
        int monthlyPrice = monthlyAvailable ? YuOfferUtils.getMonthlyOfferInstallment(insuranceOffer, insuranceOffer.getRiskTypes()) : YuOfferUtils.getInstallment(insuranceOffer, insuranceOffer.getRiskTypes());
        updateMonthlyPrice(monthlyPrice);
        oncePrice = YuOfferUtils.getOncePrice(insuranceOffer);
        fullPrice = monthlyAvailable ? YuOfferUtils.getMonthlyOfferTotalPrice(insuranceOffer) : YuOfferUtils.getTotalPrice(insuranceOffer);
        // The integer price is followed by the zloty suffix resource, for example 1200 plus that
        // string.
        fullPrizeText.setText(fullPrice + getString(R.string.yu_zloty_with_space));
    }

    private void updateMonthlyPrice(int monthlyPrice) {
        int colorState;
        // Zero is rejected on its own, as is anything under YuOfferUtils.MIN_MONTHLY_PRICE. In
        // that case the single payment is pre-checked, and the monthly row, its price and the
        // terms link are greyed out or hidden. Otherwise nothing is pre-checked, so the user must
        // pick one.
        if (monthlyPrice == 0 || monthlyPrice < YuOfferUtils.MIN_MONTHLY_PRICE) {
            colorState = ContextCompat.getColor(getContext(), R.color.black_six_disabled);
            monthlyEnabled = false;
            monthlyUnavailableLayout.setVisibility(View.VISIBLE);
            monthlyPrizeText.setVisibility(View.GONE);
            yuPaymentOnceRb.setChecked(true);
            tvMonthlyPayment.setText(R.string.yu_monthly_payment_short);
            tvMonthlyPayment.setTextColor(colorState);
            ivMonthlyPayment.setColorFilter(colorState, PorterDuff.Mode.MULTIPLY);
            yuPaymentMonthlyRb.setEnabled(false);
            paymentsTermsButton.setVisibility(View.GONE);
        } else {
            monthlyEnabled = true;
            monthlyPrizeText.setVisibility(View.VISIBLE);
            monthlyPrizeText.setText(monthlyPrice + getString(R.string.yu_zloty_with_space));
            paymentsTermsButton.setVisibility(View.VISIBLE);
            monthlyUnavailableLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public int getBackButtonId() {
        return R.string.yu_back_button;
    }

    @Override
    public int getNextButtonId() {
        return R.string.yu_go_to_summary_text;
    }

    @Override
    public String getSubtitle() {
        // Step 4 of 5, formatted into the shared step-counter string.
        return getString(R.string.exhibit_car_steps, 4, 5);
    }

    @Override
    public int getTitleResId() {
        return R.string.yu_payment_bar_title;
    }

    @Override
    public void onNextClicked() {
        InsuranceOffer buyInsuranceOffer = buyController.getInsuranceOffer();
        // Monthly payment maps to auto-renew true and single payment to false, and the offer is
        // then pushed back through buyController. Neither may be checked when monthly is enabled
        // and the user tapped nothing; then only a toast is shown.
        if (yuPaymentMonthlyRb.isChecked()) {
            buyInsuranceOffer.setAutoRenew(true);
            buyController.updateInsuranceOffer(buyInsuranceOffer);

        } else if (yuPaymentOnceRb.isChecked()) {
            buyInsuranceOffer.setAutoRenew(false);
            buyController.updateInsuranceOffer(buyInsuranceOffer);
        } else {
            Toast.makeText(getContext(), R.string.select_one_option_to_forward, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(2131428905)
    public void onMonthlyPayButtonClicked() {
        // There are three cases. Enabled and not yet checked opens the choice dialog, and enabled
        // and already checked does nothing. Disabled shows the availability dialog, passing true
        // when the once price exceeds the full price, e.g. once 1300 against full 1200.
        if (monthlyEnabled && !yuPaymentMonthlyRb.isChecked()) {
            showDialog();
        } else if (!monthlyEnabled) {
            MonthlyAvailabilityDialog.Companion.newInstance(oncePrice > fullPrice).show(getChildFragmentManager(), "MonthlyAvailabilityDialogFragment");
        }
    }

    private void showDialog() {
        // The fragment registers itself as the dialog's listener, and selectMonthlyPayment is its
        // PaymentChoiceListener callback.
        PaymentChoiceDialogFragment dialogFragment = PaymentChoiceDialogFragment.Companion.newInstance();
        dialogFragment.setListener(this);
        dialogFragment.show(getChildFragmentManager(), "dialog");
    }

    @OnClick(2131429028)
    public void onOncePayButtonClicked() {
        // Both checks are set by hand, so exactly one option stays selected.
        yuPaymentMonthlyRb.setChecked(false);
        yuPaymentOnceRb.setChecked(true);
    }

    @OnClick(2131429158)
    public void onPaymentsTermsButtonClicked() {
        // Passes the hotline flag and the offer under the extra keys infolinia_active and
        // insurance_offer. The cast requires the offer to be Parcelable.
        Intent startIntent = new Intent(getActivity(), PaymentTermsActivity.class);
        startIntent.putExtra("infolinia_active", buyController.isHotlineActive());
        startIntent.putExtra("insurance_offer", (Parcelable) buyController.getInsuranceOffer());
        getActivity().startActivity(startIntent);
    }

    @Override
    public void selectMonthlyPayment() {
        // Mirror of onOncePayButtonClicked for the monthly choice.
        yuPaymentMonthlyRb.setChecked(true);
        yuPaymentOnceRb.setChecked(false);
    }
}
