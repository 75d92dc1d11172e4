/*
 * Converts a 0-10 rating into star counts and draws them on five ImageViews of a layout. Each
 * rating point is half a star: getFullStars and hasHalfStar split the rating, and setRatingStars
 * takes their results to choose a full, half or empty drawable for each of the five stars.
 */
package app.util4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Utils for working with ratings of places
 */
public class RatingUtils {

  /**
   * Get number of full stars to show when given a rating
   *
   * @param rating 0-10
   * @return 0-5 for stars
   */
  public static int getFullStars(int rating) {
    // Integer division drops the half; example: 7 gives 3 full stars.
    return rating / 2;
  }

  /**
   * Get the float number of stars from a rating
   *
   * @param rating 0-10
   * @return 0-5 representing number of stars
   */
  public static float getRatingInStars(int rating) {
    // Float division keeps the half; example: 7 gives 3.5.
    return (float) rating / 2f;
  }

  /**
   * Check if rating has a half star and show it differently on screen
   *
   * @param mRating 0-10
   * @return true if has a half star
   */
  public static boolean hasHalfStar(int mRating) {
    float stars = getRatingInStars(mRating);
    boolean showHalfStar = false;
    // An odd rating leaves 0.5 here and so has a half star; example: 7 gives 3.5 - 3 > 0, while 8
    // gives 4 - 4 = 0.
    if ((stars - getFullStars(mRating)) > 0) {
      showHalfStar = true;
    }
    return showHalfStar;
  }

  /**
   * fullStars must be 0 to 5; any other value matches no case and leaves all five images as they
   * were, and halfStar is ignored when fullStars is 5.
   */
  public static void setRatingStars(final Context ctx, final View view, int fullStars, boolean halfStar) {
    final ImageView star1 = (ImageView) view.findViewById(R.id.poiAlert_ratingStar1);
    final ImageView star2 = (ImageView) view.findViewById(R.id.poiAlert_ratingStar2);
    final ImageView star3 = (ImageView) view.findViewById(R.id.poiAlert_ratingStar3);
    final ImageView star4 = (ImageView) view.findViewById(R.id.poiAlert_ratingStar4);
    final ImageView star5 = (ImageView) view.findViewById(R.id.poiAlert_ratingStar5);
    // All three drawables are loaded on each call, whichever of them the case below uses.
    final Drawable emptyStar = ctx.getResources().getDrawable(R.drawable.ic_user_rating_gold_empty);
    final Drawable fullStar = ctx.getResources().getDrawable(R.drawable.ic_user_rating_gold_full);
    final Drawable halfStarImage = ctx.getResources().getDrawable(R.drawable.ic_user_rating_gold_half);

    // Each case sets the first fullStars images to full, the next to half or empty, and the rest
    // to empty; example: 3 with halfStar gives full, full, full, half, empty.
    switch (fullStars) {
      case 0:
        // With no full stars, a half star goes on the first image.
        if (halfStar) {
          star1.setImageDrawable(halfStarImage);
        } else {
          star1.setImageDrawable(emptyStar);
        }
        star2.setImageDrawable(emptyStar);
        star3.setImageDrawable(emptyStar);
        star4.setImageDrawable(emptyStar);
        star5.setImageDrawable(emptyStar);
        break;
      case 1:
        star1.setImageDrawable(fullStar);
        if (halfStar) {
          star2.setImageDrawable(halfStarImage);
        } else {
          star2.setImageDrawable(emptyStar);
        }
        star3.setImageDrawable(emptyStar);
        star4.setImageDrawable(emptyStar);
        star5.setImageDrawable(emptyStar);
        break;
      case 2:
        star1.setImageDrawable(fullStar);
        star2.setImageDrawable(fullStar);
        if (halfStar) {
          star3.setImageDrawable(halfStarImage);
        } else {
          star3.setImageDrawable(emptyStar);
        }
        star4.setImageDrawable(emptyStar);
        star5.setImageDrawable(emptyStar);
        break;
      case 3:
        star1.setImageDrawable(fullStar);
        star2.setImageDrawable(fullStar);
        star3.setImageDrawable(fullStar);
        if (halfStar) {
          star4.setImageDrawable(halfStarImage);
        } else {
          star4.setImageDrawable(emptyStar);
        }
        star5.setImageDrawable(emptyStar);
        break;
      case 4:
        star1.setImageDrawable(fullStar);
        star2.setImageDrawable(fullStar);
        star3.setImageDrawable(fullStar);
        star4.setImageDrawable(fullStar);
        if (halfStar) {
          star5.setImageDrawable(halfStarImage);
        } else {
          star5.setImageDrawable(emptyStar);
        }
        break;
      case 5:
        star1.setImageDrawable(fullStar);
        star2.setImageDrawable(fullStar);
        star3.setImageDrawable(fullStar);
        star4.setImageDrawable(fullStar);
        star5.setImageDrawable(fullStar);
        break;
    }
  }

}
