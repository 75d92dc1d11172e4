/*
 * Wraps a view tree whose root is a RelativeLayout and exposes that root twice, as getRoot() and
 * as the public root field. Both inflate overloads end in bind. bind checks only for null and
 * casts, so no child lookup can fail here.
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

public final class FbSignboardInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  private FbSignboardInfoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbSignboardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbSignboardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets layout params come from the parent
    // without attaching the view. The view is added only when attachToParent is set, so the method
    // always returns the inflated view itself, never the parent.
    View root = inflater.inflate(R.layout.topbar_fb_signboard_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbSignboardInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here, before any binding is
    // made.
    RelativeLayout root = (RelativeLayout) rootView;

    return new FbSignboardInfoBinding((RelativeLayout) rootView, root);
  }
}
