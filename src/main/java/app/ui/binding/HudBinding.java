/*
 * Holds direct references to the views of the activity_hud layout so callers avoid repeated
 * lookups. Both inflate overloads create the tree and hand its root to bind. bind resolves nine
 * child views by id in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws, naming the first id that was absent. The root itself must be a
 * RelativeLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsImageView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class HudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AnalyticsImageView closeButton;

  @NonNull
  public final LinearLayout informContainer;

  @NonNull
  public final AnalyticsImageView informButton;

  @NonNull
  public final LinearLayout horizontalFrame;

  @NonNull
  public final LinearLayout naviGuideContainer;

  @NonNull
  public final LinearLayout naviProgressContainer;

  @NonNull
  public final ImageView lockButton;

  @NonNull
  public final LinearLayout speedContainer;

  @NonNull
  public final LinearLayout statusContainer;

  private HudBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout informContainer,
      @NonNull LinearLayout naviGuideContainer, @NonNull LinearLayout naviProgressContainer,
      @NonNull LinearLayout speedContainer, @NonNull LinearLayout statusContainer,
      @NonNull LinearLayout horizontalFrame, @NonNull AnalyticsImageView closeButton,
      @NonNull AnalyticsImageView informButton, @NonNull ImageView lockButton) {
    this.root = rootView;
    this.informContainer = informContainer;
    this.naviGuideContainer = naviGuideContainer;
    this.naviProgressContainer = naviProgressContainer;
    this.speedContainer = speedContainer;
    this.statusContainer = statusContainer;
    this.horizontalFrame = horizontalFrame;
    this.closeButton = closeButton;
    this.informButton = informButton;
    this.lockButton = lockButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false because inflating with attach set to true would return the parent instead of the
    // new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_hud, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each id in the order listed. For example, if fragment_navi_guide_container is absent,
   * id still holds that value when the block is left, and the lookups for later ids are skipped.
   */
  @NonNull
  public static HudBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_inform_container;
      LinearLayout informContainer = rootView.findViewById(id);
      if (informContainer == null) {
        break missingId;
      }

      id = R.id.fragment_navi_guide_container;
      LinearLayout naviGuideContainer = rootView.findViewById(id);
      if (naviGuideContainer == null) {
        break missingId;
      }

      id = R.id.fragment_navi_progress_container;
      LinearLayout naviProgressContainer = rootView.findViewById(id);
      if (naviProgressContainer == null) {
        break missingId;
      }

      id = R.id.fragment_speed_container;
      LinearLayout speedContainer = rootView.findViewById(id);
      if (speedContainer == null) {
        break missingId;
      }

      id = R.id.fragment_status_container;
      LinearLayout statusContainer = rootView.findViewById(id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_frame;
      LinearLayout horizontalFrame = rootView.findViewById(id);
      if (horizontalFrame == null) {
        break missingId;
      }

      id = R.id.hud_close_button;
      AnalyticsImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.hud_inform_button;
      AnalyticsImageView informButton = rootView.findViewById(id);
      if (informButton == null) {
        break missingId;
      }

      id = R.id.hud_lock_button;
      ImageView lockButton = rootView.findViewById(id);
      if (lockButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new HudBinding((RelativeLayout) rootView, informContainer, naviGuideContainer,
          naviProgressContainer, speedContainer, statusContainer, horizontalFrame, closeButton,
          informButton, lockButton);
    }
    // Turns the numeric id left by the break into its resource name, in the package:type/entry
    // form, so the message points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
