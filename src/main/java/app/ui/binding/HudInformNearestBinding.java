/*
 * Binds the fragment_hud_inform_nearest layout, a LinearLayout root with four nested layouts, two
 * images and two text views, all required. inflate creates the view tree without attaching it,
 * optionally adds it to the parent, then calls bind. bind looks up each child by its snake_case ID
 * and returns a binding of final references, or throws naming the first ID not found. The public
 * field names differ from the IDs: for example iv_arrow becomes arrowImage and tv_distance_unit
 * becomes distanceUnitText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class HudInformNearestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout arrowLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RelativeLayout distanceLayout;

    @NonNull
    public final LinearLayout informBackgroundLayout;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView informIcon;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView distanceUnitText;

    /**
     * The parameters keep the ID-style names (ivArrow, tvDistance) and are stored under the
     * renamed fields below, so the order of arguments in bind must match this signature.
     */
    private HudInformNearestBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout arrowLayout, @NonNull LinearLayout bottomLayout,
            @NonNull RelativeLayout distanceLayout, @NonNull LinearLayout informBackgroundLayout,
            @NonNull ImageView ivArrow, @NonNull ImageView ivInformIcon,
            @NonNull TextView tvDistance, @NonNull TextView tvDistanceUnit) {
        this.root = rootView;
        this.arrowLayout = arrowLayout;
        this.bottomLayout = bottomLayout;
        this.distanceLayout = distanceLayout;
        this.informBackgroundLayout = informBackgroundLayout;
        this.arrowImage = ivArrow;
        this.informIcon = ivInformIcon;
        this.distanceText = tvDistance;
        this.distanceUnitText = tvDistanceUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HudInformNearestBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent yields a detached view whose root layout params are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HudInformNearestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; the parent only shapes layout params. attachToParent true
        // with a null parent throws a NullPointerException from addView.
        View root = inflater.inflate(R.layout.fragment_hud_inform_nearest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HudInformNearestBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its ID.
        int id;
        // Any failed lookup breaks to the code after this block. id then still holds the ID that
        // failed, because each assignment precedes its lookup.
        missingId: {
            // The order is fixed, so with several views missing the error reports the earliest,
            // for example arrow_layout before tv_distance.
            id = R.id.arrow_layout;
            LinearLayout arrowLayout = rootView.findViewById(id);
            if (arrowLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.distance_layout;
            RelativeLayout distanceLayout = rootView.findViewById(id);
            if (distanceLayout == null) {
                break missingId;
            }

            id = R.id.inform_background_layout;
            LinearLayout informBackgroundLayout = rootView.findViewById(id);
            if (informBackgroundLayout == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_inform_icon;
            ImageView ivInformIcon = rootView.findViewById(id);
            if (ivInformIcon == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = rootView.findViewById(id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_distance_unit;
            TextView tvDistanceUnit = rootView.findViewById(id);
            if (tvDistanceUnit == null) {
                break missingId;
            }

            // Reached only after all eight children are found. A root that is not a LinearLayout
            // throws a ClassCastException here.
            return new HudInformNearestBinding((LinearLayout) rootView, arrowLayout, bottomLayout,
                    distanceLayout, informBackgroundLayout, ivArrow, ivInformIcon, tvDistance,
                    tvDistanceUnit);
        }
        // Turns the numeric ID into its full name, for example package:id/tv_distance, for the
        // error message. An unknown ID raises Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
