/*
 * Holds typed references to the nine required child views of the item_search_result layout, so
 * callers can reach them without looking each one up again. The inflate overloads inflate the
 * layout unattached, optionally add it to a parent, and pass the new root to bind. bind finds each
 * child by ID in a fixed order and either returns an instance holding all of them or throws,
 * naming the first ID it could not find. The root must be a RelativeLayout because bind casts it,
 * and every field is final, so an instance never changes after bind builds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class GeocodeItemBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton copyButton;

    @NonNull
    public final LinearLayout descriptionContainer;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout distanceContainer;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageHeader;

    @NonNull
    public final TextView mainText;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after all nine
     * lookups have returned non-null views.
     */
    private GeocodeItemBinding2(@NonNull RelativeLayout rootView, @NonNull ImageButton geocodeCopy,
            @NonNull LinearLayout geocodeDescriptionContainer,
            @NonNull TextView geocodeDescriptionText, @NonNull LinearLayout geocodeDistanceContainer,
            @NonNull TextView geocodeDistanceText, @NonNull TextView geocodeExtraText,
            @NonNull ImageView geocodeImage, @NonNull ImageView geocodeImageHeader,
            @NonNull TextView geocodeMainText) {
        this.rootView = rootView;
        this.copyButton = geocodeCopy;
        this.descriptionContainer = geocodeDescriptionContainer;
        this.descriptionText = geocodeDescriptionText;
        this.distanceContainer = geocodeDistanceContainer;
        this.distanceText = geocodeDistanceText;
        this.extraText = geocodeExtraText;
        this.image = geocodeImage;
        this.imageHeader = geocodeImageHeader;
        this.mainText = geocodeMainText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Each step writes the ID into id before looking it up, so after a break id still holds the ID
     * that failed. For example, if the first four children exist but geocodeDistanceText does not,
     * the fifth check breaks out with id equal to R.id.geocodeDistanceText, and later lookups
     * never run.
     */
    @NonNull
    public static GeocodeItemBinding2 bind(@NonNull View rootView) {
        // Resolve each required child; on the first missing one, report its resource name.
        int id;
        missingId: {
            id = R.id.geocodeCopy;
            ImageButton geocodeCopy = rootView.findViewById(id);
            if (geocodeCopy == null) {
                break missingId;
            }

            id = R.id.geocodeDescriptionContainer;
            LinearLayout geocodeDescriptionContainer = rootView.findViewById(id);
            if (geocodeDescriptionContainer == null) {
                break missingId;
            }

            id = R.id.geocodeDescriptionText;
            TextView geocodeDescriptionText = rootView.findViewById(id);
            if (geocodeDescriptionText == null) {
                break missingId;
            }

            id = R.id.geocodeDistanceContainer;
            LinearLayout geocodeDistanceContainer = rootView.findViewById(id);
            if (geocodeDistanceContainer == null) {
                break missingId;
            }

            id = R.id.geocodeDistanceText;
            TextView geocodeDistanceText = rootView.findViewById(id);
            if (geocodeDistanceText == null) {
                break missingId;
            }

            id = R.id.geocodeExtraText;
            TextView geocodeExtraText = rootView.findViewById(id);
            if (geocodeExtraText == null) {
                break missingId;
            }

            id = R.id.geocodeImage;
            ImageView geocodeImage = rootView.findViewById(id);
            if (geocodeImage == null) {
                break missingId;
            }

            id = R.id.geocodeImageHeader;
            ImageView geocodeImageHeader = rootView.findViewById(id);
            if (geocodeImageHeader == null) {
                break missingId;
            }

            id = R.id.geocodeMainText;
            TextView geocodeMainText = rootView.findViewById(id);
            if (geocodeMainText == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new GeocodeItemBinding2((RelativeLayout) rootView, geocodeCopy,
                    geocodeDescriptionContainer, geocodeDescriptionText, geocodeDistanceContainer,
                    geocodeDistanceText, geocodeExtraText, geocodeImage, geocodeImageHeader,
                    geocodeMainText);
        }
        // Reached only through a break. getResourceName turns the failing integer ID into its
        // package:type/entry name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an unchecked NullPointerException whose message ends with the missing view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GeocodeItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container from which to build the root's layout
        // params, and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeocodeItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because inflating with attach set to true would return
        // the parent instead of the layout's own root, and bind needs that root.
        View root = inflater.inflate(R.layout.item_search_result, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The view is added before bind
            // runs, so if bind throws, the root remains attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
