/*
 * Binds the dcrl_icon_item layout to final fields: its RelativeLayout root and one image view. The
 * inflate overloads inflate the layout and delegate to bind. bind exposes the root twice, as root
 * and as container, and looks up only the image by ID, so a missing image is the one failure that
 * produces the NullPointerException.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

/**
 * A view binding for the dcrl_icon_item layout file.
 */
public final class IconItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Refers to the same object as root, because bind passes rootView for both.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView image;

    private IconItemBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
                            @NonNull ImageView image) {
        this.root = root;
        this.container = container;
        this.image = image;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the root its layout params. It must be non-null when attachToParent is
        // true, because addView is then called on it.
        View root = inflater.inflate(R.layout.dcrl_icon_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconItemBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first missing one, break out and report its ID.
        int id;
        missingId:
        {

            // No lookup runs here, so container can never trigger the missing-view path. The cast
            // throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            return new IconItemBinding((RelativeLayout) rootView, container, image);
        }
        // The only way to reach this point is a missing image, so id is always R.id.image here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
