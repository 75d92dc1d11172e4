/*
 * Binds the ten children of the dcrl_live_place layout to final fields under a ConstraintLayout
 * root: a button, a card view, text views, images and a weather container. Both inflate overloads
 * inflate that layout and pass it to bind. bind can also be called directly on an inflated tree.
 * bind looks up each child by ID in a fixed order and builds the binding through the private
 * constructor. The first missing child aborts with a NullPointerException that carries its
 * resource name, so no partly filled binding ever exists.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import pl.lorletix.features.dashboard_trafficinfo.R;

/**
 * A view binding for the dcrl_live_place layout file.
 */
public final class LivePlaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button addPlace;

    @NonNull
    public final TextView address;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView city;

    /**
     * Typed as the Material ShapeableImageView; bind expects the imageMap view to be of that
     * class.
     */
    @NonNull
    public final ShapeableImageView imageMap;

    @NonNull
    public final ImageView pin;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout weatherContainer;

    @NonNull
    public final ImageView weatherIcon;

    @NonNull
    public final TextView weatherText;

    /**
     * Private; reachable only from bind after all ten views have been found.
     */
    private LivePlaceBinding(@NonNull ConstraintLayout root, @NonNull Button addPlace,
                             @NonNull TextView address, @NonNull CardView cardView,
                             @NonNull TextView city, @NonNull ShapeableImageView imageMap,
                             @NonNull ImageView pin, @NonNull TextView title,
                             @NonNull LinearLayout weatherContainer, @NonNull ImageView weatherIcon,
                             @NonNull TextView weatherText) {
        this.root = root;
        this.addPlace = addPlace;
        this.address = address;
        this.cardView = cardView;
        this.city = city;
        this.imageMap = imageMap;
        this.pin = pin;
        this.title = title;
        this.weatherContainer = weatherContainer;
        this.weatherIcon = weatherIcon;
        this.weatherText = weatherText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LivePlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LivePlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params and does not attach. Attaching is done
        // explicitly below and fails with a null parent.
        View root = inflater.inflate(R.layout.dcrl_live_place, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LivePlaceBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first missing one, break out and report its ID.
        int id;
        missingId:
        {
            // Lookups run in the order the fields are declared. Only the first missing view is
            // reported, even if several are absent.
            id = R.id.addPlace;
            Button addPlace = rootView.findViewById(id);
            if (addPlace == null) {
                break missingId;
            }

            id = R.id.address;
            TextView address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.city;
            TextView city = rootView.findViewById(id);
            if (city == null) {
                break missingId;
            }

            id = R.id.imageMap;
            // The generic findViewById result is assigned to ShapeableImageView, so a plain
            // ImageView with this ID throws ClassCastException here instead of reaching the null
            // check.
            ShapeableImageView imageMap = rootView.findViewById(id);
            if (imageMap == null) {
                break missingId;
            }

            id = R.id.pin;
            ImageView pin = rootView.findViewById(id);
            if (pin == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.weatherContainer;
            LinearLayout weatherContainer = rootView.findViewById(id);
            if (weatherContainer == null) {
                break missingId;
            }

            id = R.id.weatherIcon;
            ImageView weatherIcon = rootView.findViewById(id);
            if (weatherIcon == null) {
                break missingId;
            }

            id = R.id.weatherText;
            TextView weatherText = rootView.findViewById(id);
            if (weatherText == null) {
                break missingId;
            }

            // Any layout root other than a ConstraintLayout makes this cast throw
            // ClassCastException.
            return new LivePlaceBinding((ConstraintLayout) rootView, addPlace, address, cardView,
                    city, imageMap, pin, title, weatherContainer, weatherIcon, weatherText);
        }
        // id is the ID of the lookup that broke out. If everything up to weatherContainer is found
        // but weatherIcon is missing, id is R.id.weatherIcon, and its full resource name is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
