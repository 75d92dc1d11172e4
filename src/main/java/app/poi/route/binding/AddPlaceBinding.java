/*
 * Binds the children of the dcrl_add_place layout to final fields: a button, a card view and two
 * image views under a ConstraintLayout root. The inflate overloads produce the tree and delegate
 * to bind. bind is also usable on its own for an inflated tree. The four lookups run in a fixed
 * order and stop at the first miss, so a caller receives a binding with all fields set or a
 * NullPointerException naming one ID.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

/**
 * A view binding for the dcrl_add_place layout file.
 */
public final class AddPlaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button addPlace;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView map;

    @NonNull
    public final ImageView pin;

    /**
     * Private, so the non-null contract of every field rests on the checks in bind.
     */
    private AddPlaceBinding(@NonNull ConstraintLayout root, @NonNull Button addPlace,
                            @NonNull CardView cardView, @NonNull ImageView map, @NonNull ImageView pin) {
        this.root = root;
        this.addPlace = addPlace;
        this.cardView = cardView;
        this.map = map;
        this.pin = pin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AddPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params; attaching is
        // done below. attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.dcrl_add_place, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddPlaceBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first missing one, break out and report its ID.
        int id;
        missingId:
        {
            id = R.id.addPlace;
            Button addPlace = rootView.findViewById(id);
            if (addPlace == null) {
                break missingId;
            }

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

            id = R.id.pin;
            ImageView pin = rootView.findViewById(id);
            if (pin == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new AddPlaceBinding((ConstraintLayout) rootView, addPlace, cardView, map, pin);
        }
        // id keeps the last attempted ID. With addPlace present and cardView missing, id is
        // R.id.cardView, whose full resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
