/*
 * Wraps the topbar_inform_minimize_button layout, whose root is a LinearLayout holding one
 * required ImageView. The inflate methods create the layout and delegate to bind, which finds the
 * image by id and throws if it is missing, so a returned instance always has both references set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TopbarInformMinimizeButtonBinding implements ViewBinding {
    @NonNull
    public final ImageView buttonInformMinimize;
    @NonNull
    private final LinearLayout rootView;

    private TopbarInformMinimizeButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonInformMinimize) {
        this.rootView = rootView;
        this.buttonInformMinimize = buttonInformMinimize;
    }

    @NonNull
    public static TopbarInformMinimizeButtonBinding bind(@NonNull View view) {
        // Kept in id so the failure message below can name the view that was not found.
        int id = R.id.buttonInformMinimize;
        ImageView buttonInformMinimize = (ImageView) view.findViewById(id);
        if (buttonInformMinimize != null) {
            // The given view is cast to LinearLayout; a root of another type raises
            // ClassCastException.
            return new TopbarInformMinimizeButtonBinding((LinearLayout) view, buttonInformMinimize);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TopbarInformMinimizeButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TopbarInformMinimizeButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against the parent without attaching, so the root gets its layout parameters.
        // Attaching happens below only when requested, and then the parent must not be null.
        View root = layoutInflater.inflate(R.layout.topbar_inform_minimize_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
