/*
 * Holds typed references to every view of the vehicle additional-information form: a title, a next
 * button, a mileage input with its wrapping layouts, a recycler for vehicle use, and several pairs
 * of a container and a spinner. Either inflate method creates the layout and passes the root to
 * bind. bind looks up all twenty-one children in a fixed order and throws a NullPointerException
 * naming the first one absent. A built binding therefore has every field set, and callers reach
 * each view through its field without searching again.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class VehicleAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView additionalInfoTitle;

  @NonNull
  public final LinearLayout antitheftLayout;

  /**
   * Each question in the form pairs a LinearLayout container with a Spinner; both are kept so
   * callers can change the container as a whole and still read or set the spinner.
   */
  @NonNull
  public final Spinner antitheftSpinner;

  /**
   * An AutoCompleteTextView held separately from its TextInputLayout wrapper, so text is read from
   * this field while the wrapper can be driven separately.
   */
  @NonNull
  public final AutoCompleteTextView currentMileage;

  @NonNull
  public final LinearLayout currentMileageLayout;

  /**
   * The material wrapper around the mileage input, which is distinct from both the plain mileage
   * container above and the input field itself.
   */
  @NonNull
  public final TextInputLayout currentMileageTextInputLayout;

  @NonNull
  public final Button next;

  @NonNull
  public final LinearLayout originCountryLayout;

  @NonNull
  public final Spinner originCountrySpinner;

  @NonNull
  public final LinearLayout projectedYearlyMileageLayout;

  @NonNull
  public final Spinner projectedYearlyMileageSpinner;

  @NonNull
  public final LinearLayout significantDamageLayout;

  @NonNull
  public final Spinner significantDamageSpinner;

  @NonNull
  public final LinearLayout steeringWheelLayout;

  @NonNull
  public final Spinner steeringWheelSpinner;

  @NonNull
  public final LinearLayout validTechnicalCheckupLayout;

  @NonNull
  public final Spinner validTechnicalCheckupSpinner;

  @NonNull
  public final LinearLayout vehicleFromAbroadLayout;

  @NonNull
  public final Spinner vehicleFromAbroadSpinner;

  @NonNull
  public final LinearLayout vehicleUseLayout;

  /**
   * A RecyclerView rather than a spinner, so this question's items come from an adapter the caller
   * must attach.
   */
  @NonNull
  public final RecyclerView vehicleUseRecyclerView;

  /**
   * Private, so instances come only from bind, which guarantees that all twenty-one views were
   * found before this runs.
   */
  private VehicleAdditionalInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView additionalInfoTitle, @NonNull LinearLayout antitheftLayout,
      @NonNull Spinner antitheftSpinner, @NonNull AutoCompleteTextView currentMileage,
      @NonNull LinearLayout currentMileageLayout,
      @NonNull TextInputLayout currentMileageTextInputLayout, @NonNull Button next,
      @NonNull LinearLayout originCountryLayout, @NonNull Spinner originCountrySpinner,
      @NonNull LinearLayout projectedYearlyMileageLayout,
      @NonNull Spinner projectedYearlyMileageSpinner,
      @NonNull LinearLayout significantDamageLayout, @NonNull Spinner significantDamageSpinner,
      @NonNull LinearLayout steeringWheelLayout, @NonNull Spinner steeringWheelSpinner,
      @NonNull LinearLayout validTechnicalCheckupLayout,
      @NonNull Spinner validTechnicalCheckupSpinner, @NonNull LinearLayout vehicleFromAbroadLayout,
      @NonNull Spinner vehicleFromAbroadSpinner, @NonNull LinearLayout vehicleUseLayout,
      @NonNull RecyclerView vehicleUseRecyclerView) {
    this.rootView = rootView;
    this.additionalInfoTitle = additionalInfoTitle;
    this.antitheftLayout = antitheftLayout;
    this.antitheftSpinner = antitheftSpinner;
    this.currentMileage = currentMileage;
    this.currentMileageLayout = currentMileageLayout;
    this.currentMileageTextInputLayout = currentMileageTextInputLayout;
    this.next = next;
    this.originCountryLayout = originCountryLayout;
    this.originCountrySpinner = originCountrySpinner;
    this.projectedYearlyMileageLayout = projectedYearlyMileageLayout;
    this.projectedYearlyMileageSpinner = projectedYearlyMileageSpinner;
    this.significantDamageLayout = significantDamageLayout;
    this.significantDamageSpinner = significantDamageSpinner;
    this.steeringWheelLayout = steeringWheelLayout;
    this.steeringWheelSpinner = steeringWheelSpinner;
    this.validTechnicalCheckupLayout = validTechnicalCheckupLayout;
    this.validTechnicalCheckupSpinner = validTechnicalCheckupSpinner;
    this.vehicleFromAbroadLayout = vehicleFromAbroadLayout;
    this.vehicleFromAbroadSpinner = vehicleFromAbroadSpinner;
    this.vehicleUseLayout = vehicleUseLayout;
    this.vehicleUseRecyclerView = vehicleUseRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place the returned root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps the result the layout's own root
    // while still taking layout params from parent; when attachToParent is true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_fentador_vehicle_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleAdditionalInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters; only the first missing view is
      // ever reported, even when several are absent.
      id = R.id.additionalInfoTitle;
      TextView additionalInfoTitle = rootView.findViewById(id);
      if (additionalInfoTitle == null) {
        break missingId;
      }

      id = R.id.antitheftLayout;
      LinearLayout antitheftLayout = rootView.findViewById(id);
      if (antitheftLayout == null) {
        break missingId;
      }

      id = R.id.antitheftSpinner;
      Spinner antitheftSpinner = rootView.findViewById(id);
      if (antitheftSpinner == null) {
        break missingId;
      }

      // Found as an AutoCompleteTextView, so if the layout holds a view of another type under this
      // ID, the assignment throws ClassCastException instead of reaching the null check.
      id = R.id.currentMileage;
      AutoCompleteTextView currentMileage = rootView.findViewById(id);
      if (currentMileage == null) {
        break missingId;
      }

      id = R.id.currentMileageLayout;
      LinearLayout currentMileageLayout = rootView.findViewById(id);
      if (currentMileageLayout == null) {
        break missingId;
      }

      id = R.id.currentMileageTextInputLayout;
      // The wrapper and the field inside it are looked up separately; both must exist.
      TextInputLayout currentMileageTextInputLayout = rootView.findViewById(id);
      if (currentMileageTextInputLayout == null) {
        break missingId;
      }

      id = R.id.next;
      // The ID is the bare word next, so lookups depend on no other view in this tree using that
      // same ID.
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.originCountryLayout;
      LinearLayout originCountryLayout = rootView.findViewById(id);
      if (originCountryLayout == null) {
        break missingId;
      }

      id = R.id.originCountrySpinner;
      Spinner originCountrySpinner = rootView.findViewById(id);
      if (originCountrySpinner == null) {
        break missingId;
      }

      id = R.id.projectedYearlyMileageLayout;
      LinearLayout projectedYearlyMileageLayout = rootView.findViewById(id);
      if (projectedYearlyMileageLayout == null) {
        break missingId;
      }

      id = R.id.projectedYearlyMileageSpinner;
      Spinner projectedYearlyMileageSpinner = rootView.findViewById(id);
      if (projectedYearlyMileageSpinner == null) {
        break missingId;
      }

      id = R.id.significantDamageLayout;
      LinearLayout significantDamageLayout = rootView.findViewById(id);
      if (significantDamageLayout == null) {
        break missingId;
      }

      id = R.id.significantDamageSpinner;
      Spinner significantDamageSpinner = rootView.findViewById(id);
      if (significantDamageSpinner == null) {
        break missingId;
      }

      id = R.id.steeringWheelLayout;
      LinearLayout steeringWheelLayout = rootView.findViewById(id);
      if (steeringWheelLayout == null) {
        break missingId;
      }

      id = R.id.steeringWheelSpinner;
      Spinner steeringWheelSpinner = rootView.findViewById(id);
      if (steeringWheelSpinner == null) {
        break missingId;
      }

      id = R.id.validTechnicalCheckupLayout;
      LinearLayout validTechnicalCheckupLayout = rootView.findViewById(id);
      if (validTechnicalCheckupLayout == null) {
        break missingId;
      }

      id = R.id.validTechnicalCheckupSpinner;
      Spinner validTechnicalCheckupSpinner = rootView.findViewById(id);
      if (validTechnicalCheckupSpinner == null) {
        break missingId;
      }

      id = R.id.vehicleFromAbroadLayout;
      LinearLayout vehicleFromAbroadLayout = rootView.findViewById(id);
      if (vehicleFromAbroadLayout == null) {
        break missingId;
      }

      id = R.id.vehicleFromAbroadSpinner;
      Spinner vehicleFromAbroadSpinner = rootView.findViewById(id);
      if (vehicleFromAbroadSpinner == null) {
        break missingId;
      }

      id = R.id.vehicleUseLayout;
      LinearLayout vehicleUseLayout = rootView.findViewById(id);
      if (vehicleUseLayout == null) {
        break missingId;
      }

      id = R.id.vehicleUseRecyclerView;
      // The last lookup; once it passes, all twenty-one children are known to be present.
      RecyclerView vehicleUseRecyclerView = rootView.findViewById(id);
      if (vehicleUseRecyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even after every child was found.
      return new VehicleAdditionalInfoBinding((RelativeLayout) rootView, additionalInfoTitle,
          antitheftLayout, antitheftSpinner, currentMileage, currentMileageLayout,
          currentMileageTextInputLayout, next, originCountryLayout, originCountrySpinner,
          projectedYearlyMileageLayout, projectedYearlyMileageSpinner, significantDamageLayout,
          significantDamageSpinner, steeringWheelLayout, steeringWheelSpinner,
          validTechnicalCheckupLayout, validTechnicalCheckupSpinner, vehicleFromAbroadLayout,
          vehicleFromAbroadSpinner, vehicleUseLayout, vehicleUseRecyclerView);
    }
    // id holds the ID of the failed lookup: for example, if steeringWheelSpinner is missing, the
    // fourteen earlier checks passed and the message names R.id.steeringWheelSpinner by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
