/*
 * Shows a top-bar result for a SectionResultPoi: icon, title, subtitle, points, and a progress bar
 * that follows the countdown until the notice closes. setInformStatus fills the content and resets
 * the bar. updateInformStatus then moves the bar from getCloseInformState(). onDayMode and
 * onNightMode switch the card, subtitle and icon colors between inherited day and night color
 * fields.
 */
package app.topbar.inform2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import pl.lorletix.pelnodex.mobi.android.core.R;

import app.poi.model.types.SectionResultPoi;
import app.topbar.inform.TopBarInformView;

public class TopbarResultView extends TopBarInformView<SectionResultPoi>
{
    private TextView subtitleText;
    private TextView pointsText;
    private ImageView poiImage;
    private ProgressBar progressBar;
    private CardView cardView;
    private TextView titleText;

    public TopbarResultView(Context context)
    {
        super(context);
    }

    @Override
    public int getMultiWindowLayoutId()
    {
        return R.layout.topbar_result_multiwindow_layout;
    }

    @Override
    public void bindViews()
    {
        super.bindViews();
        poiImage = (ImageView) inflatedView.findViewById(R.id.topbar_inform_poi_image);
        titleText = (TextView) inflatedView.findViewById(R.id.topbar_inform_title);
        subtitleText = (TextView) inflatedView.findViewById(R.id.topbar_inform_subtitle);
        pointsText = (TextView) inflatedView.findViewById(R.id.topbar_inform_points);
        progressBar = (ProgressBar) inflatedView.findViewById(R.id.topbar_inform_progress);
        cardView = (CardView) inflatedView.findViewById(R.id.topbar_inform_container);

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.topbar_result;
    }

    /**
     * Fills the bar as getCloseInformState() counts down. Example: max 10 gives 1 at value 10, 6 at
     * value 5 and 10 at value 1.
     */
    @Override
    public void updateInformStatus(SectionResultPoi informStatus)
    {
        super.updateInformStatus(informStatus);
        // Math.abs also turns values above the maximum into progress. For example, max 10 and
        // value 12 give 3.
        progressBar.setProgress(Math.abs(progressBar.getMax() - informStatus.getCloseInformState()) + 1);
    }

    @Override
    public void onDayMode()
    {
        cardView.setCardBackgroundColor(whiteColor);
        subtitleText.setTextColor(black87Color);
        poiImage.setColorFilter(blackColor, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onNightMode()
    {
        cardView.setCardBackgroundColor(informBackgroundColor);
        subtitleText.setTextColor(white87Color);
        poiImage.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void setInformStatus(SectionResultPoi informStatus)
    {
        super.setInformStatus(informStatus);
        // The points count goes into a format string resource as its argument.
        pointsText.setText(getContext().getResources().getString(R.string.gamification_bar_info_points_format, informStatus.getPoints()));
        poiImage.setImageResource(informStatus.getIconRes());
        titleText.setText(informStatus.getTitleRes());
        subtitleText.setText(informStatus.getDescriptionRes());
        // The maximum is set before the progress is reset to 1, so later updates measure against
        // this status's duration. A duration of 0 leaves the bar at 0, because ProgressBar clamps
        // progress to its maximum.
        progressBar.setMax(informStatus.getDuration());
        progressBar.setProgress(1);
    }
}
