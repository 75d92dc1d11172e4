/*
 * Binds item_payment_term: a RelativeLayout holding the TextViews dateText, prizeText and
 * rowNumber plus three separator views. inflate builds the tree without attaching it, optionally
 * adds it to the parent, and hands it to bind. bind resolves all six children before building the
 * instance.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ItemPaymentTermBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView prizeText;

  @NonNull
  public final TextView rowNumber;

  /**
   * The three separators are typed only as View, so any widget class under these ids passes the
   * lookup; only their presence is checked.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View topSeparator1;

  @NonNull
  public final View topSeparator2;

  private ItemPaymentTermBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateText,
      @NonNull TextView prizeText, @NonNull TextView rowNumber, @NonNull View separator,
      @NonNull View topSeparator1, @NonNull View topSeparator2) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.prizeText = prizeText;
    this.rowNumber = rowNumber;
    this.separator = separator;
    this.topSeparator1 = topSeparator1;
    this.topSeparator2 = topSeparator2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes only the layout params. Attaching happens below through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentTermBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checks run in field order and stop at the first absent view. If rowNumber is missing,
    // dateText and prizeText have already been found, yet the message names only rowNumber's
    // resource.
    missingId: {
      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.prizeText;
      TextView prizeText = rootView.findViewById(id);
      if (prizeText == null) {
        break missingId;
      }

      id = R.id.rowNumber;
      TextView rowNumber = rootView.findViewById(id);
      if (rowNumber == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The layout ids are snake case, top_separator1 and top_separator2, while the fields are
      // topSeparator1 and topSeparator2.
      id = R.id.top_separator1;
      View topSeparator1 = rootView.findViewById(id);
      if (topSeparator1 == null) {
        break missingId;
      }

      id = R.id.top_separator2;
      View topSeparator2 = rootView.findViewById(id);
      if (topSeparator2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ItemPaymentTermBinding((RelativeLayout) rootView, dateText, prizeText, rowNumber,
          separator, topSeparator1, topSeparator2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
