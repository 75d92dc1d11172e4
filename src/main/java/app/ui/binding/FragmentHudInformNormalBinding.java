/*
 * Wraps the normal HUD inform layout: the LinearLayout root, which also serves as the inform
 * background, plus the arrow and inform icon images and the distance, distance unit and section
 * length texts. bind resolves the five children by id and throws as soon as one is absent. It then
 * passes the root in twice, once as root and once as informBackgroundLayout. The inflate overloads
 * inflate the layout and hand it to bind, so every path ends in the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * View binding for {@code R.layout.fragment_hud_inform_normal}.
 */
public final class FragmentHudInformNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final LinearLayout informBackgroundLayout;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView informIconImage;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView distanceUnitText;
    @NonNull
    public final TextView sectionLengthText;

    private FragmentHudInformNormalBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout informBackgroundLayout,
            @NonNull ImageView ivArrow,
            @NonNull ImageView ivInformIcon,
            @NonNull TextView tvDistance,
            @NonNull TextView tvDistanceUnit,
            @NonNull TextView tvSectionLength
    ) {
        this.root = rootView;
        this.informBackgroundLayout = informBackgroundLayout;
        this.arrowImage = ivArrow;
        this.informIconImage = ivInformIcon;
        this.distanceText = tvDistance;
        this.distanceUnitText = tvDistanceUnit;
        this.sectionLengthText = tvSectionLength;
    }

    @NonNull
    public static FragmentHudInformNormalBinding bind(@NonNull View rootView) {
        // The root layout doubles as the inform background layout
        LinearLayout informBackgroundLayout = (LinearLayout) rootView;

        // Lookups run arrow, inform icon, distance, distance unit, section length; only the first
        // missing id is reported, since missingDependency throws.
        int viewId = R.id.iv_arrow;
        ImageView arrowImage = rootView.findViewById(viewId);
        if (arrowImage == null) {
            throw missingDependency(rootView, viewId);
        }

        viewId = R.id.iv_inform_icon;
        ImageView informIconImage = rootView.findViewById(viewId);
        if (informIconImage == null) {
            throw missingDependency(rootView, viewId);
        }

        viewId = R.id.tv_distance;
        TextView distanceText = rootView.findViewById(viewId);
        if (distanceText == null) {
            throw missingDependency(rootView, viewId);
        }

        viewId = R.id.tv_distance_unit;
        TextView distanceUnitText = rootView.findViewById(viewId);
        if (distanceUnitText == null) {
            throw missingDependency(rootView, viewId);
        }

        viewId = R.id.tv_section_length;
        TextView sectionLengthText = rootView.findViewById(viewId);
        if (sectionLengthText == null) {
            throw missingDependency(rootView, viewId);
        }

        // root and informBackgroundLayout are the same object, so a change made through one field,
        // such as a background colour, shows through the other.
        return new FragmentHudInformNormalBinding(
                (LinearLayout) rootView,
                informBackgroundLayout,
                arrowImage,
                informIconImage,
                distanceText,
                distanceUnitText,
                sectionLengthText
        );
    }

    @NonNull
    public static FragmentHudInformNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHudInformNormalBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates detached and adds the view by hand when attachToParent is true, which needs a
        // non-null parent; bind always runs afterwards.
        View root = inflater.inflate(R.layout.fragment_hud_inform_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static NullPointerException missingDependency(@NonNull View rootView, int viewId) {
        // Throws directly with the view's resource name in the message; the declared return type
        // only lets callers write throw before the call.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(viewId)
        );
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
