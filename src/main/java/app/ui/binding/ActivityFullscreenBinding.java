/*
 * Inflates the activity_fullscreen layout, or wraps a view already inflated from it, and exposes
 * its RelativeLayout root and the ImageView with id image. Both inflate overloads end in bind,
 * which does the lookup, so a binding exists only after that view has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityFullscreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    private ActivityFullscreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false in this call, so the inflater returns the layout's own root rather
        // than parent; a non-null parent still supplies the layout parameters, and the view is
        // added by hand below.
        View root = inflater.inflate(R.layout.activity_fullscreen, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullscreenBinding bind(@NonNull View rootView) {
        String missingId;
        int id = R.id.image;
        // findViewById searches rootView and its descendants; the cast throws ClassCastException
        // if that id belongs to a view that is not an ImageView.
        ImageView image = (ImageView) rootView.findViewById(id);
        if (image == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            // The root cast also requires the view passed to bind to be a RelativeLayout.
            return new ActivityFullscreenBinding((RelativeLayout) rootView, image);
        }
        // Reached only when the lookup returned null; the message carries the resource name of the
        // missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
