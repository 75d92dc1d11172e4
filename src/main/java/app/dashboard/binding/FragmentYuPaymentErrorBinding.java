/*
 * Binds the fragment_yu_payment_error layout: a RelativeLayout root holding one required Button.
 * inflate builds the view tree and hands its root to bind, which finds the button by id or throws
 * NullPointerException with the id's resource name.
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

public final class FragmentYuPaymentErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button yuPurchaseAction;

  /**
   * Private, so bind is the only way to build an instance and yuPurchaseAction is always present.
   */
  private FragmentYuPaymentErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button yuPurchaseAction) {
    this.rootView = rootView;
    this.yuPurchaseAction = yuPurchaseAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYuPaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYuPaymentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back; attaching, when asked for, is
    // done by hand.
    View root = inflater.inflate(R.layout.fragment_yu_payment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYuPaymentErrorBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id set.
    int id;
    // With a single lookup, a break here always leaves id equal to R.id.yu_purchase_action.
    missingId: {
      id = R.id.yu_purchase_action;
      Button yuPurchaseAction = rootView.findViewById(id);
      if (yuPurchaseAction == null) {
        break missingId;
      }

      return new FragmentYuPaymentErrorBinding((RelativeLayout) rootView, yuPurchaseAction);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
