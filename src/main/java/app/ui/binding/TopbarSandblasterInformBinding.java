/*
 * Binds the topbar_sandblaster_inform_layout, whose only exposed view is its own RelativeLayout
 * root. bind performs no id lookups, so it cannot fail on a missing child. It only rejects a null
 * root and casts the root.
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

public final class TopbarSandblasterInformBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as root.
   */
  @NonNull
  public final RelativeLayout container;

  private TopbarSandblasterInformBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container) {
    this.root = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopbarSandblasterInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarSandblasterInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topbar_sandblaster_inform_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarSandblasterInformBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView. Without this check, the cast would
    // let null through and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout container = (RelativeLayout) rootView;

    return new TopbarSandblasterInformBinding((RelativeLayout) rootView, container);
  }
}
