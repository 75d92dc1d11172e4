/*
 * Binds the poi_alert_view_map layout, which has one required LinearLayout and one optional view
 * of any type. bind treats a missing optional view as null, but throws a NullPointerException
 * naming poiAlert_root if that view is absent. inflate always passes its new root to bind, and
 * attaches it to the parent only when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class PoiAlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View with no cast, so any kind of view under this id is accepted, and null is
   * allowed.
   */
  @Nullable
  public final View poiAlertLayoutTop1;

  @NonNull
  public final LinearLayout poiAlertRoot;

  private PoiAlertViewBinding(@NonNull LinearLayout rootView, @Nullable View poiAlertLayoutTop1,
      @NonNull LinearLayout poiAlertRoot) {
    this.rootView = rootView;
    this.poiAlertLayoutTop1 = poiAlertLayoutTop1;
    this.poiAlertRoot = poiAlertRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always returns the layout's own root, because attaching is done below and only when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.poi_alert_view_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiAlertViewBinding bind(@NonNull View rootView) {
    // The top view is optional; only the root view is required.
    int id;
    missingId: {
      // This lookup is never checked for null, and id is reassigned straight away, so any error
      // message can only name poiAlert_root.
      id = R.id.poiAlert_layoutTop1;
      View poiAlertLayoutTop1 = rootView.findViewById(id);
      id = R.id.poiAlert_root;
      // findViewById also tests rootView itself, so poiAlertRoot may be the same view as the root.
      LinearLayout poiAlertRoot = (LinearLayout) rootView.findViewById(id);
      if (poiAlertRoot == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout.
      return new PoiAlertViewBinding((LinearLayout) rootView, poiAlertLayoutTop1, poiAlertRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
