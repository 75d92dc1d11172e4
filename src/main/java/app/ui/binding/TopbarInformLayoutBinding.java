/*
 * Binds the top bar inform layout: a RelativeLayout root with a minimize button and a lower
 * section, both RelativeLayouts. inflateView inflates the layout detached, optionally attaches it,
 * and passes the root to bindView, which resolves the two children by id.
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

public final class TopbarInformLayoutBinding implements ViewBinding {
    /**
     * root is the same object as rootView, since both are set from the view passed to bindView.
     * getRoot and this field therefore return the identical view.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout topbarInformMinimizeButton;
    @NonNull
    public final RelativeLayout topbarInformRelativeLayoutLow;
    private final RelativeLayout rootView;

    private TopbarInformLayoutBinding(RelativeLayout rootView, RelativeLayout root, RelativeLayout topbarInformMinimizeButton, RelativeLayout topbarInformRelativeLayoutLow) {
        this.rootView = rootView;
        this.root = root;
        this.topbarInformMinimizeButton = topbarInformMinimizeButton;
        this.topbarInformRelativeLayoutLow = topbarInformRelativeLayoutLow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TopbarInformLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, null, false);
    }

    @NonNull
    public static TopbarInformLayoutBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.topbar_inform_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }

    @NonNull
    public static TopbarInformLayoutBinding bindView(@NonNull View rootView) {
        RelativeLayout root = (RelativeLayout) rootView;
        int id = R.id.topbar_inform_minimize_button;
        RelativeLayout topbarInformMinimizeButton = (RelativeLayout) rootView.findViewById(id);
        if (topbarInformMinimizeButton != null) {
            // The second lookup uses its own variable, id2. The line after the inner if copies it
            // into id, so the exception names topbar_inform_relative_layout_low when only that
            // view is missing.
            int id2 = R.id.topbar_inform_relative_layout_low;
            RelativeLayout topbarInformRelativeLayoutLow = (RelativeLayout) rootView.findViewById(id2);
            if (topbarInformRelativeLayoutLow != null) {
                return new TopbarInformLayoutBinding((RelativeLayout) rootView, root, topbarInformMinimizeButton, topbarInformRelativeLayoutLow);
            }
            id = id2;
        }
        // Reached when either lookup fails. If the minimize button is missing, id still holds its
        // id and the second lookup is never made.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
