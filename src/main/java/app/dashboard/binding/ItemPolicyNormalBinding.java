/*
 * Binds a policy list item whose root is a MaterialCardView to a LinearLayout container and to a
 * nested PolicyLayoutBinding for an embedded sub-layout. inflate inflates
 * R.layout.item_policy_normal and hands the root to bind. bind finds both children and builds the
 * nested binding before it constructs this one, so a failed lookup of either child stops
 * construction.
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

public final class ItemPolicyNormalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout policyContainer;

  /**
   * Created by PolicyLayoutBinding.bind on the view found with R.id.policyLayout, so its root is
   * that view and not this card.
   */
  @NonNull
  public final PolicyLayoutBinding policyLayout;

  private ItemPolicyNormalBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout policyContainer, @NonNull PolicyLayoutBinding policyLayout) {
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
  public static ItemPolicyNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolicyNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_policy_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolicyNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.policyContainer;
      LinearLayout policyContainer = rootView.findViewById(id);
      if (policyContainer == null) {
        break missingId;
      }

      id = R.id.policyLayout;
      // Found as a plain View because the nested binding resolves its children, not this method.
      View policyLayout = rootView.findViewById(id);
      if (policyLayout == null) {
        break missingId;
      }
      // The nested bind runs only after both lookups succeed, so a missing policyContainer is
      // reported before the sub-layout is examined.
      PolicyLayoutBinding binding_policyLayout = PolicyLayoutBinding.bind(policyLayout);

      return new ItemPolicyNormalBinding((MaterialCardView) rootView, policyContainer,
          binding_policyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
