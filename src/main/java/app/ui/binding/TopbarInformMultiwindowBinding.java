/*
 * Wraps the topbar_inform_multiwindow_layout layout: a RelativeLayout root plus two RelativeLayout
 * children found by id. The root is cast first and also stored as the public field root; the
 * children are then looked up in order, and the first missing one is named in a
 * NullPointerException.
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

public final class TopbarInformMultiwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private rootView and as getRoot's result; it is not a separate child view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout topbarInformMinimizeButton;

  @NonNull
  public final RelativeLayout topbarInformRelativeLayoutLow;

  private TopbarInformMultiwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull RelativeLayout topbarInformMinimizeButton,
      @NonNull RelativeLayout topbarInformRelativeLayoutLow) {
    this.rootView = rootView;
    this.root = root;
    this.topbarInformMinimizeButton = topbarInformMinimizeButton;
    this.topbarInformRelativeLayoutLow = topbarInformRelativeLayoutLow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarInformMultiwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarInformMultiwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's own root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.topbar_inform_multiwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarInformMultiwindowBinding bind(@NonNull View rootView) {
    // Breaks out to report the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when both children exist.
      RelativeLayout root = (RelativeLayout) rootView;

      // The result is assigned to a RelativeLayout, so a different view type under this id fails
      // with ClassCastException at this assignment.
      id = R.id.topbar_inform_minimize_button;
      RelativeLayout topbarInformMinimizeButton = rootView.findViewById(id);
      if (topbarInformMinimizeButton == null) {
        break missingId;
      }

      id = R.id.topbar_inform_relative_layout_low;
      RelativeLayout topbarInformRelativeLayoutLow = rootView.findViewById(id);
      if (topbarInformRelativeLayoutLow == null) {
        break missingId;
      }

      return new TopbarInformMultiwindowBinding((RelativeLayout) rootView, root,
          topbarInformMinimizeButton, topbarInformRelativeLayoutLow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
