/*
 * Binds the battery-optimization info fragment layout. inflate loads it, and bind requires five
 * children: the battery-opt-off button, the content layout, a guideline, an image and the title.
 * It keeps them with the ConstraintLayout root. Several ids (constraintLayout, guideline2,
 * imageView4, title) match ones the background-location binding uses, but each bind searches only
 * the tree it is given.
 */
package app.alert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.alert.R;

public final class FragmentBatteryOptimizationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button batteryOptOffButton;

  /**
   * Comes from R.id.constraintLayout, not from the root, which getRoot returns separately.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  private FragmentBatteryOptimizationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button batteryOptOffButton, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.batteryOptOffButton = batteryOptOffButton;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatteryOptimizationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryOptimizationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attaching happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_battery_optimization_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryOptimizationInfoBinding bind(@NonNull View rootView) {
    // Holds the id being searched. The button is checked first, so a layout missing every child
    // reports battery_opt_off_btn.
    int id;
    missingId: {
      id = R.id.battery_opt_off_btn;
      Button batteryOptOffButton = rootView.findViewById(id);
      if (batteryOptOffButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentBatteryOptimizationInfoBinding((ConstraintLayout) rootView,
          batteryOptOffButton, contentLayout, guideline, imageView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
