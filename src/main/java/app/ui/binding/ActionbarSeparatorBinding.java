/*
 * Wraps the inflated actionbar_separator layout and keeps only its root view; no child views are
 * looked up. Both inflate overloads finish in bind, which only rejects a null root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActionbarSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActionbarSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.actionbar_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarSeparatorBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check gives a named exception instead
    // of a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActionbarSeparatorBinding(rootView);
  }
}
