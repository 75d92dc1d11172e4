/*
 * Binds the topbar_highway_inform_multiwindow_layout layout, whose RelativeLayout root is its only
 * bound view. inflate inflates the layout unattached, optionally adds it to a parent, and calls
 * bind, which does no child lookups and stores the cast root in both rootView and root.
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

public final class TopbarHighwayInformBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, because bind passes the one cast root for both parameters.
     */
    @NonNull
    public final RelativeLayout root;

    private TopbarHighwayInformBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout root) {
        this.rootView = rootView;
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopbarHighwayInformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopbarHighwayInformBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's root rather than parent, and parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.topbar_highway_inform_multiwindow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopbarHighwayInformBinding bind(@NonNull View rootView) {
        // Without this check, a null rootView would cast without error and produce a binding with
        // null fields, so a null fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RelativeLayout.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;

        return new TopbarHighwayInformBinding((RelativeLayout) rootView, relativeLayout);
    }
}
