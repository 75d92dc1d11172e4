/*
 * Inflates the add-waypoint dialog layout and keeps typed references to its title text, two option
 * rows and their images. Both inflate overloads load the layout without attaching it. They
 * optionally add it to the parent and then pass the root to bind. bind looks up each child by id
 * and builds the instance through the private constructor. bind either returns a binding with all
 * five children found or throws, so every public field is non-null.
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

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class AddWaypointDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout viaPointButton;

  @NonNull
  public final ImageView viaPointImage;

  @NonNull
  public final RelativeLayout wayPointButton;

  @NonNull
  public final ImageView wayPointImage;

  private AddWaypointDialogBinding(@NonNull RelativeLayout root, @NonNull TextView titleText,
      @NonNull RelativeLayout viaPointButton, @NonNull ImageView viaPointImage,
      @NonNull RelativeLayout wayPointButton, @NonNull ImageView wayPointImage) {
    this.root = root;
    this.titleText = titleText;
    this.viaPointButton = viaPointButton;
    this.viaPointImage = viaPointImage;
    this.wayPointButton = wayPointButton;
    this.wayPointImage = wayPointImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddWaypointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWaypointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attaching is done by
    // hand below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.add_waypoint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWaypointDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported
    int id;
    // If viaPointButton is absent, id is left on viaPointButton, the three later lookups never
    // run, and the message names only that id.
    missingId: {
      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viaPointButton;
      RelativeLayout viaPointButton = rootView.findViewById(id);
      if (viaPointButton == null) {
        break missingId;
      }

      id = R.id.viaPointImage;
      ImageView viaPointImage = rootView.findViewById(id);
      if (viaPointImage == null) {
        break missingId;
      }

      id = R.id.wayPointButton;
      RelativeLayout wayPointButton = rootView.findViewById(id);
      if (wayPointButton == null) {
        break missingId;
      }

      id = R.id.wayPointImage;
      ImageView wayPointImage = rootView.findViewById(id);
      if (wayPointImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all five
      // children are present.
      return new AddWaypointDialogBinding((RelativeLayout) rootView, titleText, viaPointButton,
          viaPointImage, wayPointButton, wayPointImage);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
