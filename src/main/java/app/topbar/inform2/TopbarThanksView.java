/*
 * Shows a top-bar thank-you for a UserProfilePoi: avatar, nickname, an optional POI icon, and a
 * progress bar for the countdown until the notice closes. setInformStatus loads all the content
 * and rebinds the close button to the status it receives. updateInformStatus only moves the bar.
 * getScreenType reports the map screen or the report screen, depending on the hosting context.
 */
package app.topbar.inform2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import pl.lorletix.libraries.uicomponents.views.AvatarView;
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity;
import pl.lorletix.pelnodex.mobi.android.core.R;

import app.analytics.screen2.AnalyticsScreen;
import app.device.TextHelper;
import app.poi.hud.PoiIconResources;
import app.poi.hud.PoiMappingsKt;
import x.c.e.v.g.analytics.InformActions;
import app.poi.model.types.UserProfilePoi;
import app.topbar.inform.TopBarInformView;

public class TopbarThanksView extends TopBarInformView<UserProfilePoi>
{
    private ProgressBar progressBar;
    private TextView nicknameText;

    private AvatarView avatarView;
    private ImageView poiImage;
    private ImageView closeButton;

    public TopbarThanksView(Context context)
    {
        super(context);
    }

    @Override
    public int getMultiWindowLayoutId()
    {
        return R.layout.topbar_thanks_multiwindow_layout;
    }

    @Override
    public void bindViews()
    {
        super.bindViews();
        poiImage = (ImageView) inflatedView.findViewById(R.id.topbarInformPoiImage);
        nicknameText = (TextView) inflatedView.findViewById(R.id.topbarInformThanksNicknameText);
        progressBar = (ProgressBar) inflatedView.findViewById(R.id.topbar_inform_progress);
        avatarView = (AvatarView) inflatedView.findViewById(R.id.topbarInformPoiAvatar);
        closeButton = (ImageView) inflatedView.findViewById(R.id.thanksInformCloseBtn);
    }

    @Override
    public AnalyticsScreen getScreenType()
    {
        // Any context other than NewMapActivity, including other activities, is reported as
        // REPORT_ACTIVITY.
        return context instanceof NewMapActivity ? AnalyticsScreen.MAP_ACTIVITY : AnalyticsScreen.REPORT_ACTIVITY;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.topbar_thanks_layout;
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
    public void updateInformStatus(UserProfilePoi informStatus)
    {
        super.updateInformStatus(informStatus);
        // Same countdown mapping as the other top-bar views. For example, max 8 gives 1 at value 8
        // and 6 at value 3.
        progressBar.setProgress(Math.abs(progressBar.getMax() - informStatus.getCloseInformState()) + 1);
    }

    @Override
    public void setInformStatus(UserProfilePoi informStatus)
    {
        super.setInformStatus(informStatus);
        // The avatar is loaded from the status's URL on each new status.
        avatarView.loadAvatar(informStatus.getAvatarUrl());

        int imageRes = informStatus.getImageResId();

        // The HUD style is looked up from imageRes even when imageRes is not positive. Its values
        // are used only inside the positive branch below.
        PoiIconResources poiResource = PoiMappingsKt.getHudStyle(imageRes);
        int backgroundDrawable = poiResource.getPopupBackgroundDrawable();
        int iconColor = poiResource.getIconTint();

        // A positive resource id shows the icon. Otherwise the icon is made INVISIBLE rather than
        // GONE, so the layout keeps its place.
        if (imageRes > 0)
        {
            poiImage.setVisibility(VISIBLE);
            poiImage.setImageResource(imageRes);
            poiImage.setBackgroundResource(backgroundDrawable);
            // A tint of 0 means no tint. clearColorFilter removes any filter set by an earlier
            // call, because this same ImageView is reused across statuses.
            if (iconColor != 0)
            {
                poiImage.setColorFilter(ContextCompat.getColor(getContext(), iconColor), PorterDuff.Mode.SRC_ATOP);
            }
            else
            {
                poiImage.clearColorFilter();
            }
        }
        else
        {
            poiImage.setVisibility(View.INVISIBLE);
        }

        TextHelper.setTextIfChanged(nicknameText, informStatus.getNick());

        // The maximum is set before the progress is reset to 1, so updates are measured against
        // this status's duration.
        progressBar.setMax(informStatus.getDuration());
        progressBar.setProgress(1);

        // The listener captures the status passed in here. A close therefore reports that object,
        // not getInformStatus(). Each call to setInformStatus replaces the listener.
        closeButton.setOnClickListener((view) -> onCloseClick(informStatus, view));
    }

    private void onCloseClick(UserProfilePoi informStatus, View view)
    {
        InformActions.closeInform(informStatus, getScreenType());
    }
}
