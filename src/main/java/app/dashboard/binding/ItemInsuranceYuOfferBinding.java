/*
 * Binds the item_insurance_yu_offer layout, whose root is a MaterialCardView, to typed final
 * fields so the card's views can be filled without repeated lookups. Either inflate overload
 * builds the tree and hands its root to bind. bind casts the root, then finds 14 children in a
 * fixed order and builds the binding only if every one of them exists. The first missing child
 * stops the search and is reported by resource name in a NullPointerException.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ItemInsuranceYuOfferBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than looking it up by id,
   * so cardView and getRoot return the same card.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Button checkButton;

  @NonNull
  public final TextView installmentInfoText;

  @NonNull
  public final RelativeLayout installmentsInfoContainer;

  /**
   * labelsRecyclerView and riskRecyclerView are nested lists inside the card. Nothing here gives
   * them an adapter or layout manager, so the caller must attach both before they show any
   * content.
   */
  @NonNull
  public final RecyclerView labelsRecyclerView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout logoContainer;

  @NonNull
  public final TextView ocInsurance;

  @NonNull
  public final TextView offerConcerns;

  @NonNull
  public final TextView optionsAvailable;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceText2;

  @NonNull
  public final RecyclerView riskRecyclerView;

  @NonNull
  public final ImageView triangleView;

  private ItemInsuranceYuOfferBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull Button checkButton,
      @NonNull TextView installmentInfoText, @NonNull RelativeLayout installmentsInfoContainer,
      @NonNull RecyclerView labelsRecyclerView, @NonNull ImageView logo,
      @NonNull RelativeLayout logoContainer, @NonNull TextView ocInsurance,
      @NonNull TextView offerConcerns, @NonNull TextView optionsAvailable,
      @NonNull TextView percentText, @NonNull TextView priceText, @NonNull TextView priceText2,
      @NonNull RecyclerView riskRecyclerView, @NonNull ImageView triangleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkButton = checkButton;
    this.installmentInfoText = installmentInfoText;
    this.installmentsInfoContainer = installmentsInfoContainer;
    this.labelsRecyclerView = labelsRecyclerView;
    this.logo = logo;
    this.logoContainer = logoContainer;
    this.ocInsurance = ocInsurance;
    this.offerConcerns = offerConcerns;
    this.optionsAvailable = optionsAvailable;
    this.percentText = percentText;
    this.priceText = priceText;
    this.priceText2 = priceText2;
    this.riskRecyclerView = riskRecyclerView;
    this.triangleView = triangleView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceYuOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceYuOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets layout params from it. With
    // attachToRoot false the returned view is the card itself, which is what bind casts to
    // MaterialCardView.
    View root = inflater.inflate(R.layout.item_insurance_yu_offer, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceYuOfferBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int viewId;
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException before any missing id can be reported.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Lookups run in this order, so if both priceText and logo are missing the message names
      // logo, which is checked first.
      viewId = R.id.checkButton;
      Button checkButton = (Button) rootView.findViewById(viewId);
      if (checkButton == null) {
        break missingId;
      }

      viewId = R.id.installmentInfoText;
      TextView installmentInfoText = (TextView) rootView.findViewById(viewId);
      if (installmentInfoText == null) {
        break missingId;
      }

      viewId = R.id.installmentsInfoContainer;
      RelativeLayout installmentsInfoContainer = (RelativeLayout) rootView.findViewById(viewId);
      if (installmentsInfoContainer == null) {
        break missingId;
      }

      viewId = R.id.labelsRecyclerView;
      RecyclerView labelsRecyclerView = (RecyclerView) rootView.findViewById(viewId);
      if (labelsRecyclerView == null) {
        break missingId;
      }

      viewId = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(viewId);
      if (logo == null) {
        break missingId;
      }

      viewId = R.id.logoContainer;
      RelativeLayout logoContainer = (RelativeLayout) rootView.findViewById(viewId);
      if (logoContainer == null) {
        break missingId;
      }

      viewId = R.id.ocInsurance;
      TextView ocInsurance = (TextView) rootView.findViewById(viewId);
      if (ocInsurance == null) {
        break missingId;
      }

      viewId = R.id.offerConcerns;
      TextView offerConcerns = (TextView) rootView.findViewById(viewId);
      if (offerConcerns == null) {
        break missingId;
      }

      viewId = R.id.optionsAvailable;
      TextView optionsAvailable = (TextView) rootView.findViewById(viewId);
      if (optionsAvailable == null) {
        break missingId;
      }

      viewId = R.id.percentText;
      TextView percentText = (TextView) rootView.findViewById(viewId);
      if (percentText == null) {
        break missingId;
      }

      viewId = R.id.priceText;
      TextView priceText = (TextView) rootView.findViewById(viewId);
      if (priceText == null) {
        break missingId;
      }

      viewId = R.id.priceText2;
      TextView priceText2 = (TextView) rootView.findViewById(viewId);
      if (priceText2 == null) {
        break missingId;
      }

      viewId = R.id.riskRecyclerView;
      RecyclerView riskRecyclerView = (RecyclerView) rootView.findViewById(viewId);
      if (riskRecyclerView == null) {
        break missingId;
      }

      viewId = R.id.triangleView;
      ImageView triangleView = (ImageView) rootView.findViewById(viewId);
      if (triangleView == null) {
        break missingId;
      }

      return new ItemInsuranceYuOfferBinding((MaterialCardView) rootView, cardView, checkButton,
          installmentInfoText, installmentsInfoContainer, labelsRecyclerView, logo, logoContainer,
          ocInsurance, offerConcerns, optionsAvailable, percentText, priceText, priceText2,
          riskRecyclerView, triangleView);
    }
    // viewId still holds the id whose lookup returned null, and getResourceName gives it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
