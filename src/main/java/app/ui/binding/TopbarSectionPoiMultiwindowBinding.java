/*
 * Binds topbar_section_poi_multiwindow_layout. The root RelativeLayout is exposed both as
 * getRoot() and as root, next to two nested RelativeLayouts. inflate builds the tree and hands it
 * to bind. bind casts the root first, then looks up the two children by id in order. The first
 * missing child causes a NullPointerException naming its resource id.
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

public final class TopbarSectionPoiMultiwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout topbarInformMinimizeButton;

  @NonNull
  public final RelativeLayout topbarInformRelativeLayoutLow;

  private TopbarSectionPoiMultiwindowBinding(@NonNull RelativeLayout rootView,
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
  public static TopbarSectionPoiMultiwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarSectionPoiMultiwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the view layout params without
    // attaching it. The view is added only on request, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.topbar_section_poi_multiwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarSectionPoiMultiwindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before any child is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.topbar_inform_minimize_button;
      // The result of the generic findViewById is cast to RelativeLayout on assignment. A view of
      // another type with this id throws ClassCastException here rather than the missing-id
      // NullPointerException.
      RelativeLayout topbarInformMinimizeButton = rootView.findViewById(id);
      if (topbarInformMinimizeButton == null) {
        break missingId;
      }

      // Checked only after the minimize button was found. If both are absent, the message names
      // topbar_inform_minimize_button.
      id = R.id.topbar_inform_relative_layout_low;
      RelativeLayout topbarInformRelativeLayoutLow = rootView.findViewById(id);
      if (topbarInformRelativeLayoutLow == null) {
        break missingId;
      }

      return new TopbarSectionPoiMultiwindowBinding((RelativeLayout) rootView, root,
          topbarInformMinimizeButton, topbarInformRelativeLayoutLow);
    }
    // Reached only by a break, so id holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
