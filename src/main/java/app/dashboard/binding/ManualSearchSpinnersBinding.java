package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ManualSearchSpinnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner bodySpinner;

  @NonNull
  public final Spinner capacitySpinner;

  @NonNull
  public final Spinner doorsSpinner;

  @NonNull
  public final Spinner fuelSpinner;

  @NonNull
  public final Spinner markSpinner;

  @NonNull
  public final Spinner modelSpinner;

  @NonNull
  public final Spinner yearProductionSpinner;

  /**
   * Private and reached only from bind. All seven parameters after the root are Spinner, so the
   * compiler cannot catch two swapped arguments; keep the order identical to the call in bind.
   */
  private ManualSearchSpinnersBinding(@NonNull LinearLayout rootView, @NonNull Spinner bodySpinner,
      @NonNull Spinner capacitySpinner, @NonNull Spinner doorsSpinner, @NonNull Spinner fuelSpinner,
      @NonNull Spinner markSpinner, @NonNull Spinner modelSpinner,
      @NonNull Spinner yearProductionSpinner) {
    this.rootView = rootView;
    this.bodySpinner = bodySpinner;
    this.capacitySpinner = capacitySpinner;
    this.doorsSpinner = doorsSpinner;
    this.fuelSpinner = fuelSpinner;
    this.markSpinner = markSpinner;
    this.modelSpinner = modelSpinner;
    this.yearProductionSpinner = yearProductionSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualSearchSpinnersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root are dropped; pass a parent when the
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualSearchSpinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that layout params match its type; addView below
    // attaches, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.content_yu_manual_search_spinners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualSearchSpinnersBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block and skips the return, with id left on the failed ID.
    // For example, if mark_spinner and model_spinner are both absent, the search stops at
    // mark_spinner, and only that ID is named.
    missingId: {
      id = R.id.body_spinner;
      // findViewById searches rootView and its descendants; a view under this ID that is not a
      // Spinner throws ClassCastException rather than the missing-ID error.
      Spinner bodySpinner = rootView.findViewById(id);
      if (bodySpinner == null) {
        break missingId;
      }

      id = R.id.capacity_spinner;
      Spinner capacitySpinner = rootView.findViewById(id);
      if (capacitySpinner == null) {
        break missingId;
      }

      id = R.id.doors_spinner;
      Spinner doorsSpinner = rootView.findViewById(id);
      if (doorsSpinner == null) {
        break missingId;
      }

      id = R.id.fuel_spinner;
      Spinner fuelSpinner = rootView.findViewById(id);
      if (fuelSpinner == null) {
        break missingId;
      }

      id = R.id.mark_spinner;
      Spinner markSpinner = rootView.findViewById(id);
      if (markSpinner == null) {
        break missingId;
      }

      id = R.id.model_spinner;
      Spinner modelSpinner = rootView.findViewById(id);
      if (modelSpinner == null) {
        break missingId;
      }

      id = R.id.year_production_spinner;
      Spinner yearProductionSpinner = rootView.findViewById(id);
      if (yearProductionSpinner == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when all seven
      // spinners were found.
      return new ManualSearchSpinnersBinding((LinearLayout) rootView, bodySpinner, capacitySpinner,
          doorsSpinner, fuelSpinner, markSpinner, modelSpinner, yearProductionSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
