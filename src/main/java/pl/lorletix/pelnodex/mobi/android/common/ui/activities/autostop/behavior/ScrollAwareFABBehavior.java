/*
 * FloatingActionButton behavior that hides the button on downward scroll and shows it on upward
 * scroll. After a Snackbar is dismissed, it also brings the button back when a RecyclerView
 * dependency had been at its top. State lives in two flags. show is set when the list's vertical
 * scroll offset is zero. snackBarShowing tracks whether a Snackbar is up, judged from its
 * translationY against its height. The delayed show fires only when both flags line up.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.behavior;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    /**
     * Set when a RecyclerView dependency reports zero vertical offset; cleared only when it
     * triggers the delayed show.
     */
    private boolean show;
    private boolean snackBarShowing;

    /**
     * The two-argument constructor lets the behavior be named from layout XML; context and attrs
     * are not used.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, final FloatingActionButton child, View dependency) {


        if (dependency instanceof RecyclerView) {
            if (((RecyclerView) dependency).computeVerticalScrollOffset() == 0) {
                show = true;
            }
        } else if (dependency instanceof Snackbar.SnackbarLayout) {
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) dependency;
            // Integer division sets the thresholds. For a 200-pixel snackbar, 200/20 = 10, so
            // translationY below 10 counts as shown. In the second test 200/60 = 3, so
            // translationY above 197 counts as gone.
            if (snackbarLayout.getHeight() / 20 > snackbarLayout.getTranslationY()) {
                snackBarShowing = true;
            } else if (snackbarLayout.getHeight() / 60 > snackbarLayout.getHeight() - snackbarLayout.getTranslationY()) {
                if (snackBarShowing) {
                    snackBarShowing = false;
                    if (show) {
                        show = false;
                        // Only a dismissal that follows a shown state, with show set, schedules
                        // the button to reappear 50 ms later.
                        child.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                child.show();
                            }
                        }, 50);
                    }
                }
            }
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Any vertical nested scroll is accepted, so onNestedScroll below receives it.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL ||
                super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Positive dyConsumed means content scrolled down. The hide listener leaves the button
        // INVISIBLE, which a later upward scroll with negative dyConsumed sees as not visible and
        // shows again.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    fab.setVisibility(View.INVISIBLE);
                }
            });
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }
}
