/*
 * Shows a dialog saying that an offer changed. newInstance packs a price difference and two flags
 * into the arguments, onCreateView inflates the layout and binds its views, onViewCreated picks
 * the message from those arguments, and onDestroyView releases the bindings. The understand button
 * only dismisses the dialog.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy;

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

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class PriceChangedDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView and used in onDestroyView to release yuPopupDesc and the button
     * listener.
     */
    Unbinder unbinder;
    @BindView(R.id.yu_popup_desc)
    TextView yuPopupDesc;
    public static final String PRIZE_DIFFERENCE_KEY = "prize_difference";
    public static final String MONTHLY_AVAILABLE_KEY = "monthly_available";
    public static final String CAR_CHANGED_KEY = "car_changed";

    /**
     * amount is the price difference: a positive value is shown as an increase, and zero or a
     * negative value as a decrease.
     */
    public static PriceChangedDialogFragment newInstance(int amount, boolean monthly, boolean carChanged) {

        Bundle bundle = new Bundle();
        bundle.putInt(PRIZE_DIFFERENCE_KEY, (amount));
        bundle.putBoolean(MONTHLY_AVAILABLE_KEY, (monthly));
        bundle.putBoolean(CAR_CHANGED_KEY, (carChanged));
        PriceChangedDialogFragment priceChangedDialogFragment = new PriceChangedDialogFragment();
        priceChangedDialogFragment.setArguments(bundle);
        return priceChangedDialogFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Full-width dialog pinned to the top of the screen
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        getDialog().getWindow().setGravity(Gravity.TOP);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.yu_price_changed_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Missing keys fall back to false, 0 and false, which leads to the one-off branch showing
        // a decrease of 0.
        boolean isMonthlyAvailable = getArguments().getBoolean(MONTHLY_AVAILABLE_KEY, false);
        int prizeDifference = getArguments().getInt(PRIZE_DIFFERENCE_KEY, 0);
        boolean carChanged = getArguments().getBoolean(CAR_CHANGED_KEY, false);
        // A changed car overrides the price logic: only the update text is shown and the amount is
        // ignored.
        if (carChanged) {
            yuPopupDesc.setText(R.string.yu_car_changed_offer_update);
            return;
        }
        if (isMonthlyAvailable) {
            // Example: monthly with -30 takes the else branch and shows the decrease text, then
            // 30, a space and the per-month unit; with 45 it shows the increase text, 45, a space
            // and that unit.
            if (prizeDifference > 0) {
                yuPopupDesc.setText(getString(R.string.yu_car_changed_offer_increase_about) + prizeDifference + " " + getString(R.string.zloty_month));
            } else {
                yuPopupDesc.setText(getString(R.string.yu_car_changed_offer_decrease_about) + (-prizeDifference) + " " + getString(R.string.zloty_month));
            }

        } else {
            // Without monthly payments the unit string is appended directly, with no literal space
            // added before it.
            if (prizeDifference > 0) {
                yuPopupDesc.setText(getString(R.string.yu_car_changed_offer_increase_about) + prizeDifference + getString(R.string.yu_zloty_with_space));
            } else {
                yuPopupDesc.setText(getString(R.string.yu_car_changed_offer_decrease_about) + (-prizeDifference) + getString(R.string.yu_zloty_with_space));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice would throw, because the binding clears its target on the first call.
        unbinder.unbind();
    }

    @OnClick(R.id.understandButton)
    public void onViewClicked() {
        dismiss();
    }
}
