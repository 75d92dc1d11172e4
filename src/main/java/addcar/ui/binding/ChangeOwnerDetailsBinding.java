/*
 * Inflates the activity_change_owner_details layout and holds typed references to its form
 * widgets, so callers can read and fill the owner form without their own findViewById calls. Both
 * inflate overloads end in bind, which looks up every widget by resource ID and hands them all to
 * the private constructor, so an instance exists only when all views were found. The instance
 * holds only final view references and no other state. Callers reach the top view through getRoot,
 * and each public field points at a view inside that same tree.
 */
package addcar.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.addcar.R;

public final class ChangeOwnerDetailsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it receives to that class; getRoot returns
   * this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText apartmentNumberEditText;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RadioButton companyRB;

  /**
   * Filled from the view with ID houseNumerEditText, so renaming this field does not change which
   * view it reads; the layout ID and the lookup in bind must change together.
   */
  @NonNull
  public final TextInputEditText houseNumberEditText;

  /**
   * Filled from the view with ID inputApartamentNumber; the field name and the layout ID are
   * spelled differently, and only the lookup in bind ties them together.
   */
  @NonNull
  public final TextInputLayout inputApartmentNumber;

  @NonNull
  public final TextInputLayout inputCity;

  @NonNull
  public final TextInputLayout inputHouseNumber;

  @NonNull
  public final TextInputLayout inputName;

  @NonNull
  public final TextInputLayout inputPesel;

  @NonNull
  public final TextInputLayout inputPostcode;

  @NonNull
  public final TextInputLayout inputStreet;

  @NonNull
  public final TextInputLayout inputSurname;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final RadioButton personRB;

  @NonNull
  public final TextInputEditText peselEditText;

  @NonNull
  public final TextInputEditText postcodeEditText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputEditText streetNameEditText;

  @NonNull
  public final Spinner streetTypeSpinner;

  @NonNull
  public final TextInputEditText surNameEditText;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView trashButton;

  /**
   * Private, so only bind creates instances, and every field is non-null whenever an instance
   * exists. Parameters follow the alphabetical order of the layout IDs, and many share a type:
   * swapping two TextInputEditText or TextInputLayout arguments still compiles but wires the wrong
   * views.
   */
  private ChangeOwnerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText apartmentNumberEditText,
      @NonNull TextInputEditText cityEditText, @NonNull ImageView closeButton,
      @NonNull RadioButton companyRB, @NonNull TextInputEditText houseNumerEditText,
      @NonNull TextInputLayout inputApartamentNumber, @NonNull TextInputLayout inputCity,
      @NonNull TextInputLayout inputHouseNumber, @NonNull TextInputLayout inputName,
      @NonNull TextInputLayout inputPesel, @NonNull TextInputLayout inputPostcode,
      @NonNull TextInputLayout inputStreet, @NonNull TextInputLayout inputSurname,
      @NonNull TextInputEditText nameEditText, @NonNull RadioButton personRB,
      @NonNull TextInputEditText peselEditText, @NonNull TextInputEditText postcodeEditText,
      @NonNull RadioGroup radioGroup, @NonNull Button saveButton,
      @NonNull TextInputEditText streetNameEditText, @NonNull Spinner streetTypeSpinner,
      @NonNull TextInputEditText surNameEditText, @NonNull TextView title,
      @NonNull RelativeLayout topBar, @NonNull ImageView trashButton) {
    this.rootView = rootView;
    this.apartmentNumberEditText = apartmentNumberEditText;
    this.cityEditText = cityEditText;
    this.closeButton = closeButton;
    this.companyRB = companyRB;
    // Parameter and field names differ here and on the next line; each pairing follows constructor
    // position, not name.
    this.houseNumberEditText = houseNumerEditText;
    this.inputApartmentNumber = inputApartamentNumber;
    this.inputCity = inputCity;
    this.inputHouseNumber = inputHouseNumber;
    this.inputName = inputName;
    this.inputPesel = inputPesel;
    this.inputPostcode = inputPostcode;
    this.inputStreet = inputStreet;
    this.inputSurname = inputSurname;
    this.nameEditText = nameEditText;
    this.personRB = personRB;
    this.peselEditText = peselEditText;
    this.postcodeEditText = postcodeEditText;
    this.radioGroup = radioGroup;
    this.saveButton = saveButton;
    this.streetNameEditText = streetNameEditText;
    this.streetTypeSpinner = streetTypeSpinner;
    this.surNameEditText = surNameEditText;
    this.title = title;
    this.topBar = topBar;
    this.trashButton = trashButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view bind received, not a copy, so changes made through it show in the
    // inflated tree.
    return rootView;
  }

  @NonNull
  public static ChangeOwnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout parameters for the root, so the width
    // and height set on the layout's root tag are not applied until a parent supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeOwnerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; a non-null parent only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_change_owner_details, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned value the layout root that bind expects. A null
      // parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the inflated tree stays attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all listed IDs. findViewById also matches rootView itself,
   * and with duplicate IDs it returns the first match it meets in the tree.
   */
  @NonNull
  public static ChangeOwnerDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to a single error path. id is reassigned
    // before each lookup, so after a break it holds the resource of the view that was absent.
    // Lookup order only decides which ID is reported when several are missing.
    missingId: {
      id = R.id.apartmentNumberEditText;
      TextInputEditText apartmentNumberEditText = rootView.findViewById(id);
      if (apartmentNumberEditText == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      TextInputEditText cityEditText = rootView.findViewById(id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.companyRB;
      RadioButton companyRB = rootView.findViewById(id);
      if (companyRB == null) {
        break missingId;
      }

      id = R.id.houseNumerEditText;
      TextInputEditText houseNumberEditText = rootView.findViewById(id);
      if (houseNumberEditText == null) {
        break missingId;
      }

      id = R.id.inputApartamentNumber;
      TextInputLayout inputApartmentNumber = rootView.findViewById(id);
      if (inputApartmentNumber == null) {
        break missingId;
      }

      id = R.id.inputCity;
      TextInputLayout inputCity = rootView.findViewById(id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.inputHouseNumber;
      TextInputLayout inputHouseNumber = rootView.findViewById(id);
      if (inputHouseNumber == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputLayout inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPesel;
      TextInputLayout inputPesel = rootView.findViewById(id);
      if (inputPesel == null) {
        break missingId;
      }

      id = R.id.inputPostcode;
      TextInputLayout inputPostcode = rootView.findViewById(id);
      if (inputPostcode == null) {
        break missingId;
      }

      id = R.id.inputStreet;
      TextInputLayout inputStreet = rootView.findViewById(id);
      if (inputStreet == null) {
        break missingId;
      }

      id = R.id.inputSurname;
      TextInputLayout inputSurname = rootView.findViewById(id);
      if (inputSurname == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.personRB;
      RadioButton personRB = rootView.findViewById(id);
      if (personRB == null) {
        break missingId;
      }

      id = R.id.peselEditText;
      TextInputEditText peselEditText = rootView.findViewById(id);
      if (peselEditText == null) {
        break missingId;
      }

      id = R.id.postcodeEditText;
      TextInputEditText postcodeEditText = rootView.findViewById(id);
      if (postcodeEditText == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.streetNameEditText;
      TextInputEditText streetNameEditText = rootView.findViewById(id);
      if (streetNameEditText == null) {
        break missingId;
      }

      id = R.id.streetTypeSpinner;
      Spinner streetTypeSpinner = rootView.findViewById(id);
      if (streetTypeSpinner == null) {
        break missingId;
      }

      id = R.id.surNameEditText;
      TextInputEditText surNameEditText = rootView.findViewById(id);
      if (surNameEditText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.trashButton;
      ImageView trashButton = rootView.findViewById(id);
      if (trashButton == null) {
        break missingId;
      }

      // All lookups run before this cast, so a root that is not a RelativeLayout passes every
      // lookup and then throws ClassCastException here instead of the missing-view message.
      return new ChangeOwnerDetailsBinding((RelativeLayout) rootView, apartmentNumberEditText,
          cityEditText, closeButton, companyRB, houseNumberEditText, inputApartmentNumber,
          inputCity, inputHouseNumber, inputName, inputPesel, inputPostcode, inputStreet,
          inputSurname, nameEditText, personRB, peselEditText, postcodeEditText, radioGroup,
          saveButton, streetNameEditText, streetTypeSpinner, surNameEditText, title, topBar,
          trashButton);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing title view yields a
    // message ending in ":id/title", preceded by the package that owns R. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also see this error. No
    // binding object exists at this point, because the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
