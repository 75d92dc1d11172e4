/*
 * Holds typed references to the section POI top bar layout: the root RelativeLayout, exposed a
 * second time as root2, plus the minimize button and the lower layout containers. inflate creates
 * the layout, and bind resolves the two children by ID. If one is missing, bind throws with that
 * view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Binding for the topbar_section_poi_layout layout.
 */
public final class TopbarSectionPoiBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root2;

    @NonNull
    public final RelativeLayout topbarInformMinimizeButton;

    @NonNull
    public final RelativeLayout topbarInformLowLayout;

    @NonNull
    private final RelativeLayout root;

    private TopbarSectionPoiBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout root2,
            @NonNull RelativeLayout topbarInformMinimizeButton,
            @NonNull RelativeLayout topbarInformLowLayout) {
        this.root = root;
        this.root2 = root2;
        this.topbarInformMinimizeButton = topbarInformMinimizeButton;
        this.topbarInformLowLayout = topbarInformLowLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TopbarSectionPoiBinding bind(@NonNull View view) {
        // root2 is the passed view itself, so it and root always refer to the same RelativeLayout.
        // A view that is not a RelativeLayout throws ClassCastException here.
        RelativeLayout root2 = (RelativeLayout) view;
        // i is set to each ID before its lookup, so if topbar_inform_relative_layout_low is
        // missing the exception names it, not the minimize button.
        int i = R.id.topbar_inform_minimize_button;
        RelativeLayout topbarInformMinimizeButton = (RelativeLayout) view.findViewById(i);
        if (topbarInformMinimizeButton != null) {
            i = R.id.topbar_inform_relative_layout_low;
            RelativeLayout topbarInformLowLayout = (RelativeLayout) view.findViewById(i);
            if (topbarInformLowLayout != null) {
                return new TopbarSectionPoiBinding((RelativeLayout) view, root2, topbarInformMinimizeButton, topbarInformLowLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TopbarSectionPoiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added to parent when attachToParent is true,
        // which requires parent to be non-null.
        View viewroot = inflater.inflate(R.layout.topbar_section_poi_layout, parent, false);
        if (attachToParent) {
            parent.addView(viewroot);
        }
        return bind(viewroot);
    }

    @NonNull
    public static TopbarSectionPoiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
