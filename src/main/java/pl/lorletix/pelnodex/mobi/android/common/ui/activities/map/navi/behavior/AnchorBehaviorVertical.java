/*
 * Moves a view upward to stay above the vertical navigation panel and the POI button bar in a
 * CoordinatorLayout, and when map moving is enabled also shifts the map view by part of the same
 * offset. The offsetApplied flag links the two branches: while it is set by the button bar,
 * navigation panel updates are skipped, so the bar's placement wins.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.views.AnimatedViewVertical;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.poibuttons.FloatingLayoutPoiButtonsView;

public class AnchorBehaviorVertical extends CoordinatorLayout.Behavior<View> {

    final Object lock = new Object();
    /**
     * Set only by the button-bar branch; true whenever the bar's translation differs from its
     * height.
     */
    private boolean offsetApplied;
    private View mapView;

    public AnchorBehaviorVertical() {
        super();
    }

    public AnchorBehaviorVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return (dependency instanceof AnimatedViewVertical) || (dependency instanceof FloatingLayoutPoiButtonsView);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AnimatedViewVertical && !offsetApplied) {
            synchronized (lock) {

                float translationY = dependency.getTranslationY() - dependency.getHeight();

                child.setTranslationY(Math.min(0, translationY));
                // The lookup is cached; once found, the map keeps being moved on later calls
                // without re-reading the setting.
                if (mapView == null && AppConfig.getInstance().getSettings().isMapMovingEnabled()) {
                    mapView = findMapView(parent);
                }

                if (mapView != null) {
                    // The map follows at 70%: a panel offset of -200 moves the child by -200 and
                    // the map by -140.
                    mapView.setTranslationY(Math.min(0, translationY * 0.7f));
                }
                return true;

            }
        }

        if (dependency instanceof FloatingLayoutPoiButtonsView) {
            synchronized (lock) {
                float translationY = dependency.getTranslationY() - dependency.getHeight();

                offsetApplied = (translationY != 0);
                // The child is placed at least the navigation panel's height up, or higher if the
                // bar needs more room.
                child.setTranslationY(Math.min(translationY, -parent.findViewById(R.id.animated_view_vertical_navi).getHeight()));
                return true;
            }
        }
        return false;
    }

    /**
     * Searches upward: each ancestor above the given parent is searched by id and the first match
     * is returned; null comes back once the parent chain reaches something that is not a View.
     */
    private View findMapView(ViewGroup parent) {
        Object object = parent.getParent();
        if (object != null && (object instanceof View)) {
            View parentParent = (View) object;
            View mapView = parentParent.findViewById(R.id.map_mapView);
            if (mapView != null) {
                return mapView;
            } else if (parentParent instanceof ViewGroup) {
                return findMapView((ViewGroup) parentParent);
            }
        }
        return null;
    }
}
