/*
 * Wraps activity_yu_vehicle_details, a LinearLayout root of which only one child, an ImageView
 * held in the field arrow, is exposed. inflate builds the tree, and bind checks that this single
 * view exists before wrapping it.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuVehicleDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  private YuVehicleDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuVehicleDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuVehicleDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; it is added to parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_yu_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuVehicleDetailsActivityBinding bind(@NonNull View rootView) {
    // When the view is missing, id holds the ID that was looked up.
    int id;
    missingId: {
      // Only this ID is checked, so other views in the layout are reachable only through getRoot
      // and findViewById.
      id = R.id.yu_vehicleVariant_arrow;
      ImageView arrow = (ImageView) rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new YuVehicleDetailsActivityBinding((LinearLayout) rootView, arrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
