package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Binds a layout with no looked-up children, so only the root is kept.
 */
public final class YuOfferStatusNoOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private YuOfferStatusNoOfferBinding(@NonNull RelativeLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static YuOfferStatusNoOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuOfferStatusNoOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_yu_offer_status_no_offer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuOfferStatusNoOfferBinding bind(@NonNull View rootView) {
    // With no child lookups this is the only check, and its message is "rootView", not a resource
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new YuOfferStatusNoOfferBinding((RelativeLayout) rootView);
  }
}
