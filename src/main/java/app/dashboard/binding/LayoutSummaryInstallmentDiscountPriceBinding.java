/*
 * Binds three price and range text views that are inflated straight into a caller's container
 * instead of under a root of their own. inflate adds the layout's views to parent and then binds
 * parent itself. So getRoot returns the caller's ViewGroup, and every lookup searches that whole
 * container.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class LayoutSummaryInstallmentDiscountPriceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvPackageAcDiscountPriceNew;

  @NonNull
  public final TextView tvPackageAcDiscountPriceOld;

  @NonNull
  public final TextView yuOfferOcacRange;

  private LayoutSummaryInstallmentDiscountPriceBinding(@NonNull View rootView,
      @NonNull TextView tvPackageAcDiscountPriceNew,
      @NonNull TextView tvPackageAcDiscountPriceOld, @NonNull TextView yuOfferOcacRange) {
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
  public static LayoutSummaryInstallmentDiscountPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because this layout only works attached to a container: its views must end up
    // inside parent for bind(parent) to find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, the same as passing attach
    // true.
    inflater.inflate(R.layout.layout_summary_installment_discount_price, parent);
    // Binding parent, not the inflate result, keeps getRoot pointing at the container the views
    // were added to.
    return bind(parent);
  }

  @NonNull
  public static LayoutSummaryInstallmentDiscountPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.tv_package_ac_discount_price_new;
      // The search runs on the caller's container, so a view with this id already in parent could
      // be found before the one just added; findViewById returns the first match.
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

      // No cast is needed because the root is kept as a plain View, whatever type of container the
      // caller passed.
      return new LayoutSummaryInstallmentDiscountPriceBinding(rootView, tvPackageAcDiscountPriceNew,
          tvPackageAcDiscountPriceOld, yuOfferOcacRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
