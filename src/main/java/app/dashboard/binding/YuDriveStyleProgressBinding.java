/*
 * Binds a progress layout with a seek bar, a checkpoint image, a details frame and two texts to
 * typed fields. inflate builds the tree, bind resolves each child by its underscored resource id,
 * and the private constructor stores the results behind final fields. bind throws a
 * NullPointerException naming the first child it cannot find, so instances never hold nulls.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuDriveStyleProgressBinding implements ViewBinding {
  /**
   * A RelativeLayout because bind casts the incoming root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView yuDriveStyleCheckpoint;

  @NonNull
  public final FrameLayout yuDriveStyleDetails;

  /**
   * The SeekBar is only exposed here; its range, value and touch handling are left to the code
   * that uses this binding.
   */
  @NonNull
  public final SeekBar yuDriveStyleProgress;

  @NonNull
  public final TextView yuDriveStyleSubtitle;

  @NonNull
  public final TextView yuDriveStyleTracks;

  /**
   * Private, so only bind, after all five lookups succeed, creates instances.
   */
  private YuDriveStyleProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView yuDriveStyleCheckpoint, @NonNull FrameLayout yuDriveStyleDetails,
      @NonNull SeekBar yuDriveStyleProgress, @NonNull TextView yuDriveStyleSubtitle,
      @NonNull TextView yuDriveStyleTracks) {
    this.rootView = rootView;
    this.yuDriveStyleCheckpoint = yuDriveStyleCheckpoint;
    this.yuDriveStyleDetails = yuDriveStyleDetails;
    this.yuDriveStyleProgress = yuDriveStyleProgress;
    this.yuDriveStyleSubtitle = yuDriveStyleSubtitle;
    this.yuDriveStyleTracks = yuDriveStyleTracks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuDriveStyleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped and the caller must attach
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuDriveStyleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. addView below does the attaching
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_yu_drive_style_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuDriveStyleProgressBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one ends the block with its id.
    int id;
    // A break leaves id at the lookup that failed; reaching the return means every child was
    // found.
    missingId: {
      // Lookups use the underscored resource ids, which differ in form from the camel-case fields
      // they fill.
      id = R.id.yu_drive_style_checkpoint;
      ImageView yuDriveStyleCheckpoint = (ImageView) rootView.findViewById(id);
      if (yuDriveStyleCheckpoint == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_details;
      FrameLayout yuDriveStyleDetails = (FrameLayout) rootView.findViewById(id);
      if (yuDriveStyleDetails == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_progress;
      SeekBar yuDriveStyleProgress = (SeekBar) rootView.findViewById(id);
      if (yuDriveStyleProgress == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_subtitle;
      TextView yuDriveStyleSubtitle = (TextView) rootView.findViewById(id);
      if (yuDriveStyleSubtitle == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_tracks;
      TextView yuDriveStyleTracks = (TextView) rootView.findViewById(id);
      if (yuDriveStyleTracks == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the view passed to bind is a RelativeLayout.
      return new YuDriveStyleProgressBinding((RelativeLayout) rootView, yuDriveStyleCheckpoint,
          yuDriveStyleDetails, yuDriveStyleProgress, yuDriveStyleSubtitle, yuDriveStyleTracks);
    }
    // Example: if the checkpoint image is found but the details frame is absent, id is the details
    // frame's id, and the message ends with its full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
