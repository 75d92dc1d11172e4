/*
 * Wraps the policy data entry layout. inflate builds the tree and hands its root to bind, which
 * collects the heading text, close image, three edit fields and scroll view into final fields. The
 * root is exposed both through getRoot and as policyFillDataLayout, because bind uses the root
 * itself for that field. A missing child stops bind with an exception naming the absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityPolicyFillDataBinding implements ViewBinding {
    /**
     * Same object as policyFillDataLayout; both come from casting the view passed to bind.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView addPolicyText;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final EditText editOcPrice;

    @NonNull
    public final EditText editPolicyEndDate;

    @NonNull
    public final EditText editRegistration;

    @NonNull
    public final RelativeLayout policyFillDataLayout;

    @NonNull
    public final ScrollView scrollView;

    private ActivityPolicyFillDataBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView addPolicy, @NonNull ImageView closeButton,
            @NonNull EditText editOcPrice, @NonNull EditText editPolicyEndDate,
            @NonNull EditText editRegistration, @NonNull RelativeLayout policyFillDataLayout,
            @NonNull ScrollView scrollView) {
        this.rootLayout = rootView;
        this.addPolicyText = addPolicy;
        this.closeButton = closeButton;
        this.editOcPrice = editOcPrice;
        this.editPolicyEndDate = editPolicyEndDate;
        this.editRegistration = editRegistration;
        this.policyFillDataLayout = policyFillDataLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPolicyFillDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPolicyFillDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // which bind needs. Because addView is called on parent afterwards, a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_policy_fill_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPolicyFillDataBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup break straight to the shared throw below, with
        // id still holding the ID that was being searched.
        missingId: {
            id = R.id.addPolicy;
            TextView addPolicy = (TextView) rootView.findViewById(id);
            if (addPolicy == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = (ImageView) rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.edit_oc_price;
            EditText editOcPrice = (EditText) rootView.findViewById(id);
            if (editOcPrice == null) {
                break missingId;
            }

            id = R.id.edit_policy_end_date;
            EditText editPolicyEndDate = (EditText) rootView.findViewById(id);
            if (editPolicyEndDate == null) {
                break missingId;
            }

            id = R.id.edit_registration;
            EditText editRegistration = (EditText) rootView.findViewById(id);
            if (editRegistration == null) {
                break missingId;
            }

            // No lookup here, because the root itself serves as this layout. id keeps the
            // edit_registration ID, whose lookup already succeeded, and the next lookup reassigns
            // it.
            RelativeLayout policyFillDataLayout = (RelativeLayout) rootView;

            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            return new ActivityPolicyFillDataBinding((RelativeLayout) rootView, addPolicy,
                    closeButton, editOcPrice, editPolicyEndDate, editRegistration,
                    policyFillDataLayout, scrollView);
        }
        // For example, with scrollView absent after the other five are found, id holds
        // R.id.scrollView. The thrown message then ends with its full resource name, of the form
        // package:id/scrollView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
