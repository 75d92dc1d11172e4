/*
 * Gives typed access to the views of the bills_item layout: inflate builds the tree and passes its
 * root to bind, which looks up each required child by id and fails fast if one is absent. The
 * resulting object holds final references, so callers read or update the date, price, download
 * text and archive icon without further lookups.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class BillItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billDownloadText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icSolrorenArchiv;

  @NonNull
  public final TextView price;

  private BillItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView billDownloadText,
      @NonNull ConstraintLayout container, @NonNull TextView date,
      @NonNull ImageView icSolrorenArchiv, @NonNull TextView price) {
    this.rootView = rootView;
    this.billDownloadText = billDownloadText;
    this.container = container;
    this.date = date;
    this.icSolrorenArchiv = icSolrorenArchiv;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment is given, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; a non-null parent still supplies layout params, and
    // attachment happens just below.
    View root = inflater.inflate(R.layout.bills_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillItemBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it holds the id that was not found; if date is
    // missing, it equals R.id.date.
    int id;
    missingId: {
      id = R.id.billDownloadText;
      TextView billDownloadText = rootView.findViewById(id);
      if (billDownloadText == null) {
        break missingId;
      }

      // the root view itself serves as the container
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // R.id.ic_solroren_archiv maps to the field icSolrorenArchiv; search for both spellings
      // when renaming.
      id = R.id.ic_solroren_archiv;
      ImageView icSolrorenArchiv = rootView.findViewById(id);
      if (icSolrorenArchiv == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new BillItemBinding((ConstraintLayout) rootView, billDownloadText, container, date,
          icSolrorenArchiv, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
