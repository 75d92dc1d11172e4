/*
 * Binds the item_route_poi_right_middle layout, whose RelativeLayout root is also exposed as
 * routePoiItemLayout. Only the separator child is looked up. inflate builds the view unattached,
 * optionally adds it to the parent, and hands it to bind.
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

public final class RoutePoiRightMiddleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout routePoiItemLayout;

    /**
     * Typed as a plain View, so any view class with the separator ID satisfies the lookup.
     */
    @NonNull
    public final View separator;

    private RoutePoiRightMiddleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout routePoiItemLayout, @NonNull View separator) {
        this.root = rootView;
        this.routePoiItemLayout = routePoiItemLayout;
        this.separator = separator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoutePoiRightMiddleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoutePoiRightMiddleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. attachToParent true with a null parent throws a
        // NullPointerException from addView.
        View root = inflater.inflate(R.layout.item_route_poi_right_middle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoutePoiRightMiddleBinding bind(@NonNull View rootView) {
        // The cast runs before the separator lookup, so a root of the wrong type fails with a
        // ClassCastException even when the separator exists.
        RelativeLayout routePoiItemLayout = (RelativeLayout) rootView;

        // Looks up the required child; if it is missing, breaks out with its ID.
        int id;
        missingId: {
            id = R.id.separator;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            return new RoutePoiRightMiddleBinding((RelativeLayout) rootView, routePoiItemLayout,
                    separator);
        }
        // Reached only when separator is missing. id still holds R.id.separator, which is resolved
        // to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
