/*
 * Binds the radio_best_item layout, whose root must be a ConstraintLayout, to typed fields for its
 * text views, images, progress bar, divider and containers. Either inflate overload inflates the
 * layout detached, optionally adds it to a parent, and passes the new root to bind. bind looks up
 * each required ID in turn. For the position-change area it delegates to
 * RadioChangePositionInListBinding.bind, so the included layout is exposed as its own binding. Any
 * missing view ends binding with a NullPointerException naming its ID.
 */
package app.radio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.radio.R;

public final class RadioBestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bestBadgeTrack;

  /**
   * This field holds a nested binding rather than a View. Its root is the view found under
   * radioBestChangePos.
   */
  @NonNull
  public final RadioChangePositionInListBinding bestChangePos;

  @NonNull
  public final TextView bestItemPlace;

  @NonNull
  public final ImageView bestStarButton;

  @NonNull
  public final ProgressBar bestStarLoading;

  @NonNull
  public final TextView bestTrackArtist;

  @NonNull
  public final ImageView bestTrackPhoto;

  @NonNull
  public final TextView bestTrackTitle;

  @NonNull
  public final LinearLayout topImageAndPlace;

  @NonNull
  public final View topItemDivider;

  @NonNull
  public final LinearLayout topMain;

  private RadioBestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView radioBestBadgeTrack,
      @NonNull RadioChangePositionInListBinding radioBestChangePos,
      @NonNull TextView radioBestItemPlace, @NonNull ImageView radioBestStarButton,
      @NonNull ProgressBar radioBestStarLoading, @NonNull TextView radioBestTrackArtist,
      @NonNull ImageView radioBestTrackPhoto, @NonNull TextView radioBestTrackTitle,
      @NonNull LinearLayout radioTopImageAndPlace, @NonNull View radioTopItemDivider,
      @NonNull LinearLayout radioTopMain) {
    this.rootView = rootView;
    this.bestBadgeTrack = radioBestBadgeTrack;
    this.bestChangePos = radioBestChangePos;
    this.bestItemPlace = radioBestItemPlace;
    this.bestStarButton = radioBestStarButton;
    this.bestStarLoading = radioBestStarLoading;
    this.bestTrackArtist = radioBestTrackArtist;
    this.bestTrackPhoto = radioBestTrackPhoto;
    this.bestTrackTitle = radioBestTrackTitle;
    this.topImageAndPlace = radioTopImageAndPlace;
    this.topItemDivider = radioTopItemDivider;
    this.topMain = radioTopMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioBestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is never attached, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioBestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for the root's layout parameters. Attaching is done separately
    // below, so the new root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.radio_best_item, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioBestItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioBestBadgeTrack;
      TextView bestBadgeTrack = rootView.findViewById(id);
      if (bestBadgeTrack == null) {
        break missingId;
      }

      id = R.id.radioBestChangePos;
      // This is looked up as a plain View because it is the root of an included layout; the nested
      // bind checks its type when it casts it.
      View bestChangePos = rootView.findViewById(id);
      if (bestChangePos == null) {
        break missingId;
      }
      // The nested bind runs its own lookups immediately. If one of its child views is missing, it
      // throws with that child's ID before the remaining views here are checked.
      RadioChangePositionInListBinding binding_bestChangePos = RadioChangePositionInListBinding.bind(bestChangePos);

      id = R.id.radioBestItemPlace;
      TextView bestItemPlace = rootView.findViewById(id);
      if (bestItemPlace == null) {
        break missingId;
      }

      id = R.id.radioBestStarButton;
      ImageView bestStarButton = rootView.findViewById(id);
      if (bestStarButton == null) {
        break missingId;
      }

      id = R.id.radioBestStarLoading;
      ProgressBar bestStarLoading = rootView.findViewById(id);
      if (bestStarLoading == null) {
        break missingId;
      }

      id = R.id.radioBestTrackArtist;
      TextView bestTrackArtist = rootView.findViewById(id);
      if (bestTrackArtist == null) {
        break missingId;
      }

      id = R.id.radioBestTrackPhoto;
      ImageView bestTrackPhoto = rootView.findViewById(id);
      if (bestTrackPhoto == null) {
        break missingId;
      }

      id = R.id.radioBestTrackTitle;
      TextView bestTrackTitle = rootView.findViewById(id);
      if (bestTrackTitle == null) {
        break missingId;
      }

      id = R.id.radioTopImageAndPlace;
      LinearLayout topImageAndPlace = rootView.findViewById(id);
      if (topImageAndPlace == null) {
        break missingId;
      }

      id = R.id.radioTopItemDivider;
      View topItemDivider = rootView.findViewById(id);
      if (topItemDivider == null) {
        break missingId;
      }

      id = R.id.radioTopMain;
      LinearLayout topMain = rootView.findViewById(id);
      if (topMain == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root fails here with a
      // ClassCastException after all lookups succeed.
      return new RadioBestItemBinding((ConstraintLayout) rootView, bestBadgeTrack,
          binding_bestChangePos, bestItemPlace, bestStarButton, bestStarLoading, bestTrackArtist,
          bestTrackPhoto, bestTrackTitle, topImageAndPlace, topItemDivider, topMain);
    }
    // This is reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
