/*
 * Binds the view_poi_button layout, whose RelativeLayout root holds an image, a name text and a
 * stats text. inflate inflates the layout unattached, optionally adds it to a parent, and passes
 * the root to bind. bind resolves the three children and reuses the root itself as poiRoot.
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

public final class PoiButtonBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView poiImage;

    @NonNull
    public final TextView poiName;

    /**
     * The same object as rootView, because bind assigns it from the cast root rather than from a
     * lookup.
     */
    @NonNull
    public final RelativeLayout poiRoot;

    @NonNull
    public final TextView poiStats;

    private PoiButtonBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView poiButtonImage,
            @NonNull TextView poiButtonName, @NonNull RelativeLayout poiButtonRoot,
            @NonNull TextView poiButtonStats) {
        this.rootView = rootView;
        this.poiImage = poiButtonImage;
        this.poiName = poiButtonName;
        this.poiRoot = poiButtonRoot;
        this.poiStats = poiButtonStats;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The two text lookups and the image lookup break out with id set to the failing ID. For
     * example, if the stats text is missing, the image and name were found, the root was already
     * cast, and the message names poiButton_stats.
     */
    @NonNull
    public static PoiButtonBinding2 bind(@NonNull View rootView) {
        // Resolve each required child; on the first missing one, report its resource name.
        int id;
        missingId: {
            id = R.id.poiButton_image;
            ImageView poiButtonImage = rootView.findViewById(id);
            if (poiButtonImage == null) {
                break missingId;
            }

            id = R.id.poiButton_name;
            TextView poiButtonName = rootView.findViewById(id);
            if (poiButtonName == null) {
                break missingId;
            }

            // The cast runs after the image and name lookups. So a non-RelativeLayout root with a
            // missing image or name fails with the missing-view message first; otherwise it fails
            // here with ClassCastException.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.poiButton_stats;
            TextView poiButtonStats = rootView.findViewById(id);
            if (poiButtonStats == null) {
                break missingId;
            }

            // Passes the root twice: once as rootView and once, as relativeLayout, for poiRoot.
            return new PoiButtonBinding2((RelativeLayout) rootView, poiButtonImage, poiButtonName,
                    relativeLayout, poiButtonStats);
        }
        // Reached only by a break, and it converts the last ID tried into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PoiButtonBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PoiButtonBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root. Adding to parent then
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_poi_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
