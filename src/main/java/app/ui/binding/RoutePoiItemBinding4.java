/*
 * Holds typed references to the right-hand route POI item layout: a bottom ring image, a distance
 * label, a separator and the root RelativeLayout. bind resolves the three children by ID and fails
 * with the resource name of the missing view. inflate creates the layout and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Binding for the item_route_poi_right layout.
 */
public final class RoutePoiItemBinding4 implements ViewBinding {

    @NonNull
    public final ImageView bottomRing;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final RelativeLayout routePoiItemLayout;

    @NonNull
    public final View separator;

    @NonNull
    private final RelativeLayout root;

    private RoutePoiItemBinding4(@NonNull RelativeLayout root, @NonNull ImageView bottomRing,
            @NonNull TextView distanceText, @NonNull RelativeLayout routePoiItemLayout,
            @NonNull View separator) {
        this.root = root;
        this.bottomRing = bottomRing;
        this.distanceText = distanceText;
        this.routePoiItemLayout = routePoiItemLayout;
        this.separator = separator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoutePoiItemBinding4 bind(@NonNull View view) {
        // i is updated before each lookup, so the exception at the end names whichever child was
        // missing first.
        int i = R.id.bottomRing;
        ImageView bottomRing = (ImageView) view.findViewById(i);
        if (bottomRing != null) {
            i = R.id.distanceText;
            TextView distanceText = (TextView) view.findViewById(i);
            if (distanceText != null) {
                // routePoiItemLayout is the root view itself, not a child, so it needs no lookup.
                // The constructor receives the same object as both root and routePoiItemLayout.
                RelativeLayout routePoiItemLayout = (RelativeLayout) view;
                i = R.id.separator;
                View separator = view.findViewById(i);
                if (separator != null) {
                    return new RoutePoiItemBinding4(routePoiItemLayout, bottomRing, distanceText,
                            routePoiItemLayout, separator);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RoutePoiItemBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added afterwards, which keeps the
        // parent's layout params while still allowing a detached result. parent must be non-null
        // when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_route_poi_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoutePoiItemBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
