/*
 * Binds fragment_yu_drive_style_change_owner: inflate creates the view tree, and bind finds five
 * details views beneath the root (an extra text, an image, a layout, a name and a plate text) and
 * stores them in public fields. Every inflate path ends in bind, so the holder exists only when
 * all five were found. The first absent id aborts the search and is reported by resource name in a
 * NullPointerException.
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

public final class YuDriveStyleChangeOwnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The field names drop the yu_drive_style_ prefix of the ids: for example detailsExtra holds the
   * view found by R.id.yu_drive_style_details_extra.
   */
  @NonNull
  public final TextView detailsExtra;

  @NonNull
  public final ImageView detailsImage;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView detailsName;

  @NonNull
  public final TextView detailsPlate;

  /**
   * Called only from bind, after every argument has been found non-null.
   */
  private YuDriveStyleChangeOwnerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView yuDriveStyleDetailsExtra, @NonNull ImageView yuDriveStyleDetailsImage,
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
  public static YuDriveStyleChangeOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuDriveStyleChangeOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned to bind; attachment follows
    // through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_yu_drive_style_change_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuDriveStyleChangeOwnerBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Order is extra, image, layout, name, plate. For instance, when the layout id is absent, id
    // holds R.id.yu_drive_style_details_layout at the break, and name and plate are never looked
    // up.
    missingId: {
      id = R.id.yu_drive_style_details_extra;
      TextView yuDriveStyleDetailsExtra = rootView.findViewById(id);
      if (yuDriveStyleDetailsExtra == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_details_image;
      ImageView yuDriveStyleDetailsImage = rootView.findViewById(id);
      if (yuDriveStyleDetailsImage == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_details_layout;
      LinearLayout yuDriveStyleDetailsLayout = rootView.findViewById(id);
      if (yuDriveStyleDetailsLayout == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_details_name;
      TextView yuDriveStyleDetailsName = rootView.findViewById(id);
      if (yuDriveStyleDetailsName == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_details_plate;
      TextView yuDriveStyleDetailsPlate = rootView.findViewById(id);
      if (yuDriveStyleDetailsPlate == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new YuDriveStyleChangeOwnerBinding((RelativeLayout) rootView,
          yuDriveStyleDetailsExtra, yuDriveStyleDetailsImage, yuDriveStyleDetailsLayout,
          yuDriveStyleDetailsName, yuDriveStyleDetailsPlate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
