/*
 * Binds the item_insurance_yu_risk tree, a RelativeLayout that holds riskName and riskPrice
 * TextViews, to a holder. Each inflate call creates a new tree and a new holder, so every item
 * gets its own pair of views. bind checks riskName and then riskPrice, and throws with the
 * resource name of the first one missing.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class RiskItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView riskName;

  @NonNull
  public final TextView riskPrice;

  private RiskItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView riskName,
      @NonNull TextView riskPrice) {
    this.rootView = rootView;
    this.riskName = riskName;
    this.riskPrice = riskPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the layout_
    // attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the item take its layout params from the parent
    // without being added. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_insurance_yu_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiskItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one is reported by its resource name.
    int id;
    missingId: {
      // riskName is checked first; if both views are absent, only riskName is named.
      id = R.id.riskName;
      TextView riskName = rootView.findViewById(id);
      if (riskName == null) {
        break missingId;
      }

      id = R.id.riskPrice;
      TextView riskPrice = rootView.findViewById(id);
      if (riskPrice == null) {
        break missingId;
      }

      // The root cast to RelativeLayout has no id check and throws ClassCastException for another
      // root type.
      return new RiskItemBinding((RelativeLayout) rootView, riskName, riskPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
