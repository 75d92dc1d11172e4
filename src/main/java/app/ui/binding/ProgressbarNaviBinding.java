/*
 * Gives typed access to the progressbar_navi layout: a RelativeLayout root containing a SeekBar
 * and two RelativeLayouts for background and waypoints. Both inflate overloads end in bind. bind
 * resolves the children by id in the order progress bar, background, waypoints, and throws a
 * NullPointerException naming the first id not found.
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

public final class ProgressbarNaviBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id progressBar2. It is typed as SeekBar, so the view with that id must be a
   * SeekBar or a subclass of it.
   */
  @NonNull
  public final SeekBar progressBar;

  /**
   * Found under the id progressBarLayout_Background.
   */
  @NonNull
  public final RelativeLayout backgroundLayout;

  /**
   * Found under the id progressBarLayout_Waypoints.
   */
  @NonNull
  public final RelativeLayout waypointsLayout;

  private ProgressbarNaviBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar progressBar,
      @NonNull RelativeLayout backgroundLayout, @NonNull RelativeLayout waypointsLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.backgroundLayout = backgroundLayout;
    this.waypointsLayout = waypointsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the root rather than the parent, which bind
    // needs so it can cast the root to RelativeLayout.
    View root = inflater.inflate(R.layout.progressbar_navi, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarNaviBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.progressBar2;
      SeekBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLayout_Background;
      RelativeLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.progressBarLayout_Waypoints;
      RelativeLayout waypointsLayout = rootView.findViewById(id);
      if (waypointsLayout == null) {
        break missingId;
      }

      // The unchecked cast means a root of any type other than RelativeLayout throws
      // ClassCastException here, after all three children were found.
      return new ProgressbarNaviBinding((RelativeLayout) rootView, progressBar, backgroundLayout,
          waypointsLayout);
    }
    // This line is reached only through break. For example, if the background layout is missing,
    // id equals progressBarLayout_Background and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
