/*
 * Shows a full-width, top-anchored dialog telling the user the offer price moved. The factory
 * stores the difference, the monthly flag and the car-changed flag as arguments. onViewCreated
 * reads them back and picks one of five message forms. The single button dismisses the dialog.
 */
package app.yu.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class PriceChangedDialog extends DialogFragment {

    public static final String EXTRA_PRIZE_DIFFERENCE = "prize_difference";
    public static final String EXTRA_MONTHLY_AVAILABLE = "monthly_available";
    public static final String EXTRA_CAR_CHANGED = "car_changed";

    public TextView descriptionView;

    private void onUnderstandClicked(View view) {
        dismiss();
    }

    /**
     * Pass the difference as a signed amount: positive means an increase, and zero or negative
     * means a decrease whose absolute value is shown.
     */
    public static PriceChangedDialog newInstance(int difference, boolean monthly, boolean carChanged) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_PRIZE_DIFFERENCE, difference);
        args.putBoolean(EXTRA_MONTHLY_AVAILABLE, monthly);
        args.putBoolean(EXTRA_CAR_CHANGED, carChanged);
        PriceChangedDialog fragment = new PriceChangedDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yu_price_changed_dialog, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Window size and gravity are set in onResume, after the dialog window exists; getDialog()
        // must be non-null here, so this fragment has to be shown as a dialog.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setGravity(Gravity.TOP);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        descriptionView = (TextView) view.findViewById(R.id.yu_popup_desc);
        view.findViewById(R.id.understandButton).setOnClickListener(this::onUnderstandClicked);

        boolean monthly = getArguments().getBoolean(EXTRA_MONTHLY_AVAILABLE, false);
        int prizeDiff = getArguments().getInt(EXTRA_PRIZE_DIFFERENCE, 0);
        boolean carChanged = getArguments().getBoolean(EXTRA_CAR_CHANGED, false);

        // A car change takes precedence and shows fixed text without any amount. Otherwise the
        // sign picks increase or decrease text. The monthly flag picks between the per-month unit,
        // joined with a space, and the plain unit string, appended directly. Example: difference
        // -15 with monthly true shows the decrease text, then 15, a space and the per-month unit.
        if(carChanged){
            descriptionView.setText(R.string.yu_car_changed_offer_update);
        }else if(monthly) {
            if(prizeDiff > 0) {
                descriptionView.setText(getString(R.string.yu_car_changed_offer_increase_about) + prizeDiff + " " + getString(R.string.zloty_month));
            }else {
                descriptionView.setText(getString(R.string.yu_car_changed_offer_decrease_about) + (-prizeDiff) + " " + getString(R.string.zloty_month));
            }
        }else {
            if(prizeDiff > 0) {
                descriptionView.setText(getString(R.string.yu_car_changed_offer_increase_about) + prizeDiff + getString(R.string.yu_zloty_with_space));
            }else {
                descriptionView.setText(getString(R.string.yu_car_changed_offer_decrease_about) + (-prizeDiff) + getString(R.string.yu_zloty_with_space));
            }
        }
    }
}
