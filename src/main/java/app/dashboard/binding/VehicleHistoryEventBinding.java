/*
 * Binds one history event row: a RelativeLayout root that contains a divider, an inner
 * LinearLayout, two text views and an image. The inflate overloads differ only in whether a parent
 * supplies layout parameters and receives the view. Both end in bind, which requires all five
 * children and throws with the resource name of the first one missing.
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

public final class VehicleHistoryEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  /**
   * A separate container inside the root, not the root itself; it has its own id and is looked up
   * like any other child.
   */
  @NonNull
  public final LinearLayout vehicleHistoryEvent;

  @NonNull
  public final TextView vehicleHistoryEventDate;

  @NonNull
  public final TextView vehicleHistoryEventTitle;

  @NonNull
  public final ImageView vehicleHistoryImage;

  private VehicleHistoryEventBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull LinearLayout vehicleHistoryEvent, @NonNull TextView vehicleHistoryEventDate,
      @NonNull TextView vehicleHistoryEventTitle, @NonNull ImageView vehicleHistoryImage) {
    this.rootView = rootView;
    this.divider = divider;
    this.vehicleHistoryEvent = vehicleHistoryEvent;
    this.vehicleHistoryEventDate = vehicleHistoryEventDate;
    this.vehicleHistoryEventTitle = vehicleHistoryEventTitle;
    this.vehicleHistoryImage = vehicleHistoryImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleHistoryEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleHistoryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; with attachToParent
    // true a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_vehicle_history_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleHistoryEventBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.divider;
      // Fetched as plain View, so a view of any class under this id passes; the typed lookups
      // below throw ClassCastException if the class does not match.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vehicle_history_event;
      LinearLayout vehicleHistoryEvent = rootView.findViewById(id);
      if (vehicleHistoryEvent == null) {
        break missingId;
      }

      id = R.id.vehicle_history_event_date;
      TextView vehicleHistoryEventDate = rootView.findViewById(id);
      if (vehicleHistoryEventDate == null) {
        break missingId;
      }

      id = R.id.vehicle_history_event_title;
      TextView vehicleHistoryEventTitle = rootView.findViewById(id);
      if (vehicleHistoryEventTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_history_image;
      ImageView vehicleHistoryImage = rootView.findViewById(id);
      if (vehicleHistoryImage == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast requires the layout root to
      // be a RelativeLayout.
      return new VehicleHistoryEventBinding((RelativeLayout) rootView, divider,
          vehicleHistoryEvent, vehicleHistoryEventDate, vehicleHistoryEventTitle,
          vehicleHistoryImage);
    }
    // For example, a row that lacks only the title leaves id at vehicle_history_event_title, so
    // the message ends in id/vehicle_history_event_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
