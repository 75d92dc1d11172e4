/*
 * Binds fragment_yu_drive_style_add_own_car, whose root must be a RelativeLayout, to six required
 * children: an AnalyticsTextView, an image, a LinearLayout and three TextViews. inflate inflates
 * the layout and passes its root to bind. bind finds each child by ID in a fixed order and builds
 * the binding only when every lookup succeeds, otherwise throwing with the first missing ID. All
 * fields are final and set once by the private constructor.
 */
package app.dashboard.binding;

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

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsTextView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuDriveStyleAddOwnCarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Typed as AnalyticsTextView, so bind's cast fails with ClassCastException if the view under
     * yu_drive_style_details_action is of another type.
     */
    @NonNull
    public final AnalyticsTextView yuDriveStyleDetailsAction;

    @NonNull
    public final TextView yuDriveStyleDetailsExtra;

    @NonNull
    public final ImageView yuDriveStyleDetailsImage;

    @NonNull
    public final LinearLayout yuDriveStyleDetailsLayout;

    @NonNull
    public final TextView yuDriveStyleDetailsName;

    @NonNull
    public final TextView yuDriveStyleDetailsPlate;

    /**
     * Private: only bind calls it, after all six views were found, so no field is ever null.
     */
    private YuDriveStyleAddOwnCarBinding(@NonNull RelativeLayout rootView,
            @NonNull AnalyticsTextView yuDriveStyleDetailsAction,
            @NonNull TextView yuDriveStyleDetailsExtra,
            @NonNull ImageView yuDriveStyleDetailsImage,
            @NonNull LinearLayout yuDriveStyleDetailsLayout,
            @NonNull TextView yuDriveStyleDetailsName,
            @NonNull TextView yuDriveStyleDetailsPlate) {
      this.root = rootView;
      this.yuDriveStyleDetailsAction = yuDriveStyleDetailsAction;
      this.yuDriveStyleDetailsExtra = yuDriveStyleDetailsExtra;
      this.yuDriveStyleDetailsImage = yuDriveStyleDetailsImage;
      this.yuDriveStyleDetailsLayout = yuDriveStyleDetailsLayout;
      this.yuDriveStyleDetailsName = yuDriveStyleDetailsName;
      this.yuDriveStyleDetailsPlate = yuDriveStyleDetailsPlate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return root;
    }

    @NonNull
    public static YuDriveStyleAddOwnCarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static YuDriveStyleAddOwnCarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Not attached during inflation. When attachToParent is true the root is added to parent
      // afterwards, which needs parent to be non-null. Either way bind gets the layout's root, not
      // the parent.
      View root = inflater.inflate(R.layout.fragment_yu_drive_style_add_own_car, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static YuDriveStyleAddOwnCarBinding bind(@NonNull View rootView) {
      int id;
      // id is reassigned before each lookup so that, after a break, it names the view that was not
      // found. Views after the first missing one are never looked up.
      missingId: {
        id = R.id.yu_drive_style_details_action;
        AnalyticsTextView yuDriveStyleDetailsAction = (AnalyticsTextView) rootView.findViewById(id);
        if (yuDriveStyleDetailsAction == null) {
          break missingId;
        }

        id = R.id.yu_drive_style_details_extra;
        TextView yuDriveStyleDetailsExtra = (TextView) rootView.findViewById(id);
        if (yuDriveStyleDetailsExtra == null) {
          break missingId;
        }

        id = R.id.yu_drive_style_details_image;
        ImageView yuDriveStyleDetailsImage = (ImageView) rootView.findViewById(id);
        if (yuDriveStyleDetailsImage == null) {
          break missingId;
        }

        id = R.id.yu_drive_style_details_layout;
        LinearLayout yuDriveStyleDetailsLayout = (LinearLayout) rootView.findViewById(id);
        if (yuDriveStyleDetailsLayout == null) {
          break missingId;
        }

        id = R.id.yu_drive_style_details_name;
        TextView yuDriveStyleDetailsName = (TextView) rootView.findViewById(id);
        if (yuDriveStyleDetailsName == null) {
          break missingId;
        }

        id = R.id.yu_drive_style_details_plate;
        TextView yuDriveStyleDetailsPlate = (TextView) rootView.findViewById(id);
        if (yuDriveStyleDetailsPlate == null) {
          break missingId;
        }

        // The RelativeLayout cast of the root comes only after every child lookup, so a root of
        // another type fails with ClassCastException rather than the missing-view message.
        return new YuDriveStyleAddOwnCarBinding((RelativeLayout) rootView, yuDriveStyleDetailsAction,
            yuDriveStyleDetailsExtra, yuDriveStyleDetailsImage, yuDriveStyleDetailsLayout,
            yuDriveStyleDetailsName, yuDriveStyleDetailsPlate);
      }
      // Example: if yu_drive_style_details_plate is the only view missing, the five earlier
      // lookups pass and id is R.id.yu_drive_style_details_plate. The message then names that
      // entry.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
