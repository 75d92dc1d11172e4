/*
 * Binds the speed_limit_sign layout, a ConstraintLayout that holds a MapSpeedLimitViewImpl and an
 * add icon. Inflation passes the root to bind, which resolves both children once and throws a
 * NullPointerException naming the first id it cannot find. A view with the speedLimitView id that
 * is not a MapSpeedLimitViewImpl fails with a ClassCastException instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.speed.speedlimitview.MapSpeedLimitViewImpl;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class SpeedLimitSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addSpeedLimitIcon;

  @NonNull
  public final MapSpeedLimitViewImpl speedLimitView;

  /**
   * The addSpeedLimitIco parameter goes into the addSpeedLimitIcon field; only bind calls this.
   */
  private SpeedLimitSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addSpeedLimitIco, @NonNull MapSpeedLimitViewImpl speedLimitView) {
    this.rootView = rootView;
    this.addSpeedLimitIcon = addSpeedLimitIco;
    this.speedLimitView = speedLimitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedLimitSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedLimitSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; addView does the attaching, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.speed_limit_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedLimitSignBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The id is addSpeedLimitIco, without the final letter that the field name has, so a search
      // for the field name alone will not find it in the layout.
      id = R.id.addSpeedLimitIco;
      ImageView addSpeedLimitIcon = rootView.findViewById(id);
      if (addSpeedLimitIcon == null) {
        break missingId;
      }

      id = R.id.speedLimitView;
      MapSpeedLimitViewImpl speedLimitView = rootView.findViewById(id);
      if (speedLimitView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new SpeedLimitSignBinding((ConstraintLayout) rootView, addSpeedLimitIcon,
          speedLimitView);
    }
    // id is left at the failed lookup, so the message names addSpeedLimitIco or speedLimitView,
    // whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
