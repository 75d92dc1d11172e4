/*
 * Binds a LinearLayout that shows four values, each as a TextView paired with a ProgressBar whose
 * field name adds Bar. Both inflate overloads inflate layout_car_details_and_horsepower and pass
 * its root to bind. bind looks up the eight views by id, alternating text then bar, and builds the
 * binding only when all are found. Once built, the binding never changes: every reference is final
 * and getRoot returns the same LinearLayout each time.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Has no setters, so callers change the views themselves, never the binding's references.
 */
public final class CarDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView carEngineCapacity;

  @NonNull
  public final ProgressBar carEngineCapacityBar;

  @NonNull
  public final TextView carHorsepower;

  @NonNull
  public final ProgressBar carHorsepowerBar;

  @NonNull
  public final TextView carHorsepowerTon;

  @NonNull
  public final ProgressBar carHorsepowerTonBar;

  @NonNull
  public final TextView carYearProduction;

  @NonNull
  public final ProgressBar carYearProductionBar;

  /**
   * Private, so bind is the only way in. The TextView and ProgressBar arguments alternate, and
   * swapping two of the same type still compiles but wires the wrong view to a field.
   */
  private CarDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView carEngineCapacity,
      @NonNull ProgressBar carEngineCapacityBar, @NonNull TextView carHorsepower,
      @NonNull ProgressBar carHorsepowerBar, @NonNull TextView carHorsepowerTon,
      @NonNull ProgressBar carHorsepowerTonBar, @NonNull TextView carYearProduction,
      @NonNull ProgressBar carYearProductionBar) {
    this.rootLayout = rootView;
    this.carEngineCapacity = carEngineCapacity;
    this.carEngineCapacityBar = carEngineCapacityBar;
    this.carHorsepower = carHorsepower;
    this.carHorsepowerBar = carHorsepowerBar;
    this.carHorsepowerTon = carHorsepowerTon;
    this.carHorsepowerTonBar = carHorsepowerTonBar;
    this.carYearProduction = carYearProduction;
    this.carYearProductionBar = carYearProductionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and false: the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attachment is done by the next step.
    View root = inflater.inflate(R.layout.layout_car_details_and_horsepower, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id set to the absent view's id. Reaching the return at the
    // end means all eight views were found.
    missingId: {
      id = R.id.car_engine_capacity;
      TextView carEngineCapacity = rootView.findViewById(id);
      if (carEngineCapacity == null) {
        break missingId;
      }

      id = R.id.car_engine_capacity_bar;
      ProgressBar carEngineCapacityBar = rootView.findViewById(id);
      if (carEngineCapacityBar == null) {
        break missingId;
      }

      id = R.id.car_horsepower;
      TextView carHorsepower = rootView.findViewById(id);
      if (carHorsepower == null) {
        break missingId;
      }

      id = R.id.car_horsepower_bar;
      ProgressBar carHorsepowerBar = rootView.findViewById(id);
      if (carHorsepowerBar == null) {
        break missingId;
      }

      id = R.id.car_horsepower_ton;
      TextView carHorsepowerTon = rootView.findViewById(id);
      if (carHorsepowerTon == null) {
        break missingId;
      }

      id = R.id.car_horsepower_ton_bar;
      ProgressBar carHorsepowerTonBar = rootView.findViewById(id);
      if (carHorsepowerTonBar == null) {
        break missingId;
      }

      id = R.id.car_year_production;
      TextView carYearProduction = rootView.findViewById(id);
      if (carYearProduction == null) {
        break missingId;
      }

      id = R.id.car_year_production_bar;
      ProgressBar carYearProductionBar = rootView.findViewById(id);
      if (carYearProductionBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new CarDetailsBinding((LinearLayout) rootView, carEngineCapacity, carEngineCapacityBar,
          carHorsepower, carHorsepowerBar, carHorsepowerTon, carHorsepowerTonBar, carYearProduction,
          carYearProductionBar);
    }
    // For example, if car_horsepower and car_year_production_bar are both absent, the break
    // happens at car_horsepower, so the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
