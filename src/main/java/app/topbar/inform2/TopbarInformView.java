/*
 * Shows a top-bar notice for a PolygonPoi, and wires its close, confirm, cancel and minimize
 * buttons to InformActions reports. bindViews stores the inflated layout's child views in fields.
 * setInformStatus and updateInformStatus both read those fields, so bindViews must run before
 * either of them. setInformStatus does the full fill-in for a new status: speed limit, last-notify
 * label, colors taken from the POI type's marker style, rating, direction and distance.
 * updateInformStatus then refreshes only the arrow direction and the distance text. Each override
 * first calls the superclass method.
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

import app.analytics.screen2.AnalyticsScreen;
import app.device.DistanceFormatter;
import app.device.TextHelper;
import app.log2.AppLogger;
import app.poi.PoiType;
import app.poi.hud.PoiIconInfo;
import app.poi.hud.PoiMappingsKt;
import x.c.e.v.g.analytics.InformActions;
import app.poi.model.types.PolygonPoi;
import app.topbar.inform.TopBarInformView;
import app.util4.LastNotifyUtils;

public class TopbarInformView extends TopBarInformView<PolygonPoi>
{
    private TextView distanceText;
    private TextView distanceUnitText;
    private TextView lastNotifyValue;
    private TextView lastNotifyText;

    private Arrow arrow;
    private View ratingView;
    private StarsView starsView;
    private ImageView poiImage;
    private SpeedLimitView speedLimitView;
    private CardView cardView;

    private View timeLayout;
    private RelativeLayout distanceTimeLayout;

    public TopbarInformView(Context context)
    {
        super(context);
    }

    private boolean isSupportedPoi(PoiType poiType)
    {
        return !(poiType instanceof PoiType.AreaPoiType.TunnelPoiType
                || poiType instanceof PoiType.AreaPoiType.RadarPoiType
                || poiType instanceof PoiType.AreaPoiType.BoundaryPoiType);
    }

    @Override
    public int getMultiWindowLayoutId()
    {
        return R.layout.topbar_inform_multiwindow_layout;
    }

    @Override
    public void bindViews()
    {
        super.bindViews();
        // Sets the inherited distanceFormat to round up instead of to nearest. With one decimal
        // place, 1.21 would show as 1.3, so the shown distance is never below the real one.
        distanceFormat.setRoundingMode(RoundingMode.CEILING);

        // The close button is not kept in a field. Its listener reports the close with the current
        // status and the screen type taken from screenTypeOfClose.
        inflatedView.findViewById(R.id.topbarInformCloseButton).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                InformActions.closeInform(getInformStatus(), screenTypeOfClose(TopbarInformView.this));
            }
        });

        // Confirming hides the action buttons through onConfirmClicked before the confirm is
        // reported.
        confirmButton = (ImageView) inflatedView.findViewById(R.id.topbarInformConfirmButton);
        confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onConfirmClicked(TopbarInformView.this);
                InformActions.confirm(getInformStatus(), screenTypeOfConfirm(TopbarInformView.this));
            }
        });

        // The cancel button is assigned here because its listener is attached below.
        cancelButton = (ImageView) inflatedView.findViewById(R.id.topbarInformCancelButton);

        // findViewById returns null when the inflated layout has no view with this id.
        // hideActionButtons checks lowLayout for null and then hides the two buttons one by one
        // instead.
        lowLayout = (RelativeLayout) inflatedView.findViewById(R.id.topbar_inform_relative_layout_low);
        minimizeButton = (RelativeLayout) inflatedView.findViewById(R.id.topbar_inform_minimize_button);
        // Both listeners are method references to the private handlers at the end of the class.
        minimizeButton.setOnClickListener(this::onMinimizeClick);
        cancelButton.setOnClickListener(this::onCancelClick);

        // Every remaining field is looked up here. A missing id leaves the field null, which fails
        // later when setInformStatus or updateInformStatus uses it.
        ratingView = inflatedView.findViewById(R.id.topbar_inform_poi_rating);
        poiImage = (ImageView) inflatedView.findViewById(R.id.topbar_inform_poi_image);
        distanceText = (TextView) inflatedView.findViewById(R.id.topbar_inform_distance_tv);
        distanceUnitText = (TextView) inflatedView.findViewById(R.id.topbar_inform_distance_unit_tv);
        lastNotifyValue = (TextView) inflatedView.findViewById(R.id.topbar_inform_last_notify_value);
        lastNotifyText = (TextView) inflatedView.findViewById(R.id.topbar_inform_last_notify_text);
        arrow = (Arrow) inflatedView.findViewById(R.id.topbar_inform_arrow_view);
        speedLimitView = (SpeedLimitView) inflatedView.findViewById(R.id.topbar_inform_speedLimit);
        timeLayout = inflatedView.findViewById(R.id.topbar_inform_time_layout);
        distanceTimeLayout = (RelativeLayout) inflatedView.findViewById(R.id.topbar_inform_distance_time_layout);
        cardView = (CardView) inflatedView.findViewById(R.id.topbar_inform_container);
        starsView = (StarsView) inflatedView.findViewById(R.id.starsView);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.topbar_inform_layout;
    }

    @Override
    public void onDayMode()
    {

    }

    @Override
    public void onNightMode()
    {

    }

    @Override
    public void updateInformStatus(PolygonPoi informStatus)
    {
        super.updateInformStatus(informStatus);
        // Runs on each update. Only the direction and distance change here; colors and labels stay
        // as setInformStatus left them. The number and the unit are both formatted from the same
        // getDistance() value, so they stay consistent with each other.
        arrow.setDirection(informStatus.getCourse());

        TextHelper.setTextIfChanged(distanceText, DistanceFormatter.INSTANCE.formatDistanceValue(getContext(), informStatus.getDistance()));
        TextHelper.setTextIfChanged(distanceUnitText, DistanceFormatter.INSTANCE.getDistanceUnit(getContext(), informStatus.getDistance()));
        // Logs the POI type's debug name on every update.
        AppLogger.logDebug("NewInform  showInfo text = " + informStatus.getPoiType().getDebugName());
    }

    @Override
    public void setInformStatus(PolygonPoi informStatus)
    {
        super.setInformStatus(informStatus);

        // A positive limit is drawn and shown. Zero or a negative value hides the view with GONE,
        // so it takes no layout space.
        if (informStatus.getSpeedLimit() > 0)
        {
            speedLimitView.setSpeedLimit(informStatus.getSpeedLimit());
            speedLimitView.setVisibility(VISIBLE);
        }
        else
        {
            speedLimitView.setVisibility(View.GONE);
        }

        // The rating row is hidden for every status, even though starsView is still filled further
        // down.
        ratingView.setVisibility(View.GONE);

        // The time block is hidden, and the distance block is centered vertically in the space it
        // frees.
        timeLayout.setVisibility(View.GONE);
        ((RelativeLayout.LayoutParams) distanceTimeLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);

        long lastNotify = informStatus.getLastNotify();
        // LastNotifyUtils fills both last-notify text views from the timestamp, using the
        // application context.
        LastNotifyUtils.updateLastNotifyLabel(App.getContext(), lastNotify, lastNotifyValue, lastNotifyText);

        // The marker style for the POI type supplies the icon drawable and the color resources.
        // resolveColor turns each color resource into an ARGB int for the current context.
        PoiIconInfo iconInfo = PoiMappingsKt.getMarkerStyle(informStatus.getPoiType());
        int drawableId = iconInfo.getDrawableId();
        int backgroundColor = KotlinExtensionsKt.resolveColor(iconInfo.getPoiIconResources().getColorNotificationBackground(), context);
        int textColor = KotlinExtensionsKt.resolveColor(iconInfo.getPoiIconResources().getIconTint(), context);

        // The card uses the notification background color. The icon's drawn pixels are tinted with
        // that same color through SRC_ATOP, and its background is tinted with the icon tint. The
        // icon therefore appears cut out of a badge in the text color.
        cardView.setCardBackgroundColor(backgroundColor);

        poiImage.setImageResource(drawableId);
        poiImage.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        poiImage.setBackgroundTintList(KotlinExtensionsKt.colorStateList(iconInfo.getPoiIconResources().getIconTint(), context));

        // The icon tint serves as the foreground color for the arrow and all four texts.
        arrow.setColor(textColor);
        distanceText.setTextColor(textColor);
        distanceUnitText.setTextColor(textColor);
        lastNotifyValue.setTextColor(textColor);
        lastNotifyText.setTextColor(textColor);

        starsView.setRating(informStatus.getRating());
        // Empty stars get the text color at alpha 128. For example, text color 0xFFFFFFFF gives
        // 0x80FFFFFF, which is about half opacity.
        starsView.setEmptyTint(Color.argb(128, Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
        starsView.setFilledTint(textColor);

        // Direction and distance are set here too, so a new status appears complete before its
        // first updateInformStatus().
        arrow.setDirection(informStatus.getCourse());
        TextHelper.setTextIfChanged(distanceText, DistanceFormatter.INSTANCE.formatDistanceValue(getContext(), informStatus.getDistance()));
        TextHelper.setTextIfChanged(distanceUnitText, DistanceFormatter.INSTANCE.getDistanceUnit(getContext(), informStatus.getDistance()));
    }

    /**
     * screenTypeOfClose and screenTypeOfConfirm both just return the view's getScreenType(). The
     * listeners in bindViews call them.
     */
    public static AnalyticsScreen screenTypeOfClose(TopbarInformView $this)
    {
        return $this.getScreenType();
    }

    public static void onConfirmClicked(TopbarInformView $this)
    {
        $this.hideActionButtons();
    }

    public static AnalyticsScreen screenTypeOfConfirm(TopbarInformView $this)
    {
        return $this.getScreenType();
    }

    /**
     * Prefers to hide the whole lower layout. The layout is looked up in bindViews and can be
     * null. Otherwise it makes the two buttons INVISIBLE, which keeps their space in the layout.
     */
    private void hideActionButtons()
    {
        if (lowLayout != null)
        {
            lowLayout.setVisibility(View.GONE);
        }
        else
        {
            confirmButton.setVisibility(INVISIBLE);
            cancelButton.setVisibility(INVISIBLE);
        }
    }

    private void onMinimizeClick(View view)
    {
        // Minimizing only reports the action; no view changes here.
        InformActions.minimize(getInformStatus(), getScreenType());
    }

    private void onCancelClick(View view)
    {
        // Cancel hides the buttons before reporting, in the same order as confirm.
        hideActionButtons();
        InformActions.cancel(getInformStatus(), getScreenType());
    }
}
