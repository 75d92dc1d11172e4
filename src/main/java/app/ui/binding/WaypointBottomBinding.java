/*
 * Wraps the fragment_editing_waypoint_bottom layout, whose LinearLayout root also serves as the
 * navigation container, and keeps a reference to its save button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class WaypointBottomBinding implements ViewBinding {
    /**
     * The same object as rootView, not a separate child view.
     */
    @NonNull
    public final LinearLayout bottomNavigateContainer;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button saveButton;

    private WaypointBottomBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomNavigateContainer, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.bottomNavigateContainer = bottomNavigateContainer;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WaypointBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent provides layout parameters; addView runs only when attachToParent is true, which
     * then needs a non-null parent.
     */
    @NonNull
    public static WaypointBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_editing_waypoint_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaypointBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is used as the container with no lookup. A root that is not a LinearLayout
            // throws ClassCastException here.
            LinearLayout bottomNavigateContainer = (LinearLayout) rootView;
            id = R.id.saveButton;
            Button saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }
            return new WaypointBottomBinding((LinearLayout) rootView, bottomNavigateContainer,
                    saveButton);
        }
        // saveButton is the only lookup, so this message always names R.id.saveButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
