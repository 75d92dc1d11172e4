/*
 * Binds a price-summary layout that is inflated directly into a given parent, so the parent is the
 * root and is searched for the new price, old price and range text views. bind checks them in that
 * order and throws a NullPointerException naming the first one that is absent. As a result, a
 * constructed binding has all three fields set, and getRoot returns the parent that was passed in.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class SummaryDiscountPriceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvPackageAcDiscountPriceNew;

  @NonNull
  public final TextView tvPackageAcDiscountPriceOld;

  @NonNull
  public final TextView yuOfferOcacRange;

  private SummaryDiscountPriceBinding(@NonNull View rootView,
      @NonNull TextView tvPackageAcDiscountPriceNew, @NonNull TextView tvPackageAcDiscountPriceOld,
      @NonNull TextView yuOfferOcacRange) {
    this.rootView = rootView;
    this.tvPackageAcDiscountPriceNew = tvPackageAcDiscountPriceNew;
    this.tvPackageAcDiscountPriceOld = tvPackageAcDiscountPriceOld;
    this.yuOfferOcacRange = yuOfferOcacRange;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryDiscountPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check holds despite the non-null annotation, since the layout has no root of
    // its own and must be inflated into a real container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_summary_discount_price, parent);
    // The inflated children now belong to parent, so parent is what bind searches and what getRoot
    // later returns.
    return bind(parent);
  }

  @NonNull
  public static SummaryDiscountPriceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Each lookup sets id before searching, so on failure id already names the view that was not
      // found.
      id = R.id.tv_package_ac_discount_price_new;
      TextView tvPackageAcDiscountPriceNew = rootView.findViewById(id);
      if (tvPackageAcDiscountPriceNew == null) {
        break missingId;
      }

      id = R.id.tv_package_ac_discount_price_old;
      TextView tvPackageAcDiscountPriceOld = rootView.findViewById(id);
      if (tvPackageAcDiscountPriceOld == null) {
        break missingId;
      }

      id = R.id.yu_offer_ocac_range;
      TextView yuOfferOcacRange = rootView.findViewById(id);
      if (yuOfferOcacRange == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type can serve as the root
      // here.
      return new SummaryDiscountPriceBinding(rootView, tvPackageAcDiscountPriceNew,
          tvPackageAcDiscountPriceOld, yuOfferOcacRange);
    }
    // If only the range view is missing, both price checks passed and the message names
    // R.id.yu_offer_ocac_range.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
