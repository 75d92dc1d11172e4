/*
 * Shows the next upcoming speed POI below a main alert. Once inflated from XML, the view adds its
 * content layout and caches the image, arrow, distance text and speed-limit child views. bindAlert
 * sets the parts tied to the POI itself: a background chosen by screen type, the icon for its POI
 * type and its speed limit. updateNextPoi refreshes the formatted distance and the arrow's course
 * and distance. Both calls do nothing for a null alert, and both rely on the children cached
 * during inflation.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.alerts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import app.poi.hud.PoiMappingsKt;
import app.poi.model2.SpeedPoi;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AlertViewType;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.Arrow;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.SpeedLimitView;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import app.device.DistanceFormatter;

public class PoiAlertNextView extends LinearLayout {

    private ImageView nextImage;
    private Arrow arrow;
    private TextView distanceText;
    private SpeedLimitView speedLimitView;

    public PoiAlertNextView(Context context) {
        super(context);
    }

    public PoiAlertNextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Content is inflated only here, not in the constructors, so a view built in code without
        // XML inflation keeps null child fields.
        inflateContent(R.layout.poi_alert_next_content);
    }

    private void inflateContent(int contentId) {
        try {
            // Works with any context. Any failure is only logged and leaves the child fields null.
            View view = LayoutInflater.from(getContext()).inflate(contentId, this);
            // Inflating with this as root attaches the content to this view and returns this view,
            // so each lookup searches its children.
            nextImage = (ImageView) view.findViewById(R.id.poiAlert_nextImage);
            arrow = (Arrow) view.findViewById(R.id.poiAlert_nextArrow);
            distanceText = (TextView) view.findViewById(R.id.poiAlert_nextDistance);
            speedLimitView = (SpeedLimitView) view.findViewById(R.id.poiAlert_nextSpeedLimit);
        } catch (Exception e) {
            AppLog.error(e);
        }
    }

    public void bindAlert(AlertViewType viewType, SpeedPoi alert) {
        if (alert != null) {
            int bgRes;
            // Any viewType other than MAP gets the main-screen background.
            if (viewType == AlertViewType.MAP) {
                bgRes = R.drawable.poi_map_next_inform_background;
            } else {
                bgRes = R.drawable.poi_main_next_inform_background;
            }
            // The root layout is looked up on each call rather than cached like the other
            // children.
            findViewById(R.id.poiAlert_nextRootLayout).setBackgroundResource(bgRes);

            int imageRes = PoiMappingsKt.getMarkerStyle(alert.getPoiType()).getDrawableId();
            nextImage.setImageResource(imageRes);

            speedLimitView.setSpeedLimit(alert.getSpeedLimit());
        }
    }

    public void updateNextPoi(SpeedPoi alert) {
        if (alert != null) {
            // getDistance feeds both the formatted text and the arrow, so the arrow switches to
            // its dot form at the same distance values.
            String nextPoiDistance = DistanceFormatter.INSTANCE.formatDistanceWithSpace(getContext(), alert.getDistance());
            distanceText.setText(nextPoiDistance);
            arrow.setDirection(alert.getCourse());
            arrow.setDistance(alert.getDistance());
        }
    }
}
