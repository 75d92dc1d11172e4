/*
 * Binds the fragment_subscriptionmanage layout to an object holding ten child views under a
 * ConstraintLayout root, among them a custom SolrorenButton, a cancel button, start-date views and
 * a bills layout. inflate creates the tree and bind resolves the children one by one by id; the
 * first lookup that returns null ends the search and raises an exception naming that id. Because
 * every field is final and filled only in bind, a returned binding always has all ten references
 * set.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;
import pl.lorletix.features.solroren.ui.SolrorenButton;

public final class SubscriptionManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billName;

  @NonNull
  public final RelativeLayout bills;

  @NonNull
  public final Button btnCancelSubscription;

  @NonNull
  public final SolrorenButton creditcardButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final ImageView startDateIcon;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView terms;

  private SubscriptionManageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView billName,
      @NonNull RelativeLayout bills, @NonNull Button btnCancelSubscription,
      @NonNull SolrorenButton creditcardButton, @NonNull View divider, @NonNull ImageView icon,
      @NonNull TextView startDate, @NonNull ImageView startDateIcon,
      @NonNull TextView startDateText, @NonNull TextView terms) {
    this.rootView = rootView;
    this.billName = billName;
    this.bills = bills;
    this.btnCancelSubscription = btnCancelSubscription;
    this.creditcardButton = creditcardButton;
    this.divider = divider;
    this.icon = icon;
    this.startDate = startDate;
    this.startDateIcon = startDateIcon;
    this.startDateText = startDateText;
    this.terms = terms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the caller must place the returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the call returns the layout root, which bind needs, not the parent.
    View root = inflater.inflate(R.layout.fragment_subscriptionmanage, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionManageBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here; e.g. if startDateIcon is absent after the first seven
    // succeed, the message names its resource.
    int id;
    missingId: {
      id = R.id.billName;
      TextView billName = rootView.findViewById(id);
      if (billName == null) {
        break missingId;
      }

      id = R.id.bills;
      RelativeLayout bills = rootView.findViewById(id);
      if (bills == null) {
        break missingId;
      }

      id = R.id.btnCancelSubscription;
      // Typed as Button; a view under this id that does not extend Button fails the assignment
      // with ClassCastException.
      Button btnCancelSubscription = rootView.findViewById(id);
      if (btnCancelSubscription == null) {
        break missingId;
      }

      id = R.id.creditcardButton;
      // The view with this id must be a SolrorenButton; any other type throws ClassCastException
      // on assignment.
      SolrorenButton creditcardButton = rootView.findViewById(id);
      if (creditcardButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as plain View, so any view with this id passes the lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateIcon;
      ImageView startDateIcon = rootView.findViewById(id);
      if (startDateIcon == null) {
        break missingId;
      }

      id = R.id.startDateText;
      TextView startDateText = rootView.findViewById(id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      // All ten children were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new SubscriptionManageBinding((ConstraintLayout) rootView, billName, bills,
          btnCancelSubscription, creditcardButton, divider, icon, startDate, startDateIcon,
          startDateText, terms);
    }
    // getResourceName maps the id to a readable name, such as one ending in id/terms when the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
