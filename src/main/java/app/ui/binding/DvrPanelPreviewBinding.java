/*
 * Binds the DVR panel preview layout, exposing its root LinearLayout, a surface layout, a preview
 * container, a timeout text and a TimeoutIndicator. Inflation always leads into bind, which
 * resolves the children and fails with the resource name of the first required id it cannot find.
 * Unlike the other fields, backgroundLayout can be null, and dvrLayout is the root itself. Anyone
 * using backgroundLayout has to check it for null first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.TimeoutIndicator;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class DvrPanelPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null whenever the bound view tree has no view with layout_background, because bind stores that
   * lookup result without checking it.
   */
  @Nullable
  public final LinearLayout backgroundLayout;

  @NonNull
  public final RelativeLayout surfaceLayout;

  @NonNull
  public final LinearLayout dvrLayout;

  @NonNull
  public final TimeoutIndicator closeTimeoutIndicator;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final TextView timeoutText;

  private DvrPanelPreviewBinding(@NonNull LinearLayout rootView,
      @Nullable LinearLayout layoutBackground, @NonNull RelativeLayout layoutSurfaceview,
      @NonNull LinearLayout mainDvrLayout, @NonNull TimeoutIndicator panelCloseTimeoutIndicator,
      @NonNull FrameLayout previewContainer, @NonNull TextView textTimeout) {
    this.rootView = rootView;
    this.backgroundLayout = layoutBackground;
    this.surfaceLayout = layoutSurfaceview;
    this.dvrLayout = mainDvrLayout;
    this.closeTimeoutIndicator = panelCloseTimeoutIndicator;
    this.previewContainer = previewContainer;
    this.timeoutText = textTimeout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvrPanelPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvrPanelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dvr_panel_preview_yan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvrPanelPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    // The background layout is optional and may be absent.
    int id;
    missingId: {
      id = R.id.layout_background;
      // No null check follows, so the id set here is overwritten by the next lookup and can never
      // appear in the missing-view message.
      LinearLayout layoutBackground = rootView.findViewById(id);

      id = R.id.layout_surfaceview;
      RelativeLayout layoutSurfaceview = rootView.findViewById(id);
      if (layoutSurfaceview == null) {
        break missingId;
      }

      // The root doubles as dvrLayout. The cast throws ClassCastException if the root is not a
      // LinearLayout, and it does so before the remaining lookups run.
      LinearLayout mainDvrLayout = (LinearLayout) rootView;

      id = R.id.panel_closeTimeoutIndicator;
      TimeoutIndicator panelCloseTimeoutIndicator = rootView.findViewById(id);
      if (panelCloseTimeoutIndicator == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = rootView.findViewById(id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.text_timeout;
      TextView textTimeout = rootView.findViewById(id);
      if (textTimeout == null) {
        break missingId;
      }

      return new DvrPanelPreviewBinding((LinearLayout) rootView, layoutBackground,
          layoutSurfaceview, mainDvrLayout, panelCloseTimeoutIndicator, previewContainer,
          textTimeout);
    }
    // Example: if the surface layout is present but preview_container is absent, id still holds
    // R.id.preview_container and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
