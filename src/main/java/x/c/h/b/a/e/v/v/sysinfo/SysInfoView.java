/*
 * Declares what the presenter draws: the GPS state, the no-connection message, the speed, the
 * nearest POI's icon, distance, arrow and click action, the route and the recording indicator. The
 * hosting activity comes from ActivityProvider.
 */
package x.c.h.b.a.e.v.v.sysinfo;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.util.Deque;

import app.location.status.StatusHolder;
import app.poi.model2.SpeedPoi;
import app.map.poi.nearest.ActivityProvider;

public interface SysInfoView extends ActivityProvider {

    void showGpsStatus(StatusHolder.Status2 status);

    void setNoConnectionVisibility(boolean visible);

    void setNoConnectionText(int res);

    void showNaviStatus(int speed);

    void setSpeedViewVisibility(boolean visible);

    ImageView getImageView();

    void showPoiName();

    void setPoiDistance(int distance);

    void setPoiViewVisibility(boolean visible);

    void showRecordingIndicator();

    void hideRecordingIndicator();

    void setOnPoiClick(View.OnClickListener onPoiClick);

    void setPoiArrowDirection(int direction);

    /**
     * SysInfoPresenterImpl passes a null bitmap and draws non-advert POIs from resource ids alone.
     */
    void showPoi(@Nullable Bitmap iconBitmap, int iconResource, int iconFlatDrawableRes, int iconTint);

    void showRoute(Deque<SpeedPoi> route);

	void initialize();

    void uninitialize();
}
