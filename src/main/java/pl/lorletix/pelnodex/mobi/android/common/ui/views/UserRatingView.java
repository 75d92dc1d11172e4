/*
 * Shows a five-star rating from an integer counted in half stars, choosing a full, half or empty
 * drawable for each star ImageView. The stars come from an inflated layout: the code-only
 * constructor inflates the default layout at once, while the XML constructors first read an
 * optional custom layout id and leave inflation to onFinishInflate. setRating must run after
 * inflation, because it finds the stars through ratingLayout. setRatingDrawables swaps the three
 * drawables, and only setRating calls made after that use them.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pl.lorletix.pelnodex.mobi.android.core.R;

public class UserRatingView extends LinearLayout {
	
	/**
	 * Field initializers run after the super constructor returns, so getContext is already usable
	 * here; these gold drawables are the defaults until setRatingDrawables replaces them.
	 */
	private Drawable ratingFullDrawable = getContext().getResources().getDrawable(R.drawable.ic_user_rating_gold_full);
	private Drawable ratingHalfDrawable = getContext().getResources().getDrawable(R.drawable.ic_user_rating_gold_half);
	private Drawable ratingEmptyDrawable = getContext().getResources().getDrawable(R.drawable.ic_user_rating_gold_empty);
	
	/**
	 * Default layout; the AttributeSet constructors may replace it before onFinishInflate inflates
	 * it.
	 */
	private int layoutResId = R.layout.view_user_rating;
	/**
	 * Parent of the five star ImageViews; null until inflation, so setRating called earlier would
	 * fail on it.
	 */
	private LinearLayout ratingLayout;

	
	/**
	 * Resolves the three resource ids to drawables; stars already painted keep their old images
	 * until the next setRating.
	 */
	public void setRatingDrawables(int ratingFullDrawableId, int ratingHalfDrawableId, int ratingEmptyDrawableId) {
		ratingFullDrawable = getContext().getResources().getDrawable(ratingFullDrawableId);
		ratingHalfDrawable = getContext().getResources().getDrawable(ratingHalfDrawableId);
		ratingEmptyDrawable = getContext().getResources().getDrawable(ratingEmptyDrawableId);
	}
	
    /**
     * Always uses the default layout, since this path reads no attributes.
     */
    public UserRatingView(Context context) {
        super(context);
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ratingLayout = (LinearLayout) inflater.inflate(layoutResId, this);
    }
    
    /**
     * Only chooses the layout id here; inflating is left to onFinishInflate so the chosen id is
     * the one used.
     */
    public UserRatingView(Context contex, AttributeSet attributeSet) {
    	super(contex, attributeSet);
    	if (attributeSet != null) {
            layoutResId = readLayoutResId(attributeSet);
        }
    }
    
    public UserRatingView(Context contex, AttributeSet attributeSet, int defaultStyle) {
    	super(contex, attributeSet, defaultStyle);
    	if (attributeSet != null) {
            layoutResId = readLayoutResId(attributeSet);
        }
    }
    
    /**
     * Falls back to the default layout when the custom attribute is absent; the finally block
     * recycles the TypedArray even if the lookup throws.
     */
    private int readLayoutResId(AttributeSet attributeSet) {
        final TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.CustomLayout, 0, 0);
        try {
            return attributes.getResourceId(R.styleable.CustomLayout__layout, R.layout.view_user_rating);
        } finally {
            attributes.recycle();
        }
    }
    
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With this view as root and attachToRoot true, inflate returns the root, so ratingLayout
		// is this view itself and the cast always holds. setRating reads this field; a view built
		// in code gets it from the single-argument constructor instead.
		this.ratingLayout = (LinearLayout) inflater.inflate(layoutResId, this);
	}

	/**
	 * Exact value in stars, e.g. 7 becomes 3.5.
	 */
	private float toStarValue(final int rating) {
        return rating / 2f;
	}
	
	// the rating counts half stars, so an odd value ends with a half star
	private boolean hasHalfStar(final int rating) {
		// Subtracts the truncated count from the exact value: 7 gives 3.5 − 3 = 0.5, so true,
		// while −1 gives −0.5 − 0, so false.
		return toStarValue(rating) - toStarCount(rating) > 0;
	}
	
	/**
	 * Integer division truncates toward zero: 7 gives 3, −1 gives 0.
	 */
	private int toStarCount(final int rating) {
		return rating / 2;
	}
	
	/**
	 * Looks the stars up on every call and, for counts 0 to 5, sets all five, so a lower rating
	 * clears stars painted earlier. Example: 7 gives starCount 3 with a half star, so stars 1 to 3
	 * are full, star 4 half and star 5 empty; 10 fills all five.
	 */
	public void setRating(final int rating) {
		final ImageView star1 = (ImageView) ratingLayout.findViewById(R.id.user_rating_1);
		final ImageView star2 = (ImageView) ratingLayout.findViewById(R.id.user_rating_2);
		final ImageView star3 = (ImageView) ratingLayout.findViewById(R.id.user_rating_3);
		final ImageView star4 = (ImageView) ratingLayout.findViewById(R.id.user_rating_4);
		final ImageView star5 = (ImageView) ratingLayout.findViewById(R.id.user_rating_5);
		
		final int starCount = toStarCount(rating);
		final boolean halfStar = hasHalfStar(rating);
		
	    // Only counts 0 to 5 match: 11 falls into case 5 and its half star is dropped, while 12 or
	    // more, or −2 and below, match no case and leave the stars as they were.
	    switch (starCount) {
	    case 0:
	    	if (halfStar) {
	    		star1.setImageDrawable(ratingHalfDrawable);
	    	} else {
	    		star1.setImageDrawable(ratingEmptyDrawable);
	    	}
	    	star2.setImageDrawable(ratingEmptyDrawable);
	    	star3.setImageDrawable(ratingEmptyDrawable);
	    	star4.setImageDrawable(ratingEmptyDrawable);
	    	star5.setImageDrawable(ratingEmptyDrawable);
	    	break;
	    case 1:
	    	star1.setImageDrawable(ratingFullDrawable);
	    	if (halfStar) {
	    		star2.setImageDrawable(ratingHalfDrawable);
	    	} else {
	    		star2.setImageDrawable(ratingEmptyDrawable);
	    	}
	    	star3.setImageDrawable(ratingEmptyDrawable);
	    	star4.setImageDrawable(ratingEmptyDrawable);
	    	star5.setImageDrawable(ratingEmptyDrawable);
	    	break;
	    case 2:
	    	star1.setImageDrawable(ratingFullDrawable);
	    	star2.setImageDrawable(ratingFullDrawable);
	    	if (halfStar) {
	    		star3.setImageDrawable(ratingHalfDrawable);
	    	} else {
	    		star3.setImageDrawable(ratingEmptyDrawable);
	    	}
	    	star4.setImageDrawable(ratingEmptyDrawable);
	    	star5.setImageDrawable(ratingEmptyDrawable);
	    	break;
	    case 3:
	    	star1.setImageDrawable(ratingFullDrawable);
	    	star2.setImageDrawable(ratingFullDrawable);
	    	star3.setImageDrawable(ratingFullDrawable);
	    	if (halfStar) {
	    		star4.setImageDrawable(ratingHalfDrawable);
	    	} else {
	    		star4.setImageDrawable(ratingEmptyDrawable);
	    	}
	    	star5.setImageDrawable(ratingEmptyDrawable);
	    	break;
	    case 4:
	    	star1.setImageDrawable(ratingFullDrawable);
	    	star2.setImageDrawable(ratingFullDrawable);
	    	star3.setImageDrawable(ratingFullDrawable);
	    	star4.setImageDrawable(ratingFullDrawable);
	    	if (halfStar) {
	    		star5.setImageDrawable(ratingHalfDrawable);
	    	} else {
	    		star5.setImageDrawable(ratingEmptyDrawable);
	    	}
	    	break;
	    case 5:
	    	star1.setImageDrawable(ratingFullDrawable);
	    	star2.setImageDrawable(ratingFullDrawable);
	    	star3.setImageDrawable(ratingFullDrawable);
	    	star4.setImageDrawable(ratingFullDrawable);
	    	star5.setImageDrawable(ratingFullDrawable);
	    	break;
	    }
	}
}
