/*
 * Lets the user choose between a one-time payment and a monthly payment for the offer held by the
 * inherited controller. On view creation it binds views and reads amounts from the offer, dividing
 * them by 100 before display. It also decides whether monthly payment is offered by comparing the
 * second monthly amount with the offer's minimum. The radio buttons ignore direct taps: taps land
 * on the surrounding layouts. The monthly option becomes checked only when the terms dialog calls
 * back onTermsAccepted. submitForm writes the chosen mode into the offer and stores the offer back
 * in the controller.
 */
package insurance.yu.payment;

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

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.payment.PaymentTermsActivity;

import yu.buy.resume.PriceCalculator;

import app.yu.dialog.BuyStepFragment;

public class PaymentMethodFragment extends BuyStepFragment implements TermsDialogFragment.OnTermsAcceptedListener {
    public RadioButton monthlyRadio;
    public RadioButton onceRadio;
    public TextView monthlyPrizeView;
    public TextView fullPrizeView;
    public RelativeLayout oncePayLayout;
    public RelativeLayout monthlyPayLayout;
    public TextView paymentTermsView;
    public TextView monthlyPaymentText;
    public RelativeLayout monthlyUnavailableLayout;
    public ImageView monthlyIcon;

    /**
     * Set by updatePaymentOptions; onMonthlyPayRequested uses it to choose between the terms
     * dialog and the availability dialog.
     */
    private boolean monthlyAvailable;
    private boolean isEligible;

    /**
     * Both amounts are set in onViewCreated after updatePaymentOptions and are only read later,
     * when monthly payment is requested.
     */
    private int fullPrice;
    private int minMonthlyPrize;


    private void bindViews(View view) {
        monthlyRadio = view.findViewById(R.id.yu_payment_monthly_rb);
        onceRadio = view.findViewById(R.id.yu_payment_once_rb);
        monthlyPrizeView = view.findViewById(R.id.monthlyPrizeText);
        fullPrizeView = view.findViewById(R.id.fullPrizeText);
        oncePayLayout = view.findViewById(R.id.oncePayButton);
        monthlyPayLayout = view.findViewById(R.id.monthlyPayButton);
        paymentTermsView = view.findViewById(R.id.paymentsTermsButton);
        monthlyPaymentText = view.findViewById(R.id.yu_payment_monthly_tv);
        monthlyUnavailableLayout = view.findViewById(R.id.layout_monthly_unavailable);
        monthlyIcon = view.findViewById(R.id.iv_monthly_payment);

    }

    private void onMonthlyClicked(View view) {
        onMonthlyPayRequested();
    }

    private void onOnceClicked(View view) {
        selectOncePayment();
    }

    private void onPaymentTermsClicked(View view) {
        openPaymentTermsScreen();
    }

    public static PaymentMethodFragment newInstance() {
        Bundle bundle = new Bundle();
        PaymentMethodFragment paymentTypeFragment = new PaymentMethodFragment();
        paymentTypeFragment.setArguments(bundle);
        return paymentTypeFragment;
    }

    /**
     * quarter is the monthly amount and minimum is the threshold, both already divided by 100 by
     * the caller.
     */
    private void updatePaymentOptions(int quarter, int minimum) {
        // Monthly is unavailable for a zero amount or one below the minimum. For example, quarter
        // 45 with minimum 50 goes here, while quarter 60 with minimum 50 shows "60" plus the
        // currency suffix.
        if (quarter == 0 || quarter < minimum) {
            int blackSixColor = ContextCompat.getColor(getContext(), R.color.black_six_disabled);
            // monthly unavailable
            monthlyAvailable = false;
            monthlyUnavailableLayout.setVisibility(View.VISIBLE);
            monthlyPrizeView.setVisibility(View.GONE);
            // Preselects one-time payment because the monthly option cannot be chosen.
            onceRadio.setChecked(true);

            monthlyPaymentText.setText(R.string.yu_monthly_payment_short);
            monthlyPaymentText.setTextColor(blackSixColor);
            monthlyIcon.setColorFilter(blackSixColor, PorterDuff.Mode.MULTIPLY);
            monthlyRadio.setEnabled(false);
            paymentTermsView.setVisibility(View.GONE);
        } else {
            monthlyAvailable = true;
            monthlyPrizeView.setVisibility(View.VISIBLE);
            monthlyPrizeView.setText(quarter + getString(R.string.yu_zloty_with_space));

            paymentTermsView.setVisibility(View.VISIBLE);
            monthlyUnavailableLayout.setVisibility(View.GONE);
        }
    }

    private void setClickListeners() {
        // Listeners sit on the row layouts because onViewCreated makes the radio buttons
        // themselves non-clickable.
        monthlyPayLayout.setOnClickListener(view -> onMonthlyClicked(view));
        oncePayLayout.setOnClickListener(view -> onOnceClicked(view));
        paymentTermsView.setOnClickListener(view -> onPaymentTermsClicked(view));
    }

    /**
     * Dialog title and body come from the offer. Registering this fragment as the listener makes
     * acceptance call onTermsAccepted.
     */
    private void showPaymentDialog() {
        TermsDialogFragment termsDialogFragment = TermsDialogFragment.Companion.newInstance(controller.getOffer().getMonthlyPaymentInfoTitle(), controller.getOffer().getMonthlyPaymentInfoContent());
        termsDialogFragment.setListener(this);
        termsDialogFragment.show(getChildFragmentManager(), "dialog");
    }

    /**
     * There are three cases. If monthly is available and not yet checked, the terms dialog opens.
     * If monthly is unavailable, the availability dialog opens, told whether minMonthlyPrize
     * exceeds fullPrice. If monthly is already checked, nothing happens.
     */
    public void onMonthlyPayRequested() {
        if (monthlyAvailable && !monthlyRadio.isChecked())
            showPaymentDialog();
        else if (!monthlyAvailable) {
            MonthlyAvailabilityDialogFragment.Companion.newInstance(minMonthlyPrize > fullPrice).show(getChildFragmentManager(), "MonthlyAvailabilityDialogFragment");
        }
    }

    public void selectOncePayment() {
        // Sets both buttons explicitly so only the one-time option remains checked.
        monthlyRadio.setChecked(false);
        onceRadio.setChecked(true);
    }

    public void openPaymentTermsScreen() {
        Intent intent = new Intent(getActivity(), PaymentTermsActivity.class);
        intent.putExtra("infolinia_active", controller.isLoggedIn());
        // The cast requires the offer object to implement Parcelable; otherwise it throws
        // ClassCastException.
        intent.putExtra("insurance_offer", (Parcelable) controller.getOffer());
        intent.putExtra("vehicle_id", controller.getCurrentTime());
        getActivity().startActivity(intent);
    }

    @Override
    public void onTermsAccepted() {
        // The only place in this class that checks the monthly option, reached after the user
        // accepts the terms.
        monthlyRadio.setChecked(true);
        onceRadio.setChecked(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_payment_method, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

        // Selection is driven by the layout click listeners and the terms dialog instead of direct
        // taps on the radios.
        monthlyRadio.setClickable(false);
        onceRadio.setClickable(false);


        InsuranceOffer offerItem = controller.getOffer();
        isEligible = PriceCalculator.isOcActive(offerItem);


        // Uses the second entry of the monthly amounts, so the list needs at least two entries.
        // Integer division truncates: for example, 12345 becomes 123.
        updatePaymentOptions(offerItem.getSummaryPrice().getMonthlyAmounts().get(1) / 100, offerItem.getMinAmountForMonthlyPayment() / 100);

        minMonthlyPrize = PriceCalculator.calculateCategoryMax(offerItem);
        fullPrice = offerItem.getSummaryPrice().getAmount() / 100;
        fullPrizeView.setText(fullPrice + getString(R.string.yu_zloty_with_space));
        setClickListeners();
    }

    /**
     * When neither option is checked, only a toast is shown and the offer is not written back.
     */
    @Override
    public void submitForm() {
        InsuranceOffer offerItem = controller.getOffer();
        if (monthlyRadio.isChecked()) {
            offerItem.setSelectedMonthlyPayment(true);
            controller.setOffer(offerItem);
        } else if (onceRadio.isChecked()) {
            offerItem.setSelectedMonthlyPayment(false);
            controller.setOffer(offerItem);
        } else {
            Toast.makeText(getContext(), R.string.select_one_option_to_forward, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.yu_payment_bar_title;
    }

    @Override
    public int getIconResId() {
        return R.string.yu_back_button;
    }


    @Override
    public int getSubmitButtonResId() {
        return R.string.yu_go_to_summary_text;
    }

    @Override
    public String getSubtitle() {
        // The step label is built from the fixed count 4 and the controller's current step.
        return getString(R.string.exhibit_car_steps, 4, controller.getStep());
    }
}
