/*
 * Gives typed access to the save button and seven input pairs of the fragment_invoice layout under
 * a ConstraintLayout root. Each pair is a TextInputEditText field and a TextInputLayout field with
 * a matching name. The two inflate methods create the tree from the layout resource and call bind,
 * and bind also accepts a tree inflated elsewhere. bind looks up all fifteen IDs in a fixed order
 * and constructs the binding only when each is found, so every public field is non-null once a
 * binding exists. A lookup failure stops the search and throws, naming the ID.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class FragmentInvoiceBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast, so binding a root that is not a ConstraintLayout
   * throws a ClassCastException once all fifteen lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Each input appears twice: as the edit field and as a separately looked-up TextInputLayout with
   * its own ID. bind requires both, so a layout that keeps one ID but drops the other still fails.
   */
  @NonNull
  public final TextInputEditText invoiceAddress;

  @NonNull
  public final TextInputLayout invoiceAddressLayout;

  @NonNull
  public final TextInputEditText invoiceApartment;

  @NonNull
  public final TextInputLayout invoiceApartmentLayout;

  @NonNull
  public final TextInputEditText invoiceCity;

  @NonNull
  public final TextInputLayout invoiceCityLayout;

  @NonNull
  public final TextInputEditText invoiceHouse;

  @NonNull
  public final TextInputLayout invoiceHouseLayout;

  @NonNull
  public final TextInputEditText invoiceName;

  @NonNull
  public final TextInputLayout invoiceNameLayout;

  @NonNull
  public final TextInputEditText invoiceNip;

  @NonNull
  public final TextInputLayout invoiceNipLayout;

  @NonNull
  public final TextInputEditText invoiceZip;

  @NonNull
  public final TextInputLayout invoiceZipLayout;

  private FragmentInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull TextInputEditText invoiceAddress, @NonNull TextInputLayout invoiceAddressLayout,
      @NonNull TextInputEditText invoiceApartment,
      @NonNull TextInputLayout invoiceApartmentLayout, @NonNull TextInputEditText invoiceCity,
      @NonNull TextInputLayout invoiceCityLayout, @NonNull TextInputEditText invoiceHouse,
      @NonNull TextInputLayout invoiceHouseLayout, @NonNull TextInputEditText invoiceName,
      @NonNull TextInputLayout invoiceNameLayout, @NonNull TextInputEditText invoiceNip,
      @NonNull TextInputLayout invoiceNipLayout, @NonNull TextInputEditText invoiceZip,
      @NonNull TextInputLayout invoiceZipLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.invoiceAddress = invoiceAddress;
    this.invoiceAddressLayout = invoiceAddressLayout;
    this.invoiceApartment = invoiceApartment;
    this.invoiceApartmentLayout = invoiceApartmentLayout;
    this.invoiceCity = invoiceCity;
    this.invoiceCityLayout = invoiceCityLayout;
    this.invoiceHouse = invoiceHouse;
    this.invoiceHouseLayout = invoiceHouseLayout;
    this.invoiceName = invoiceName;
    this.invoiceNameLayout = invoiceNameLayout;
    this.invoiceNip = invoiceNip;
    this.invoiceNipLayout = invoiceNipLayout;
    this.invoiceZip = invoiceZip;
    this.invoiceZipLayout = invoiceZipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the inflater only takes layout params from
    // parent. addView then attaches the root, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before every lookup, so after a break it names the failure. If btnSave
    // through invoiceCityLayout resolve but invoiceHouse does not, id is R.id.invoiceHouse and the
    // seven lookups after it are skipped.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.invoiceAddress;
      TextInputEditText invoiceAddress = rootView.findViewById(id);
      if (invoiceAddress == null) {
        break missingId;
      }

      id = R.id.invoiceAddressLayout;
      TextInputLayout invoiceAddressLayout = rootView.findViewById(id);
      if (invoiceAddressLayout == null) {
        break missingId;
      }

      id = R.id.invoiceApartment;
      TextInputEditText invoiceApartment = rootView.findViewById(id);
      if (invoiceApartment == null) {
        break missingId;
      }

      id = R.id.invoiceApartmentLayout;
      TextInputLayout invoiceApartmentLayout = rootView.findViewById(id);
      if (invoiceApartmentLayout == null) {
        break missingId;
      }

      id = R.id.invoiceCity;
      TextInputEditText invoiceCity = rootView.findViewById(id);
      if (invoiceCity == null) {
        break missingId;
      }

      id = R.id.invoiceCityLayout;
      TextInputLayout invoiceCityLayout = rootView.findViewById(id);
      if (invoiceCityLayout == null) {
        break missingId;
      }

      id = R.id.invoiceHouse;
      TextInputEditText invoiceHouse = rootView.findViewById(id);
      if (invoiceHouse == null) {
        break missingId;
      }

      id = R.id.invoiceHouseLayout;
      TextInputLayout invoiceHouseLayout = rootView.findViewById(id);
      if (invoiceHouseLayout == null) {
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

      id = R.id.invoiceZip;
      TextInputEditText invoiceZip = rootView.findViewById(id);
      if (invoiceZip == null) {
        break missingId;
      }

      id = R.id.invoiceZipLayout;
      TextInputLayout invoiceZipLayout = rootView.findViewById(id);
      if (invoiceZipLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which pairs each edit field with its layout.
      // Swapping two arguments of the same type would still compile but store the wrong views in
      // the fields.
      return new FragmentInvoiceBinding((ConstraintLayout) rootView, btnSave, invoiceAddress,
          invoiceAddressLayout, invoiceApartment, invoiceApartmentLayout, invoiceCity,
          invoiceCityLayout, invoiceHouse, invoiceHouseLayout, invoiceName, invoiceNameLayout,
          invoiceNip, invoiceNipLayout, invoiceZip, invoiceZipLayout);
    }
    // getResourceName renders the numeric ID as its package:type/entry name, so the exception
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
