/*
 * Binds the fragment_yu_no_offer layout, which exposes no child views, so the binding only wraps
 * its RelativeLayout root. inflate creates the tree and attaches it to the parent only on request;
 * bind checks and casts the root.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuNoOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private YuNoOfferBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuNoOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuNoOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_yu_no_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuNoOfferBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what turns a null root into an exception
    // naming the parameter. The cast below also requires a RelativeLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new YuNoOfferBinding((RelativeLayout) rootView);
  }
}
