/*
 * Binds the policy details screen: a top bar with a title and close, delete and zoom controls, a
 * policy image, editable fields for registration, end date and OC price, a legal basis text and a
 * save button. inflateView inflates the layout and passes its root to bindView. bindView looks up
 * all eleven children by id in a fixed order and builds the binding only when every one is
 * present; otherwise it throws. getRoot returns the RelativeLayout that bindView received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityPolicyDetailsBinding implements ViewBinding {
    @NonNull
    public final Button buttonSave;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final EditText editOcPrice;
    @NonNull
    public final EditText editPolicyEndDate;
    @NonNull
    public final EditText editRegistration;
    @NonNull
    public final TextView legalBasis;
    @NonNull
    public final ImageView policyImage;
    /**
     * topBar is itself a container found by id under the root, distinct from rootView. topBarTitle
     * is looked up from the root and not from topBar, so it only has to sit somewhere under the
     * root.
     */
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final TextView topBarTitle;
    @NonNull
    public final ImageView zoomButton;
    private final RelativeLayout rootView;

    private ActivityPolicyDetailsBinding(RelativeLayout rootView, Button buttonSave, ImageView closeButton, ImageView deleteButton, EditText editOcPrice, EditText editPolicyEndDate, EditText editRegistration, TextView legalBasis, ImageView policyImage, RelativeLayout topBar, TextView topBarTitle, ImageView zoomButton) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
        this.editOcPrice = editOcPrice;
        this.editPolicyEndDate = editPolicyEndDate;
        this.editRegistration = editRegistration;
        this.legalBasis = legalBasis;
        this.policyImage = policyImage;
        this.topBar = topBar;
        this.topBarTitle = topBarTitle;
        this.zoomButton = zoomButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPolicyDetailsBinding inflateView(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so no container supplies layout
        // parameters for the root and nothing is attached.
        return inflateView(inflater, null, false);
    }

    @NonNull
    public static ActivityPolicyDetailsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true. With true, inflate
        // would return the parent, and bindView would then search and cast the wrong view. A true
        // attachToParent needs a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_policy_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }

    @NonNull
    public static ActivityPolicyDetailsBinding bindView(@NonNull View rootView) {
        // The lookup order decides which id the exception reports. id is reassigned before each
        // findViewById, so when the walk stops at the first null result, id still names that view.
        // With button_save present but closeButton missing, the message names closeButton and no
        // later ids are checked.
        int id = R.id.button_save;
        Button buttonSave = (Button) rootView.findViewById(id);
        if (buttonSave != null) {
            id = R.id.closeButton;
            ImageView closeButton = (ImageView) rootView.findViewById(id);
            if (closeButton != null) {
                id = R.id.deleteButton;
                ImageView deleteButton = (ImageView) rootView.findViewById(id);
                if (deleteButton != null) {
                    id = R.id.edit_oc_price;
                    EditText editOcPrice = (EditText) rootView.findViewById(id);
                    if (editOcPrice != null) {
                        id = R.id.edit_policy_end_date;
                        EditText editPolicyEndDate = (EditText) rootView.findViewById(id);
                        if (editPolicyEndDate != null) {
                            id = R.id.edit_registration;
                            EditText editRegistration = (EditText) rootView.findViewById(id);
                            if (editRegistration != null) {
                                id = R.id.legal_basis;
                                TextView legalBasis = (TextView) rootView.findViewById(id);
                                if (legalBasis != null) {
                                    id = R.id.policy_image;
                                    ImageView policyImage = (ImageView) rootView.findViewById(id);
                                    if (policyImage != null) {
                                        id = R.id.topBar;
                                        RelativeLayout topBar = (RelativeLayout) rootView.findViewById(id);
                                        if (topBar != null) {
                                            id = R.id.topBarTitle;
                                            TextView topBarTitle = (TextView) rootView.findViewById(id);
                                            if (topBarTitle != null) {
                                                id = R.id.zoom_button;
                                                ImageView zoomButton = (ImageView) rootView.findViewById(id);
                                                if (zoomButton != null) {
                                                    // Reached only when all eleven lookups succeeded.
                                                    // The cast requires the root itself to be a
                                                    // RelativeLayout.
                                                    return new ActivityPolicyDetailsBinding((RelativeLayout) rootView, buttonSave, closeButton, deleteButton, editOcPrice, editPolicyEndDate, editRegistration, legalBasis, policyImage, topBar, topBarTitle, zoomButton);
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
        // getResourceName turns the numeric id into its full resource name for the message. It is
        // called only on this failure path.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
