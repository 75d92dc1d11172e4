/*
 * Binds the two children of the dcrl_add_item layout, a card view and an image view under a
 * ConstraintLayout root, to final fields. Either inflate overload inflates the layout and passes
 * it to bind. bind resolves both children by ID and either returns a complete binding or throws
 * with the missing ID.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

/**
 * A view binding for the dcrl_add_item layout file.
 */
public final class AddItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView map;

    private AddItemBinding(@NonNull ConstraintLayout root, @NonNull CardView cardView,
                           @NonNull ImageView map) {
        this.root = root;
        this.cardView = cardView;
        this.map = map;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AddItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The view is attached below just when attachToParent
        // is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dcrl_add_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddItemBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first missing one, break out and report its ID.
        int id;
        missingId:
        {
            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.map;
            ImageView map = rootView.findViewById(id);
            if (map == null) {
                break missingId;
            }

            // The unchecked cast fails with ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new AddItemBinding((ConstraintLayout) rootView, cardView, map);
        }
        // Reached only through a break. If cardView is found but map is not, id is R.id.map, and
        // the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
