/*
 * Binds the history screen layout to typed fields. inflate loads the layout and hands its root to
 * bind, which looks up each child view by ID and stops at the first one that is absent. The
 * resulting object holds the root and its child views, so callers reach them without repeated
 * lookups. The layout's root must be a RelativeLayout, since bind casts it.
 */
package x.c.c.history.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_history.R;

public final class HistFragmentMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView allTracks;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView lastTracks;

    @NonNull
    public final View separator;

    @NonNull
    public final RecyclerView tracksRecyclerView;

    private HistFragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView allTracks, @NonNull RelativeLayout container, @NonNull TextView lastTracks, @NonNull View separator, @NonNull RecyclerView tracksRecyclerView) {
        this.rootView = rootView;
        this.allTracks = allTracks;
        this.container = container;
        this.lastTracks = lastTracks;
        this.separator = separator;
        this.tracksRecyclerView = tracksRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // which is what bind needs. When attachToParent is true, a non-null parent is required for
        // the addView below.
        View root = inflater.inflate(R.layout.hist_fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistFragmentMainBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching. When a view is missing, the break leaves id at
        // that view's ID, so the exception below names it; views after the first miss are not
        // checked.
        missingId: {
            id = R.id.allTracks;
            TextView allTracks = rootView.findViewById(id);
            if (allTracks == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.lastTracks;
            TextView lastTracks = rootView.findViewById(id);
            if (lastTracks == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tracksRecyclerView;
            RecyclerView tracksRecyclerView = rootView.findViewById(id);
            if (tracksRecyclerView == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a RelativeLayout, or a ClassCastException is
            // thrown here.
            return new HistFragmentMainBinding((RelativeLayout) rootView, allTracks, container,
                    lastTracks, separator, tracksRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
