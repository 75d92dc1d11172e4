/*
 * Gives typed access to the twenty-one views of the insurer data form, whose root is a
 * RelativeLayout. Both inflate overloads inflate fragment_yu_insurer_data and pass the root to
 * bind, which finds each view by id in field order and only then calls the private constructor.
 * The form has two address groups made of the same view kinds, five TextInputEditText and one
 * Spinner each. One group has plain names and the other carries the correspondence prefix, next to
 * the name, surname, pesel, email and phone fields. Email and phone use CustomEditText inside
 * TextInputLayoutColored, while the other text inputs are TextInputEditText.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.CustomEditText;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.base.ui.views.TextInputLayoutColored;

public final class InsurerDataBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a RelativeLayout; bind casts the view it receives to this
   * type.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextInputEditText apartmentNumberEditText;

  @NonNull
  public final TextInputEditText cityEditText;

  /**
   * The correspondence fields have their own ids, distinct from the plain address fields, so each
   * one is looked up and can go missing on its own.
   */
  @NonNull
  public final TextInputEditText correspondenceAppartmentNumberEditText;

  @NonNull
  public final TextInputEditText correspondenceCityEditText;

  @NonNull
  public final TextInputEditText correspondenceHomeNumberEditText;

  @NonNull
  public final TextInputEditText correspondencePostcodeEditText;

  @NonNull
  public final TextInputEditText correspondenceStreetNameEditText;

  /**
   * One of two Spinners; streetTypeSpinner is the other, and either one missing stops bind.
   */
  @NonNull
  public final Spinner correspondenceStreetTypeSpinner;

  /**
   * Typed as CustomEditText rather than TextInputEditText, so the view under emailEditText must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CustomEditText emailEditText;

  /**
   * Like phoneNumberLayout, typed as TextInputLayoutColored, so the layout must use that class
   * under email_layout.
   */
  @NonNull
  public final TextInputLayoutColored emailLayout;

  /**
   * Its correspondence group counterpart uses the name correspondenceHomeNumberEditText, so a
   * search for houseNumer finds only this field.
   */
  @NonNull
  public final TextInputEditText houseNumerEditText;

  @NonNull
  public final TextInputEditText nameEditText;

  /**
   * Both this TextView and otherCorrespondenceAdressLayout are required, and bind looks up the
   * TextView first.
   */
  @NonNull
  public final TextView otherCorrespondenceAdress;

  @NonNull
  public final LinearLayout otherCorrespondenceAdressLayout;

  @NonNull
  public final TextInputEditText peselEditText;

  @NonNull
  public final CustomEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayoutColored phoneNumberLayout;

  @NonNull
  public final TextInputEditText postcodeEditText;

  @NonNull
  public final TextInputEditText streetNameEditText;

  @NonNull
  public final Spinner streetTypeSpinner;

  @NonNull
  public final TextInputEditText surNameEditText;

  /**
   * Twenty-two arguments in field order, thirteen of them TextInputEditText. Swapping any two of
   * those in the call from bind compiles but binds the wrong input to a field.
   */
  private InsurerDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText apartmentNumberEditText, @NonNull TextInputEditText cityEditText,
      @NonNull TextInputEditText correspondenceAppartmentNumberEditText,
      @NonNull TextInputEditText correspondenceCityEditText,
      @NonNull TextInputEditText correspondenceHomeNumberEditText,
      @NonNull TextInputEditText correspondencePostcodeEditText,
      @NonNull TextInputEditText correspondenceStreetNameEditText,
      @NonNull Spinner correspondenceStreetTypeSpinner, @NonNull CustomEditText emailEditText,
      @NonNull TextInputLayoutColored emailLayout, @NonNull TextInputEditText houseNumerEditText,
      @NonNull TextInputEditText nameEditText, @NonNull TextView otherCorrespondenceAdress,
      @NonNull LinearLayout otherCorrespondenceAdressLayout,
      @NonNull TextInputEditText peselEditText, @NonNull CustomEditText phoneNumberEditText,
      @NonNull TextInputLayoutColored phoneNumberLayout,
      @NonNull TextInputEditText postcodeEditText, @NonNull TextInputEditText streetNameEditText,
      @NonNull Spinner streetTypeSpinner, @NonNull TextInputEditText surNameEditText) {
    this.rootLayout = rootView;
    this.apartmentNumberEditText = apartmentNumberEditText;
    this.cityEditText = cityEditText;
    this.correspondenceAppartmentNumberEditText = correspondenceAppartmentNumberEditText;
    this.correspondenceCityEditText = correspondenceCityEditText;
    this.correspondenceHomeNumberEditText = correspondenceHomeNumberEditText;
    this.correspondencePostcodeEditText = correspondencePostcodeEditText;
    this.correspondenceStreetNameEditText = correspondenceStreetNameEditText;
    this.correspondenceStreetTypeSpinner = correspondenceStreetTypeSpinner;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.houseNumerEditText = houseNumerEditText;
    this.nameEditText = nameEditText;
    this.otherCorrespondenceAdress = otherCorrespondenceAdress;
    this.otherCorrespondenceAdressLayout = otherCorrespondenceAdressLayout;
    this.peselEditText = peselEditText;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberLayout = phoneNumberLayout;
    this.postcodeEditText = postcodeEditText;
    this.streetNameEditText = streetNameEditText;
    this.streetTypeSpinner = streetTypeSpinner;
    this.surNameEditText = surNameEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InsurerDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsurerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here; a non-null parent only supplies layout params, and attaching is done
    // next.
    View root = inflater.inflate(R.layout.fragment_yu_insurer_data, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsurerDataBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each break exits with id holding the id that was not found, so the code after the block can
    // name it. Falling through to the return means all twenty-one were found.
    missingId: {
      id = R.id.apartmentNumberEditText;
      // findViewById infers its return type from this variable. A view of another class under this
      // id throws ClassCastException here instead of breaking out as missing, and the same holds
      // for every lookup below.
      TextInputEditText apartmentNumberEditText = rootView.findViewById(id);
      if (apartmentNumberEditText == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      TextInputEditText cityEditText = rootView.findViewById(id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.correspondenceAppartmentNumberEditText;
      TextInputEditText correspondenceAppartmentNumberEditText = rootView.findViewById(id);
      if (correspondenceAppartmentNumberEditText == null) {
        break missingId;
      }

      id = R.id.correspondenceCityEditText;
      TextInputEditText correspondenceCityEditText = rootView.findViewById(id);
      if (correspondenceCityEditText == null) {
        break missingId;
      }

      id = R.id.correspondenceHomeNumberEditText;
      TextInputEditText correspondenceHomeNumberEditText = rootView.findViewById(id);
      if (correspondenceHomeNumberEditText == null) {
        break missingId;
      }

      id = R.id.correspondencePostcodeEditText;
      TextInputEditText correspondencePostcodeEditText = rootView.findViewById(id);
      if (correspondencePostcodeEditText == null) {
        break missingId;
      }

      id = R.id.correspondenceStreetNameEditText;
      TextInputEditText correspondenceStreetNameEditText = rootView.findViewById(id);
      if (correspondenceStreetNameEditText == null) {
        break missingId;
      }

      id = R.id.correspondenceStreetTypeSpinner;
      Spinner correspondenceStreetTypeSpinner = rootView.findViewById(id);
      if (correspondenceStreetTypeSpinner == null) {
        break missingId;
      }

      // emailEditText must resolve to a CustomEditText, not a TextInputEditText, for this
      // assignment to succeed.
      id = R.id.emailEditText;
      CustomEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayoutColored emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.houseNumerEditText;
      TextInputEditText houseNumerEditText = rootView.findViewById(id);
      if (houseNumerEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.otherCorrespondenceAdress;
      TextView otherCorrespondenceAdress = rootView.findViewById(id);
      if (otherCorrespondenceAdress == null) {
        break missingId;
      }

      id = R.id.otherCorrespondenceAdressLayout;
      LinearLayout otherCorrespondenceAdressLayout = rootView.findViewById(id);
      if (otherCorrespondenceAdressLayout == null) {
        break missingId;
      }

      id = R.id.peselEditText;
      TextInputEditText peselEditText = rootView.findViewById(id);
      if (peselEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      CustomEditText phoneNumberEditText = rootView.findViewById(id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      TextInputLayoutColored phoneNumberLayout = rootView.findViewById(id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.postcodeEditText;
      TextInputEditText postcodeEditText = rootView.findViewById(id);
      if (postcodeEditText == null) {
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

      // The argument order must match the constructor's parameters exactly. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new InsurerDataBinding((RelativeLayout) rootView, apartmentNumberEditText, cityEditText,
          correspondenceAppartmentNumberEditText, correspondenceCityEditText,
          correspondenceHomeNumberEditText, correspondencePostcodeEditText,
          correspondenceStreetNameEditText, correspondenceStreetTypeSpinner, emailEditText,
          emailLayout, houseNumerEditText, nameEditText, otherCorrespondenceAdress,
          otherCorrespondenceAdressLayout, peselEditText, phoneNumberEditText, phoneNumberLayout,
          postcodeEditText, streetNameEditText, streetTypeSpinner, surNameEditText);
    }
    // For example, if email_layout and phone_number_layout are both missing, the break happens at
    // email_layout, so the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
