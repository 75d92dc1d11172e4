/*
 * Binds a form layout: inflate creates the tree, bind resolves each child by id in a fixed order,
 * and the private constructor stores them. The children are eight TextInputLayouts, eight
 * TextInputEditTexts, one Spinner, five LinearLayouts, one Button and one TextView. Callers reach
 * the form's views through these public fields and reach the root only via getRoot. The only id
 * that differs from its field name is next, held as nextButton.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds the 24 child views of R.layout.fragment_fentador_coowner plus its RelativeLayout root, all
 * looked up once in bind. Every view is required: bind throws rather than leave any field null.
 */
public final class FragmentFentadorCoownerBinding implements ViewBinding {
  /**
   * Private, unlike the children, and exposed only through getRoot, which returns it typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextInputEditText coownerApartamentNoEditText;

  @NonNull
  public final TextInputEditText coownerCityEditText;

  @NonNull
  public final TextInputEditText coownerHouseNoEditText;

  @NonNull
  public final TextInputEditText coownerNameEditText;

  @NonNull
  public final TextInputEditText coownerPeselEditText;

  @NonNull
  public final TextInputEditText coownerPostalEditText;

  @NonNull
  public final TextInputEditText coownerStreetNameEditText;

  /**
   * Unlike its neighbours this is a Spinner, so bind's assignment requires the view under
   * coownerStreetTypeSpinner to be a Spinner or a subclass of it.
   */
  @NonNull
  public final Spinner coownerStreetTypeSpinner;

  @NonNull
  public final TextInputEditText coownerSurnameEditText;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextInputLayout inputCoownerApartamentNo;

  @NonNull
  public final TextInputLayout inputCoownerCity;

  @NonNull
  public final TextInputLayout inputCoownerHouseNo;

  @NonNull
  public final TextInputLayout inputCoownerName;

  @NonNull
  public final TextInputLayout inputCoownerPesel;

  @NonNull
  public final TextInputLayout inputCoownerPostal;

  @NonNull
  public final TextInputLayout inputCoownerStreet;

  @NonNull
  public final TextInputLayout inputCoownerSurname;

  /**
   * Holds the view whose id is next; there is no lookup of an id named nextButton.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView ownerTitle;

  @NonNull
  public final LinearLayout peselLayout;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  /**
   * Twenty-five positional parameters, many of one type, so this order must match the call at the
   * end of bind. Swapping two TextInputEditText arguments compiles but stores each view under the
   * other's field.
   */
  private FragmentFentadorCoownerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull TextInputEditText coownerApartamentNoEditText,
      @NonNull TextInputEditText coownerCityEditText, @NonNull TextInputEditText coownerHouseNoEditText,
      @NonNull TextInputEditText coownerNameEditText, @NonNull TextInputEditText coownerPeselEditText,
      @NonNull TextInputEditText coownerPostalEditText,
      @NonNull TextInputEditText coownerStreetNameEditText, @NonNull Spinner coownerStreetTypeSpinner,
      @NonNull TextInputEditText coownerSurnameEditText, @NonNull LinearLayout firstRow,
      @NonNull TextInputLayout inputCoownerApartamentNo,
      @NonNull TextInputLayout inputCoownerCity, @NonNull TextInputLayout inputCoownerHouseNo,
      @NonNull TextInputLayout inputCoownerName, @NonNull TextInputLayout inputCoownerPesel,
      @NonNull TextInputLayout inputCoownerPostal, @NonNull TextInputLayout inputCoownerStreet,
      @NonNull TextInputLayout inputCoownerSurname, @NonNull Button next,
      @NonNull TextView ownerTitle, @NonNull LinearLayout peselLayout,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow) {
    this.root = rootView;
    this.addressLayout = addressLayout;
    this.coownerApartamentNoEditText = coownerApartamentNoEditText;
    this.coownerCityEditText = coownerCityEditText;
    this.coownerHouseNoEditText = coownerHouseNoEditText;
    this.coownerNameEditText = coownerNameEditText;
    this.coownerPeselEditText = coownerPeselEditText;
    this.coownerPostalEditText = coownerPostalEditText;
    this.coownerStreetNameEditText = coownerStreetNameEditText;
    this.coownerStreetTypeSpinner = coownerStreetTypeSpinner;
    this.coownerSurnameEditText = coownerSurnameEditText;
    this.firstRow = firstRow;
    this.inputCoownerApartamentNo = inputCoownerApartamentNo;
    this.inputCoownerCity = inputCoownerCity;
    this.inputCoownerHouseNo = inputCoownerHouseNo;
    this.inputCoownerName = inputCoownerName;
    this.inputCoownerPesel = inputCoownerPesel;
    this.inputCoownerPostal = inputCoownerPostal;
    this.inputCoownerStreet = inputCoownerStreet;
    this.inputCoownerSurname = inputCoownerSurname;
    // The parameter is named after its id, next, while the field is nextButton.
    this.nextButton = next;
    this.ownerTitle = ownerTitle;
    this.peselLayout = peselLayout;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on each call; every child field refers to a view found within this
    // tree.
    return root;
  }

  @NonNull
  public static FragmentFentadorCoownerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so layout_* attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFentadorCoownerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return this layout's root, never parent, so bind receives
    // the layout root rather than the container it may be added to.
    View root = inflater.inflate(R.layout.fragment_fentador_coowner, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFentadorCoownerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a failed lookup it names the missing view.
    int id;
    // Order matters for diagnosis: with both coownerCityEditText and thirdRow absent, the
    // exception names only coownerCityEditText, because the block is left at the first null.
    missingId: {
      id = R.id.addressLayout;
      // findViewById takes its return type from the assignment, so a view under this id of an
      // unrelated class throws ClassCastException here instead of yielding null; the same holds
      // for each lookup below.
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants and returns the first match, so if two
      // views share an id, only the first one found is bound.
      id = R.id.coownerApartamentNoEditText;
      TextInputEditText coownerApartamentNoEditText = rootView.findViewById(id);
      if (coownerApartamentNoEditText == null) {
        break missingId;
      }

      id = R.id.coownerCityEditText;
      TextInputEditText coownerCityEditText = rootView.findViewById(id);
      if (coownerCityEditText == null) {
        break missingId;
      }

      id = R.id.coownerHouseNoEditText;
      TextInputEditText coownerHouseNoEditText = rootView.findViewById(id);
      if (coownerHouseNoEditText == null) {
        break missingId;
      }

      id = R.id.coownerNameEditText;
      TextInputEditText coownerNameEditText = rootView.findViewById(id);
      if (coownerNameEditText == null) {
        break missingId;
      }

      id = R.id.coownerPeselEditText;
      TextInputEditText coownerPeselEditText = rootView.findViewById(id);
      if (coownerPeselEditText == null) {
        break missingId;
      }

      id = R.id.coownerPostalEditText;
      TextInputEditText coownerPostalEditText = rootView.findViewById(id);
      if (coownerPostalEditText == null) {
        break missingId;
      }

      id = R.id.coownerStreetNameEditText;
      TextInputEditText coownerStreetNameEditText = rootView.findViewById(id);
      if (coownerStreetNameEditText == null) {
        break missingId;
      }

      id = R.id.coownerStreetTypeSpinner;
      Spinner coownerStreetTypeSpinner = rootView.findViewById(id);
      if (coownerStreetTypeSpinner == null) {
        break missingId;
      }

      id = R.id.coownerSurnameEditText;
      TextInputEditText coownerSurnameEditText = rootView.findViewById(id);
      if (coownerSurnameEditText == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout firstRow = rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.inputCoownerApartamentNo;
      TextInputLayout inputCoownerApartamentNo = rootView.findViewById(id);
      if (inputCoownerApartamentNo == null) {
        break missingId;
      }

      id = R.id.inputCoownerCity;
      TextInputLayout inputCoownerCity = rootView.findViewById(id);
      if (inputCoownerCity == null) {
        break missingId;
      }

      id = R.id.inputCoownerHouseNo;
      TextInputLayout inputCoownerHouseNo = rootView.findViewById(id);
      if (inputCoownerHouseNo == null) {
        break missingId;
      }

      id = R.id.inputCoownerName;
      TextInputLayout inputCoownerName = rootView.findViewById(id);
      if (inputCoownerName == null) {
        break missingId;
      }

      id = R.id.inputCoownerPesel;
      TextInputLayout inputCoownerPesel = rootView.findViewById(id);
      if (inputCoownerPesel == null) {
        break missingId;
      }

      id = R.id.inputCoownerPostal;
      TextInputLayout inputCoownerPostal = rootView.findViewById(id);
      if (inputCoownerPostal == null) {
        break missingId;
      }

      id = R.id.inputCoownerStreet;
      TextInputLayout inputCoownerStreet = rootView.findViewById(id);
      if (inputCoownerStreet == null) {
        break missingId;
      }

      id = R.id.inputCoownerSurname;
      TextInputLayout inputCoownerSurname = rootView.findViewById(id);
      if (inputCoownerSurname == null) {
        break missingId;
      }

      id = R.id.next;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.ownerTitle;
      TextView ownerTitle = rootView.findViewById(id);
      if (ownerTitle == null) {
        break missingId;
      }

      id = R.id.peselLayout;
      LinearLayout peselLayout = rootView.findViewById(id);
      if (peselLayout == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      // Last lookup: when it succeeds, all 24 children are non-null and control reaches the
      // constructor call.
      id = R.id.thirdRow;
      LinearLayout thirdRow = rootView.findViewById(id);
      if (thirdRow == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The root is cast last, so a root that is not a
      // RelativeLayout still has every child checked first.
      return new FragmentFentadorCoownerBinding((RelativeLayout) rootView, addressLayout,
          coownerApartamentNoEditText, coownerCityEditText, coownerHouseNoEditText,
          coownerNameEditText, coownerPeselEditText, coownerPostalEditText,
          coownerStreetNameEditText, coownerStreetTypeSpinner, coownerSurnameEditText, firstRow,
          inputCoownerApartamentNo, inputCoownerCity, inputCoownerHouseNo, inputCoownerName,
          inputCoownerPesel, inputCoownerPostal, inputCoownerStreet, inputCoownerSurname, nextButton,
          ownerTitle, peselLayout, secondRow, thirdRow);
    }
    // Runs only after a break, with id still holding the failed lookup's value; getResourceName
    // maps it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch by type must catch that class; no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
