/*
 * Binds the fragment_yu_offer_package_oc_discount_price layout, which is inflated straight into a
 * caller's parent. No detached inflate exists. inflate adds the layout's views to parent and then
 * runs bind on parent itself, so the holder's root is that parent and the price and range
 * TextViews are found beneath it.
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

public final class YuOfferPackageOcDiscountPriceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView priceNew;

  @NonNull
  public final TextView priceOld;

  @NonNull
  public final TextView ocRange;

  private YuOfferPackageOcDiscountPriceBinding(@NonNull View rootView, @NonNull TextView priceNew,
      @NonNull TextView priceOld, @NonNull TextView ocRange) {
    this.rootView = rootView;
    this.priceNew = priceNew;
    this.priceOld = priceOld;
    this.ocRange = ocRange;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is typed only as View because it is whatever parent was passed to inflate, or the
    // view passed to bind.
    return rootView;
  }

  @NonNull
  public static YuOfferPackageOcDiscountPriceBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was looked up last.
    int id;
    missingId: {
      id = R.id.tv_package_oc_discount_price_new;
      TextView priceNew = (TextView) rootView.findViewById(id);
      if (priceNew == null) {
        break missingId;
      }

      id = R.id.tv_package_oc_discount_price_old;
      TextView priceOld = (TextView) rootView.findViewById(id);
      if (priceOld == null) {
        break missingId;
      }

      id = R.id.yu_offer_oc_range;
      TextView ocRange = (TextView) rootView.findViewById(id);
      if (ocRange == null) {
        break missingId;
      }

      return new YuOfferPackageOcDiscountPriceBinding(rootView, priceNew, priceOld, ocRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YuOfferPackageOcDiscountPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This fails fast with a NullPointerException whose message is "parent", before any inflation
    // takes place.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent whenever parent is non-null, so no attach flag
    // is needed here.
    inflater.inflate(R.layout.fragment_yu_offer_package_oc_discount_price, parent);
    // Binding starts at parent, so the lookups search all of parent's children, including views
    // that were there before this call.
    return bind(parent);
  }
}
