/*
 * Binds the activation form: address, contact, invoice and start-date inputs, two CarButton
 * choices, a terms checkbox with its texts, and a save button, all under a ConstraintLayout root.
 * inflate builds the fragment_activate layout, optionally adds it to a parent and hands its root
 * to bind. bind looks up the 35 views in turn and returns a binding only when all of them exist.
 * Otherwise it throws, naming the first missing id, so callers get either a fully populated
 * binding or an exception.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.features.solroren.R;
import pl.lorletix.features.solroren.ui.CarButton;

public final class FragmentActivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each text input here has a separate TextInputLayout field, such as address and addressLayout.
   * bind finds the two by their own ids, so it does not check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputEditText apartment;

  @NonNull
  public final TextInputLayout apartmentLayout;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final Button btnSave;

  /**
   * CarButton comes from the features package; the binding only stores the reference and sets no
   * state on it.
   */
  @NonNull
  public final CarButton carButton1;

  @NonNull
  public final CarButton carButton2;

  @NonNull
  public final TextView carbuttonsError;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final ImageView dateInfo;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText house;

  @NonNull
  public final TextInputLayout houseLayout;

  @NonNull
  public final ImageView icSolrorenClock;

  /**
   * invoiceCheckBox and termsCheckBox are bound like any other view; the binding sets no listener
   * and no checked state on them.
   */
  @NonNull
  public final MaterialCheckBox invoiceCheckBox;

  @NonNull
  public final RelativeLayout invoiceContainer;

  @NonNull
  public final TextInputEditText invoiceName;

  @NonNull
  public final TextInputLayout invoiceNameLayout;

  @NonNull
  public final TextInputEditText invoiceNip;

  @NonNull
  public final TextInputLayout invoiceNipLayout;

  @NonNull
  public final TextView invoiceText;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputLayout mobileLayout;

  /**
   * Typed as AutoCompleteTextView rather than TextInputEditText like the other inputs, although it
   * still has its own TextInputLayout in startdateLayout.
   */
  @NonNull
  public final AutoCompleteTextView startdate;

  @NonNull
  public final RelativeLayout startdateContainer;

  @NonNull
  public final TextInputLayout startdateLayout;

  @NonNull
  public final MaterialCheckBox termsCheckBox;

  @NonNull
  public final RelativeLayout termsContainer;

  @NonNull
  public final TextView termsError;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextInputEditText zip;

  @NonNull
  public final TextInputLayout zipLayout;

  /**
   * Private and called only from bind after every lookup has succeeded, which is what keeps all
   * fields non-null.
   */
  private FragmentActivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText address, @NonNull TextInputLayout addressLayout,
      @NonNull TextInputEditText apartment, @NonNull TextInputLayout apartmentLayout,
      @NonNull RelativeLayout bottomContainer, @NonNull Button btnSave,
      @NonNull CarButton carButton1, @NonNull CarButton carButton2, @NonNull TextView carbuttonsError,
      @NonNull TextInputEditText city, @NonNull TextInputLayout cityLayout,
      @NonNull ImageView dateInfo, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText house,
      @NonNull TextInputLayout houseLayout, @NonNull ImageView icSolrorenClock,
      @NonNull MaterialCheckBox invoiceCheckBox, @NonNull RelativeLayout invoiceContainer,
      @NonNull TextInputEditText invoiceName, @NonNull TextInputLayout invoiceNameLayout,
      @NonNull TextInputEditText invoiceNip, @NonNull TextInputLayout invoiceNipLayout,
      @NonNull TextView invoiceText, @NonNull TextInputEditText mobile,
      @NonNull TextInputLayout mobileLayout, @NonNull AutoCompleteTextView startdate,
      @NonNull RelativeLayout startdateContainer, @NonNull TextInputLayout startdateLayout,
      @NonNull MaterialCheckBox termsCheckBox, @NonNull RelativeLayout termsContainer,
      @NonNull TextView termsError, @NonNull TextView termsText, @NonNull TextInputEditText zip,
      @NonNull TextInputLayout zipLayout) {
    this.rootView = rootView;
    this.address = address;
    this.addressLayout = addressLayout;
    this.apartment = apartment;
    this.apartmentLayout = apartmentLayout;
    this.bottomContainer = bottomContainer;
    this.btnSave = btnSave;
    this.carButton1 = carButton1;
    this.carButton2 = carButton2;
    this.carbuttonsError = carbuttonsError;
    this.city = city;
    this.cityLayout = cityLayout;
    this.dateInfo = dateInfo;
    this.email = email;
    this.emailLayout = emailLayout;
    this.house = house;
    this.houseLayout = houseLayout;
    this.icSolrorenClock = icSolrorenClock;
    this.invoiceCheckBox = invoiceCheckBox;
    this.invoiceContainer = invoiceContainer;
    this.invoiceName = invoiceName;
    this.invoiceNameLayout = invoiceNameLayout;
    this.invoiceNip = invoiceNip;
    this.invoiceNipLayout = invoiceNipLayout;
    this.invoiceText = invoiceText;
    this.mobile = mobile;
    this.mobileLayout = mobileLayout;
    this.startdate = startdate;
    this.startdateContainer = startdateContainer;
    this.startdateLayout = startdateLayout;
    this.termsCheckBox = termsCheckBox;
    this.termsContainer = termsContainer;
    this.termsError = termsError;
    this.termsText = termsText;
    this.zip = zip;
    this.zipLayout = zipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the root gets no parent-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, because an attached inflate returns parent instead of
    // the layout root and bind's ConstraintLayout cast would then see the wrong view. The add is
    // done separately below, and it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup returns null, the labeled block is
    // left with id still set, and the code after the block reports that id.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view ends the search. If both address
      // and zip were absent, only address would be reported.
      id = R.id.address;
      TextInputEditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      TextInputLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.apartment;
      TextInputEditText apartment = rootView.findViewById(id);
      if (apartment == null) {
        break missingId;
      }

      id = R.id.apartmentLayout;
      TextInputLayout apartmentLayout = rootView.findViewById(id);
      if (apartmentLayout == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      RelativeLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // findViewById is generic and casts at the assignment. If a view under this id exists but is
      // not a CarButton, bind throws ClassCastException here instead of the missing-id exception.
      id = R.id.carButton1;
      CarButton carButton1 = rootView.findViewById(id);
      if (carButton1 == null) {
        break missingId;
      }

      id = R.id.carButton2;
      CarButton carButton2 = rootView.findViewById(id);
      if (carButton2 == null) {
        break missingId;
      }

      // This TextView is separate from both CarButtons and is required like every other view, even
      // though it is only text.
      id = R.id.carbuttonsError;
      TextView carbuttonsError = rootView.findViewById(id);
      if (carbuttonsError == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      TextInputLayout cityLayout = rootView.findViewById(id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.dateInfo;
      ImageView dateInfo = rootView.findViewById(id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.house;
      TextInputEditText house = rootView.findViewById(id);
      if (house == null) {
        break missingId;
      }

      id = R.id.houseLayout;
      TextInputLayout houseLayout = rootView.findViewById(id);
      if (houseLayout == null) {
        break missingId;
      }

      // The field icSolrorenClock maps to the snake_case id ic_solroren_clock; renaming the id
      // means updating this line.
      id = R.id.ic_solroren_clock;
      ImageView icSolrorenClock = rootView.findViewById(id);
      if (icSolrorenClock == null) {
        break missingId;
      }

      id = R.id.invoiceCheckBox;
      MaterialCheckBox invoiceCheckBox = rootView.findViewById(id);
      if (invoiceCheckBox == null) {
        break missingId;
      }

      id = R.id.invoiceContainer;
      RelativeLayout invoiceContainer = rootView.findViewById(id);
      if (invoiceContainer == null) {
        break missingId;
      }

      id = R.id.invoiceName;
      TextInputEditText invoiceName = rootView.findViewById(id);
      if (invoiceName == null) {
        break missingId;
      }

      id = R.id.invoiceNameLayout;
      TextInputLayout invoiceNameLayout = rootView.findViewById(id);
      if (invoiceNameLayout == null) {
        break missingId;
      }

      id = R.id.invoiceNip;
      TextInputEditText invoiceNip = rootView.findViewById(id);
      if (invoiceNip == null) {
        break missingId;
      }

      id = R.id.invoiceNipLayout;
      TextInputLayout invoiceNipLayout = rootView.findViewById(id);
      if (invoiceNipLayout == null) {
        break missingId;
      }

      id = R.id.invoiceText;
      TextView invoiceText = rootView.findViewById(id);
      if (invoiceText == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextInputEditText mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobileLayout;
      TextInputLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.startdate;
      // The assignment casts to AutoCompleteTextView, so a view of another class under this id
      // fails here with ClassCastException.
      AutoCompleteTextView startdate = rootView.findViewById(id);
      if (startdate == null) {
        break missingId;
      }

      id = R.id.startdateContainer;
      RelativeLayout startdateContainer = rootView.findViewById(id);
      if (startdateContainer == null) {
        break missingId;
      }

      id = R.id.startdateLayout;
      TextInputLayout startdateLayout = rootView.findViewById(id);
      if (startdateLayout == null) {
        break missingId;
      }

      // The terms checkbox, its container, its error text and its label are four independent
      // lookups; losing any one of them from the layout makes the whole bind fail.
      id = R.id.termsCheckBox;
      MaterialCheckBox termsCheckBox = rootView.findViewById(id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.termsContainer;
      RelativeLayout termsContainer = rootView.findViewById(id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.termsError;
      TextView termsError = rootView.findViewById(id);
      if (termsError == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = rootView.findViewById(id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.zip;
      TextInputEditText zip = rootView.findViewById(id);
      if (zip == null) {
        break missingId;
      }

      id = R.id.zipLayout;
      TextInputLayout zipLayout = rootView.findViewById(id);
      if (zipLayout == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded. The cast assumes the bound view is a
      // ConstraintLayout and throws ClassCastException otherwise, for example when bind is handed
      // one of its children.
      return new FragmentActivateBinding((ConstraintLayout) rootView, address, addressLayout,
          apartment, apartmentLayout, bottomContainer, btnSave, carButton1, carButton2, carbuttonsError,
          city, cityLayout, dateInfo, email, emailLayout, house, houseLayout, icSolrorenClock,
          invoiceCheckBox, invoiceContainer, invoiceName, invoiceNameLayout, invoiceNip, invoiceNipLayout,
          invoiceText, mobile, mobileLayout, startdate, startdateContainer, startdateLayout,
          termsCheckBox, termsContainer, termsError, termsText, zip, zipLayout);
    }
    // Runs only after a break. getResourceName gives a package:type/name string, so a missing
    // zipLayout produces a message ending in id/zipLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
