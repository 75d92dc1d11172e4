/*
 * Binds a layout whose views are inflated straight into a given parent, so the parent itself
 * becomes the binding's root and is searched for the single link text view. If that view is
 * absent, bind throws a NullPointerException naming its resource.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class DiscountInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDiscountInfoLink;

  private DiscountInfoBinding(@NonNull View rootView, @NonNull TextView tvDiscountInfoLink) {
    this.rootView = rootView;
    this.tvDiscountInfoLink = tvDiscountInfoLink;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is kept despite the non-null annotation because the layout has no root of
    // its own and must be inflated into a real container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fragment_yu_offer_discount_info_layout, parent);
    // The inflated children now belong to parent, so parent is the view passed to bind and
    // returned by getRoot.
    return bind(parent);
  }

  @NonNull
  public static DiscountInfoBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    missingId: {
      TextView tvDiscountInfoLink = rootView.findViewById(R.id.tv_discount_info_link);
      if (tvDiscountInfoLink == null) {
        id = R.id.tv_discount_info_link;
        break missingId;
      }

      return new DiscountInfoBinding(rootView, tvDiscountInfoLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
