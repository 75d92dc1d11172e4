/*
 * Binds the zoom_buttons_multiwindow layout: three image buttons, map_center, map_settings and
 * map_stats, under a LinearLayout root. Both inflate methods delegate to bind, which requires all
 * three buttons and throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ZoomButtonsMultiwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton mapCenter;

  @NonNull
  public final ImageButton mapSettings;

  @NonNull
  public final ImageButton mapStats;

  private ZoomButtonsMultiwindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton mapCenter, @NonNull ImageButton mapSettings,
      @NonNull ImageButton mapStats) {
    this.rootView = rootView;
    this.mapCenter = mapCenter;
    this.mapSettings = mapSettings;
    this.mapStats = mapStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomButtonsMultiwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no layout parameters specific
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomButtonsMultiwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to true would return the parent, so passing false keeps the
    // new root for bind. addView then attaches it when attachToParent is true, and that requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.zoom_buttons_multiwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomButtonsMultiwindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Buttons are checked in the order center, settings, stats, which decides which id the
      // exception reports when more than one is missing.
      id = R.id.map_center;
      ImageButton mapCenter = rootView.findViewById(id);
      if (mapCenter == null) {
        break missingId;
      }

      id = R.id.map_settings;
      ImageButton mapSettings = rootView.findViewById(id);
      if (mapSettings == null) {
        break missingId;
      }

      id = R.id.map_stats;
      ImageButton mapStats = rootView.findViewById(id);
      if (mapStats == null) {
        break missingId;
      }

      return new ZoomButtonsMultiwindowBinding((LinearLayout) rootView, mapCenter, mapSettings,
          mapStats);
    }
    // getResourceName turns the integer id into its qualified name, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
