/*
 * Holds fifteen child views of the fragment_yu_payment_method layout as final fields. By name,
 * they form a monthly option and a one-time option, plus shared price texts, a terms button and a
 * separator. inflate passes through inflateWithParent to bind, and bind also works on a tree
 * inflated elsewhere. bind resolves the ids in a fixed order and stores most of them under new
 * field names. It then either calls the private constructor with all fifteen views or throws,
 * naming the first id it could not find. A built binding never changes.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * View binding for the fragment_yu_payment_method layout.
 */
public final class YuPaymentMethodBinding implements ViewBinding {
    /**
     * First id bind checks; if it is absent, no other lookup runs and the message names it.
     */
    @NonNull
    public final TextView fullPrizeText;
    /**
     * Taken from id iv_monthly_payment; monthlyUnavailableIcon likewise comes from
     * iv_monthly_unavailable.
     */
    @NonNull
    public final ImageView monthlyPaymentIcon;
    @NonNull
    public final ImageView monthlyUnavailableIcon;
    /**
     * Taken from id layout_monthly_unavailable; monthlyUnavailableText comes from
     * tv_monthly_unavailable.
     */
    @NonNull
    public final RelativeLayout monthlyUnavailableLayout;
    /**
     * Looked up under the id linearLayout and stored as optionsLayout. Only the id decides the
     * lookup, not this field name.
     */
    @NonNull
    public final LinearLayout optionsLayout;
    /**
     * Typed as RelativeLayout, so the view with id monthlyPayButton must be a RelativeLayout; the
     * same holds for oncePayButton.
     */
    @NonNull
    public final RelativeLayout monthlyPayButton;
    @NonNull
    public final TextView monthlyPrizeText;
    @NonNull
    public final RelativeLayout oncePayButton;
    /**
     * A TextView, found under the id paymentsTermsButton.
     */
    @NonNull
    public final TextView paymentsTermsButton;
    /**
     * Plain View, so any widget with id separator passes the check.
     */
    @NonNull
    public final View separator;
    @NonNull
    public final TextView monthlyUnavailableText;
    /**
     * Taken from yu_payment_monthly_rb. The _rb ids give the radio buttons and the _tv ids give
     * the titles; for example, yu_payment_once_tv becomes onceTitleText.
     */
    @NonNull
    public final RadioButton monthlyRadioButton;
    @NonNull
    public final TextView monthlyTitleText;
    @NonNull
    public final RadioButton onceRadioButton;
    @NonNull
    public final TextView onceTitleText;
    /**
     * The view passed to bind, cast to RelativeLayout and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Parameter names follow the ids, and the body assigns them to the renamed fields. The order
     * must match the call in bind: several parameters share a type, so a swap would still compile.
     */
    private YuPaymentMethodBinding(@NonNull RelativeLayout rootView, @NonNull TextView fullPrizeText,
                                   @NonNull ImageView ivMonthlyPayment, @NonNull ImageView ivMonthlyUnavailable,
                                   @NonNull RelativeLayout layoutMonthlyUnavailable, @NonNull LinearLayout linearLayout,
                                   @NonNull RelativeLayout monthlyPayButton, @NonNull TextView monthlyPrizeText,
                                   @NonNull RelativeLayout oncePayButton, @NonNull TextView paymentsTermsButton,
                                   @NonNull View separator, @NonNull TextView tvMonthlyUnavailable,
                                   @NonNull RadioButton yuPaymentMonthlyRb, @NonNull TextView yuPaymentMonthlyTv,
                                   @NonNull RadioButton yuPaymentOnceRb, @NonNull TextView yuPaymentOnceTv) {
        this.rootView = rootView;
        this.fullPrizeText = fullPrizeText;
        this.monthlyPaymentIcon = ivMonthlyPayment;
        this.monthlyUnavailableIcon = ivMonthlyUnavailable;
        this.monthlyUnavailableLayout = layoutMonthlyUnavailable;
        this.optionsLayout = linearLayout;
        this.monthlyPayButton = monthlyPayButton;
        this.monthlyPrizeText = monthlyPrizeText;
        this.oncePayButton = oncePayButton;
        this.paymentsTermsButton = paymentsTermsButton;
        this.separator = separator;
        this.monthlyUnavailableText = tvMonthlyUnavailable;
        this.monthlyRadioButton = yuPaymentMonthlyRb;
        this.monthlyTitleText = yuPaymentMonthlyTv;
        this.onceRadioButton = yuPaymentOnceRb;
        this.onceTitleText = yuPaymentOnceTv;
    }

    /**
     * Typed as RelativeLayout, so callers can use the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes get no container params; use inflateWithParent
     * when adding the view to a ViewGroup.
     */
    @NonNull
    public static YuPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static YuPaymentMethodBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned view is the layout root, not the parent.
        final View view = inflater.inflate(R.layout.fragment_yu_payment_method, parent, false);
        // The parent must be non-null whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Fifteen nested checks in a fixed order. The first null ends the chain, so only one id
     * reaches the message even when several are missing.
     */
    @NonNull
    public static YuPaymentMethodBinding bind(@NonNull View view) {
        // Holds the id of the last looked-up view, so the error names the missing one.
        int id = R.id.fullPrizeText;
        TextView fullPrizeText = view.findViewById(id);
        if (fullPrizeText != null) {
            id = R.id.iv_monthly_payment;
            ImageView ivMonthlyPayment = view.findViewById(id);
            if (ivMonthlyPayment != null) {
                id = R.id.iv_monthly_unavailable;
                ImageView ivMonthlyUnavailable = view.findViewById(id);
                if (ivMonthlyUnavailable != null) {
                    id = R.id.layout_monthly_unavailable;
                    RelativeLayout layoutMonthlyUnavailable = view.findViewById(id);
                    if (layoutMonthlyUnavailable != null) {
                        // The id is literally linearLayout; renaming it in the layout means
                        // changing this lookup too.
                        id = R.id.linearLayout;
                        LinearLayout linearLayout = view.findViewById(id);
                        if (linearLayout != null) {
                            id = R.id.monthlyPayButton;
                            RelativeLayout monthlyPayButton = view.findViewById(id);
                            if (monthlyPayButton != null) {
                                id = R.id.monthlyPrizeText;
                                TextView monthlyPrizeText = view.findViewById(id);
                                if (monthlyPrizeText != null) {
                                    id = R.id.oncePayButton;
                                    RelativeLayout oncePayButton = view.findViewById(id);
                                    if (oncePayButton != null) {
                                        id = R.id.paymentsTermsButton;
                                        TextView paymentsTermsButton = view.findViewById(id);
                                        if (paymentsTermsButton != null) {
                                            id = R.id.separator;
                                            View separator = view.findViewById(id);
                                            if (separator != null) {
                                                id = R.id.tv_monthly_unavailable;
                                                TextView tvMonthlyUnavailable = view.findViewById(id);
                                                if (tvMonthlyUnavailable != null) {
                                                    id = R.id.yu_payment_monthly_rb;
                                                    RadioButton yuPaymentMonthlyRb = view.findViewById(id);
                                                    if (yuPaymentMonthlyRb != null) {
                                                        id = R.id.yu_payment_monthly_tv;
                                                        TextView yuPaymentMonthlyTv = view.findViewById(id);
                                                        if (yuPaymentMonthlyTv != null) {
                                                            id = R.id.yu_payment_once_rb;
                                                            RadioButton yuPaymentOnceRb = view.findViewById(id);
                                                            if (yuPaymentOnceRb != null) {
                                                                id = R.id.yu_payment_once_tv;
                                                                TextView yuPaymentOnceTv = view.findViewById(id);
                                                                if (yuPaymentOnceTv != null) {
                                                                    // Arguments follow the constructor order exactly.
                                                                    // The two RelativeLayout pay views and the two
                                                                    // RadioButtons could be swapped without a compile
                                                                    // error. A root of another type throws
                                                                    // ClassCastException here.
                                                                    return new YuPaymentMethodBinding((RelativeLayout) view, fullPrizeText,
                                                                            ivMonthlyPayment, ivMonthlyUnavailable, layoutMonthlyUnavailable, linearLayout,
                                                                            monthlyPayButton, monthlyPrizeText, oncePayButton, paymentsTermsButton,
                                                                            separator, tvMonthlyUnavailable, yuPaymentMonthlyRb, yuPaymentMonthlyTv,
                                                                            yuPaymentOnceRb, yuPaymentOnceTv);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId;
        // Example: if both monthlyPrizeText and separator are missing, id stops at
        // R.id.monthlyPrizeText, the seventh lookup, so only that name appears.
        missingId = view.getResources().getResourceName(id);
        // A layout missing any of the fifteen ids fails here at binding time instead of at a later
        // field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
