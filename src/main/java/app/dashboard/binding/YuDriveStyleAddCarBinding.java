/*
 * Binds a layout under a RelativeLayout root with a LinearLayout section, an AnalyticsImageView
 * and three text views named extra, name and plate. Both inflate overloads build the tree and call
 * bind. bind resolves the five IDs in order and builds the binding only when all are found,
 * throwing a NullPointerException that names the first missing ID otherwise.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsImageView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * ViewBinding for {@code fragment_yu_drive_style_add_car.xml}.
 */
public final class YuDriveStyleAddCarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Field names drop the yu_drive_style_ prefix of their layout IDs; detailsName, for instance,
     * comes from R.id.yu_drive_style_details_name, so trace a field back to its layout by that ID.
     */
    @NonNull
    public final TextView detailsExtra;
    /**
     * The assignment from findViewById carries an implicit cast, so if the layout holds a
     * different view type under this ID, bind throws ClassCastException.
     */
    @NonNull
    public final AnalyticsImageView detailsImage;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final TextView detailsName;
    @NonNull
    public final TextView detailsPlate;

    /**
     * Private; the parameters use the yuDriveStyle-prefixed names and are stored in the shorter
     * details fields.
     */
    private YuDriveStyleAddCarBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView yuDriveStyleDetailsExtra, @NonNull AnalyticsImageView yuDriveStyleDetailsImage,
            @NonNull LinearLayout yuDriveStyleDetailsLayout, @NonNull TextView yuDriveStyleDetailsName,
            @NonNull TextView yuDriveStyleDetailsPlate) {
        this.root = rootView;
        this.detailsExtra = yuDriveStyleDetailsExtra;
        this.detailsImage = yuDriveStyleDetailsImage;
        this.detailsLayout = yuDriveStyleDetailsLayout;
        this.detailsName = yuDriveStyleDetailsName;
        this.detailsPlate = yuDriveStyleDetailsPlate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static YuDriveStyleAddCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YuDriveStyleAddCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the view is attached below when requested.
        View root = inflater.inflate(R.layout.fragment_yu_drive_style_add_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YuDriveStyleAddCarBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a null result leaves it on the failing ID. If
        // detailsLayout is missing, id is R.id.yu_drive_style_details_layout at the throw, and
        // name and plate are never looked up.
        int id;
        id = R.id.yu_drive_style_details_extra;
        TextView detailsExtra = rootView.findViewById(id);
        if (detailsExtra != null) {
            id = R.id.yu_drive_style_details_image;
            AnalyticsImageView detailsImage = rootView.findViewById(id);
            if (detailsImage != null) {
                id = R.id.yu_drive_style_details_layout;
                LinearLayout detailsLayout = rootView.findViewById(id);
                if (detailsLayout != null) {
                    id = R.id.yu_drive_style_details_name;
                    TextView detailsName = rootView.findViewById(id);
                    if (detailsName != null) {
                        id = R.id.yu_drive_style_details_plate;
                        TextView detailsPlate = rootView.findViewById(id);
                        if (detailsPlate != null) {
                            // The RelativeLayout cast runs only after all five lookups succeed, so
                            // a root of the wrong type surfaces here as ClassCastException.
                            return new YuDriveStyleAddCarBinding((RelativeLayout) rootView, detailsExtra,
                                    detailsImage, detailsLayout, detailsName, detailsPlate);
                        }
                    }
                }
            }
        }
        // The message names the view whose lookup returned null, as resolved from the last value
        // of id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
