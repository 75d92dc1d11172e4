/*
 * Wraps a user entry in a POI alert, rooted at a LinearLayout. It exposes five rating star images
 * and their container, a nick text, and a time label and value. The inflate overloads create the
 * view and pass it to bind, which finds all nine children by id and throws with the resource name
 * of the first one absent. Once a binding exists, every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * View binding for the poi_alert_user_view layout.
 */
public final class PoiAlertUserViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The stars are separate fields numbered 1 to 5 in lookup order. Their container is the rating
   * field.
   */
  @NonNull
  public final ImageView ratingStar1;

  @NonNull
  public final ImageView ratingStar2;

  @NonNull
  public final ImageView ratingStar3;

  @NonNull
  public final ImageView ratingStar4;

  @NonNull
  public final ImageView ratingStar5;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final LinearLayout rating;

  /**
   * Reached only from bind, which passes views that were each checked for null.
   */
  private PoiAlertUserViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ratingStar1, @NonNull ImageView ratingStar2,
      @NonNull ImageView ratingStar3, @NonNull ImageView ratingStar4,
      @NonNull ImageView ratingStar5, @NonNull TextView nick, @NonNull TextView timeText,
      @NonNull TextView timeValue, @NonNull LinearLayout rating) {
    this.root = rootView;
    this.ratingStar1 = ratingStar1;
    this.ratingStar2 = ratingStar2;
    this.ratingStar3 = ratingStar3;
    this.ratingStar4 = ratingStar4;
    this.ratingStar5 = ratingStar5;
    this.nick = nick;
    this.timeText = timeText;
    this.timeValue = timeValue;
    this.rating = rating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PoiAlertUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params in the inflater call. The root is added to it by addView
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static PoiAlertUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.poi_alert_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiAlertUserViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    // Leaving the block by break skips the return, so the throw below reports whichever id was set
    // last.
    missingId: {
      id = R.id.poiAlert_ratingStar1;
      ImageView ratingStar1 = rootView.findViewById(id);
      if (ratingStar1 == null) {
        break missingId;
      }

      id = R.id.poiAlert_ratingStar2;
      ImageView ratingStar2 = rootView.findViewById(id);
      if (ratingStar2 == null) {
        break missingId;
      }

      id = R.id.poiAlert_ratingStar3;
      ImageView ratingStar3 = rootView.findViewById(id);
      if (ratingStar3 == null) {
        break missingId;
      }

      id = R.id.poiAlert_ratingStar4;
      ImageView ratingStar4 = rootView.findViewById(id);
      if (ratingStar4 == null) {
        break missingId;
      }

      id = R.id.poiAlert_ratingStar5;
      ImageView ratingStar5 = rootView.findViewById(id);
      if (ratingStar5 == null) {
        break missingId;
      }

      // The text views are looked up after all five stars. A layout missing both a star and the
      // nick therefore reports the star.
      id = R.id.poiItem_nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.poiItem_timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.poiItem_timeValue;
      TextView timeValue = rootView.findViewById(id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.poiRating;
      LinearLayout rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if all
      // children are present.
      return new PoiAlertUserViewBinding((LinearLayout) rootView, ratingStar1, ratingStar2,
          ratingStar3, ratingStar4, ratingStar5, nick, timeText, timeValue, rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
