/*
 * Binds three TextViews, packageAcDiscountPriceNew, packageAcDiscountPriceOld and
 * yuOfferOcacRange, found by ID under a given root view. Unlike the other bindings its root can be
 * any View. It is inflated only directly into a required parent, and bind then searches that
 * parent for the three IDs. bind throws a NullPointerException naming the first ID it cannot find.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class PackageAcDiscountPriceBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind accepts any view; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView packageAcDiscountPriceNew;

  @NonNull
  public final TextView packageAcDiscountPriceOld;

  @NonNull
  public final TextView yuOfferOcacRange;

  private PackageAcDiscountPriceBinding(@NonNull View rootView,
      @NonNull TextView tvPackageAcDiscountPriceNew, @NonNull TextView tvPackageAcDiscountPriceOld,
      @NonNull TextView yuOfferOcacRange) {
    this.rootView = rootView;
    this.packageAcDiscountPriceNew = tvPackageAcDiscountPriceNew;
    this.packageAcDiscountPriceOld = tvPackageAcDiscountPriceOld;
    this.yuOfferOcacRange = yuOfferOcacRange;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageAcDiscountPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Resource IDs keep the tv_ prefix while the fields drop it, so search for the ID name when
      // tracing a lookup failure.
      id = R.id.tv_package_ac_discount_price_new;
      TextView packageAcDiscountPriceNew = rootView.findViewById(id);
      if (packageAcDiscountPriceNew == null) {
        break missingId;
      }

      id = R.id.tv_package_ac_discount_price_old;
      TextView packageAcDiscountPriceOld = rootView.findViewById(id);
      if (packageAcDiscountPriceOld == null) {
        break missingId;
      }

      id = R.id.yu_offer_ocac_range;
      TextView yuOfferOcacRange = rootView.findViewById(id);
      if (yuOfferOcacRange == null) {
        break missingId;
      }

      // No cast of the root is done, so any View type works as long as the three IDs are somewhere
      // under it.
      return new PackageAcDiscountPriceBinding(rootView, packageAcDiscountPriceNew,
          packageAcDiscountPriceOld, yuOfferOcacRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PackageAcDiscountPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated straight into the parent, which then serves as the root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so there is no detached root and
    // no attachToParent choice; a null parent has already been rejected just above with a
    // NullPointerException whose message is parent.
    inflater.inflate(R.layout.fragment_yu_offer_package_ac_discount_price, parent);
    // bind gets the parent, so the lookups cover all of the parent's children, including the ones
    // just added.
    return bind(parent);
  }
}
