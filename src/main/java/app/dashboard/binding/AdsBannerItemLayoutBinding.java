/*
 * Binds the ads_banner_item_layout layout, whose CardView root holds one required ImageView.
 * inflate delegates to bind after inflating, and bind either returns a binding with both
 * references or throws, naming the missing id.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AdsBannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView adsBannerItem;

  private AdsBannerItemLayoutBinding(@NonNull CardView rootView, @NonNull ImageView adsBannerItem) {
    this.rootView = rootView;
    this.adsBannerItem = adsBannerItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the view is added at most once. The parent only
    // supplies layout params, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.ads_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsBannerItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.ads_banner_item;
      ImageView adsBannerItem = (ImageView) rootView.findViewById(id);
      if (adsBannerItem == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView.
      return new AdsBannerItemLayoutBinding((CardView) rootView, adsBannerItem);
    }
    // Turns the numeric id into its resource name, such as the qualified name of ads_banner_item,
    // so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
