/*
 * Holds typed references to the arrow marker layout's root RelativeLayout, its ArrowView and its
 * arrow container. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated view to bind. Both paths end in bind, which looks up each child by ID and
 * fails at once if one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.ArrowView;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Binding for the view_marker_arrow layout.
 */
public final class ArrowMarkerBinding implements ViewBinding {

    @NonNull
    public final ArrowView arrow;

    @NonNull
    public final RelativeLayout arrowContainer;

    @NonNull
    private final RelativeLayout root;

    private ArrowMarkerBinding(@NonNull RelativeLayout root, @NonNull ArrowView arrow,
            @NonNull RelativeLayout arrowContainer) {
        this.root = root;
        this.arrow = arrow;
        this.arrowContainer = arrowContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ArrowMarkerBinding bind(@NonNull View view) {
        // Each required child is looked up in turn, and i holds the ID being looked up, so the
        // exception names the view that returned null. For example, a missing container_arrow
        // leaves i at R.id.container_arrow.
        int i = R.id.arrow;
        ArrowView arrow = (ArrowView) view.findViewById(i);
        if (arrow != null) {
            i = R.id.container_arrow;
            RelativeLayout arrowContainer = (RelativeLayout) view.findViewById(i);
            if (arrowContainer != null) {
                // The passed view itself is the root, so it must be a RelativeLayout or the cast
                // throws ClassCastException.
                return new ArrowMarkerBinding((RelativeLayout) view, arrow, arrowContainer);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ArrowMarkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View viewroot = inflater.inflate(R.layout.view_marker_arrow, parent, false);
        if (attachToParent) {
            parent.addView(viewroot);
        }
        return bind(viewroot);
    }

    @NonNull
    public static ArrowMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
