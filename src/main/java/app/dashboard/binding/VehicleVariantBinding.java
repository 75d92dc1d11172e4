/*
 * Binds the vehicle variant layout: a RelativeLayout root holding a CardView, a TextView and a
 * RecyclerView. Both inflate overloads inflate fragment_yu_vehicle_choose_variant and hand the
 * root to bind. bind requires all three views; if one is absent it throws a NullPointerException
 * naming the first id that failed.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class VehicleVariantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CardView searchButton;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final RecyclerView yuVehicleVariantRv;

  /**
   * Private, so bind is the only way to construct the binding; the three references are final
   * after this.
   */
  private VehicleVariantBinding(@NonNull RelativeLayout rootView, @NonNull CardView searchButton,
      @NonNull TextView searchText, @NonNull RecyclerView yuVehicleVariantRv) {
    this.rootLayout = rootView;
    this.searchButton = searchButton;
    this.searchText = searchText;
    this.yuVehicleVariantRv = yuVehicleVariantRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VehicleVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_yu_vehicle_choose_variant, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleVariantBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup exits with id set to the missing view. A view of the wrong class under an id
    // throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.searchButton;
      CardView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.yuVehicleVariantRv;
      RecyclerView yuVehicleVariantRv = rootView.findViewById(id);
      if (yuVehicleVariantRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new VehicleVariantBinding((RelativeLayout) rootView, searchButton, searchText,
          yuVehicleVariantRv);
    }
    // If searchText and yuVehicleVariantRv are both missing, the break happens at searchText, so
    // the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
