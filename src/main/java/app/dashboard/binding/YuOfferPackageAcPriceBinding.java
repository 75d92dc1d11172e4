/*
 * Wraps fragment_yu_offer_package_ac_price, exposing the three TextViews under
 * yu_offer_ocac_price, yu_offer_ocac_price_zloty and yu_offer_ocac_range. This layout is inflated
 * straight into a caller-supplied parent, and the binding's root is that parent rather than a view
 * created from the layout. bind looks the three ids up under whatever root it is given. It throws
 * a NullPointerException naming the first one absent.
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

public final class YuOfferPackageAcPriceBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever container the caller passed to inflate or bind, not
   * a fixed layout class.
   */
  @NonNull
  private final View root;

  @NonNull
  public final TextView yuOfferOcacPrice;

  @NonNull
  public final TextView yuOfferOcacPriceZloty;

  @NonNull
  public final TextView yuOfferOcacRange;

  private YuOfferPackageAcPriceBinding(@NonNull View rootView, @NonNull TextView yuOfferOcacPrice,
      @NonNull TextView yuOfferOcacPriceZloty, @NonNull TextView yuOfferOcacRange) {
    this.root = rootView;
    this.yuOfferOcacPrice = yuOfferOcacPrice;
    this.yuOfferOcacPriceZloty = yuOfferOcacPriceZloty;
    this.yuOfferOcacRange = yuOfferOcacRange;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * A parent is required because the layout's views are added to it and it then serves as the
   * binding's root.
   */
  @NonNull
  public static YuOfferPackageAcPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent, so the new views become parent's
    // descendants and bind searches from parent.
    inflater.inflate(R.layout.fragment_yu_offer_package_ac_price, parent);
    return bind(parent);
  }

  @NonNull
  public static YuOfferPackageAcPriceBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first missing view.
    int id;
    missingId: {
      // Lookups run price, price_zloty, range; id is reassigned before each one, so a break
      // reports exactly the id that failed.
      id = R.id.yu_offer_ocac_price;
      TextView yuOfferOcacPrice = (TextView) rootView.findViewById(id);
      if (yuOfferOcacPrice == null) {
        break missingId;
      }

      id = R.id.yu_offer_ocac_price_zloty;
      TextView yuOfferOcacPriceZloty = (TextView) rootView.findViewById(id);
      if (yuOfferOcacPriceZloty == null) {
        break missingId;
      }

      id = R.id.yu_offer_ocac_range;
      TextView yuOfferOcacRange = (TextView) rootView.findViewById(id);
      if (yuOfferOcacRange == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type can serve as the root.
      return new YuOfferPackageAcPriceBinding(rootView, yuOfferOcacPrice, yuOfferOcacPriceZloty,
          yuOfferOcacRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
