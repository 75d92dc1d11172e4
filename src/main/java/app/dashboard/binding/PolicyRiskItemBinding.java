/*
 * Binds the item_policy_yu_risk layout, whose root is a MaterialCardView. inflate creates the card
 * and passes it to bind. bind takes the root itself as cardContainer and looks up the container,
 * price, radio button, subtitle and title by id. As a result, root and cardContainer refer to the
 * same card object.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class PolicyRiskItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  /**
   * Same object as root; it is taken from rootView, not found by id.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final RelativeLayout policyContainer;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView riskSubtitle;

  @NonNull
  public final TextView riskTitle;

  private PolicyRiskItemBinding(@NonNull MaterialCardView root,
      @NonNull MaterialCardView cardContainer, @NonNull RelativeLayout policyContainer,
      @NonNull TextView priceText, @NonNull RadioButton radioButton, @NonNull TextView riskSubtitle,
      @NonNull TextView riskTitle) {
    this.root = root;
    this.cardContainer = cardContainer;
    this.policyContainer = policyContainer;
    this.priceText = priceText;
    this.radioButton = radioButton;
    this.riskSubtitle = riskSubtitle;
    this.riskTitle = riskTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static PolicyRiskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyRiskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the card, not the parent, comes back and is handed to bind. The addView
    // below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_policy_yu_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyRiskItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes before any lookup and has no check, so a root of another class throws
      // ClassCastException at once instead of the missing-view error.
      MaterialCardView cardContainer = (MaterialCardView) rootView;
      // id is first set here, before the first break, so the error path always reads an assigned
      // value.
      id = R.id.policyContainer;
      RelativeLayout policyContainer = rootView.findViewById(id);
      if (policyContainer == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.riskSubtitle;
      TextView riskSubtitle = rootView.findViewById(id);
      if (riskSubtitle == null) {
        break missingId;
      }

      id = R.id.riskTitle;
      TextView riskTitle = rootView.findViewById(id);
      if (riskTitle == null) {
        break missingId;
      }

      // This second cast of the same rootView repeats the first and cannot fail once the first has
      // succeeded.
      return new PolicyRiskItemBinding((MaterialCardView) rootView, cardContainer, policyContainer,
          priceText, radioButton, riskSubtitle, riskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
