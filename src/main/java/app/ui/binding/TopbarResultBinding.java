/*
 * Binds a layout with no child IDs: the binding holds only its RelativeLayout root. That root is
 * reachable both through getRoot and through the public root field. With no lookups to fail, bind
 * has no missing-ID path and only guards against a null argument.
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

public final class TopbarResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  private TopbarResultBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false applies parent's layout params without adding the view.
    View root = inflater.inflate(R.layout.topbar_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarResultBinding bind(@NonNull View rootView) {
    // No findViewById call dereferences rootView here, and casting null succeeds. Without this
    // check, a null argument would produce a binding whose views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and rootView are the same object, so the field and getRoot always agree.
    RelativeLayout root = (RelativeLayout) rootView;

    return new TopbarResultBinding((RelativeLayout) rootView, root);
  }
}
