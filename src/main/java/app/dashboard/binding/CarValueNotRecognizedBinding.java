/*
 * Gives typed access to the layout for a car that was not recognized: a LinearLayout root, a brand
 * spinner, a model spinner and the LinearLayout that holds the model spinner. Inflating goes
 * through bind, which looks up the three children in a fixed order and stops at the first one that
 * is absent. The private constructor stores the views in final fields, and bind calls it only
 * after every lookup succeeds.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class CarValueNotRecognizedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatSpinner allegroBrandSpinner;

  @NonNull
  public final AppCompatSpinner allegroModelSpinner;

  @NonNull
  public final LinearLayout allegroModelSpinnerLayout;

  private CarValueNotRecognizedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner allegroBrandSpinner,
      @NonNull AppCompatSpinner allegroModelSpinner,
      @NonNull LinearLayout allegroModelSpinnerLayout) {
    this.root = rootView;
    this.allegroBrandSpinner = allegroBrandSpinner;
    this.allegroModelSpinner = allegroModelSpinner;
    this.allegroModelSpinnerLayout = allegroModelSpinnerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CarValueNotRecognizedBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the view is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarValueNotRecognizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; attaching
    // happens below if requested.
    View root = inflater.inflate(R.layout.activity_check_value_of_car_not_recognized_fragment,
        parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarValueNotRecognizedBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Suppose both spinners are found but their container is not: id then holds
    // R.id.allegroModelSpinnerLayout when the break leaves the block, and that is the id reported.
    missingId: {
      id = R.id.allegroBrandSpinner;
      AppCompatSpinner allegroBrandSpinner = rootView.findViewById(id);
      if (allegroBrandSpinner == null) {
        break missingId;
      }

      id = R.id.allegroModelSpinner;
      AppCompatSpinner allegroModelSpinner = rootView.findViewById(id);
      if (allegroModelSpinner == null) {
        break missingId;
      }

      id = R.id.allegroModelSpinnerLayout;
      LinearLayout allegroModelSpinnerLayout = rootView.findViewById(id);
      if (allegroModelSpinnerLayout == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new CarValueNotRecognizedBinding((LinearLayout) rootView, allegroBrandSpinner,
          allegroModelSpinner, allegroModelSpinnerLayout);
    }
    // The numeric id is turned into its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
