/*
 * Binds the view_floating_close layout: a RelativeLayout root with a single required child,
 * closeButton, which is itself a RelativeLayout. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and hands the root to bind. bind throws a NullPointerException
 * naming the ID when the child is missing.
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

public final class ViewFloatingCloseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closeButton;

  private ViewFloatingCloseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned root is its own top view. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_floating_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingCloseBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its ID in id.
    int id;
    missingId: {
      // The lookup is typed as RelativeLayout, so the view with this ID must be a layout, not a
      // Button.
      id = R.id.closeButton;
      RelativeLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the top view of view_floating_close is a
      // RelativeLayout.
      return new ViewFloatingCloseBinding((RelativeLayout) rootView, closeButton);
    }
    // Only one required lookup exists, so the message can only name closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
