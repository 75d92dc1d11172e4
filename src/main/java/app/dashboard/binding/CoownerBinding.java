/*
 * Holds typed references to the views of the co-owner fragment layout: a button and a linear
 * layout under a RelativeLayout root. The inflate overloads build the view tree and hand it to
 * bind, which finds each required child and either builds the binding or throws, naming the first
 * id it could not find.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class CoownerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button addCoownerButton;

    @NonNull
    public final LinearLayout coownerLayout;

    private CoownerBinding(@NonNull RelativeLayout rootView, @NonNull Button addCoownerButton,
            @NonNull LinearLayout coownerLayout) {
        this.rootView = rootView;
        this.addCoownerButton = addCoownerButton;
        this.coownerLayout = coownerLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static CoownerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoownerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here, so the inflater returns the inflated root rather than
        // the parent, while the parent still supplies layout params; attaching is then done by
        // hand, and asking for it requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_yu_coowner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoownerBinding bind(@NonNull View rootView) {
        // Each required lookup records its id so a missing view can be reported by name.
        int id;
        // Any break leaves id holding the lookup that failed; reaching the return means both views
        // were found.
        missingId: {
            id = R.id.addCoownerButton;
            Button addCoownerButton = rootView.findViewById(id);
            if (addCoownerButton == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout coownerLayout = rootView.findViewById(id);
            if (coownerLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout, otherwise it fails with
            // ClassCastException.
            return new CoownerBinding((RelativeLayout) rootView, addCoownerButton, coownerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
