/*
 * Binds the topbar_result_multiwindow_layout layout, whose only bound view is its RelativeLayout
 * root. bind does no id lookups, so its only checks are for null and for the root's type; inflate
 * adds the root to the parent only when attachToParent is true, which then needs a non-null
 * parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TopbarResultMultiwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  private TopbarResultMultiwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarResultMultiwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarResultMultiwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topbar_result_multiwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarResultMultiwindowBinding bind(@NonNull View rootView) {
    // The annotation alone does not reject null, so this check gives a clear error instead of a
    // failed cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and rootView end up as the same object, and both casts fail unless the top-level view
    // is a RelativeLayout.
    RelativeLayout root = (RelativeLayout) rootView;

    return new TopbarResultMultiwindowBinding((RelativeLayout) rootView, root);
  }
}
