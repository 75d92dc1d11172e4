/*
 * Shows a top-bar notice for a RoadPoiInform: distance, direction arrow, name, subtitle, an
 * optional road-mark badge, colors from the POI type's marker style, and a countdown progress bar.
 * bindViews stores the child views and attaches the close listener, which reports through
 * InformActions. setInformStatus does the full setup for a new status. The repeated
 * updateInformStatus calls refresh only distance, direction and progress.
 */
package app.topbar.inform2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.math.RoundingMode;

import pl.lorletix.libraries.utils.kotlin.KotlinExtensionsKt;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.Arrow;
import pl.lorletix.pelnodex.mobi.android.core.R;

import kotlin.Pair;

import app.analytics.screen2.AnalyticsScreen;
import app.device.DistanceFormatter;
import app.device.TextHelper;
import x.c.e.v.g.analytics.InformActions;
import app.poi.model.types.RoadMark;
import app.poi.model.types.RoadPoiInform;
import app.poi.hud.PoiIconInfo;
import app.poi.hud.PoiMappingsKt;
import app.topbar.inform.TopBarInformView;

public class TopbarUndercoverView extends TopBarInformView<RoadPoiInform>
{
    private TextView distanceText;
    private TextView distanceUnitText;
    private TextView undercoverNameText;
    private TextView undercoverSubtitleText;
    private ProgressBar progressBar;

    private Arrow arrow;
    private ImageView poiImage;
    private TextView roadmarkText;
    private CardView cardView;
    private TextView closeText;

    public TopbarUndercoverView(Context context)
    {
        super(context);
    }

    @Override
    public int getMultiWindowLayoutId()
    {
        return R.layout.topbar_undercover_multiwindow_layout;
    }

    @Override
    public void bindViews()
    {
        super.bindViews();
        // Distances round up, as in the other distance views. With one decimal place, 1.21 would
        // show as 1.3.
        distanceFormat.setRoundingMode(RoundingMode.CEILING);
        // The close button is not stored. Its listener reports the current status with the screen
        // type from screenTypeOf.
        inflatedView.findViewById(R.id.topbarInformCloseButton).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                InformActions.closeInform(getInformStatus(), screenTypeOf(TopbarUndercoverView.this));
            }
        });

        poiImage = (ImageView) inflatedView.findViewById(R.id.topbar_inform_poi_image);
        distanceText = (TextView) inflatedView.findViewById(R.id.topbar_inform_distance_tv);
        distanceUnitText = (TextView) inflatedView.findViewById(R.id.topbar_inform_distance_unit_tv);
        undercoverNameText = (TextView) inflatedView.findViewById(R.id.topbar_inform_undercover_name_tv);
        undercoverSubtitleText = (TextView) inflatedView.findViewById(R.id.topbar_inform_undercover_subtitle);
        roadmarkText = (TextView) inflatedView.findViewById(R.id.topbar_inform_undercover_roadmark);
        arrow = (Arrow) inflatedView.findViewById(R.id.topbar_inform_arrow_view);
        progressBar = (ProgressBar) inflatedView.findViewById(R.id.topbar_inform_progress);
        cardView = (CardView) inflatedView.findViewById(R.id.topbar_inform_container);
        closeText = (TextView) inflatedView.findViewById(R.id.topbar_inform_close_text);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.topbar_undercover_layout;
    }

    @Override
    public void onDayMode()
    {

    }

    @Override
    public void onNightMode()
    {

    }

    /**
     * Called repeatedly. The bar fills as getCloseInformState() falls. Example: max 20 gives 1 at
     * value 20 and 16 at value 5.
     */
    @Override
    public void updateInformStatus(RoadPoiInform informStatus)
    {
        super.updateInformStatus(informStatus);
        TextHelper.setTextIfChanged(distanceText, DistanceFormatter.INSTANCE.formatDistanceValue(getContext(), informStatus.getDistance()));
        TextHelper.setTextIfChanged(distanceUnitText, DistanceFormatter.INSTANCE.getDistanceUnit(getContext(), informStatus.getDistance()));
        arrow.setDirection(informStatus.getCourse());
        progressBar.setProgress(Math.abs(progressBar.getMax() - informStatus.getCloseInformState()) + 1);
    }

    @Override
    public void setInformStatus(RoadPoiInform informStatus)
    {
        super.setInformStatus(informStatus);

        // The description pair holds the subtitle text first and an optional road mark second. An
        // empty subtitle still gets its text set, but the view is hidden with GONE.
        Pair<String, RoadMark> roadMarkInfo = informStatus.getDescription();
        TextHelper.setTextIfChanged(undercoverSubtitleText, roadMarkInfo.getFirst());
        undercoverSubtitleText.setVisibility(roadMarkInfo.getFirst().isEmpty() ? View.GONE : View.VISIBLE);

        // A road mark shows a badge. Its background drawable and text color come from the mark's
        // color, and its text is the road symbol. With no road mark, the badge is removed from the
        // layout.
        if (roadMarkInfo.getSecond() != null)
        {
            roadmarkText.setVisibility(View.VISIBLE);
            roadmarkText.setBackgroundResource(roadMarkInfo.getSecond().getColor().getDrawable());
            roadmarkText.setTextColor(roadMarkInfo.getSecond().getColor().getTextColorInt(context));
            roadmarkText.setText(roadMarkInfo.getSecond().getRoadSymbol());
        }
        else
        {
            roadmarkText.setVisibility(View.GONE);
        }

        // Visibility is decided here from whether the name is empty. The text itself is set
        // further down, after the colors.
        undercoverNameText.setVisibility(informStatus.getText().isEmpty() ? View.GONE : View.VISIBLE);

        // The card gets the notification background color. The icon's pixels take that color
        // through SRC_ATOP, and its background takes the icon tint, which is also the color of the
        // arrow and the texts.
        PoiIconInfo iconInfo = PoiMappingsKt.getMarkerStyle(informStatus.getPoiType());
        int drawableId = iconInfo.getDrawableId();
        int backgroundColor = KotlinExtensionsKt.resolveColor(iconInfo.getPoiIconResources().getColorNotificationBackground(), context);
        int textColor = KotlinExtensionsKt.resolveColor(iconInfo.getPoiIconResources().getIconTint(), context);

        cardView.setCardBackgroundColor(backgroundColor);

        poiImage.setImageResource(drawableId);
        poiImage.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        poiImage.setBackgroundTintList(KotlinExtensionsKt.colorStateList(iconInfo.getPoiIconResources().getIconTint(), context));

        arrow.setColor(textColor);
        distanceText.setTextColor(textColor);
        distanceUnitText.setTextColor(textColor);
        undercoverNameText.setTextColor(textColor);
        undercoverSubtitleText.setTextColor(textColor);

        TextHelper.setTextIfChanged(undercoverNameText, informStatus.getText());
        arrow.setDirection(informStatus.getCourse());
        // The maximum is set from the duration before the progress resets to 1, so the first
        // update starts from a fresh bar.
        progressBar.setMax(informStatus.getDuration());
        progressBar.setProgress(1);

        // The distance is also formatted here, so a new status shows a distance before the first
        // updateInformStatus call.
        TextHelper.setTextIfChanged(distanceText, DistanceFormatter.INSTANCE.formatDistanceValue(getContext(), informStatus.getDistance()));
        TextHelper.setTextIfChanged(distanceUnitText, DistanceFormatter.INSTANCE.getDistanceUnit(getContext(), informStatus.getDistance()));
    }

    /**
     * Returns the view's getScreenType(). The close listener in bindViews uses it.
     */
    public static AnalyticsScreen screenTypeOf(TopbarUndercoverView $this)
    {
        return $this.getScreenType();
    }


}
