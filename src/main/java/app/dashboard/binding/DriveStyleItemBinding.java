/*
 * Gives typed access to a list-item layout with date, distance and style text views and two
 * separator views. bind looks up the five children in a fixed order and constructs the binding
 * only once all are present; otherwise it throws with the first missing id. inflate only feeds a
 * freshly inflated root into bind.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class DriveStyleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView driveStyleText;

  @NonNull
  public final View separatorLong;

  @NonNull
  public final View separatorShort;

  private DriveStyleItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateText,
      @NonNull TextView distanceText, @NonNull TextView driveStyleText,
      @NonNull View separatorLong, @NonNull View separatorShort) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.distanceText = distanceText;
    this.driveStyleText = driveStyleText;
    this.separatorLong = separatorLong;
    this.separatorShort = separatorShort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent and does not attach, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params and attaching afterwards keeps the inflated root,
    // not the parent, as the value bind receives. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_drivestyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveStyleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateText;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = (TextView) rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.driveStyleText;
      TextView driveStyleText = (TextView) rootView.findViewById(id);
      if (driveStyleText == null) {
        break missingId;
      }

      id = R.id.separatorLong;
      // The separators are taken as plain View without a cast, so any view type with this id
      // passes. The text views above must be TextView or a subclass, or the cast throws
      // ClassCastException.
      View separatorLong = rootView.findViewById(id);
      if (separatorLong == null) {
        break missingId;
      }

      id = R.id.separatorShort;
      View separatorShort = rootView.findViewById(id);
      if (separatorShort == null) {
        break missingId;
      }

      return new DriveStyleItemBinding((RelativeLayout) rootView, dateText, distanceText,
          driveStyleText, separatorLong, separatorShort);
    }
    // getResourceName gives the id's full package:type/entry name, and the NullPointerException
    // carries it so the missing view can be traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
