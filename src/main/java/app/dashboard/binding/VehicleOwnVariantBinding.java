/*
 * Binds the fragment_yu_vehicle_own_variant layout, rooted in a RelativeLayout, and exposes
 * fourteen views. These are eight text views, two linear layouts, a showOthers button, and a
 * steering-wheel radio group with its left and right buttons. inflate builds the layout, and bind
 * looks up each id in a fixed order. It returns the binding only when all are present and
 * otherwise throws with the first missing id's resource name.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class VehicleOwnVariantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each view is public and final, set once by the constructor. Callers can read and update these
   * views but cannot replace them.
   */
  @NonNull
  public final LinearLayout selectedVehicleVariantLayout;

  @NonNull
  public final Button showOthers;

  /**
   * Both steering-wheel buttons and their RadioGroup are separate fields. The binding does not
   * link them, so any checked-state handling rests on the layout and its callers.
   */
  @NonNull
  public final RadioButton steeringWheelLeft;

  @NonNull
  public final RadioGroup steeringWheelRadioGroup;

  @NonNull
  public final RadioButton steeringWheelRight;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView vehicleBody;

  @NonNull
  public final TextView vehicleCapacity;

  @NonNull
  public final TextView vehicleDoors;

  @NonNull
  public final TextView vehicleEquipment;

  @NonNull
  public final TextView vehicleFuel;

  @NonNull
  public final TextView vehicleName;

  @NonNull
  public final LinearLayout vehicleOwnVariantLayout;

  @NonNull
  public final TextView vehiclePower;

  /**
   * Arguments arrive in the order bind passes them, which matches the field order. Two views of
   * the same type swapped here would compile and silently bind the wrong view.
   */
  private VehicleOwnVariantBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout selectedVehicleVariantLayout, @NonNull Button showOthers,
      @NonNull RadioButton steeringWheelLeft, @NonNull RadioGroup steeringWheelRadioGroup,
      @NonNull RadioButton steeringWheelRight, @NonNull TextView textVersion,
      @NonNull TextView vehicleBody, @NonNull TextView vehicleCapacity,
      @NonNull TextView vehicleDoors, @NonNull TextView vehicleEquipment,
      @NonNull TextView vehicleFuel, @NonNull TextView vehicleName,
      @NonNull LinearLayout vehicleOwnVariantLayout, @NonNull TextView vehiclePower) {
    this.rootView = rootView;
    this.selectedVehicleVariantLayout = selectedVehicleVariantLayout;
    this.showOthers = showOthers;
    this.steeringWheelLeft = steeringWheelLeft;
    this.steeringWheelRadioGroup = steeringWheelRadioGroup;
    this.steeringWheelRight = steeringWheelRight;
    this.textVersion = textVersion;
    this.vehicleBody = vehicleBody;
    this.vehicleCapacity = vehicleCapacity;
    this.vehicleDoors = vehicleDoors;
    this.vehicleEquipment = vehicleEquipment;
    this.vehicleFuel = vehicleFuel;
    this.vehicleName = vehicleName;
    this.vehicleOwnVariantLayout = vehicleOwnVariantLayout;
    this.vehiclePower = vehiclePower;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleOwnVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleOwnVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes LayoutParams. addView attaches
    // afterwards and throws NullPointerException when attachToParent is true but parent is null;
    // bind then runs on an already attached root.
    View root = inflater.inflate(R.layout.fragment_yu_vehicle_own_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleOwnVariantBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup leaves the block with id still naming that view, so the exception reports
    // the first missing one in this order. A view found under an id but of another class throws
    // ClassCastException at its assignment instead.
    missingId: {
      // This id is written in snake case, unlike the others, while the field uses camel case. The
      // lookup depends on the id, not the field name.
      id = R.id.selected_vehicle_variant_layout;
      LinearLayout selectedVehicleVariantLayout = rootView.findViewById(id);
      if (selectedVehicleVariantLayout == null) {
        break missingId;
      }

      id = R.id.showOthers;
      Button showOthers = rootView.findViewById(id);
      if (showOthers == null) {
        break missingId;
      }

      id = R.id.steeringWheelLeft;
      RadioButton steeringWheelLeft = rootView.findViewById(id);
      if (steeringWheelLeft == null) {
        break missingId;
      }

      id = R.id.steeringWheelRadioGroup;
      RadioGroup steeringWheelRadioGroup = rootView.findViewById(id);
      if (steeringWheelRadioGroup == null) {
        break missingId;
      }

      id = R.id.steeringWheelRight;
      RadioButton steeringWheelRight = rootView.findViewById(id);
      if (steeringWheelRight == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.vehicleBody;
      TextView vehicleBody = rootView.findViewById(id);
      if (vehicleBody == null) {
        break missingId;
      }

      id = R.id.vehicleCapacity;
      TextView vehicleCapacity = rootView.findViewById(id);
      if (vehicleCapacity == null) {
        break missingId;
      }

      id = R.id.vehicleDoors;
      TextView vehicleDoors = rootView.findViewById(id);
      if (vehicleDoors == null) {
        break missingId;
      }

      id = R.id.vehicleEquipment;
      TextView vehicleEquipment = rootView.findViewById(id);
      if (vehicleEquipment == null) {
        break missingId;
      }

      id = R.id.vehicleFuel;
      TextView vehicleFuel = rootView.findViewById(id);
      if (vehicleFuel == null) {
        break missingId;
      }

      id = R.id.vehicleName;
      TextView vehicleName = rootView.findViewById(id);
      if (vehicleName == null) {
        break missingId;
      }

      id = R.id.vehicleOwnVariantLayout;
      LinearLayout vehicleOwnVariantLayout = rootView.findViewById(id);
      if (vehicleOwnVariantLayout == null) {
        break missingId;
      }

      id = R.id.vehiclePower;
      TextView vehiclePower = rootView.findViewById(id);
      if (vehiclePower == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout,
      // even after every lookup succeeded.
      return new VehicleOwnVariantBinding((RelativeLayout) rootView, selectedVehicleVariantLayout,
          showOthers, steeringWheelLeft, steeringWheelRadioGroup, steeringWheelRight, textVersion,
          vehicleBody, vehicleCapacity, vehicleDoors, vehicleEquipment, vehicleFuel, vehicleName,
          vehicleOwnVariantLayout, vehiclePower);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
