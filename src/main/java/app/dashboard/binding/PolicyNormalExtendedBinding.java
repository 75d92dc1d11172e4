/*
 * Binds a MaterialCardView card that holds a policyContainer LinearLayout and two included
 * sub-layouts, each wrapped in its own binding class. bind finds the container, then finds each
 * included root by ID and passes it to that class's bind. A view missing inside an include
 * therefore fails in the nested bind, not here. Only a missing top-level ID is reported by this
 * class's NullPointerException.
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

public final class PolicyNormalExtendedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout policyContainer;

  /**
   * Nested binding for the view with ID policyExtendedLayout; its inner views are reached through
   * this object, not directly from the card.
   */
  @NonNull
  public final ItemPolicyExtendedBinding policyExtendedLayout;

  @NonNull
  public final PolicyLayoutBinding policyLayout;

  private PolicyNormalExtendedBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout policyContainer,
      @NonNull ItemPolicyExtendedBinding policyExtendedLayout,
      @NonNull PolicyLayoutBinding policyLayout) {
    this.rootView = rootView;
    this.policyContainer = policyContainer;
    this.policyExtendedLayout = policyExtendedLayout;
    this.policyLayout = policyLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyNormalExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyNormalExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the card root rather than the parent.
    View root = inflater.inflate(R.layout.item_policy_normal_extended, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyNormalExtendedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.policyContainer;
      LinearLayout policyContainer = rootView.findViewById(id);
      if (policyContainer == null) {
        break missingId;
      }

      id = R.id.policyExtendedLayout;
      // Found as a plain View because only the nested bind needs to know its concrete type.
      View policyExtendedLayout = rootView.findViewById(id);
      if (policyExtendedLayout == null) {
        break missingId;
      }
      // Runs before the policyLayout lookup, so any exception thrown inside this nested bind
      // surfaces before the second include is even checked.
      ItemPolicyExtendedBinding binding_policyExtendedLayout = ItemPolicyExtendedBinding.bind(policyExtendedLayout);

      id = R.id.policyLayout;
      View policyLayout = rootView.findViewById(id);
      if (policyLayout == null) {
        break missingId;
      }
      PolicyLayoutBinding binding_policyLayout = PolicyLayoutBinding.bind(policyLayout);

      // The card root must be a MaterialCardView, otherwise this cast throws a ClassCastException.
      return new PolicyNormalExtendedBinding((MaterialCardView) rootView, policyContainer,
          binding_policyExtendedLayout, binding_policyLayout);
    }
    // id names whichever of the three top-level IDs returned null; failures inside the nested
    // binds never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
