/*
 * Binds the notification inform layout to typed fields: its RelativeLayout root, also exposed as
 * containerInform, plus eight image and text views and a nested distance-time layout. inflate
 * builds the layout and defers to bind, which resolves nine children by id in a fixed order and
 * throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class NotificationInformBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child view: bind passes the root itself, so this equals getRoot().
   */
  @NonNull
  public final RelativeLayout containerInform;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageStar;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewPoi;

  @NonNull
  public final ImageView imageViewPoiBackground;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewRating;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final RelativeLayout topbarInformDistanceTimeLayout;

  private NotificationInformBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerInform, @NonNull ImageView imageArrow,
      @NonNull ImageView imageStar, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewPoi, @NonNull ImageView imageViewPoiBackground,
      @NonNull TextView textViewDistance, @NonNull TextView textViewRating,
      @NonNull TextView textViewTime, @NonNull RelativeLayout topbarInformDistanceTimeLayout) {
    this.rootView = rootView;
    this.containerInform = containerInform;
    this.imageArrow = imageArrow;
    this.imageStar = imageStar;
    this.imageViewClose = imageViewClose;
    this.imageViewPoi = imageViewPoi;
    this.imageViewPoiBackground = imageViewPoiBackground;
    this.textViewDistance = textViewDistance;
    this.textViewRating = textViewRating;
    this.textViewTime = textViewTime;
    this.topbarInformDistanceTimeLayout = topbarInformDistanceTimeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not attached here; when attachToParent is true, addView below attaches the
    // root and the parent must be non-null.
    View root = inflater.inflate(R.layout.notification_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return NotificationInformBinding.bind(root);
  }

  @NonNull
  public static NotificationInformBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Casting the root comes first, so a root of another type fails with ClassCastException
      // before any missing child is reported.
      RelativeLayout containerInform = (RelativeLayout) rootView;

      // From here each step writes id before the lookup and breaks on null; the nine checks run
      // top to bottom, so only the first missing view is reported even when several are absent.
      id = R.id.imageArrow;
      ImageView imageArrow = rootView.findViewById(id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.imageStar;
      ImageView imageStar = rootView.findViewById(id);
      if (imageStar == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = rootView.findViewById(id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewPoi;
      ImageView imageViewPoi = rootView.findViewById(id);
      if (imageViewPoi == null) {
        break missingId;
      }

      id = R.id.imageViewPoiBackground;
      ImageView imageViewPoiBackground = rootView.findViewById(id);
      if (imageViewPoiBackground == null) {
        break missingId;
      }

      id = R.id.textViewDistance;
      TextView textViewDistance = rootView.findViewById(id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textViewRating;
      TextView textViewRating = rootView.findViewById(id);
      if (textViewRating == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = rootView.findViewById(id);
      if (textViewTime == null) {
        break missingId;
      }

      // Last lookup; findViewById gives null when the id is absent, but a view of another type
      // under this id would fail the assignment's cast with ClassCastException.
      id = R.id.topbar_inform_distance_time_layout;
      RelativeLayout topbarInformDistanceTimeLayout = rootView.findViewById(id);
      if (topbarInformDistanceTimeLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the root is cast again for the rootView
      // field.
      return new NotificationInformBinding((RelativeLayout) rootView, containerInform, imageArrow,
          imageStar, imageViewClose, imageViewPoi, imageViewPoiBackground, textViewDistance,
          textViewRating, textViewTime, topbarInformDistanceTimeLayout);
    }
    // Runs only after a break, with id set to the missing view's id; getResourceName itself throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
