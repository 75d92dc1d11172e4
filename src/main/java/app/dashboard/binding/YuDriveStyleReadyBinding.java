/*
 * Binds a screen rooted in a RelativeLayout that holds a Space, a checkpoint image, an
 * AnalyticsButton, a SeekBar and two texts. Each inflate overload creates the layout and passes
 * its root to bind. bind resolves all six children by id in a fixed order. It builds the instance
 * through the private constructor only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuDriveStyleReadyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Space here is the androidx.legacy widget, so the view with this id must be that class.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView yuDriveStyleReadCheckpoint;

  @NonNull
  public final AnalyticsButton yuDriveStyleReadyCheck;

  @NonNull
  public final SeekBar yuDriveStyleReadyProgress;

  @NonNull
  public final TextView yuDriveStyleReadySubtitle;

  @NonNull
  public final TextView yuDriveStyleReadyTracks;

  /**
   * Only bind calls this, after six successful lookups, so no field is null.
   */
  private YuDriveStyleReadyBinding(@NonNull RelativeLayout rootView, @NonNull Space spacer,
      @NonNull ImageView yuDriveStyleReadCheckpoint,
      @NonNull AnalyticsButton yuDriveStyleReadyCheck, @NonNull SeekBar yuDriveStyleReadyProgress,
      @NonNull TextView yuDriveStyleReadySubtitle, @NonNull TextView yuDriveStyleReadyTracks) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.yuDriveStyleReadCheckpoint = yuDriveStyleReadCheckpoint;
    this.yuDriveStyleReadyCheck = yuDriveStyleReadyCheck;
    this.yuDriveStyleReadyProgress = yuDriveStyleReadyProgress;
    this.yuDriveStyleReadySubtitle = yuDriveStyleReadySubtitle;
    this.yuDriveStyleReadyTracks = yuDriveStyleReadyTracks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuDriveStyleReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuDriveStyleReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent set layout params while bind receives this screen's own root.
    View root = inflater.inflate(R.layout.fragment_yu_drive_style_ready, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuDriveStyleReadyBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named.
    int id;
    // Lookup order is spacer, checkpoint, check button, progress, subtitle, tracks. For example,
    // if the checkpoint image and the tracks text are both missing, only the checkpoint id appears
    // in the message.
    missingId: {
      id = R.id.spacer;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_read_checkpoint;
      ImageView yuDriveStyleReadCheckpoint = rootView.findViewById(id);
      if (yuDriveStyleReadCheckpoint == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_ready_check;
      // A view with this id of a class other than AnalyticsButton throws ClassCastException at
      // this assignment, not the missing-view error.
      AnalyticsButton yuDriveStyleReadyCheck = rootView.findViewById(id);
      if (yuDriveStyleReadyCheck == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_ready_progress;
      // The same holds for SeekBar: a view of another class throws ClassCastException here.
      SeekBar yuDriveStyleReadyProgress = rootView.findViewById(id);
      if (yuDriveStyleReadyProgress == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_ready_subtitle;
      TextView yuDriveStyleReadySubtitle = rootView.findViewById(id);
      if (yuDriveStyleReadySubtitle == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_ready_tracks;
      TextView yuDriveStyleReadyTracks = rootView.findViewById(id);
      if (yuDriveStyleReadyTracks == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new YuDriveStyleReadyBinding((RelativeLayout) rootView, spacer,
          yuDriveStyleReadCheckpoint, yuDriveStyleReadyCheck, yuDriveStyleReadyProgress,
          yuDriveStyleReadySubtitle, yuDriveStyleReadyTracks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
