/*
 * Shows a discount popup with an amount and a date, in two variants chosen by a hasTerms flag
 * passed in the arguments. onCreate copies the arguments into fields, and onCreateView finds the
 * views and attaches analytics parameters. onViewCreated then picks the texts for the variant and
 * wires the buttons. Both buttons and the back key record in app preferences that the popup was
 * seen, and confirm also records the offer and opens another app screen. show commits even after
 * state is saved, and it logs instead of crashing if the transaction still fails.
 */
package insurance.yu.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsTextView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.action2.AppIntents;
import app.addcar.AnalyticsEvent;
import app.log2.AppLogger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

public class InsuranceDiscountDialog extends DialogFragment {

    public static final String TAG = "InsuranceDiscountDialogFragment";
    private static final String AMOUNT_ARG = "AMOUNT";
    private static final String DATE_ARG = "DATE";
    private static final String HAS_TERMS_ARG = "HAS_TERMS";

    /**
     * These defaults stand when an argument is missing: amount 0, an empty date, and the hasTerms
     * variant.
     */
    private int amount = 0;
    private String date = "";
    private boolean hasTerms = true;

    private TextView titleView;
    private TextView messageView;
    private TextView amountView;
    private TextView confirmButton;
    private TextView cancelButton;

    public static InsuranceDiscountDialog newInstance(int amount, String date, boolean hasTerms) {
        Bundle args = new Bundle();
        InsuranceDiscountDialog fragment = new InsuranceDiscountDialog();
        args.putInt(AMOUNT_ARG, amount);
        args.putString(DATE_ARG, date);
        args.putBoolean(HAS_TERMS_ARG, hasTerms);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both buttons share one list holding a single pair, whose second value is 19 for the hasTerms
     * variant and 12 otherwise. It runs from onCreateView, so hasTerms must already have been read
     * in onCreate.
     */
    private void setupAnalytics() {
        List params = new ArrayList();

        if(hasTerms) {
            params.add(new Pair("yuPromotionPopup", 19));
        } else {
            params.add(new Pair("yuPromotionPopup", 12));
        }

        ((AnalyticsTextView) confirmButton).setAnalyticsAdditionalParamsListener(new DiscountOfferParamsProvider(params));
        ((AnalyticsTextView) cancelButton).setAnalyticsAdditionalParamsListener(new DiscountTermsParamsProvider(params));
    }

    /**
     * The hasTerms variant sets one flag. The other variant sets its own flag plus a session block
     * flag. This method only ever sets these flags to true.
     */
    private void markDialogShown() {
        if(hasTerms) {
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_INSURANCE_DISCOUNT_DIALOG_SHOWED, true);
        } else {
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_INSURANCE_DISCOUNT_NO_CAR_DIALOG_SHOWED, true);
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_INSURANCE_DISCOUNT_SESSION_BLOCK, true);
        }
    }

    private void markOfferShown() {
        if(hasTerms) {
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_OFFER_FIRST_TIME, true);
        } else {
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_ADD_CAR_DIALOG_SHOWED, true);
        }
    }

    /**
     * Returns true for every key, so all key events are consumed. Only the back key also records
     * the popup and dismisses it.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            markDialogShown();
            dismiss();
        }
        return true;
    }

    /**
     * Preferences are written before the new screen starts and before dismiss.
     */
    private void onConfirmClick(View v) {
        markDialogShown();
        markOfferShown();
        openYuFragment();
        dismiss();
    }

    private void onCancelClick(View v) {
        markDialogShown();
        dismiss();
    }

    private void openYuFragment() {
        // Builds an intent that names the target views by string. requireContext throws if the
        // fragment is detached.
        Intent intent = AppIntents.INSTANCE.appViewIntent(requireContext(), "DashboardPackOcAcFragment", "YuFragment");
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if ( arguments != null) {
            if (arguments.containsKey(AMOUNT_ARG)) {
                amount = arguments.getInt(AMOUNT_ARG);
            }
            if (arguments.containsKey(DATE_ARG)) {
                date = arguments.getString(DATE_ARG);
            }
            if (arguments.containsKey(HAS_TERMS_ARG)) {
                hasTerms = arguments.getBoolean(HAS_TERMS_ARG);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.dialog_insurance_discount, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Outside taps do not dismiss. With the key listener, only the buttons and the back key
        // close the popup.
        getDialog().setCanceledOnTouchOutside(false);
        titleView = (TextView) baseView.findViewById(R.id.discount_title);
        messageView = (TextView) baseView.findViewById(R.id.discount_message);
        amountView = (TextView) baseView.findViewById(R.id.discount_amount);
        confirmButton = (TextView) baseView.findViewById(R.id.discount_button_confirm);
        cancelButton = (TextView) baseView.findViewById(R.id.discount_button_cancel);
        setupAnalytics();
        return baseView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume, after the dialog exists, so each resume replaces the earlier key
        // listener.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsEvent.newBuilder(2109).send();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: an amount of 50 is formatted into the title string and shown as "-50" in the
        // amount view below.
        titleView.setText(getString(R.string.insurance_discount_dialog_title, amount));
        if(hasTerms) {
            messageView.setText(getString(R.string.insurance_discount_dialog_message, date));
            confirmButton.setText(R.string.discount_check_offer);
        } else {
            messageView.setText(getString(R.string.insurance_discount_no_car_dialog_message, date));
            confirmButton.setText(R.string.discount_add);
        }
        // This is plain string concatenation, so an amount of 0 shows "-0".
        amountView.setText("-" + amount);
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
        cancelButton.setOnClickListener(v -> onCancelClick(v));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            // If beginTransaction or add still throws IllegalStateException, the dialog is not
            // shown and only a log entry is made.
            AppLogger.logException(new IllegalStateException("InsuranceDiscountDialogFragment shown after  onSaveInstanceState"));
        }
    }

    /**
     * Both helpers return the given list as is, for the two params providers.
     */
    public static List asOfferParams(List list) {
        return list;
    }

    public static List asTermsParams(List list) {
        return list;
    }
}
