/*
 * Wraps the fragment_fentador_vehicle_info layout and exposes twenty-eight of its views as final
 * fields: twenty text views, three buttons, two image views and three linear layouts. inflate
 * builds the view tree and passes it to bind, which runs one lookup per field and stops at the
 * first absent ID, naming it in a NullPointerException. Only when all twenty-eight are found does
 * bind call the private constructor, so every field of a binding is non-null and refers into the
 * tree returned by getRoot.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class VehicleInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Each field is assigned once in the constructor and points into the same inflated tree, so
   * holding the binding keeps the whole hierarchy reachable.
   */
  @NonNull
  public final TextView antitheftSecurity;

  @NonNull
  public final TextView currentMileage;

  /**
   * Typed as Button while editIcon and editMessage are an ImageView and a TextView. A view of
   * another type under editAdditionalInfo fails in bind with ClassCastException.
   */
  @NonNull
  public final Button editAdditionalInfo;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView editMessage;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView otherVersionsIcon;

  @NonNull
  public final TextView otherVersionsMessage;

  @NonNull
  public final TextView packageTitle;

  @NonNull
  public final TextView projectedYearlyMileage;

  @NonNull
  public final LinearLayout selectedVehicleVariantLayout;

  @NonNull
  public final Button showOthersButton;

  @NonNull
  public final TextView steeringWheel;

  @NonNull
  public final TextView validTechnicalCheckup;

  @NonNull
  public final LinearLayout vehicleAdditionalInfoLayout;

  @NonNull
  public final TextView vehicleBody;

  @NonNull
  public final TextView vehicleCapacity;

  @NonNull
  public final TextView vehicleDoors;

  @NonNull
  public final TextView vehicleEquipment;

  @NonNull
  public final TextView vehicleFromAbroad;

  @NonNull
  public final TextView vehicleFuel;

  @NonNull
  public final TextView vehicleName;

  @NonNull
  public final TextView vehicleOriginCountry;

  @NonNull
  public final LinearLayout vehicleOwnVariantLayout;

  @NonNull
  public final TextView vehiclePower;

  @NonNull
  public final TextView vehicleRegistrationNumber;

  @NonNull
  public final TextView vehicleSignificantDamage;

  @NonNull
  public final TextView vehicleUse;

  /**
   * Parameters follow the order of the lookups in bind. Twenty of them are TextView, so two
   * swapped arguments still compile and bind the wrong views, and any change must keep this list,
   * the assignments and the call in bind aligned.
   */
  private VehicleInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView antitheftSecurity, @NonNull TextView currentMileage,
      @NonNull Button editAdditionalInfo, @NonNull ImageView editIcon,
      @NonNull TextView editMessage, @NonNull Button nextButton,
      @NonNull ImageView otherVersionsIcon, @NonNull TextView otherVersionsMessage,
      @NonNull TextView packageTitle, @NonNull TextView projectedYearlyMileage,
      @NonNull LinearLayout selectedVehicleVariantLayout, @NonNull Button showOthersButton,
      @NonNull TextView steeringWheel, @NonNull TextView validTechnicalCheckup,
      @NonNull LinearLayout vehicleAdditionalInfoLayout, @NonNull TextView vehicleBody,
      @NonNull TextView vehicleCapacity, @NonNull TextView vehicleDoors,
      @NonNull TextView vehicleEquipment, @NonNull TextView vehicleFromAbroad,
      @NonNull TextView vehicleFuel, @NonNull TextView vehicleName,
      @NonNull TextView vehicleOriginCountry, @NonNull LinearLayout vehicleOwnVariantLayout,
      @NonNull TextView vehiclePower, @NonNull TextView vehicleRegistrationNumber,
      @NonNull TextView vehicleSignificantDamage, @NonNull TextView vehicleUse) {
    // There are no null checks here because the private constructor is reached only from bind,
    // after every lookup has returned a view.
    this.root = rootView;
    this.antitheftSecurity = antitheftSecurity;
    this.currentMileage = currentMileage;
    this.editAdditionalInfo = editAdditionalInfo;
    this.editIcon = editIcon;
    this.editMessage = editMessage;
    this.nextButton = nextButton;
    this.otherVersionsIcon = otherVersionsIcon;
    this.otherVersionsMessage = otherVersionsMessage;
    this.packageTitle = packageTitle;
    this.projectedYearlyMileage = projectedYearlyMileage;
    this.selectedVehicleVariantLayout = selectedVehicleVariantLayout;
    this.showOthersButton = showOthersButton;
    this.steeringWheel = steeringWheel;
    this.validTechnicalCheckup = validTechnicalCheckup;
    this.vehicleAdditionalInfoLayout = vehicleAdditionalInfoLayout;
    this.vehicleBody = vehicleBody;
    this.vehicleCapacity = vehicleCapacity;
    this.vehicleDoors = vehicleDoors;
    this.vehicleEquipment = vehicleEquipment;
    this.vehicleFromAbroad = vehicleFromAbroad;
    this.vehicleFuel = vehicleFuel;
    this.vehicleName = vehicleName;
    this.vehicleOriginCountry = vehicleOriginCountry;
    this.vehicleOwnVariantLayout = vehicleOwnVariantLayout;
    this.vehiclePower = vehiclePower;
    this.vehicleRegistrationNumber = vehicleRegistrationNumber;
    this.vehicleSignificantDamage = vehicleSignificantDamage;
    this.vehicleUse = vehicleUse;
  }

  /**
   * Returns the RelativeLayout passed to bind, which contains every bound view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no layout params from its XML attributes
    // and is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The explicit addView does, after layout params have been built for
    // the parent's type, and a null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_fentador_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById call walks the tree from rootView, so all twenty-eight searches happen once
   * here and callers should reuse the fields instead of searching again.
   */
  @NonNull
  public static VehicleInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Lookups run in alphabetical order of ID name and stop at the first gap. With both
    // vehicleBody and vehicleUse absent, only vehicleBody is reported, and vehicleUse surfaces
    // after the first is restored.
    missingId: {
      id = R.id.antitheftSecurity;
      // findViewById is generic, so the assignment casts. A view of another type under this ID
      // throws ClassCastException here and never reaches the missing-view report.
      TextView antitheftSecurity = rootView.findViewById(id);
      if (antitheftSecurity == null) {
        break missingId;
      }

      id = R.id.currentMileage;
      TextView currentMileage = rootView.findViewById(id);
      if (currentMileage == null) {
        break missingId;
      }

      id = R.id.editAdditionalInfo;
      Button editAdditionalInfo = rootView.findViewById(id);
      if (editAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.editIcon;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.editMessage;
      TextView editMessage = rootView.findViewById(id);
      if (editMessage == null) {
        break missingId;
      }

      // The field nextButton is read from the ID next, so a missing view is reported as next.
      id = R.id.next;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.otherVersionsIcon;
      ImageView otherVersionsIcon = rootView.findViewById(id);
      if (otherVersionsIcon == null) {
        break missingId;
      }

      id = R.id.otherVersionsMessage;
      TextView otherVersionsMessage = rootView.findViewById(id);
      if (otherVersionsMessage == null) {
        break missingId;
      }

      id = R.id.packageTitle;
      TextView packageTitle = rootView.findViewById(id);
      if (packageTitle == null) {
        break missingId;
      }

      id = R.id.projectedYearlyMileage;
      TextView projectedYearlyMileage = rootView.findViewById(id);
      if (projectedYearlyMileage == null) {
        break missingId;
      }

      // This is the only ID here written in snake case, so layout searches and error messages use
      // selected_vehicle_variant_layout rather than the field name.
      id = R.id.selected_vehicle_variant_layout;
      LinearLayout selectedVehicleVariantLayout = rootView.findViewById(id);
      if (selectedVehicleVariantLayout == null) {
        break missingId;
      }

      // The field showOthersButton is read from the ID showOthers, so errors name that ID rather
      // than the field.
      id = R.id.showOthers;
      Button showOthersButton = rootView.findViewById(id);
      if (showOthersButton == null) {
        break missingId;
      }

      id = R.id.steeringWheel;
      TextView steeringWheel = rootView.findViewById(id);
      if (steeringWheel == null) {
        break missingId;
      }

      id = R.id.validTechnicalCheckup;
      TextView validTechnicalCheckup = rootView.findViewById(id);
      if (validTechnicalCheckup == null) {
        break missingId;
      }

      id = R.id.vehicleAdditionalInfoLayout;
      LinearLayout vehicleAdditionalInfoLayout = rootView.findViewById(id);
      if (vehicleAdditionalInfoLayout == null) {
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

      id = R.id.vehicleFromAbroad;
      TextView vehicleFromAbroad = rootView.findViewById(id);
      if (vehicleFromAbroad == null) {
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

      id = R.id.vehicleOriginCountry;
      TextView vehicleOriginCountry = rootView.findViewById(id);
      if (vehicleOriginCountry == null) {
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

      id = R.id.vehicleRegistrationNumber;
      TextView vehicleRegistrationNumber = rootView.findViewById(id);
      if (vehicleRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.vehicleSignificantDamage;
      TextView vehicleSignificantDamage = rootView.findViewById(id);
      if (vehicleSignificantDamage == null) {
        break missingId;
      }

      id = R.id.vehicleUse;
      TextView vehicleUse = rootView.findViewById(id);
      if (vehicleUse == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed. The cast then requires the root to be
      // a RelativeLayout, or it throws ClassCastException.
      return new VehicleInfoBinding((RelativeLayout) rootView, antitheftSecurity,
          currentMileage, editAdditionalInfo, editIcon, editMessage, nextButton,
          otherVersionsIcon, otherVersionsMessage, packageTitle, projectedYearlyMileage,
          selectedVehicleVariantLayout, showOthersButton, steeringWheel, validTechnicalCheckup,
          vehicleAdditionalInfoLayout, vehicleBody, vehicleCapacity, vehicleDoors, vehicleEquipment,
          vehicleFromAbroad, vehicleFuel, vehicleName, vehicleOriginCountry,
          vehicleOwnVariantLayout, vehiclePower, vehicleRegistrationNumber, vehicleSignificantDamage,
          vehicleUse);
    }
    // Only a break lands here, with id left at the failed lookup. If vehicleName, the
    // twenty-second lookup, is absent, the twenty-one before it succeeded and the message names
    // vehicleName.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, with the package, type and
    // entry of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
