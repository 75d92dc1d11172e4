/*
 * Wraps an inflated fragment_creditcard layout and exposes its ConstraintLayout root, one Button
 * and one TextView. inflate creates the tree and passes it to bind. bind looks up both children by
 * id and returns the wrapper, or throws NullPointerException naming the first absent id.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class FragmentCreditcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView cancelSubscriptionText;

  private FragmentCreditcardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull TextView cancelSubscriptionText) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cancelSubscriptionText = cancelSubscriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; parent, if given, only provides
    // layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_creditcard, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditcardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only two lookups, a missing btnSave is reported even if cancelSubscriptionText is also
    // missing, since btnSave is checked first.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cancelSubscriptionText;
      TextView cancelSubscriptionText = rootView.findViewById(id);
      if (cancelSubscriptionText == null) {
        break missingId;
      }

      // The cast expects the top element of fragment_creditcard to be a ConstraintLayout.
      return new FragmentCreditcardBinding((ConstraintLayout) rootView, btnSave,
          cancelSubscriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
