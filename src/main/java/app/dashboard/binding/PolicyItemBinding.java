/*
 * Binds a list item layout with a LinearLayout root that contains buttons, their containers, a
 * RecyclerView and an included time section wrapped in its own binding. The inflate overloads only
 * decide whether a parent supplies layout parameters and receives the view; both end in bind. bind
 * resolves all six children in a fixed order, treats each as required, and throws with the
 * resource name of the first one missing.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class PolicyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkAndExtendBtn;

  /**
   * A nested binding rather than a view; its root is the included view found under the
   * policyTimeLayout id.
   */
  @NonNull
  public final PolicyTimeBinding policyTimeLayout;

  @NonNull
  public final LinearLayout renewContainer;

  @NonNull
  public final Button retryPayment;

  @NonNull
  public final LinearLayout retryPaymentContainer;

  @NonNull
  public final RecyclerView risksRecycler;

  private PolicyItemBinding(@NonNull LinearLayout rootView, @NonNull Button checkAndExtendBtn,
      @NonNull PolicyTimeBinding policyTimeLayout, @NonNull LinearLayout renewContainer,
      @NonNull Button retryPayment, @NonNull LinearLayout retryPaymentContainer,
      @NonNull RecyclerView risksRecycler) {
    this.rootView = rootView;
    this.checkAndExtendBtn = checkAndExtendBtn;
    this.policyTimeLayout = policyTimeLayout;
    this.renewContainer = renewContainer;
    this.retryPayment = retryPayment;
    this.retryPaymentContainer = retryPaymentContainer;
    this.risksRecycler = risksRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the attach is done by addView below; attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.item_yu_policy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.checkAndExtendBtn;
      Button checkAndExtendBtn = rootView.findViewById(id);
      if (checkAndExtendBtn == null) {
        break missingId;
      }

      id = R.id.policyTimeLayout;
      // Checked for null before PolicyTimeBinding.bind receives it, so an absent include is
      // reported here under policyTimeLayout.
      View policyTimeLayout = rootView.findViewById(id);
      if (policyTimeLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before a
      // missing renewContainer or a later view would be reported.
      PolicyTimeBinding binding_policyTimeLayout = PolicyTimeBinding.bind(policyTimeLayout);

      id = R.id.renewContainer;
      LinearLayout renewContainer = rootView.findViewById(id);
      if (renewContainer == null) {
        break missingId;
      }

      id = R.id.retryPayment;
      Button retryPayment = rootView.findViewById(id);
      if (retryPayment == null) {
        break missingId;
      }

      id = R.id.retryPaymentContainer;
      LinearLayout retryPaymentContainer = rootView.findViewById(id);
      if (retryPaymentContainer == null) {
        break missingId;
      }

      id = R.id.risksRecycler;
      RecyclerView risksRecycler = rootView.findViewById(id);
      if (risksRecycler == null) {
        break missingId;
      }

      // Reached only with every lookup non-null; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new PolicyItemBinding((LinearLayout) rootView, checkAndExtendBtn,
          binding_policyTimeLayout, renewContainer, retryPayment, retryPaymentContainer,
          risksRecycler);
    }
    // id is the first required id that came back null, e.g. renewContainer when both it and
    // retryPayment are missing, giving a message ending in id/renewContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
