/*
 * Binds the multi-window navigation progress bar layout: a RelativeLayout root holding a SeekBar
 * and two RelativeLayouts, one for the background and one for the waypoints. The inflate overloads
 * inflate without attaching, add the root to the parent on request, and call bind. bind checks the
 * seek bar, then the background layout, then the waypoints layout, and throws with the resource
 * name of the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ProgressBarNaviBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with id progressBar2, although it is exposed under a different name.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final RelativeLayout waypointsLayout;

  /**
   * The parameters are positional and the two RelativeLayouts share a type, so swapping the
   * background and waypoints arguments would compile but bind each field to the other view.
   */
  private ProgressBarNaviBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar progressBar2, @NonNull RelativeLayout progressBarLayoutBackground,
      @NonNull RelativeLayout progressBarLayoutWaypoints) {
    this.rootView = rootView;
    this.progressBar = progressBar2;
    this.backgroundLayout = progressBarLayoutBackground;
    this.waypointsLayout = progressBarLayoutWaypoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progressbar_navi_multiwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarNaviBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar2;
      SeekBar managerSeekBar = rootView.findViewById(id);
      if (managerSeekBar == null) {
        break missingId;
      }

      id = R.id.progressBarLayout_Background;
      RelativeLayout progressBarLayoutBackground = rootView.findViewById(id);
      if (progressBarLayoutBackground == null) {
        break missingId;
      }

      id = R.id.progressBarLayout_Waypoints;
      RelativeLayout progressBarLayoutWaypoints = rootView.findViewById(id);
      if (progressBarLayoutWaypoints == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a RelativeLayout throws ClassCastException
      // only after all three lookups succeed.
      return new ProgressBarNaviBinding((RelativeLayout) rootView, managerSeekBar,
          progressBarLayoutBackground, progressBarLayoutWaypoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
