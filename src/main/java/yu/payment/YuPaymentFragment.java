/*
 * Shows one of three payment layouts, chosen from the streak value of a DashboardData argument,
 * and wires its two buttons to state-specific actions. newInstance stores the model under
 * YU_MODEL, and onCreate maps streak 4, 5 and 6 to the purchased, progress and error layouts.
 * onCreateView then inflates that layout, binds the buttons, sets the primary label and attaches
 * listeners, in that order. The state read in onCreate decides both the layout and what each click
 * does.
 */
package yu.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.action2.FeaturesProvider;
import app.coupon.base.SelectableFragment;
import app.dashboard.profile.DashboardData;
import app.util4.PaymentHelper;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.YuFillDataActivity;

public class YuPaymentFragment extends SelectableFragment {
    private DashboardData model;
    private int layoutRes = R.layout.fragment_yu_payment_progress;
    private Button purchaseButton;
    private Button secondaryButton;

    public static final String TAG = "YuPaymentFragment";

    /**
     * Package name that PaymentHelper checks for install status and then launches.
     */
    public static final String PACKAGE_NAME = "pl.lsnova.yu";

    // 4: purchased, 5: in progress, 6: error
    private int state = 5;

    public YuPaymentFragment() {
    }

    public static YuPaymentFragment newInstance(DashboardData modelN) {
        final Bundle args = new Bundle();
        args.putSerializable("YU_MODEL", modelN);

        YuPaymentFragment fragment = new YuPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null
                && getArguments().containsKey("YU_MODEL")) {
            model = (DashboardData) getArguments().getSerializable("YU_MODEL");

            // A streak other than 4, 5 or 6 keeps the progress layout, while state holds the raw
            // value. Neither click handler matches such a value, so clicks do nothing.
            state = model.getStreak();
            if (state == 6) {
                layoutRes = R.layout.fragment_yu_payment_error;
            } else if (state == 4) {
                layoutRes = R.layout.fragment_yu_payment_purchased;
            } else if (state == 5) {
                layoutRes = R.layout.fragment_yu_payment_progress;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(layoutRes, container, false);
        // bindViews must run before updateButtonText and bindClickListeners, since both read the
        // button fields it fills.
        bindViews(v);
        updateButtonText();
        bindClickListeners();
        return v;
    }

    @Override
    public int provideAnalyticsId() {
        return -1;
    }

    private void bindClickListeners() {
        // A button stays null when the layout lacks its id, and secondaryButton is only looked up
        // in states 4 and 5. These checks skip any button left unbound.
        if (purchaseButton != null) {
            purchaseButton.setOnClickListener(this::onPrimaryClick);
        }
        if (secondaryButton != null) {
            secondaryButton.setOnClickListener(this::onSecondaryClick);
        }
    }

    private void updateButtonText() {
        // Only the purchased state relabels the primary button: yu_app_start when the package is
        // installed, otherwise yu_app_dnownload.
        if (state == 4) {
            boolean isInstalled = PaymentHelper.isAppInstalled(getContext(), PACKAGE_NAME);
            int textId = isInstalled ? R.string.yu_app_start : R.string.yu_app_dnownload;
            purchaseButton.setText(textId);
        }
    }

    private void bindViews(View root) {
        purchaseButton = root.findViewById(R.id.yu_purchase_action);
        // The error state skips this lookup, so secondaryButton stays null in state 6 and gets no
        // listener.
        if (state == 5 || state == 4) {
            secondaryButton = root.findViewById(R.id.yu_secondary_action);
        }
    }

    /**
     * State 6 opens the fill-data screen, 4 launches the external app and 5 calls continuePayment.
     */
    private void onPrimaryClick(View v) {
        if (state == 6) {
            launchFillDataActivity();
        } else if (state == 4) {
            openYuApp();
        } else if (state == 5) {
            continuePayment();
        }
    }

    /**
     * State 5 calls cancelPayment and state 4 starts the add-insurance-car flow. In state 6 this
     * handler is never attached.
     */
    private void onSecondaryClick(View v) {
        if (state == 5) {
            cancelPayment();
        } else if (state == 4) {
            openPurchaseFlow();
        }
    }

    private void openPurchaseFlow() {
        Intent intent = FeaturesProvider.getCameraFeature().createAddInsuranceCarIntent(getContext());
        // The activity, not this fragment, starts the intent, so the result for request code 36574
        // reaches the activity's onActivityResult.
        getActivity().startActivityForResult(intent, 36574);
    }

    private void resetState() {
    }

    private void continuePayment() {
    }

    private void cancelPayment() {
    }

    private void openYuApp() {
        PaymentHelper.launchApp(getContext(), PACKAGE_NAME);
    }

    private void launchFillDataActivity() {
        Intent intent = new Intent(getActivity(), YuFillDataActivity.class);
        // As with the purchase flow, the result for request code 7777 is delivered to the hosting
        // activity rather than to this fragment.
        getActivity().startActivityForResult(intent, 7777);
    }
}
