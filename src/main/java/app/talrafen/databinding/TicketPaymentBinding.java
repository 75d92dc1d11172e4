/*
 * Binds the fragment_ticket_payment layout: a RelativeLayout root, an APGatewayCategoriesView from
 * the autopay SDK package, two text views named for amount and label, and a separator. Inflating
 * goes through the three-argument inflate into bind, which checks the four children in turn and
 * builds the instance only when all are present.
 */
package app.talrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView;
import pl.lorletix.features.talrafen.R;

public final class TicketPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the ID gateway_categories_view, whose spelling differs from this field's name;
   * renaming one does not rename the other.
   */
  @NonNull
  public final APGatewayCategoriesView gatewayCategoriesView;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final View separator;

  private TicketPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull APGatewayCategoriesView gatewayCategoriesView, @NonNull TextView paymentAmount,
      @NonNull TextView paymentLabel, @NonNull View separator) {
    this.rootView = rootView;
    this.gatewayCategoriesView = gatewayCategoriesView;
    this.paymentAmount = paymentAmount;
    this.paymentLabel = paymentLabel;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters; attachment happens by hand
    // below, so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.fragment_ticket_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This lookup comes first, so if the SDK view is absent from the layout, the message names
      // gateway_categories_view even when other views are missing too.
      id = R.id.gateway_categories_view;
      APGatewayCategoriesView gatewayCategoriesView = rootView.findViewById(id);
      if (gatewayCategoriesView == null) {
        break missingId;
      }

      id = R.id.paymentAmount;
      TextView paymentAmount = rootView.findViewById(id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.paymentLabel;
      TextView paymentLabel = rootView.findViewById(id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The cast follows all lookups, so a root of another class fails here with
      // ClassCastException.
      return new TicketPaymentBinding((RelativeLayout) rootView, gatewayCategoriesView,
          paymentAmount, paymentLabel, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
