/*
 * Picks RecyclerView layouts by screen geometry, a two-column grid in landscape and a vertical
 * list otherwise, and derives a column count from the screen's shorter side.
 */
package app.dashboard.power;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.OrientationUtil;
import app.device.ScreenUtils;

public class LayoutManagerFactory {

    private static final int SPAN_COUNT = 2;

    public static int getColumnCount(Context context, @DimenRes int dimenResId) {
        float screenWidth = ScreenUtils.getShorterSide();
        float cardWidth = context.getResources().getDimension(dimenResId);

        // Whole cards across the shorter side, minus one: 1080 / 300 = 3.6 truncates to 3, giving
        // 2; a card wider than half that side gives 0 or less.
        return ((int) (screenWidth / cardWidth) - 1);
    }

    public static LinearLayoutManager createLayoutManager(Activity activity) {
        LinearLayoutManager layoutManager;
        if (OrientationUtil.getActivityOrientation(activity) == OrientationUtil.Orientation.LANDSCAPE) {
            layoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        } else {
            layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
        }
        return layoutManager;
    }
}
