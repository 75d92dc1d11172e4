/*
 * Binds the circle drive-style layout, whose root is itself a CircleYuDriveStyleView, to typed
 * fields for its negative and positive count images, layouts and texts. The inflate overloads
 * build the layout and hand its root to bind. bind requires all six child views and throws a
 * NullPointerException naming the first one it can't find.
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

import pl.lorletix.pelnodex.mobi.android.common.ui.views.speed.CircleYuDriveStyleView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class CircleDriveStyleViewBinding implements ViewBinding {
  @NonNull
  private final CircleYuDriveStyleView rootView;

  /**
   * Same object as rootView; bind casts the one root for each of the two fields.
   */
  @NonNull
  public final CircleYuDriveStyleView circleDriveStyleView;

  @NonNull
  public final ImageView negativeCountImage;

  @NonNull
  public final ImageView positiveCountImage;

  @NonNull
  public final RelativeLayout negativeLayout;

  @NonNull
  public final RelativeLayout positiveLayout;

  @NonNull
  public final TextView negativeCountText;

  @NonNull
  public final TextView positiveCountText;

  private CircleDriveStyleViewBinding(@NonNull CircleYuDriveStyleView rootView,
      @NonNull CircleYuDriveStyleView circleDriveStyleView, @NonNull ImageView negativeCountImage,
      @NonNull ImageView positiveCountImage, @NonNull RelativeLayout negativeLayout,
      @NonNull RelativeLayout positiveLayout, @NonNull TextView negativeCountText,
      @NonNull TextView positiveCountText) {
    this.rootView = rootView;
    this.circleDriveStyleView = circleDriveStyleView;
    this.negativeCountImage = negativeCountImage;
    this.positiveCountImage = positiveCountImage;
    this.negativeLayout = negativeLayout;
    this.positiveLayout = positiveLayout;
    this.negativeCountText = negativeCountText;
    this.positiveCountText = positiveCountText;
  }

  @Override
  @NonNull
  public CircleYuDriveStyleView getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDriveStyleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDriveStyleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the inflated root's layout params here; attaching is done
    // by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.circle_drive_style_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CircleDriveStyleViewBinding.bind(root);
  }

  @NonNull
  public static CircleDriveStyleViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // A root that is not a CircleYuDriveStyleView fails here with a ClassCastException, before
      // any child is looked up.
      CircleYuDriveStyleView circleDriveStyleView = (CircleYuDriveStyleView) rootView;

      // Each lookup first stores its id, so when a view is missing the break leaves id holding
      // exactly that view's id; the views are checked in this order and the search stops at the
      // first gap.
      id = R.id.iv_circle_drivestyle_negative_count;
      ImageView negativeCountImage = rootView.findViewById(id);
      if (negativeCountImage == null) {
        break missingId;
      }

      id = R.id.iv_circle_drivestyle_positive_count;
      ImageView positiveCountImage = rootView.findViewById(id);
      if (positiveCountImage == null) {
        break missingId;
      }

      id = R.id.layout_circle_drivestyle_negative;
      RelativeLayout negativeLayout = rootView.findViewById(id);
      if (negativeLayout == null) {
        break missingId;
      }

      id = R.id.layout_circle_drivestyle_positive;
      RelativeLayout positiveLayout = rootView.findViewById(id);
      if (positiveLayout == null) {
        break missingId;
      }

      id = R.id.tv_circle_drivestyle_negative_count;
      TextView negativeCountText = rootView.findViewById(id);
      if (negativeCountText == null) {
        break missingId;
      }

      id = R.id.tv_circle_drivestyle_positive_count;
      TextView positiveCountText = rootView.findViewById(id);
      if (positiveCountText == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; any break skips past this return to the
      // code that builds the error.
      return new CircleDriveStyleViewBinding((CircleYuDriveStyleView) rootView,
          circleDriveStyleView, negativeCountImage, positiveCountImage, negativeLayout,
          positiveLayout, negativeCountText, positiveCountText);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:type/entry
    // form, so the message points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
