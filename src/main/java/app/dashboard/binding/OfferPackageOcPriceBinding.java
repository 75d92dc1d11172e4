/*
 * Binds the fragment_yu_offer_package_oc_price layout, which is inflated straight into a parent
 * the caller supplies; that parent then serves as the binding's root. bind finds the three price
 * and range text views by id, checking them in the declared order, and throws naming the first id
 * that is absent.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class OfferPackageOcPriceBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView yuOfferOcPrice;

  @NonNull
  public final TextView yuOfferOcPriceZloty;

  @NonNull
  public final TextView yuOfferOcRange;

  private OfferPackageOcPriceBinding(@NonNull View root, @NonNull TextView yuOfferOcPrice,
      @NonNull TextView yuOfferOcPriceZloty, @NonNull TextView yuOfferOcRange) {
    this.root = root;
    this.yuOfferOcPrice = yuOfferOcPrice;
    this.yuOfferOcPriceZloty = yuOfferOcPriceZloty;
    this.yuOfferOcRange = yuOfferOcRange;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static OfferPackageOcPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so its return value is the parent itself and is
    // not needed. bind searches the parent, where the inflated views now live.
    inflater.inflate(R.layout.fragment_yu_offer_package_oc_price, parent);
    return bind(parent);
  }

  @NonNull
  public static OfferPackageOcPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.yu_offer_oc_price;
      TextView yuOfferOcPrice = rootView.findViewById(id);
      if (yuOfferOcPrice == null) {
        break missingId;
      }

      id = R.id.yu_offer_oc_price_zloty;
      TextView yuOfferOcPriceZloty = rootView.findViewById(id);
      if (yuOfferOcPriceZloty == null) {
        break missingId;
      }

      id = R.id.yu_offer_oc_range;
      TextView yuOfferOcRange = rootView.findViewById(id);
      if (yuOfferOcRange == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, since the root here is whatever container
      // the caller passed.
      return new OfferPackageOcPriceBinding(rootView, yuOfferOcPrice, yuOfferOcPriceZloty,
          yuOfferOcRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
