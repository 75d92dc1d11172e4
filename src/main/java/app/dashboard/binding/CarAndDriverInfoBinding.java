/*
 * Binds the layout_car_and_driver_info tree to a holder with a RelativeLayout root, an
 * AutofitTextView and two TextViews. inflate builds the tree and, when asked, attaches it to the
 * given parent before passing the root to bind. bind resolves the three children by id in field
 * order and stops at the first one that is absent, throwing a NullPointerException that carries
 * that id's resource name. A holder that bind returns has every field non-null, and the fields are
 * final.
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

import me.grantland.widget.AutofitTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class CarAndDriverInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutofitTextView brandAndModelCar;

  @NonNull
  public final TextView carAndDriverInfo;

  @NonNull
  public final TextView vinCar;

  private CarAndDriverInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AutofitTextView brandAndModelCar, @NonNull TextView carAndDriverInfo,
      @NonNull TextView vinCar) {
    this.rootView = rootView;
    this.brandAndModelCar = brandAndModelCar;
    this.carAndDriverInfo = carAndDriverInfo;
    this.vinCar = vinCar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarAndDriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller is responsible for adding
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarAndDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's top view. A true
    // attachToParent then needs a non-null parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_car_and_driver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarAndDriverInfoBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in order, so if both brand_and_model_car and vin_car are absent, the exception
      // names brand_and_model_car and vin_car is never searched.
      id = R.id.brand_and_model_car;
      // findViewById is generic, so the result is cast to AutofitTextView on assignment. A view
      // with this id of another class throws ClassCastException, not the missing-view error.
      AutofitTextView brandAndModelCar = rootView.findViewById(id);
      if (brandAndModelCar == null) {
        break missingId;
      }

      id = R.id.car_and_driver_info;
      TextView carAndDriverInfo = rootView.findViewById(id);
      if (carAndDriverInfo == null) {
        break missingId;
      }

      id = R.id.vin_car;
      TextView vinCar = rootView.findViewById(id);
      if (vinCar == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException, not the missing-view error.
      return new CarAndDriverInfoBinding((RelativeLayout) rootView, brandAndModelCar,
          carAndDriverInfo, vinCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
