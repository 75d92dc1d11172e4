/*
 * Wraps the menu_right_image layout, whose LinearLayout root has no child views referenced by id,
 * so the binding holds only that root. inflate builds the layout unattached, optionally adds it to
 * the parent, and hands it to bind, which checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class MenuRightImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MenuRightImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuRightImageBinding bind(@NonNull View rootView) {
    // There is no id lookup here, so the only check is on the root itself: a null view throws a
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new MenuRightImageBinding((LinearLayout) rootView);
  }
}
