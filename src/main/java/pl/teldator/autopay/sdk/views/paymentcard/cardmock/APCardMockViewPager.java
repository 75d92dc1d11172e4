/*
 * Shows card mock pages in a ViewPager whose page change is a slow flip around the vertical axis
 * instead of a slide. Both constructors swap in a scroller that stretches every scroll to five
 * times its duration and install CardPageTransformer, which keeps pages in place and rotates them.
 * onMeasure lets the pager wrap its content by sizing it to its tallest child.
 */
package pl.teldator.autopay.sdk.views.paymentcard.cardmock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

/**
 * Pager for card mock views which flips pages with a slowed down scroll.
 */
public final class APCardMockViewPager extends ViewPager {

    public APCardMockViewPager(@NonNull Context context) {
        super(context);
        replaceScroller();
        setPageTransformer(true, new CardPageTransformer());
    }

    public APCardMockViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        replaceScroller();
        setPageTransformer(true, new CardPageTransformer());
    }

    // Swaps the pager's internal scroller for a slower one via reflection
    public final void replaceScroller() {
        // Any failure, such as neither field name existing, is swallowed and the pager keeps its
        // default scroller. The static interpolator is read with a null target, and the new
        // scroller reuses it so that only the duration changes.
        try {
            Field scrollerField = findPagerField("mScroller", "A1");
            scrollerField.setAccessible(true);
            Field interpolatorField = findPagerField("sInterpolator", "q");
            interpolatorField.setAccessible(true);
            SlowScroller scroller = new SlowScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception ignored) {}
    }

    // Looks up a pager field by its library name, then by its alternative name
    private static Field findPagerField(String name, String alternativeName) throws NoSuchFieldException {
        try {
            return ViewPager.class.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            return ViewPager.class.getDeclaredField(alternativeName);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only an unbounded or at-most height is recalculated; an exact height from the parent is
        // kept. The first super call lets the pager set up its pages before they are measured.
        if (heightSpecMode == MeasureSpec.UNSPECIFIED || heightSpecMode == MeasureSpec.AT_MOST) {

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child is measured with no height limit, and the tallest result becomes the
                // exact height for the final measure. Pages of 120 and 180 px give 180.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height) height = h;
            }

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public class SlowScroller extends Scroller {

        public SlowScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // A 250 ms page change, for example, runs for 1250 ms.
            super.startScroll(startX, startY, dx, dy, (int) (duration * 5.0));
        }

    }

    public class CardPageTransformer implements PageTransformer {

        @Override
        public void transformPage(@NonNull View page, float position) {
            // Cancels the pager's own horizontal offset, so each page stays over the centre and
            // only rotates.
            page.setTranslationX(-position * page.getWidth());
            page.setCameraDistance(20000);

            // Only a page less than half a page from the centre is shown, so the outgoing card is
            // hidden once the flip passes its midpoint.
            if (position < 0.5 && position > -0.5) {
                page.setVisibility(View.VISIBLE);
            } else {
                page.setVisibility(View.INVISIBLE);
            }

            // Pages beyond one page away are transparent. Between -1 and 1 the angle is 180 * (2 -
            // |position|): at -0.25 it is 315°, at 0 it is 360° (upright), and a page at 0.25 gets
            // -315°, so the two pages turn in opposite directions.
            if (position < -1f) {
                page.setAlpha(0f);
            } else if (position <= 0) {
                page.setAlpha(1f);
                page.setRotationY(180f * (1 - Math.abs(position) + 1));
            } else if (position <= 1) {
                page.setAlpha(1f);
                page.setRotationY(-180f * (1 - Math.abs(position) + 1));
            } else {
                page.setAlpha(0f);
            }
        }
    }

}
