/*
 * Wraps item_policy_yu_extended, a MaterialCardView holding a LinearLayout container and two
 * included sub-layouts. Besides the plain container lookup, bind finds the root of each included
 * layout by ID and hands it to that nested binding's own bind. The holder therefore exposes
 * ItemPolicyExtendedBinding and PolicyItemBinding objects rather than bare views. A failure may
 * come from this class or from a nested bind checking its own children.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class PolicyYuExtendedItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ItemPolicyExtendedBinding extendedLayout;

  @NonNull
  public final PolicyItemBinding policyLayout;

  private PolicyYuExtendedItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout container, @NonNull ItemPolicyExtendedBinding extendedLayout,
      @NonNull PolicyItemBinding policyLayout) {
    this.rootView = rootView;
    this.container = container;
    this.extendedLayout = extendedLayout;
    this.policyLayout = policyLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyYuExtendedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyYuExtendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_policy_yu_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyYuExtendedItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was looked up last.
    int id;
    missingId: {
      id = R.id.policyContainer;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.policyExtendedLayout;
      // This is fetched as a plain View because it is only handed to the nested bind, which does
      // its own lookups and casts.
      View policyExtendedLayout = rootView.findViewById(id);
      if (policyExtendedLayout == null) {
        break missingId;
      }
      // This runs before policyLayout is looked up, so a missing child inside the extended layout
      // throws from the nested bind even when policyLayout is also absent.
      ItemPolicyExtendedBinding extendedLayout = ItemPolicyExtendedBinding.bind(policyExtendedLayout);

      id = R.id.policyLayout;
      View policyLayout = rootView.findViewById(id);
      if (policyLayout == null) {
        break missingId;
      }
      // The trailing underscore keeps this binding apart from the local View named policyLayout in
      // the same scope.
      PolicyItemBinding policyLayout_ = PolicyItemBinding.bind(policyLayout);

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new PolicyYuExtendedItemBinding((MaterialCardView) rootView, container, extendedLayout,
          policyLayout_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
