package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the map tutorial pages (activity_tutorial_map); MapTutorialActivity moves it page by
 * page.
 */
public class MapboxTutorialViewPager extends ViewPager {

    public MapboxTutorialViewPager(Context context) {
        super(context);
    }

    public MapboxTutorialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
