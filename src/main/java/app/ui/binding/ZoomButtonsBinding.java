/*
 * Binds the zoom_buttons layout, whose root is a LinearLayout, to six controls: three
 * AnalyticsImageButton fields, one AnalyticsButton, a plain ImageButton, and one field typed only
 * as View. The inflate overloads inflate the layout and pass its root to bind. bind resolves each
 * control by ID and throws a NullPointerException naming the first ID it cannot find.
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

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsImageButton;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ZoomButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnalyticsImageButton mapCenter;

  @NonNull
  public final AnalyticsButton mapModeButton;

  /**
   * Typed as plain View, so any widget class with the map_settings ID satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View mapSettings;

  /**
   * A plain ImageButton, so this lookup accepts any ImageButton or subclass, unlike the three
   * fields that need AnalyticsImageButton.
   */
  @NonNull
  public final ImageButton mapStats;

  @NonNull
  public final AnalyticsImageButton mapZoomIn;

  @NonNull
  public final AnalyticsImageButton mapZoomOut;

  private ZoomButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull AnalyticsImageButton mapCenter, @NonNull AnalyticsButton mapModeButton,
      @NonNull View mapSettings, @NonNull ImageButton mapStats,
      @NonNull AnalyticsImageButton mapZoomIn, @NonNull AnalyticsImageButton mapZoomOut) {
    this.rootView = rootView;
    this.mapCenter = mapCenter;
    this.mapModeButton = mapModeButton;
    this.mapSettings = mapSettings;
    this.mapStats = mapStats;
    this.mapZoomIn = mapZoomIn;
    this.mapZoomOut = mapZoomOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches and the optional addView below does, which keeps the view passed
    // to bind the new root instead of parent.
    View root = inflater.inflate(R.layout.zoom_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomButtonsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // Lookup order fixes which ID is reported. With map_center present but map_mode_button and
    // map_zoomOut both missing, the message names map_mode_button.
    missingId: {
      id = R.id.map_center;
      AnalyticsImageButton mapCenter = rootView.findViewById(id);
      if (mapCenter == null) {
        break missingId;
      }

      id = R.id.map_mode_button;
      AnalyticsButton mapModeButton = rootView.findViewById(id);
      if (mapModeButton == null) {
        break missingId;
      }

      id = R.id.map_settings;
      View mapSettings = rootView.findViewById(id);
      if (mapSettings == null) {
        break missingId;
      }

      id = R.id.map_stats;
      ImageButton mapStats = rootView.findViewById(id);
      if (mapStats == null) {
        break missingId;
      }

      id = R.id.map_zoomIn;
      AnalyticsImageButton mapZoomIn = rootView.findViewById(id);
      if (mapZoomIn == null) {
        break missingId;
      }

      id = R.id.map_zoomOut;
      AnalyticsImageButton mapZoomOut = rootView.findViewById(id);
      if (mapZoomOut == null) {
        break missingId;
      }

      // All six lookups have succeeded here; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ZoomButtonsBinding((LinearLayout) rootView, mapCenter, mapModeButton, mapSettings,
          mapStats, mapZoomIn, mapZoomOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
