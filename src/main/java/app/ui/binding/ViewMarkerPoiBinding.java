/*
 * Binds the POI marker layout: a RelativeLayout root plus a container and an image view found by
 * id. Both inflate variants end in bind, which looks both views up and throws with the missing
 * view's resource name if either is absent.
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

public final class ViewMarkerPoiBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final RelativeLayout rootView;

    private ViewMarkerPoiBinding(@NonNull RelativeLayout rootView2, @NonNull RelativeLayout container2, @NonNull ImageView imageView2) {
        this.rootView = rootView2;
        this.container = container2;
        this.imageView = imageView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewMarkerPoiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMarkerPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand only on request, so the returned binding always
        // wraps the inflated view itself.
        View root = inflater.inflate(R.layout.view_marker_poi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMarkerPoiBinding bind(@NonNull View rootView2) {
        // id is updated before each lookup so the exception below names the view that was not
        // found; for example, with container present but imageView absent, the message carries
        // imageView's resource name.
        int id = R.id.container;
        RelativeLayout container2 = (RelativeLayout) rootView2.findViewById(id);
        if (container2 != null) {
            id = R.id.imageView;
            ImageView imageView2 = (ImageView) rootView2.findViewById(id);
            if (imageView2 != null) {
                // The root itself is cast without a check, so a root that is not a RelativeLayout
                // fails here even when both children were found.
                return new ViewMarkerPoiBinding((RelativeLayout) rootView2, container2, imageView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
