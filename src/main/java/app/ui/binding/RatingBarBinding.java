/*
 * Binds a five-star rating layout whose root LinearLayout holds five star ImageViews. The inflate
 * overloads inflate without attaching, add the root to the parent if asked, and delegate to bind.
 * bind requires all five stars, checks them from first to fifth, and throws with the resource name
 * of the first one missing. The star container is not looked up separately because it is the root
 * itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class RatingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Same object as the private root returned by getRoot, because bind casts the root view for
   * both.
   */
  @NonNull
  public final LinearLayout ratingStarsContainer;

  private RatingBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView poiAlertRatingStar1,
      @NonNull ImageView poiAlertRatingStar2, @NonNull ImageView poiAlertRatingStar3,
      @NonNull ImageView poiAlertRatingStar4, @NonNull ImageView poiAlertRatingStar5,
      @NonNull LinearLayout ratingStarsContainer) {
    this.rootView = rootView;
    this.ratingStar1 = poiAlertRatingStar1;
    this.ratingStar2 = poiAlertRatingStar2;
    this.ratingStar3 = poiAlertRatingStar3;
    this.ratingStar4 = poiAlertRatingStar4;
    this.ratingStar5 = poiAlertRatingStar5;
    this.ratingStarsContainer = ratingStarsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only contributes layout params; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_ratingbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.poiAlert_ratingStar1;
      ImageView poiAlertRatingStar1 = rootView.findViewById(id);
      if (poiAlertRatingStar1 == null) {
        break missingId;
      }

      id = R.id.poiAlert_ratingStar2;
      ImageView poiAlertRatingStar2 = rootView.findViewById(id);
      if (poiAlertRatingStar2 == null) {
        break missingId;
      }

      id = R.id.poiAlert_ratingStar3;
      ImageView poiAlertRatingStar3 = rootView.findViewById(id);
      if (poiAlertRatingStar3 == null) {
        break missingId;
      }

      id = R.id.poiAlert_ratingStar4;
      ImageView poiAlertRatingStar4 = rootView.findViewById(id);
      if (poiAlertRatingStar4 == null) {
        break missingId;
      }

      id = R.id.poiAlert_ratingStar5;
      ImageView poiAlertRatingStar5 = rootView.findViewById(id);
      if (poiAlertRatingStar5 == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a LinearLayout throws ClassCastException,
      // and only after all five stars were found.
      LinearLayout ratingStarsContainer = (LinearLayout) rootView;

      // All star arguments are ImageViews, so their order is the only thing that ties star 1 to
      // ratingStar1; passing star 2 first would compile and swap the first two fields.
      return new RatingBarBinding((LinearLayout) rootView, poiAlertRatingStar1, poiAlertRatingStar2,
          poiAlertRatingStar3, poiAlertRatingStar4, poiAlertRatingStar5, ratingStarsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
