/*
 * Holds typed references to the policy item layout: three action buttons, an online and an offline
 * container, and a nested binding for the included policy-time section. inflate creates the layout
 * and passes its root to bind. bind looks up each child in a fixed order, wraps the included
 * section in its own binding, and throws a NullPointerException naming the first missing ID, so a
 * built binding never has a null field.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class PolicyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkAndExtendBtn;

  @NonNull
  public final Button checkOtherOffersBtn;

  @NonNull
  public final Button checkRecommendationOffers;

  @NonNull
  public final LinearLayout offlineContainer;

  @NonNull
  public final LinearLayout onlineContainer;

  /**
   * A binding rather than a View, built by PolicyTimeBinding.bind over the root of the included
   * section.
   */
  @NonNull
  public final PolicyTimeBinding policyTimeLayout;

  private PolicyLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button checkAndExtendBtn,
      @NonNull Button checkOtherOffersBtn, @NonNull Button checkRecommendationOffers,
      @NonNull LinearLayout offlineContainer, @NonNull LinearLayout onlineContainer,
      @NonNull PolicyTimeBinding policyTimeLayout) {
    this.rootView = rootView;
    this.checkAndExtendBtn = checkAndExtendBtn;
    this.checkOtherOffersBtn = checkOtherOffersBtn;
    this.checkRecommendationOffers = checkRecommendationOffers;
    this.offlineContainer = offlineContainer;
    this.onlineContainer = onlineContainer;
    this.policyTimeLayout = policyTimeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps the result the layout's own
    // root; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_policy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.checkAndExtendBtn;
      Button checkAndExtendBtn = rootView.findViewById(id);
      if (checkAndExtendBtn == null) {
        break missingId;
      }

      id = R.id.checkOtherOffersBtn;
      Button checkOtherOffersBtn = rootView.findViewById(id);
      if (checkOtherOffersBtn == null) {
        break missingId;
      }

      id = R.id.checkRecommendationOffers;
      Button checkRecommendationOffers = rootView.findViewById(id);
      if (checkRecommendationOffers == null) {
        break missingId;
      }

      id = R.id.offlineContainer;
      LinearLayout offlineContainer = rootView.findViewById(id);
      if (offlineContainer == null) {
        break missingId;
      }

      id = R.id.onlineContainer;
      LinearLayout onlineContainer = rootView.findViewById(id);
      if (onlineContainer == null) {
        break missingId;
      }

      id = R.id.policyTimeLayout;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View policyTimeLayout = rootView.findViewById(id);
      if (policyTimeLayout == null) {
        break missingId;
      }
      // If PolicyTimeBinding.bind throws, that exception passes straight out of this method
      // without reaching the missingId block below.
      PolicyTimeBinding binding_policyTimeLayout = PolicyTimeBinding.bind(policyTimeLayout);

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // after all lookups succeed.
      return new PolicyLayoutBinding((LinearLayout) rootView, checkAndExtendBtn,
          checkOtherOffersBtn, checkRecommendationOffers, offlineContainer, onlineContainer,
          binding_policyTimeLayout);
    }
    // id names the failed lookup: if onlineContainer is missing, the four earlier checks passed
    // and the message names R.id.onlineContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
