/*
 * Inflates the purchased-payment layout and exposes its RelativeLayout root and two Buttons, a
 * purchase action and a secondary action. inflate passes the new root to bind, which finds both
 * buttons or throws naming the first one absent.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuPaymentPurchasedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button yuPurchaseAction;

  @NonNull
  public final Button yuSecondaryAction;

  private YuPaymentPurchasedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button yuPurchaseAction, @NonNull Button yuSecondaryAction) {
    this.rootView = rootView;
    this.yuPurchaseAction = yuPurchaseAction;
    this.yuSecondaryAction = yuSecondaryAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuPaymentPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuPaymentPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_yu_payment_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuPaymentPurchasedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // yu_purchase_action is checked first, so when both buttons are missing the message ends in
    // id/yu_purchase_action.
    missingId: {
      id = R.id.yu_purchase_action;
      Button yuPurchaseAction = (Button) rootView.findViewById(id);
      if (yuPurchaseAction == null) {
        break missingId;
      }

      id = R.id.yu_secondary_action;
      Button yuSecondaryAction = (Button) rootView.findViewById(id);
      if (yuSecondaryAction == null) {
        break missingId;
      }

      // Views under these ids that are not Buttons, or a root that is not a RelativeLayout, throw
      // ClassCastException instead of the missing-view error.
      return new YuPaymentPurchasedBinding((RelativeLayout) rootView, yuPurchaseAction,
          yuSecondaryAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
