/*
 * Binds the vehicle-not-identified fragment layout, two images and two text views under a
 * RelativeLayout root, to typed fields. Each inflate overload inflates the layout and sends the
 * root to bind. bind looks up the four required ids in a fixed order and either builds the binding
 * or throws, naming the first id not found. Because the constructor is private, every instance has
 * all four views present.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Every public field is final and non-null; the root is exposed only through getRoot.
 */
public final class VehicleNotIdentifiedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView allegroImage;

    @NonNull
    public final ImageView noPrizeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvEstimatedValueTitle;

    private VehicleNotIdentifiedBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView allegroImage, @NonNull ImageView noPrizeImage,
            @NonNull TextView titleText, @NonNull TextView tvEstimatedValueTitle) {
        this.rootView = rootView;
        this.allegroImage = allegroImage;
        this.noPrizeImage = noPrizeImage;
        this.titleText = titleText;
        this.tvEstimatedValueTitle = tvEstimatedValueTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicleNotIdentifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleNotIdentifiedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false lets the root pick up the parent's
        // layout params while the call still returns the root itself.
        View root = inflater.inflate(R.layout.fragment_vehicle_not_identified, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleNotIdentifiedBinding bind(@NonNull View rootView) {
        // Each required lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in field order, so if both noPrizeImage and titleText are missing, the
        // message names noPrizeImage.
        missingId: {
            id = R.id.allegro_image;
            ImageView allegroImage = rootView.findViewById(id);
            if (allegroImage == null) {
                break missingId;
            }

            id = R.id.noPrizeImage;
            ImageView noPrizeImage = rootView.findViewById(id);
            if (noPrizeImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_estimated_value_title;
            TextView tvEstimatedValueTitle = rootView.findViewById(id);
            if (tvEstimatedValueTitle == null) {
                break missingId;
            }

            // All four views were found; the cast needs the layout's root to be a RelativeLayout.
            return new VehicleNotIdentifiedBinding((RelativeLayout) rootView, allegroImage,
                    noPrizeImage, titleText, tvEstimatedValueTitle);
        }
        // id still holds the lookup that broke out, and its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
