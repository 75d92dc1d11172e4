/*
 * Panel for a UserPoi. It binds its layout's distance, arrow, rating, last-notification and button
 * views, colours them from the POI type's marker style, and forwards taps to InformActions along
 * with the stored POI and the screen. setInformStatus does the full setup once per POI, while
 * updateInformStatus refreshes only the direction and distance. Day and night callbacks do
 * nothing, so the colours come only from the POI type.
 */
package app.topbar.inform2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.math.RoundingMode;

import pl.lorletix.libraries.uicomponents.views.SpeedLimitView;
import pl.lorletix.libraries.uicomponents.views.StarsView;
import pl.lorletix.libraries.utils.kotlin.KotlinExtensionsKt;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.Arrow;
import pl.lorletix.pelnodex.mobi.android.core.R;

import app.device.DistanceFormatter;
import app.device.TextHelper;
import app.log2.AppLogger;
import app.poi.hud.PoiIconInfo;
import app.poi.hud.PoiMappingsKt;
import app.poi.model.types.UserPoi;
import x.c.e.v.g.analytics.InformActions;
import app.topbar.inform.TopBarInformView;
import app.util4.LastNotifyUtils;

public class PoiInformView extends TopBarInformView<UserPoi> {
    private TextView distanceView;
    private View ratingView;
    private ImageView poiImageView;
    private Arrow arrowView;
    private SpeedLimitView speedLimitView;
    private StarsView starsView;
    private View timeLayout;
    private TextView distanceUnitView;
    private TextView lastNotifyValueView;
    private TextView lastNotifyTextView;
    private CardView cardView;

    public PoiInformView(Context context) {
        super(context);
    }

    /**
     * Runs from the base inflate, so inflatedView is set. The close, confirm, cancel and minimize
     * views are used without null checks, so both layouts must contain them.
     */
    @Override
    public void bindViews() {
        super.bindViews();
        // Makes distanceFormat round upward, so 1.21 becomes "1.3".
        distanceFormat.setRoundingMode(RoundingMode.CEILING);

        inflatedView.findViewById(R.id.topbarInformCloseButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformActions.closeInform(getInformStatus(), getScreenType());
            }
        });
        confirmButton = (ImageView) inflatedView.findViewById(R.id.topbarInformConfirmButton);
        // Hides the buttons first, then reports the confirm for the stored POI.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLowLayout();
                InformActions.confirm(getInformStatus(), getScreenType());
            }
        });
        cancelButton = (ImageView) inflatedView.findViewById(R.id.topbarInformCancelButton);
        // Bound here so that the base applyActionVisibility can toggle it; this field may be null
        // if the layout lacks the row.
        lowLayout = (RelativeLayout) inflatedView.findViewById(R.id.topbar_inform_relative_layout_low);

        minimizeButton = (RelativeLayout) inflatedView.findViewById(R.id.topbar_inform_minimize_button);

        minimizeButton.setOnClickListener(this::onMinimizeClicked);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLowLayout();
                InformActions.cancel(getInformStatus(), getScreenType());
            }
        });

        ratingView = inflatedView.findViewById(R.id.topbar_inform_poi_rating);
        poiImageView = (ImageView) inflatedView.findViewById(R.id.topbar_inform_poi_image);
        distanceView = (TextView) inflatedView.findViewById(R.id.topbar_inform_distance_tv);
        distanceUnitView = (TextView) inflatedView.findViewById(R.id.topbar_inform_distance_unit_tv);
        lastNotifyValueView = (TextView) inflatedView.findViewById(R.id.topbar_inform_last_notify_value);
        lastNotifyTextView = (TextView) inflatedView.findViewById(R.id.topbar_inform_last_notify_text);
        arrowView = (Arrow) inflatedView.findViewById(R.id.topbar_inform_arrow_view);
        speedLimitView = (SpeedLimitView) inflatedView.findViewById(R.id.topbar_inform_speedLimit);
        timeLayout = inflatedView.findViewById(R.id.topbar_inform_time_layout);
        cardView = (CardView) inflatedView.findViewById(R.id.topbar_inform_container);
        starsView = (StarsView) inflatedView.findViewById(R.id.starsView);
    }

    /**
     * Hides the whole lower row when the layout has one; otherwise only the two buttons become
     * INVISIBLE and keep their space.
     */
    private void hideLowLayout() {
        if (lowLayout != null) {
            lowLayout.setVisibility(GONE);
        } else {
            confirmButton.setVisibility(INVISIBLE);
            cancelButton.setVisibility(INVISIBLE);
        }
    }


    @Override
    public int getMultiWindowLayoutId() {
        return R.layout.topbar_inform_multiwindow_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.topbar_inform_layout;
    }


    /**
     * Runs the base visibility update first, then redraws only the course arrow and the distance
     * value and unit.
     */
    @Override
    public void updateInformStatus(final UserPoi informStatus) {
        super.updateInformStatus(informStatus);
        arrowView.setDirection(informStatus.getCourse());
        TextHelper.setTextIfChanged(distanceView, DistanceFormatter.INSTANCE.formatDistanceValue(getContext(), informStatus.getDistance()));
        TextHelper.setTextIfChanged(distanceUnitView, DistanceFormatter.INSTANCE.getDistanceUnit(getContext(), informStatus.getDistance()));


        AppLogger.logDebug("NewInform  showInfo text = " + informStatus.getPoiType().getDebugName());
    }

    /**
     * Full setup for a newly shown POI: the base stores it and applies visibility, then the speed
     * limit is hidden and the rating and time rows are shown. Because it does not call
     * updateInformStatus, the direction and distance are also set here at the end.
     */
    @Override
    public void setInformStatus(UserPoi informStatus) {
        super.setInformStatus(informStatus);
        speedLimitView.setVisibility(View.GONE);
        ratingView.setVisibility(View.VISIBLE);
        timeLayout.setVisibility(View.VISIBLE);
        long timestamp = informStatus.getLastNotify();
        LastNotifyUtils.updateLastNotifyLabel(App.getContext(), timestamp, lastNotifyValueView, lastNotifyTextView);
        // The POI type selects the drawable, the card background colour and the tint used for icon
        // and text.
        PoiIconInfo iconInfo = PoiMappingsKt.getMarkerStyle(informStatus.getPoiType());

        int image = iconInfo.getDrawableId();
        int color = KotlinExtensionsKt.resolveColor(iconInfo.getPoiIconResources().getColorNotificationBackground(), context);
        int textColor = KotlinExtensionsKt.resolveColor(iconInfo.getPoiIconResources().getIconTint(), context);

        cardView.setCardBackgroundColor(color);


        poiImageView.setImageResource(image);
        // SRC_ATOP paints the icon's opaque pixels in the card colour, while its background takes
        // the tint colour.
        poiImageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        poiImageView.setBackgroundTintList(KotlinExtensionsKt.colorStateList(iconInfo.getPoiIconResources().getIconTint(), context));

        arrowView.setColor(textColor);
        distanceView.setTextColor(textColor);
        distanceUnitView.setTextColor(textColor);
        lastNotifyValueView.setTextColor(textColor);
        lastNotifyTextView.setTextColor(textColor);

        starsView.setRating(informStatus.getRating());

        // Empty stars use the text tint at alpha 128, about half opacity; for example, 0xFFFFFFFF
        // becomes 0x80FFFFFF.
        starsView.setEmptyTint(Color.argb(128, Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
        starsView.setFilledTint(textColor);

        arrowView.setDirection(informStatus.getCourse());
        TextHelper.setTextIfChanged(distanceView, DistanceFormatter.INSTANCE.formatDistanceValue(getContext(), informStatus.getDistance()));
        TextHelper.setTextIfChanged(distanceUnitView, DistanceFormatter.INSTANCE.getDistanceUnit(getContext(), informStatus.getDistance()));

    }

    /**
     * Reports the minimize for the stored POI; the panel changes only when a later status applies
     * the new action state.
     */
    private void onMinimizeClicked(View view) {
        InformActions.minimize(getInformStatus(), getScreenType());
    }

    @Override
    public void onNightMode() {

    }

    @Override
    public void onDayMode() {

    }
}
