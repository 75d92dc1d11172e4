/*
 * Wraps an inflated fragment_bills layout and exposes its ConstraintLayout root plus six child
 * views as typed final fields. The two inflate methods build the view tree and pass it to bind.
 * bind looks up each child by id in a fixed order, then either builds the wrapper or throws
 * NullPointerException naming the first id it could not find. The fields never change after
 * construction, so each call to inflate or bind yields a new, separate wrapper.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import pl.lorletix.features.solroren.R;

public final class FragmentBillsBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView billsRecyclerView;

  @NonNull
  public final Button btnInvoice;

  @NonNull
  public final MaterialCheckBox invoiceCheckBox;

  @NonNull
  public final RelativeLayout invoiceContainer;

  @NonNull
  public final View invoiceDivider;

  @NonNull
  public final TextView invoiceText;

  /**
   * Private, so instances come only from bind after every view has been found; no argument is
   * checked here.
   */
  private FragmentBillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView billsRecyclerView, @NonNull Button btnInvoice,
      @NonNull MaterialCheckBox invoiceCheckBox, @NonNull RelativeLayout invoiceContainer,
      @NonNull View invoiceDivider, @NonNull TextView invoiceText) {
    this.rootView = rootView;
    this.billsRecyclerView = billsRecyclerView;
    this.btnInvoice = btnInvoice;
    this.invoiceCheckBox = invoiceCheckBox;
    this.invoiceContainer = invoiceContainer;
    this.invoiceDivider = invoiceDivider;
    this.invoiceText = invoiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it. attachToRoot false makes
    // inflate return the layout's own root rather than parent, which is the view bind needs;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_bills, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.billsRecyclerView;
      RecyclerView billsRecyclerView = rootView.findViewById(id);
      if (billsRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnInvoice;
      Button btnInvoice = rootView.findViewById(id);
      if (btnInvoice == null) {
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

      id = R.id.invoiceDivider;
      View invoiceDivider = rootView.findViewById(id);
      if (invoiceDivider == null) {
        break missingId;
      }

      id = R.id.invoiceText;
      TextView invoiceText = rootView.findViewById(id);
      if (invoiceText == null) {
        break missingId;
      }

      return new FragmentBillsBinding((ConstraintLayout) rootView, billsRecyclerView, btnInvoice,
          invoiceCheckBox, invoiceContainer, invoiceDivider, invoiceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
