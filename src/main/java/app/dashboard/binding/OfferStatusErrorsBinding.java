/*
 * Binds the offer-status error layout, whose LinearLayout root holds a single try-again button.
 * inflate creates the layout and passes it to bind, which confirms the button exists or throws
 * with that id's resource name.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class OfferStatusErrorsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button tryAgainButton;

    private OfferStatusErrorsBinding(@NonNull LinearLayout rootView,
            @NonNull Button tryAgainButton) {
        this.rootView = rootView;
        this.tryAgainButton = tryAgainButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfferStatusErrorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfferStatusErrorsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the root view is returned; attaching, when asked for,
        // is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_yu_offer_status_with_errors, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfferStatusErrorsBinding bind(@NonNull View rootView) {
        // Each required lookup records its id so a missing view can be reported by name.
        int id;
        // With one lookup, a break can only mean tryAgainButton is missing.
        missingId: {
            id = R.id.tryAgainButton;
            Button tryAgainButton = rootView.findViewById(id);
            if (tryAgainButton == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root fails with ClassCastException.
            return new OfferStatusErrorsBinding((LinearLayout) rootView, tryAgainButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
