/*
 * Keeps a view clear of two sliding panels inside a CoordinatorLayout. When the POI button bar
 * moves, the child is lifted by the bar's visible height; when the landscape navigation panel
 * slides, the child's width is narrowed by that panel's width or restored to the full parent
 * width.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.views.AnimatedViewLandscapeNavi;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.poibuttons.FloatingLayoutPoiButtonsView;

public class AnchorBehaviorHorizontal extends CoordinatorLayout.Behavior<View> {

    /**
     * Static, so the last parent width and the full-width flag are shared by every instance of
     * this behavior.
     */
    private static int layoutWidth;
    private static boolean fullWidth = true;
    final Object lock = new Object();

    public AnchorBehaviorHorizontal() {
        super();
    }

    public AnchorBehaviorHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return (dependency instanceof AnimatedViewLandscapeNavi) || (dependency instanceof FloatingLayoutPoiButtonsView);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        layoutWidth = parent.getWidth();
        if (dependency instanceof FloatingLayoutPoiButtonsView) {
            synchronized (lock) {
                // Example: a 120 px bar at translation 0 lifts the child to -120; slid fully down
                // to 120 it gives 0, and min keeps the child from ever moving down.
                child.setTranslationY(Math.min(dependency.getTranslationY() - dependency.getHeight(), 0));
                return true;
            }
        }

        if (dependency instanceof AnimatedViewLandscapeNavi) {
            synchronized (lock) {
                float translationX = Math.min(0, dependency.getTranslationX() - parent.findViewById(R.id.animated_view_landscape_navi).getWidth());

                // fullWidth stops repeated zero offsets from re-requesting layout once the full
                // width is restored; every non-zero offset resizes again.
                if (translationX == 0 && !fullWidth) {
                    child.getLayoutParams().width = layoutWidth;
                    fullWidth = true;

                    child.requestLayout();
                } else if (translationX != 0) {
                    child.getLayoutParams().width = layoutWidth - parent.findViewById(R.id.animated_view_landscape_navi).getWidth();
                    fullWidth = false;

                    child.requestLayout();
                }

                return true;
            }
        }

        return false;
    }
}
