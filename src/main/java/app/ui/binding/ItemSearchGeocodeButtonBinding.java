/*
 * Wraps the geocode search button item, a MaterialCardView root with a badge text, an image and a
 * label. bind checks the badge, image and label by id and throws at the first absent one. The root
 * card is taken without a lookup and stored twice, as root and as buttonCard, so getRoot and
 * buttonCard return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * View binding for {@code R.layout.item_search_geocode_button}.
 */
public final class ItemSearchGeocodeButtonBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final MaterialCardView buttonCard;
    @NonNull
    public final ImageView buttonImage;
    @NonNull
    public final TextView buttonText;

    private ItemSearchGeocodeButtonBinding(
            @NonNull MaterialCardView rootView,
            @NonNull TextView badgeText,
            @NonNull MaterialCardView button,
            @NonNull ImageView buttonImage,
            @NonNull TextView buttonText
    ) {
        this.root = rootView;
        this.badgeText = badgeText;
        this.buttonCard = button;
        this.buttonImage = buttonImage;
        this.buttonText = buttonText;
    }

    @NonNull
    public static ItemSearchGeocodeButtonBinding bind(@NonNull View rootView) {
        // The badge is checked before the root is cast, so a layout missing the badge fails with
        // the id message even if the root type is also wrong.
        int viewId = R.id.badgeText;
        TextView badgeText = rootView.findViewById(viewId);
        if (badgeText == null) {
            throw missingDependency(rootView, viewId);
        }

        // The card is the root itself, not a child found by id, so no missing-view check applies;
        // a root that is not a card throws ClassCastException.
        MaterialCardView buttonCard = (MaterialCardView) rootView;

        viewId = R.id.buttonImage;
        ImageView buttonImage = rootView.findViewById(viewId);
        if (buttonImage == null) {
            throw missingDependency(rootView, viewId);
        }

        viewId = R.id.buttonText;
        TextView buttonText = rootView.findViewById(viewId);
        if (buttonText == null) {
            throw missingDependency(rootView, viewId);
        }

        // The same card instance fills both the root and the button parameter.
        return new ItemSearchGeocodeButtonBinding(
                buttonCard,
                badgeText,
                buttonCard,
                buttonImage,
                buttonText
        );
    }

    @NonNull
    public static ItemSearchGeocodeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchGeocodeButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates detached and adds the card by hand when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_search_geocode_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static NullPointerException missingDependency(@NonNull View rootView, int viewId) {
        // Throws with the id's resource name so the error names the missing view; callers put
        // throw before the call only to end their branch.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(viewId)
        );
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
