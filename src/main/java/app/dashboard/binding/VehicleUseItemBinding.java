/*
 * Binds the item_vehicle_use layout: a RelativeLayout row holding a name TextView and a
 * RadioButton. inflate creates the row and defers to bind, which requires both children. bind
 * checks the name first, then the radio button, and throws for the first id not found. getRoot
 * returns the row itself.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class VehicleUseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RadioButton vehicleUseRadio;

  private VehicleUseItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameText,
      @NonNull RadioButton vehicleUseRadio) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.vehicleUseRadio = vehicleUseRadio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleUseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleUseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row's RelativeLayout so bind can cast it. When
    // attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_vehicle_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleUseItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
    missingId: {
      // The field nameText is filled from the bare id name. Error messages refer to that id, not
      // to the field.
      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The view under this id must be a RadioButton. The assignment casts the result of
      // findViewById, so any other class fails here.
      id = R.id.vehicleUseRadioButton;
      RadioButton vehicleUseRadio = rootView.findViewById(id);
      if (vehicleUseRadio == null) {
        break missingId;
      }

      // The row is returned only if both children exist. The cast requires the row root to be a
      // RelativeLayout.
      return new VehicleUseItemBinding((RelativeLayout) rootView, nameText, vehicleUseRadio);
    }
    // Example: if name is found but vehicleUseRadioButton is not, id holds vehicleUseRadioButton.
    // Its resource name appears at the end of the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
