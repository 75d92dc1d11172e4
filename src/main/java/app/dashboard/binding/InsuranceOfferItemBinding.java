/*
 * Binds a single offer card whose root is a MaterialCardView, giving typed access to its two
 * buttons, texts, logo and label list. inflate creates the card and passes it to bind, which
 * resolves the children by id in a fixed order and throws on the first that is absent. cardView is
 * the root itself rather than a looked-up child, so it and getRoot refer to the same object. The
 * label RecyclerView is stored as found, without an adapter or layout manager set here.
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

public final class InsuranceOfferItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final TextView insuranceOptionsText;

  @NonNull
  public final RecyclerView labelsRecyclerView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout logoContainer;

  @NonNull
  public final TextView packageText;

  @NonNull
  public final TextView priceText;

  private InsuranceOfferItemBinding(@NonNull MaterialCardView rootView, @NonNull Button buyButton,
      @NonNull MaterialCardView cardView, @NonNull Button detailsButton,
      @NonNull TextView insuranceOptionsText, @NonNull RecyclerView labelsRecyclerView,
      @NonNull ImageView logo, @NonNull RelativeLayout logoContainer,
      @NonNull TextView packageText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.cardView = cardView;
    this.detailsButton = detailsButton;
    this.insuranceOptionsText = insuranceOptionsText;
    this.labelsRecyclerView = labelsRecyclerView;
    this.logo = logo;
    this.logoContainer = logoContainer;
    this.packageText = packageText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching, if asked, happens by hand below
    // so bind works on the card itself.
    View root = inflater.inflate(R.layout.item_insurance_offer, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceOfferItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.buyButton;
      Button buyButton = (Button) rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      // The root card itself is the cardView.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Because cardView came from a cast rather than a lookup, it never takes the missing-view
      // path; a root that is not a MaterialCardView fails with ClassCastException, and only once
      // buyButton has been found.
      id = R.id.detailsButton;
      Button detailsButton = (Button) rootView.findViewById(id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.insuranceOptionsText;
      TextView insuranceOptionsText = (TextView) rootView.findViewById(id);
      if (insuranceOptionsText == null) {
        break missingId;
      }

      id = R.id.labelsRecyclerView;
      RecyclerView labelsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (labelsRecyclerView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      RelativeLayout logoContainer = (RelativeLayout) rootView.findViewById(id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.packageText;
      TextView packageText = (TextView) rootView.findViewById(id);
      if (packageText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // The second cast repeats the one made for cardView, so both constructor arguments are one
      // object and setting a property through either field changes the same card.
      return new InsuranceOfferItemBinding((MaterialCardView) rootView, buyButton, cardView,
          detailsButton, insuranceOptionsText, labelsRecyclerView, logo, logoContainer, packageText,
          priceText);
    }
    // id holds the last identifier assigned before the break, so the message names the first child
    // in this order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
