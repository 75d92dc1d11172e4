/*
 * Inflates the added-car layout, a RelativeLayout root with a discount section, two texts, and a
 * details block of image, name and plate, and exposes each as a typed field. inflate hands the new
 * root to bind. bind looks up seven children in order and builds the binding only when all are
 * present; otherwise it throws with the first missing id.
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

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuDriveStyleAddedCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields map to snake_case ids in bind, for example discountLayout to discount_layout and
   * tvDiscountValueTextAc to tv_discount_value_text_ac; renaming an id needs the matching change
   * there.
   */
  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView ocText;

  @NonNull
  public final TextView tvDiscountValueTextAc;

  @NonNull
  public final ImageView yuDriveStyleDetailsImage;

  @NonNull
  public final LinearLayout yuDriveStyleDetailsLayout;

  @NonNull
  public final TextView yuDriveStyleDetailsName;

  @NonNull
  public final TextView yuDriveStyleDetailsPlate;

  private YuDriveStyleAddedCarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout discountLayout, @NonNull TextView ocText,
      @NonNull TextView tvDiscountValueTextAc, @NonNull ImageView yuDriveStyleDetailsImage,
      @NonNull LinearLayout yuDriveStyleDetailsLayout, @NonNull TextView yuDriveStyleDetailsName,
      @NonNull TextView yuDriveStyleDetailsPlate) {
    this.rootView = rootView;
    this.discountLayout = discountLayout;
    this.ocText = ocText;
    this.tvDiscountValueTextAc = tvDiscountValueTextAc;
    this.yuDriveStyleDetailsImage = yuDriveStyleDetailsImage;
    this.yuDriveStyleDetailsLayout = yuDriveStyleDetailsLayout;
    this.yuDriveStyleDetailsName = yuDriveStyleDetailsName;
    this.yuDriveStyleDetailsPlate = yuDriveStyleDetailsPlate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuDriveStyleAddedCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuDriveStyleAddedCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here; the view is added below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_yu_drive_style_added_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuDriveStyleAddedCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every id is searched from the root, not from discountLayout or yuDriveStyleDetailsLayout, so
    // the children are found wherever they sit in the tree, and findViewById returns just one view
    // per id.
    missingId: {
      id = R.id.discount_layout;
      LinearLayout discountLayout = (LinearLayout) rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      // Missing-view reporting follows this order: with oc_text and yu_drive_style_details_plate
      // both absent, the message names oc_text and the plate is never searched.
      id = R.id.oc_text;
      TextView ocText = (TextView) rootView.findViewById(id);
      if (ocText == null) {
        break missingId;
      }

      id = R.id.tv_discount_value_text_ac;
      TextView tvDiscountValueTextAc = (TextView) rootView.findViewById(id);
      if (tvDiscountValueTextAc == null) {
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

      // The RelativeLayout cast happens after the seven lookups, so a root of another class throws
      // ClassCastException only once every child has been found.
      return new YuDriveStyleAddedCarBinding((RelativeLayout) rootView, discountLayout, ocText,
          tvDiscountValueTextAc, yuDriveStyleDetailsImage, yuDriveStyleDetailsLayout,
          yuDriveStyleDetailsName, yuDriveStyleDetailsPlate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
