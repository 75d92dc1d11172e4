/*
 * Binds a layout whose root is a RelativeLayout and whose children are not exposed, so the binding
 * holds only the root. inflate hands the inflated root to bind, which checks it for null and casts
 * it.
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

public final class YuOfferStatusPreparationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private YuOfferStatusPreparationBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuOfferStatusPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuOfferStatusPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is separate and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_yu_offer_status_preparation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuOfferStatusPreparationBinding bind(@NonNull View rootView) {
    // No child is searched, so the only failure reported here is a null root, named by the
    // parameter rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new YuOfferStatusPreparationBinding((RelativeLayout) rootView);
  }
}
