/*
 * Wraps the vin_history_cars_added_container layout, a LinearLayout root holding one RecyclerView,
 * in a binding with a single final field. inflate feeds the inflated root to bind, which looks up
 * the recycler and throws NullPointerException with its resource name if it is absent.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class VinHistoryCarsAddedContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is kept here: no adapter or layout manager is attached, so the caller
   * must supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView carAddedRecycler;

  private VinHistoryCarsAddedContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView carAddedRecycler) {
    this.rootView = rootView;
    this.carAddedRecycler = carAddedRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VinHistoryCarsAddedContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VinHistoryCarsAddedContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off in the inflater and done by hand, so the view given to bind is
    // always this layout's root. A null parent with attachToParent true throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.vin_history_cars_added_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VinHistoryCarsAddedContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carAddedRecycler;
      RecyclerView carAddedRecycler = (RecyclerView) rootView.findViewById(id);
      if (carAddedRecycler == null) {
        break missingId;
      }

      // The root is cast only after the recycler is found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new VinHistoryCarsAddedContainerBinding((LinearLayout) rootView, carAddedRecycler);
    }
    // Runs only after the break, with id still holding the recycler's id, which getResourceName
    // turns into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
