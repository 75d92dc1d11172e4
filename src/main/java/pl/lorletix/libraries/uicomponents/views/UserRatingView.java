/*
 * Turns an integer rating into five star images, at two points per star, so an odd rating adds a
 * half star. The star layout is inflated into the view itself. The one-argument constructor does
 * this at once, while XML use waits for onFinishInflate, where an optional layout attribute may
 * replace the default. setRating looks up the five ImageViews by id and gives each the full, half
 * or empty drawable. setStarDrawables only changes which drawables later setRating calls use.
 */
package pl.lorletix.libraries.uicomponents.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pl.lorletix.libraries.uicomponents.R;

public class UserRatingView extends LinearLayout {

    private LinearLayout ratingContainer;
    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * context here. These gold stars stay the defaults until setStarDrawables replaces them.
     */
    private Drawable fullDrawable = getContext().getResources().getDrawable(R.drawable.ic_user_rating_gold_full);
    private Drawable halfDrawable = getContext().getResources().getDrawable(R.drawable.ic_user_rating_gold_half);
    private Drawable emptyDrawable = getContext().getResources().getDrawable(R.drawable.ic_user_rating_gold_empty);
    /**
     * This is the default layout; the XML constructors may replace it before onFinishInflate
     * inflates it.
     */
    private int layoutId = R.layout.view_user_rating;

    public UserRatingView(Context context) {
        super(context);
        inflateRating();
    }

    public UserRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the layout is chosen here. Inflation waits for onFinishInflate, which runs after
        // XML inflation of this view completes.
        if (attrs != null) {
            layoutId = readLayoutAttribute(attrs);
        }
    }

    public UserRatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            layoutId = readLayoutAttribute(attrs);
        }
    }

    private int readLayoutAttribute(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomLayout, 0, 0);
        try {
            // Falls back to the default layout when the attribute is absent. The finally block
            // recycles the TypedArray even if the lookup throws.
            return a.getResourceId(R.styleable.CustomLayout__layout, R.layout.view_user_rating);
        } finally {
            a.recycle();
        }
    }

    private float ratingToStarValue(int rating) {
        // Float division keeps the half point; for example, 7 gives 3.5.
        return ((float) rating / 2);
    }

    private int ratingToStarCount(int rating) {
        // Integer division drops the half point; for example, 7 gives 3, and negative ratings
        // truncate toward zero.
        return rating / 2;
    }

    private boolean hasHalfStar(int rating) {
        // True only for odd positive ratings: 7 gives 3.5 minus 3 = 0.5, while -1 gives -0.5 minus
        // 0, so it gets no half star.
        return ratingToStarValue(rating) - ratingToStarCount(rating) > 0;
    }

    public void setStarDrawables(int ratingFullResourceId, int ratingHalfResourceId, int ratingEmptyResourceId) {
        fullDrawable = (getContext().getResources().getDrawable(ratingFullResourceId));
        halfDrawable = (getContext().getResources().getDrawable(ratingHalfResourceId));
        // Stars already shown keep their old images until setRating runs again.
        emptyDrawable = (getContext().getResources().getDrawable(ratingEmptyResourceId));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        inflateRating();
    }

    private void inflateRating() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When inflating into a root, inflate returns that root, so ratingContainer is this view
        // itself and the star ImageViews become its descendants.
        ratingContainer = (LinearLayout) inflater.inflate(layoutId, this);
    }

    /**
     * Requires ratingContainer to be assigned, by the single-argument constructor or by onFinishInflate.
     */
    public void setRating(int rating) {
        ImageView mUserRating1 = (ImageView) ratingContainer.findViewById(R.id.user_rating_1);
        ImageView mUserRating2 = (ImageView) ratingContainer.findViewById(R.id.user_rating_2);
        ImageView mUserRating3 = (ImageView) ratingContainer.findViewById(R.id.user_rating_3);
        ImageView mUserRating4 = (ImageView) ratingContainer.findViewById(R.id.user_rating_4);
        ImageView mUserRating5 = (ImageView) ratingContainer.findViewById(R.id.user_rating_5);

        // For example, rating 5 gives starCount 2 plus a half star: stars one and two are full,
        // three is half, and four and five are empty.
        int starCount = ratingToStarCount(rating);
        boolean hasHalfStar = hasHalfStar(rating);

        // Ratings 10 and 11 both reach case 5 and show five full stars. Above 11 no case matches
        // and the previous images stay, and every negative rating shows five empty stars.
        switch (starCount) {
            case 0:
                if (hasHalfStar) {
                    mUserRating1.setImageDrawable(halfDrawable);
                } else {
                    mUserRating1.setImageDrawable(emptyDrawable);
                }
                mUserRating2.setImageDrawable(emptyDrawable);
                mUserRating3.setImageDrawable(emptyDrawable);
                mUserRating4.setImageDrawable(emptyDrawable);
                mUserRating5.setImageDrawable(emptyDrawable);
                break;
            case 1:
                mUserRating1.setImageDrawable(fullDrawable);
                if (hasHalfStar) {
                    mUserRating2.setImageDrawable(halfDrawable);
                } else {
                    mUserRating2.setImageDrawable(emptyDrawable);
                }
                mUserRating3.setImageDrawable(emptyDrawable);
                mUserRating4.setImageDrawable(emptyDrawable);
                mUserRating5.setImageDrawable(emptyDrawable);
                break;
            case 2:
                mUserRating1.setImageDrawable(fullDrawable);
                mUserRating2.setImageDrawable(fullDrawable);
                if (hasHalfStar) {
                    mUserRating3.setImageDrawable(halfDrawable);
                } else {
                    mUserRating3.setImageDrawable(emptyDrawable);
                }
                mUserRating4.setImageDrawable(emptyDrawable);
                mUserRating5.setImageDrawable(emptyDrawable);
                break;
            case 3:
                mUserRating1.setImageDrawable(fullDrawable);
                mUserRating2.setImageDrawable(fullDrawable);
                mUserRating3.setImageDrawable(fullDrawable);
                if (hasHalfStar) {
                    mUserRating4.setImageDrawable(halfDrawable);
                } else {
                    mUserRating4.setImageDrawable(emptyDrawable);
                }
                mUserRating5.setImageDrawable(emptyDrawable);
                break;
            case 4:
                mUserRating1.setImageDrawable(fullDrawable);
                mUserRating2.setImageDrawable(fullDrawable);
                mUserRating3.setImageDrawable(fullDrawable);
                mUserRating4.setImageDrawable(fullDrawable);
                if (hasHalfStar) {
                    mUserRating5.setImageDrawable(halfDrawable);
                } else {
                    mUserRating5.setImageDrawable(emptyDrawable);
                }
                break;
            case 5:
                mUserRating1.setImageDrawable(fullDrawable);
                mUserRating2.setImageDrawable(fullDrawable);
                mUserRating3.setImageDrawable(fullDrawable);
                mUserRating4.setImageDrawable(fullDrawable);
                mUserRating5.setImageDrawable(fullDrawable);
                break;
        }
    }
}
