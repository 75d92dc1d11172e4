/*
 * Wraps the tech-data form layout in typed view handles, including its text inputs, chips, a
 * switch and seat-count controls. inflate builds the view tree from the layout resource and hands
 * the root to bind, which finds each of the 18 child views by id, casts it to its widget type and
 * passes them all, with the root, to the private constructor. Every field is final, so callers
 * read the public fields to attach listeners and values, and use getRoot to put the tree on
 * screen. If any view is absent, bind throws a NullPointerException that names it, so an instance
 * never holds a null field.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AllegroTechDataBinding implements ViewBinding {
  /**
   * Kept as a FrameLayout because bind casts the view it receives to that type; getRoot returns
   * exactly this object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout allegroCarDamagedLayout;

  @NonNull
  public final SwitchCompat allegroCarDamagedSwitch;

  @NonNull
  public final AutoCompleteTextView allegroColorSpinner;

  @NonNull
  public final TextInputLayout allegroColorSpinnerField;

  /**
   * The minus image, the plus image and the count text are three separate views; this class only
   * hands them out and keeps no count of its own.
   */
  @NonNull
  public final ImageView allegroSeatsCountMinus;

  @NonNull
  public final ImageView allegroSeatsCountPlus;

  @NonNull
  public final TextView allegroSeatsCountText;

  @NonNull
  public final LinearLayout brandAndModelContainer;

  @NonNull
  public final TextView colorErrorText;

  @NonNull
  public final Chip doors23Chip;

  @NonNull
  public final Chip doors34Chip;

  /**
   * Both door chips and their group are bound, so code can reach a chip directly as well as
   * through the group.
   */
  @NonNull
  public final ChipGroup doorsChipGroup;

  @NonNull
  public final TextView doorsCountErrorText;

  @NonNull
  public final TextInputEditText editCourse;

  /**
   * Both a TextInputLayout and a TextInputEditText are exposed: in Material components the layout
   * shows the hint and error state, and the edit text holds the typed value.
   */
  @NonNull
  public final TextInputLayout editCourseLayout;

  @NonNull
  public final TextInputEditText editEngineCapacity;

  @NonNull
  public final TextInputEditText editHorsePower;

  @NonNull
  public final TextInputEditText editProductionYear;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored without further checks.
   */
  private AllegroTechDataBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout allegroCarDamagedLayout, @NonNull SwitchCompat allegroCarDamagedSwitch,
      @NonNull AutoCompleteTextView allegroColorSpinner,
      @NonNull TextInputLayout allegroColorSpinnerField, @NonNull ImageView allegroSeatsCountMinus,
      @NonNull ImageView allegroSeatsCountPlus, @NonNull TextView allegroSeatsCountText,
      @NonNull LinearLayout brandAndModelContainer, @NonNull TextView colorErrorText,
      @NonNull Chip doors23Chip, @NonNull Chip doors34Chip, @NonNull ChipGroup doorsChipGroup,
      @NonNull TextView doorsCountErrorText, @NonNull TextInputEditText editCourse,
      @NonNull TextInputLayout editCourseLayout, @NonNull TextInputEditText editEngineCapacity,
      @NonNull TextInputEditText editHorsePower, @NonNull TextInputEditText editProductionYear) {
    this.rootView = rootView;
    this.allegroCarDamagedLayout = allegroCarDamagedLayout;
    this.allegroCarDamagedSwitch = allegroCarDamagedSwitch;
    this.allegroColorSpinner = allegroColorSpinner;
    this.allegroColorSpinnerField = allegroColorSpinnerField;
    this.allegroSeatsCountMinus = allegroSeatsCountMinus;
    this.allegroSeatsCountPlus = allegroSeatsCountPlus;
    this.allegroSeatsCountText = allegroSeatsCountText;
    this.brandAndModelContainer = brandAndModelContainer;
    this.colorErrorText = colorErrorText;
    this.doors23Chip = doors23Chip;
    this.doors34Chip = doors34Chip;
    this.doorsChipGroup = doorsChipGroup;
    this.doorsCountErrorText = doorsCountErrorText;
    this.editCourse = editCourse;
    this.editCourseLayout = editCourseLayout;
    this.editEngineCapacity = editEngineCapacity;
    this.editHorsePower = editHorsePower;
    this.editProductionYear = editProductionYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllegroTechDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes have no container to build
    // parameters from and are dropped; the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllegroTechDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true. The parent still
    // supplies layout parameters, and the returned view stays the layout root rather than the
    // parent; the attach is done in the next step.
    View root = inflater.inflate(R.layout.fragment_allegro_tech_data, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllegroTechDataBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one ends the block with its id.
    int id;
    // A labeled block, not a loop. Each break jumps past the return with id still set to the
    // lookup that failed, and reaching the return means all 18 lookups passed.
    missingId: {
      // findViewById searches rootView and its descendants, so a matching id anywhere in the tree
      // satisfies the lookup. The cast throws ClassCastException if the view found has another
      // type.
      id = R.id.allegroCarDamagedLayout;
      RelativeLayout allegroCarDamagedLayout = (RelativeLayout) rootView.findViewById(id);
      if (allegroCarDamagedLayout == null) {
        break missingId;
      }

      id = R.id.allegroCarDamagedSwitch;
      SwitchCompat allegroCarDamagedSwitch = (SwitchCompat) rootView.findViewById(id);
      if (allegroCarDamagedSwitch == null) {
        break missingId;
      }

      id = R.id.allegroColorSpinner;
      AutoCompleteTextView allegroColorSpinner = (AutoCompleteTextView) rootView.findViewById(id);
      if (allegroColorSpinner == null) {
        break missingId;
      }

      id = R.id.allegroColorSpinnerField;
      TextInputLayout allegroColorSpinnerField = (TextInputLayout) rootView.findViewById(id);
      if (allegroColorSpinnerField == null) {
        break missingId;
      }

      id = R.id.allegroSeatsCountMinus;
      ImageView allegroSeatsCountMinus = (ImageView) rootView.findViewById(id);
      if (allegroSeatsCountMinus == null) {
        break missingId;
      }

      id = R.id.allegroSeatsCountPlus;
      ImageView allegroSeatsCountPlus = (ImageView) rootView.findViewById(id);
      if (allegroSeatsCountPlus == null) {
        break missingId;
      }

      id = R.id.allegroSeatsCountText;
      TextView allegroSeatsCountText = (TextView) rootView.findViewById(id);
      if (allegroSeatsCountText == null) {
        break missingId;
      }

      id = R.id.brandAndModelContainer;
      LinearLayout brandAndModelContainer = (LinearLayout) rootView.findViewById(id);
      if (brandAndModelContainer == null) {
        break missingId;
      }

      id = R.id.colorErrorText;
      TextView colorErrorText = (TextView) rootView.findViewById(id);
      if (colorErrorText == null) {
        break missingId;
      }

      id = R.id.doors23Chip;
      Chip doors23Chip = (Chip) rootView.findViewById(id);
      if (doors23Chip == null) {
        break missingId;
      }

      id = R.id.doors34Chip;
      Chip doors34Chip = (Chip) rootView.findViewById(id);
      if (doors34Chip == null) {
        break missingId;
      }

      id = R.id.doorsChipGroup;
      ChipGroup doorsChipGroup = (ChipGroup) rootView.findViewById(id);
      if (doorsChipGroup == null) {
        break missingId;
      }

      id = R.id.doorsCountErrorText;
      TextView doorsCountErrorText = (TextView) rootView.findViewById(id);
      if (doorsCountErrorText == null) {
        break missingId;
      }

      id = R.id.editCourse;
      TextInputEditText editCourse = (TextInputEditText) rootView.findViewById(id);
      if (editCourse == null) {
        break missingId;
      }

      id = R.id.editCourseLayout;
      TextInputLayout editCourseLayout = (TextInputLayout) rootView.findViewById(id);
      if (editCourseLayout == null) {
        break missingId;
      }

      id = R.id.editEngineCapacity;
      TextInputEditText editEngineCapacity = (TextInputEditText) rootView.findViewById(id);
      if (editEngineCapacity == null) {
        break missingId;
      }

      id = R.id.editHorsePower;
      TextInputEditText editHorsePower = (TextInputEditText) rootView.findViewById(id);
      if (editHorsePower == null) {
        break missingId;
      }

      id = R.id.editProductionYear;
      TextInputEditText editProductionYear = (TextInputEditText) rootView.findViewById(id);
      if (editProductionYear == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the view passed to bind is a FrameLayout.
      return new AllegroTechDataBinding((FrameLayout) rootView, allegroCarDamagedLayout,
          allegroCarDamagedSwitch, allegroColorSpinner, allegroColorSpinnerField,
          allegroSeatsCountMinus, allegroSeatsCountPlus, allegroSeatsCountText,
          brandAndModelContainer, colorErrorText, doors23Chip, doors34Chip, doorsChipGroup,
          doorsCountErrorText, editCourse, editCourseLayout, editEngineCapacity, editHorsePower,
          editProductionYear);
    }
    // Example: if the first three views are found but the fourth, the color spinner field, is
    // absent, id holds that field's id here. getResourceName turns it into the full
    // package:id/entry name, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The order of the checks decides which id is reported. If both the damaged switch and the
    // production-year field are absent, only the switch, looked up second, is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
