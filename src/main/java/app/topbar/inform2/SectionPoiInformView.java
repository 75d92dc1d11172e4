/*
 * Panel for a SectionPoi. It shows a message line with either the section length or a finish text,
 * a single distance text with its unit, an optional speed limit, a direction arrow, and buttons.
 * Unlike PoiInformView, setInformStatus passes all styling to updateInformStatus, so each refresh
 * looks up the marker style again and recolours everything. Confirm and cancel are hidden on bind,
 * and the lower row follows the POI's action state.
 */
package app.topbar.inform2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.math.RoundingMode;

import pl.lorletix.libraries.actions.utils.fonts.FontsTypefaceSpan;
import pl.lorletix.libraries.uicomponents.views.SpeedLimitView;
import pl.lorletix.libraries.utils.kotlin.KotlinExtensionsKt;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.Arrow;
import pl.lorletix.pelnodex.mobi.android.core.R;

import app.device.DistanceFormatter;
import app.device.TextHelper;
import app.log2.AppLogger;
import app.poi.hud.PoiIconInfo;
import app.poi.hud.PoiMappingsKt;
import app.poi.model.types.MinimizeState;
import app.poi.model.types.SectionPoi;
import x.c.e.v.g.analytics.InformActions;
import app.topbar.inform.TopBarInformView;

public class SectionPoiInformView extends TopBarInformView<SectionPoi> {

    private CardView cardView;
    /**
     * Bold face applied to the length part of the message.
     */
    private Typeface typeface = Typeface.create("sans-serif", Typeface.BOLD);
    private TextView messageView;
    private TextView distanceValueView;
    private Arrow arrowView;
    private ImageView iconView;
    private SpeedLimitView speedLimitView;
    private TextView distanceView;
    /**
     * Size and colour for the length span, read once per instance from the application context.
     */
    private int lengthSizePx = (int) App.getContext().getResources().getDimension(R.dimen.section_poi_length_size);
    private int lengthColor = App.getContext().getResources().getColor(R.color.lipstick, null);

    public SectionPoiInformView(Context context) {
        super(context);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Rounds the section length upward in kilometres; see setSectionPoiLength.
        distanceFormat.setRoundingMode(RoundingMode.CEILING);

        inflatedView.findViewById(R.id.topbarInformCloseButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformActions.closeInform(getInformStatus(), getScreenType());
            }
        });
        // Reports the confirm first, then hides the lower row; without a lowLayout nothing is
        // hidden.
        confirmButton = (ImageView) inflatedView.findViewById(R.id.topbarInformConfirmButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformActions.confirm(getInformStatus(), getScreenType());
                hideLowLayout();
            }
        });

        minimizeButton = (RelativeLayout) inflatedView.findViewById(R.id.topbar_inform_minimize_button);

        minimizeButton.setOnClickListener(this::onMinimizeClicked);

        cancelButton = (ImageView) inflatedView.findViewById(R.id.topbarInformCancelButton);

        speedLimitView = (SpeedLimitView) inflatedView.findViewById(R.id.topbar_inform_speedLimit);

        lowLayout = (RelativeLayout) inflatedView.findViewById(R.id.topbar_inform_relative_layout_low);
        iconView = (ImageView) inflatedView.findViewById(R.id.bar_info_icon);
        // The second lookup replaces the first, so iconView is the topbar_inform_poi_image view.
        iconView = (ImageView) inflatedView.findViewById(R.id.topbar_inform_poi_image);
        distanceValueView = (TextView) inflatedView.findViewById(R.id.topbar_inform_distance_tv);
        // Holds the unit text view, but it is only recoloured; updateInformStatus writes value and
        // unit together into distanceValueView.
        distanceView = (TextView) inflatedView.findViewById(R.id.topbar_inform_distance_unit_tv);
        messageView = (TextView) inflatedView.findViewById(R.id.topbar_inform_message);
        arrowView = (Arrow) inflatedView.findViewById(R.id.topbar_inform_arrow_view);
        speedLimitView = (SpeedLimitView) inflatedView.findViewById(R.id.topbar_inform_speedLimit);
        cardView = (CardView) inflatedView.findViewById(R.id.topbar_inform_container);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformActions.cancel(getInformStatus(), getScreenType());
                hideLowLayout();
            }
        });

        // Confirm and cancel start INVISIBLE, and nothing in this class makes them visible again.
        hideButtons();
    }

    /**
     * Unlike PoiInformView there is no fallback; without a lowLayout this does nothing.
     */
    private void hideLowLayout() {
        if (lowLayout != null) {
            lowLayout.setVisibility(GONE);
        }
    }

    private void hideButtons() {
        confirmButton.setVisibility(INVISIBLE);
        cancelButton.setVisibility(INVISIBLE);
    }

    private void onMinimizeClicked(View view) {
        InformActions.minimize(getInformStatus(), getScreenType());
    }

    private void showLowLayout() {
        if (lowLayout != null) {
            lowLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public int getMultiWindowLayoutId() {
        return R.layout.topbar_section_poi_multiwindow_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.topbar_section_poi_layout;
    }

    /**
     * A completed section shows the finish text. Otherwise the length in metres is divided by 1000
     * and rounded up, so 2340 becomes "2.4" followed by the km string; the full text is the length
     * label, a space and that value, with the value passed as the part to style.
     */
    private void setSectionPoiLength(SectionPoi sectionPoi) {
        Spannable finalTime;
        if (sectionPoi.isCompleted()) {
            finalTime = new SpannableString(inflatedView.getResources().getString(R.string.mp3_section_speed_camera_finish));
        } else {
            double mDistanceResult = sectionPoi.getSectionLength();
            String length = distanceFormat.format(mDistanceResult / 1000) + getContext().getString(R.string.km);
            finalTime = TextHelper.spanBuilder(getContext().getString(R.string.length) + " " + length).addTypeface(new FontsTypefaceSpan("", typeface, lengthSizePx, lengthColor), length).build();
        }
        TextHelper.setSpannedIfChanged(messageView, finalTime);
        // The message line is GONE whenever the built text is empty.
        messageView.setVisibility(finalTime.toString().isEmpty() ? GONE : VISIBLE);
    }


    /**
     * Redraws everything on every call: the base visibility, the message, the marker-style
     * colours, the speed limit, the arrow and the distance. A speed limit of 0 or below hides its
     * view, and the value and unit are joined with no space, as in "350m".
     */
    @Override
    public void updateInformStatus(SectionPoi informStatus) {
        super.updateInformStatus(informStatus);
        setSectionPoiLength(informStatus);

        PoiIconInfo iconInfo = PoiMappingsKt.getMarkerStyle(informStatus.getPoiType());

        int image = iconInfo.getDrawableId();
        int color = KotlinExtensionsKt.resolveColor(iconInfo.getPoiIconResources().getColorNotificationBackground(), context);
        int textColor = KotlinExtensionsKt.resolveColor(iconInfo.getPoiIconResources().getIconTint(), context);

        cardView.setCardBackgroundColor(color);


        iconView.setImageResource(image);
        iconView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        iconView.setBackgroundTintList(KotlinExtensionsKt.colorStateList(iconInfo.getPoiIconResources().getIconTint(), context));

        arrowView.setColor(textColor);
        distanceValueView.setTextColor(textColor);
        distanceView.setTextColor(textColor);
        messageView.setTextColor(textColor);

        if (informStatus.getSpeedLimit() > 0) {
            speedLimitView.setSpeedLimit(informStatus.getSpeedLimit());
            speedLimitView.setVisibility(VISIBLE);
        } else {
            speedLimitView.setVisibility(GONE);
        }

        arrowView.setDirection(informStatus.getCourse());
        String distance = DistanceFormatter.INSTANCE.formatDistanceValue(getContext(), informStatus.getDistance()) +
                DistanceFormatter.INSTANCE.getDistanceUnit(getContext(), informStatus.getDistance());
        TextHelper.setTextIfChanged(distanceValueView, distance);

        // This uses the same condition the base applyActionVisibility uses for lowLayout, so the
        // two stay in agreement.
        if (informStatus.getAction() == MinimizeState.USER_ACTION_ENABLED) {
            showLowLayout();
        } else {
            hideLowLayout();
        }

        AppLogger.logDebug("NewInform  showInfo text = " + informStatus.getPoiType().getDebugName());
    }

    /**
     * The base stores the POI and applies visibility, then the full update runs, so applyStatus
     * runs twice on the first show.
     */
    @Override
    public void setInformStatus(SectionPoi informStatus) {
        super.setInformStatus(informStatus);
        updateInformStatus(informStatus);
    }

    /**
     * Day and night need no change here, because colours come from the marker style.
     */
    @Override
    public void onNightMode() {

    }

    @Override
    public void onDayMode() {

    }
}
