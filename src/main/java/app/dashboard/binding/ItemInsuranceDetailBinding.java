/*
 * Binds the item_insurance_detail layout, whose root is a LinearLayout, and exposes two text views
 * and a separator. Inflation goes through inflateWithParent to bind. bind checks the three
 * children in order and throws, naming the first missing id.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * View binding for the item_insurance_detail layout.
 */
public final class ItemInsuranceDetailBinding implements ViewBinding {
    /**
     * Filled from the view with id descriptionOption. The constructor parameter keeps that name
     * while the field is descriptionText.
     */
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View separator;
    /**
     * Found under R.id.variantOptiontext; the lower-case t comes from the id and must match it
     * exactly.
     */
    @NonNull
    public final TextView variantOptionText;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameter order matches bind's lookup order: description, separator, then variant text.
     */
    private ItemInsuranceDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionOption,
                                       @NonNull View separator, @NonNull TextView variantOptiontext) {
        this.rootView = rootView;
        this.descriptionText = descriptionOption;
        this.separator = separator;
        this.variantOptionText = variantOptiontext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemInsuranceDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root; the parent only shapes the root's
        // layout params.
        final View view = inflater.inflate(R.layout.item_insurance_detail, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static ItemInsuranceDetailBinding bind(@NonNull View view) {
        // Holds the id of the last looked-up view, so the error names the missing one.
        int id = R.id.descriptionOption;
        TextView descriptionOption = view.findViewById(id);
        if (descriptionOption != null) {
            id = R.id.separator;
            View separator = view.findViewById(id);
            if (separator != null) {
                id = R.id.variantOptiontext;
                TextView variantOptiontext = view.findViewById(id);
                if (variantOptiontext != null) {
                    // The LinearLayout cast throws ClassCastException if the layout's root is
                    // another type, even when all three children exist.
                    return new ItemInsuranceDetailBinding((LinearLayout) view, descriptionOption, separator, variantOptiontext);
                }
            }
        }
        String missingId;
        // Example: with descriptionOption present and separator missing, the chain stops at the
        // second check, so the message names the separator id.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
