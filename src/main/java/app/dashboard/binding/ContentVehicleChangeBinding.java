/*
 * Wraps the inflated vehicle-change content layout, whose root must be a RelativeLayout, and
 * exposes only that root. Either inflate overload builds the view tree and hands it to bind, which
 * rejects null and casts the root; the instance keeps no other state.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ContentVehicleChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentVehicleChangeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVehicleChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVehicleChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater give the root layout params from that
    // parent, and attaching is done afterwards only on request; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.content_yu_vehicle_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVehicleChangeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentVehicleChangeBinding((RelativeLayout) rootView);
  }
}
