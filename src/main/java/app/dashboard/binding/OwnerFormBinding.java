/*
 * Wraps one inflated form layout in a typed object. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required view by id in a fixed order and leaves a labeled block as soon as one is absent;
 * otherwise it passes all of them to the private constructor, which only stores them. The stored
 * references never change afterwards, so callers read fields directly and reach the top view
 * through getRoot.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Holds direct references to every view in R.layout.fragment_fentador_owner so callers never repeat
 * findViewById. Instances come only from bind, which throws unless every listed view exists, so
 * each public field is non-null for the life of the binding. The layout root must be a
 * RelativeLayout.
 */
public final class OwnerFormBinding implements ViewBinding {
  /**
   * Kept private so the top view is reached only through getRoot, as the ViewBinding contract
   * expects; bind casts the passed root to RelativeLayout before it lands here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and set once in the constructor, so they cannot be reassigned; the
   * views they point to stay live parts of the hierarchy, so changes made through a field show up
   * in the inflated layout.
   */
  @NonNull
  public final LinearLayout addressLayout;

  /**
   * Filled from the view whose resource id is apartamentNoEditTex; the field name and the id
   * differ, so searching the layout for this field's name will not find the view.
   */
  @NonNull
  public final TextInputEditText apartamentNoEditText;

  /**
   * Stored separately from apartamentNoEditText; the binding keeps no link between the two, so a
   * caller that changes state on one must reach the other through its own field.
   */
  @NonNull
  public final TextInputLayout apartamentNoInput;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputLayout cityInput;

  /**
   * Only the reference is held; no listener is attached here, so any reaction to check changes has
   * to be wired up by the caller.
   */
  @NonNull
  public final CheckBox differentAddressCheckBox;

  @NonNull
  public final RelativeLayout differentAddressCheckBoxLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout firstRow;

  /**
   * Same mismatch as apartamentNoEditText: the resource id is houseNoEditTex, while the field uses
   * the longer name.
   */
  @NonNull
  public final TextInputEditText houseNoEditText;

  @NonNull
  public final TextInputLayout houseNoInput;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputMailingStreet;

  @NonNull
  public final TextInputLayout inputName;

  @NonNull
  public final TextInputLayout inputStreet;

  @NonNull
  public final TextInputLayout inputSurname;

  /**
   * The mailing fields repeat the address set under their own ids, and bind requires each of them
   * just as strictly. The layout must contain them even if they are hidden, because findViewById
   * also finds invisible or gone views.
   */
  @NonNull
  public final LinearLayout mailingAddressLayout;

  @NonNull
  public final TextInputEditText mailingApartamentNoEditText;

  @NonNull
  public final TextInputLayout mailingApartamentNoInput;

  @NonNull
  public final TextInputEditText mailingCityEditText;

  @NonNull
  public final TextInputLayout mailingCityInput;

  @NonNull
  public final TextInputEditText mailingHouseNoEditText;

  @NonNull
  public final TextInputLayout mailingHouseNoInput;

  @NonNull
  public final TextInputEditText mailingPostalEditText;

  @NonNull
  public final TextInputLayout mailingPostalInput;

  @NonNull
  public final TextInputEditText mailingStreetNameEditText;

  /**
   * bind attaches no adapter or selection listener to either spinner; anything beyond what the
   * layout itself declares must be supplied by the caller.
   */
  @NonNull
  public final Spinner mailingStreetTypeSpinner;

  @NonNull
  public final TextInputEditText nameEditText;

  /**
   * Button reference only; click handling is left entirely to the caller.
   */
  @NonNull
  public final Button next;

  @NonNull
  public final TextView ownerTitle;

  /**
   * Typed as AutoCompleteTextView rather than TextInputEditText like the other text fields, so
   * code that handles the edit texts uniformly must treat this one through its own class.
   */
  @NonNull
  public final AutoCompleteTextView peselEditText;

  @NonNull
  public final TextInputLayout peselInput;

  @NonNull
  public final LinearLayout peselLayout;

  @NonNull
  public final TextInputEditText phoneCodeEditText;

  @NonNull
  public final TextInputLayout phoneCodeInput;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInput;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final TextInputEditText postalEditText;

  @NonNull
  public final TextInputLayout postalInput;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout secondRowMailing;

  @NonNull
  public final TextInputEditText streetNameEditText;

  @NonNull
  public final Spinner streetTypeSpinner;

  @NonNull
  public final TextInputEditText surnameEditText;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout thirdRow1;

  /**
   * Private, so the only way in is bind, which has already checked every argument; the constructor
   * does no validation of its own. Parameters follow the same order as the lookups in bind, so
   * adding a view means changing the field list, this signature, the assignments and the call in
   * bind together.
   */
  private OwnerFormBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addressLayout,
      @NonNull TextInputEditText apartamentNoEditTex, @NonNull TextInputLayout apartamentNoInput,
      @NonNull RelativeLayout buttonLayout, @NonNull TextInputEditText cityEditText,
      @NonNull TextInputLayout cityInput, @NonNull CheckBox differentAddressCheckBox,
      @NonNull RelativeLayout differentAddressCheckBoxLayout,
      @NonNull TextInputEditText emailEditText, @NonNull LinearLayout emailLayout,
      @NonNull LinearLayout firstRow, @NonNull TextInputEditText houseNoEditTex,
      @NonNull TextInputLayout houseNoInput, @NonNull TextInputLayout inputEmail,
      @NonNull TextInputLayout inputMailingStreet, @NonNull TextInputLayout inputName,
      @NonNull TextInputLayout inputStreet, @NonNull TextInputLayout inputSurname,
      @NonNull LinearLayout mailingAddressLayout,
      @NonNull TextInputEditText mailingApartamentNoEditText,
      @NonNull TextInputLayout mailingApartamentNoInput,
      @NonNull TextInputEditText mailingCityEditText, @NonNull TextInputLayout mailingCityInput,
      @NonNull TextInputEditText mailingHouseNoEditText,
      @NonNull TextInputLayout mailingHouseNoInput,
      @NonNull TextInputEditText mailingPostalEditText, @NonNull TextInputLayout mailingPostalInput,
      @NonNull TextInputEditText mailingStreetNameEditText,
      @NonNull Spinner mailingStreetTypeSpinner, @NonNull TextInputEditText nameEditText,
      @NonNull Button next, @NonNull TextView ownerTitle,
      @NonNull AutoCompleteTextView peselEditText, @NonNull TextInputLayout peselInput,
      @NonNull LinearLayout peselLayout, @NonNull TextInputEditText phoneCodeEditText,
      @NonNull TextInputLayout phoneCodeInput, @NonNull TextInputEditText phoneEditText,
      @NonNull TextInputLayout phoneInput, @NonNull LinearLayout phoneNumberLayout,
      @NonNull TextInputEditText postalEditText, @NonNull TextInputLayout postalInput,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout secondRowMailing,
      @NonNull TextInputEditText streetNameEditText, @NonNull Spinner streetTypeSpinner,
      @NonNull TextInputEditText surnameEditText, @NonNull LinearLayout thirdRow,
      @NonNull LinearLayout thirdRow1) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    // Parameter apartamentNoEditTex lands in field apartamentNoEditText, and houseNoEditTex below
    // is handled the same way; keep each pair together when reordering.
    this.apartamentNoEditText = apartamentNoEditTex;
    this.apartamentNoInput = apartamentNoInput;
    this.buttonLayout = buttonLayout;
    this.cityEditText = cityEditText;
    this.cityInput = cityInput;
    this.differentAddressCheckBox = differentAddressCheckBox;
    this.differentAddressCheckBoxLayout = differentAddressCheckBoxLayout;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.firstRow = firstRow;
    this.houseNoEditText = houseNoEditTex;
    this.houseNoInput = houseNoInput;
    this.inputEmail = inputEmail;
    this.inputMailingStreet = inputMailingStreet;
    this.inputName = inputName;
    this.inputStreet = inputStreet;
    this.inputSurname = inputSurname;
    this.mailingAddressLayout = mailingAddressLayout;
    this.mailingApartamentNoEditText = mailingApartamentNoEditText;
    this.mailingApartamentNoInput = mailingApartamentNoInput;
    this.mailingCityEditText = mailingCityEditText;
    this.mailingCityInput = mailingCityInput;
    this.mailingHouseNoEditText = mailingHouseNoEditText;
    this.mailingHouseNoInput = mailingHouseNoInput;
    this.mailingPostalEditText = mailingPostalEditText;
    this.mailingPostalInput = mailingPostalInput;
    this.mailingStreetNameEditText = mailingStreetNameEditText;
    this.mailingStreetTypeSpinner = mailingStreetTypeSpinner;
    this.nameEditText = nameEditText;
    this.next = next;
    this.ownerTitle = ownerTitle;
    this.peselEditText = peselEditText;
    this.peselInput = peselInput;
    this.peselLayout = peselLayout;
    this.phoneCodeEditText = phoneCodeEditText;
    this.phoneCodeInput = phoneCodeInput;
    this.phoneEditText = phoneEditText;
    this.phoneInput = phoneInput;
    this.phoneNumberLayout = phoneNumberLayout;
    this.postalEditText = postalEditText;
    this.postalInput = postalInput;
    this.secondRow = secondRow;
    this.secondRowMailing = secondRowMailing;
    this.streetNameEditText = streetNameEditText;
    this.streetTypeSpinner = streetTypeSpinner;
    this.surnameEditText = surnameEditText;
    this.thirdRow = thirdRow;
    this.thirdRow1 = thirdRow1;
  }

  /**
   * Returns the same view that was passed to bind; the narrower RelativeLayout return type lets
   * callers use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater generates no layout params from a container, and the
   * result is left unattached for the caller to place.
   */
  @NonNull
  public static OwnerFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced directly; a
   * null parent with true throws NullPointerException from addView.
   */
  @NonNull
  public static OwnerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root itself rather than
    // parent; parent, when given, is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.fragment_fentador_owner, parent, false);
    // Attaching by hand after inflation keeps the value passed to bind the layout root; addView
    // appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as an exception from bind, and by then the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by inflate. rootView must itself be a RelativeLayout,
   * and every required id must resolve within it or its descendants; otherwise ClassCastException
   * or the NullPointerException at the end is thrown and no binding is returned.
   */
  @NonNull
  public static OwnerFormBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives all failures one shared exit: a check that finds null breaks out,
    // skips the return, and falls through to the error code after the block with id still holding
    // the id just tried.
    missingId: {
      // id is assigned before each lookup, not after, so it already names the failing view when
      // the break happens.
      id = R.id.addressLayout;
      // findViewById searches rootView and its descendants. Casting a null result is allowed, so a
      // missing view reaches the null check, while a view of an unrelated class throws
      // ClassCastException at the cast instead.
      LinearLayout addressLayout = (LinearLayout) rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      // The id looked up here is apartamentNoEditTex, matching the constructor parameter rather
      // than the field name.
      id = R.id.apartamentNoEditTex;
      TextInputEditText apartamentNoEditText = (TextInputEditText) rootView.findViewById(id);
      if (apartamentNoEditText == null) {
        break missingId;
      }

      id = R.id.apartamentNoInput;
      TextInputLayout apartamentNoInput = (TextInputLayout) rootView.findViewById(id);
      if (apartamentNoInput == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = (RelativeLayout) rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      TextInputEditText cityEditText = (TextInputEditText) rootView.findViewById(id);
      if (cityEditText == null) {
        break missingId;
      }

      // The checks run in this fixed order, so when several views are missing only the earliest is
      // reported; for example, with both cityInput and thirdRow absent, the message names
      // cityInput.
      id = R.id.cityInput;
      TextInputLayout cityInput = (TextInputLayout) rootView.findViewById(id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.differentAddressCheckBox;
      CheckBox differentAddressCheckBox = (CheckBox) rootView.findViewById(id);
      if (differentAddressCheckBox == null) {
        break missingId;
      }

      id = R.id.differentAddressCheckBoxLayout;
      RelativeLayout differentAddressCheckBoxLayout = (RelativeLayout) rootView.findViewById(id);
      if (differentAddressCheckBoxLayout == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = (TextInputEditText) rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = (LinearLayout) rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout firstRow = (LinearLayout) rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.houseNoEditTex;
      TextInputEditText houseNoEditText = (TextInputEditText) rootView.findViewById(id);
      if (houseNoEditText == null) {
        break missingId;
      }

      id = R.id.houseNoInput;
      TextInputLayout houseNoInput = (TextInputLayout) rootView.findViewById(id);
      if (houseNoInput == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      TextInputLayout inputEmail = (TextInputLayout) rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputMailingStreet;
      TextInputLayout inputMailingStreet = (TextInputLayout) rootView.findViewById(id);
      if (inputMailingStreet == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputLayout inputName = (TextInputLayout) rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputStreet;
      TextInputLayout inputStreet = (TextInputLayout) rootView.findViewById(id);
      if (inputStreet == null) {
        break missingId;
      }

      id = R.id.inputSurname;
      TextInputLayout inputSurname = (TextInputLayout) rootView.findViewById(id);
      if (inputSurname == null) {
        break missingId;
      }

      id = R.id.mailingAddressLayout;
      LinearLayout mailingAddressLayout = (LinearLayout) rootView.findViewById(id);
      if (mailingAddressLayout == null) {
        break missingId;
      }

      id = R.id.mailingApartamentNoEditText;
      TextInputEditText mailingApartamentNoEditText = (TextInputEditText) rootView.findViewById(id);
      if (mailingApartamentNoEditText == null) {
        break missingId;
      }

      id = R.id.mailingApartamentNoInput;
      TextInputLayout mailingApartamentNoInput = (TextInputLayout) rootView.findViewById(id);
      if (mailingApartamentNoInput == null) {
        break missingId;
      }

      id = R.id.mailingCityEditText;
      TextInputEditText mailingCityEditText = (TextInputEditText) rootView.findViewById(id);
      if (mailingCityEditText == null) {
        break missingId;
      }

      id = R.id.mailingCityInput;
      TextInputLayout mailingCityInput = (TextInputLayout) rootView.findViewById(id);
      if (mailingCityInput == null) {
        break missingId;
      }

      id = R.id.mailingHouseNoEditText;
      TextInputEditText mailingHouseNoEditText = (TextInputEditText) rootView.findViewById(id);
      if (mailingHouseNoEditText == null) {
        break missingId;
      }

      id = R.id.mailingHouseNoInput;
      TextInputLayout mailingHouseNoInput = (TextInputLayout) rootView.findViewById(id);
      if (mailingHouseNoInput == null) {
        break missingId;
      }

      id = R.id.mailingPostalEditText;
      TextInputEditText mailingPostalEditText = (TextInputEditText) rootView.findViewById(id);
      if (mailingPostalEditText == null) {
        break missingId;
      }

      id = R.id.mailingPostalInput;
      TextInputLayout mailingPostalInput = (TextInputLayout) rootView.findViewById(id);
      if (mailingPostalInput == null) {
        break missingId;
      }

      id = R.id.mailingStreetNameEditText;
      TextInputEditText mailingStreetNameEditText = (TextInputEditText) rootView.findViewById(id);
      if (mailingStreetNameEditText == null) {
        break missingId;
      }

      id = R.id.mailingStreetTypeSpinner;
      Spinner mailingStreetTypeSpinner = (Spinner) rootView.findViewById(id);
      if (mailingStreetTypeSpinner == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = (TextInputEditText) rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = (Button) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.ownerTitle;
      TextView ownerTitle = (TextView) rootView.findViewById(id);
      if (ownerTitle == null) {
        break missingId;
      }

      // Cast to AutoCompleteTextView; if the layout declares this id with an unrelated class, the
      // cast throws ClassCastException instead of reaching the missing-view message.
      id = R.id.peselEditText;
      AutoCompleteTextView peselEditText = (AutoCompleteTextView) rootView.findViewById(id);
      if (peselEditText == null) {
        break missingId;
      }

      id = R.id.peselInput;
      TextInputLayout peselInput = (TextInputLayout) rootView.findViewById(id);
      if (peselInput == null) {
        break missingId;
      }

      id = R.id.peselLayout;
      LinearLayout peselLayout = (LinearLayout) rootView.findViewById(id);
      if (peselLayout == null) {
        break missingId;
      }

      id = R.id.phoneCodeEditText;
      TextInputEditText phoneCodeEditText = (TextInputEditText) rootView.findViewById(id);
      if (phoneCodeEditText == null) {
        break missingId;
      }

      id = R.id.phoneCodeInput;
      TextInputLayout phoneCodeInput = (TextInputLayout) rootView.findViewById(id);
      if (phoneCodeInput == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      TextInputEditText phoneEditText = (TextInputEditText) rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextInputLayout phoneInput = (TextInputLayout) rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      LinearLayout phoneNumberLayout = (LinearLayout) rootView.findViewById(id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.postalEditText;
      TextInputEditText postalEditText = (TextInputEditText) rootView.findViewById(id);
      if (postalEditText == null) {
        break missingId;
      }

      id = R.id.postalInput;
      TextInputLayout postalInput = (TextInputLayout) rootView.findViewById(id);
      if (postalInput == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = (LinearLayout) rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.secondRowMailing;
      LinearLayout secondRowMailing = (LinearLayout) rootView.findViewById(id);
      if (secondRowMailing == null) {
        break missingId;
      }

      id = R.id.streetNameEditText;
      TextInputEditText streetNameEditText = (TextInputEditText) rootView.findViewById(id);
      if (streetNameEditText == null) {
        break missingId;
      }

      id = R.id.streetTypeSpinner;
      Spinner streetTypeSpinner = (Spinner) rootView.findViewById(id);
      if (streetTypeSpinner == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      TextInputEditText surnameEditText = (TextInputEditText) rootView.findViewById(id);
      if (surnameEditText == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayout thirdRow = (LinearLayout) rootView.findViewById(id);
      if (thirdRow == null) {
        break missingId;
      }

      // This is the last check; once it passes, every local above is known to be non-null.
      id = R.id.thirdRow1;
      LinearLayout thirdRow1 = (LinearLayout) rootView.findViewById(id);
      if (thirdRow1 == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root of the wrong type that also
      // lacks a child reports the missing child first, while a complete layout under a
      // non-RelativeLayout root throws ClassCastException here.
      return new OwnerFormBinding((RelativeLayout) rootView, addressLayout, apartamentNoEditText,
          apartamentNoInput, buttonLayout, cityEditText, cityInput, differentAddressCheckBox,
          differentAddressCheckBoxLayout, emailEditText, emailLayout, firstRow, houseNoEditText,
          houseNoInput, inputEmail, inputMailingStreet, inputName, inputStreet, inputSurname,
          mailingAddressLayout, mailingApartamentNoEditText, mailingApartamentNoInput,
          mailingCityEditText, mailingCityInput, mailingHouseNoEditText, mailingHouseNoInput,
          mailingPostalEditText, mailingPostalInput, mailingStreetNameEditText,
          mailingStreetTypeSpinner, nameEditText, next, ownerTitle, peselEditText, peselInput,
          peselLayout, phoneCodeEditText, phoneCodeInput, phoneEditText, phoneInput, phoneNumberLayout,
          postalEditText, postalInput, secondRow, secondRowMailing, streetNameEditText,
          streetTypeSpinner, surnameEditText, thirdRow, thirdRow1);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing cityInput produces a message ending in id/cityInput, so the failing
    // view can be read straight from the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
