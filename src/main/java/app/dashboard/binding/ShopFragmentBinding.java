/*
 * Wraps fragment_shop, a NestedScrollView that contains a shop Button. bind performs one ID
 * lookup, for buttonShop, and reuses the root for the scrollView field. rootView, scrollView and
 * getRoot therefore all refer to the same object.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ShopFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button shopButton;

  @NonNull
  public final NestedScrollView scrollView;

  private ShopFragmentBinding(@NonNull NestedScrollView rootView, @NonNull Button shopButton,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.shopButton = shopButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and joins parent only through addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFragmentBinding bind(@NonNull View rootView) {
    // When the view is missing, id holds the ID that was looked up.
    int id;
    missingId: {
      id = R.id.buttonShop;
      // This is the only lookup, so the exception below can only ever name buttonShop.
      Button shopButton = (Button) rootView.findViewById(id);
      if (shopButton == null) {
        break missingId;
      }

      // The root view is itself the scroll view.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // A root that is not a NestedScrollView makes the casts throw ClassCastException after the
      // button has already been found.
      return new ShopFragmentBinding((NestedScrollView) rootView, shopButton, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
