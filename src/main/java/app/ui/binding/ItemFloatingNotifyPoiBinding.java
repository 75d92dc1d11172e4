/*
 * Binds the item_floating_notify_poi layout: a RelativeLayout root holding an ImageView and a
 * TextView found by id. inflate builds the tree and passes it to bind. bind looks up image_poi,
 * then text_name_poi, and throws on the first missing one; otherwise the constructor stores both
 * with the root.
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

public final class ItemFloatingNotifyPoiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView imagePoi;

    @NonNull
    public final TextView textNamePoi;

    private ItemFloatingNotifyPoiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagePoi,
                                         @NonNull TextView textNamePoi) {
        this.root = rootView;
        this.imagePoi = imagePoi;
        this.textNamePoi = textNamePoi;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFloatingNotifyPoiBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: no container layout params are applied, and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFloatingNotifyPoiBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item's own root. A true
        // attachToParent then needs a non-null parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_floating_notify_poi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFloatingNotifyPoiBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its resource name.
        int id;
        missingId: {
            // The ids are snake_case while the fields are camelCase. The error message uses the
            // resource name, for example ending in id/image_poi, not the field name.
            id = R.id.image_poi;
            ImageView imagePoi = rootView.findViewById(id);
            if (imagePoi == null) {
                break missingId;
            }

            // Checked only after image_poi is found, so if both are missing only image_poi is
            // reported.
            id = R.id.text_name_poi;
            TextView textNamePoi = rootView.findViewById(id);
            if (textNamePoi == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed; a root of another type throws
            // ClassCastException here.
            return new ItemFloatingNotifyPoiBinding((RelativeLayout) rootView, imagePoi, textNamePoi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
