/*
 * Binds the item_policy_yu layout, whose MaterialCardView root holds a LinearLayout and an
 * included layout exposed as a nested PolicyItemBinding; bind resolves both ids and hands the
 * included part to PolicyItemBinding.bind.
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

public final class ItemPolicyYuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout policyContainer;

  /**
   * A nested binding rather than a view: it is built from the view found under policyLayout, and
   * its own fields are resolved by PolicyItemBinding.bind.
   */
  @NonNull
  public final PolicyItemBinding policyLayout;

  private ItemPolicyYuBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout policyContainer, @NonNull PolicyItemBinding policyLayout) {
    this.rootView = rootView;
    this.policyContainer = policyContainer;
    this.policyLayout = policyLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolicyYuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolicyYuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_policy_yu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolicyYuBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.policyContainer;
      LinearLayout policyContainer = rootView.findViewById(id);
      if (policyContainer == null) {
        break missingId;
      }

      id = R.id.policyLayout;
      // Looked up as a plain View with no cast; what type it must have is left to
      // PolicyItemBinding.bind.
      View policyLayout = rootView.findViewById(id);
      if (policyLayout == null) {
        break missingId;
      }
      // Runs only after policyLayout was found; anything it throws is not caught here, so it
      // bypasses this method's missing-view message.
      PolicyItemBinding binding_policyLayout = PolicyItemBinding.bind(policyLayout);

      // The root must be a MaterialCardView; the cast happens only after both lookups succeed.
      return new ItemPolicyYuBinding((MaterialCardView) rootView, policyContainer,
          binding_policyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
