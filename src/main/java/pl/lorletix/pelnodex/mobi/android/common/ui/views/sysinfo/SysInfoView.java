/*
 * Shows a status strip with a current-speed display, a nearest-POI icon with arrow and distance, a
 * recording indicator and a no-connection banner, driven by a SysInfoPresenterImpl that this view
 * creates and calls back into. Construction inflates the layout, looks up the child views and
 * hides the POI parts. Attaching to a window starts the presenter and detaching stops it and
 * resets the speed display. In layout-editor mode only the layout is inflated, so no presenter
 * exists and the lifecycle hooks skip it.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.sysinfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import java.util.Deque;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.main.MainReportActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.SpeedTextView;
import pl.lorletix.pelnodex.mobi.android.core.R;

import app.location.status.StatusHolder;
import app.poi.model2.SpeedPoi;
import app.device.DistanceFormatter;
import app.device.TextHelper;
import app.core.runtime.config.AppConfig;
import x.c.h.b.a.e.v.v.sysinfo.SysInfoPresenterImpl;
import x.c.h.b.a.e.v.v.sysinfo.ViewLifecycle;

public class SysInfoView extends RelativeLayout implements x.c.h.b.a.e.v.v.sysinfo.SysInfoView {

    private View rootView, noConnectionView, poiView, distanceLayout;
    /**
     * Starts true so the setPoiViewVisibility(false) call in initViews gets past the no-change
     * check and really hides the POI views.
     */
    private boolean poiViewVisible = true;
    private ImageView poiArrowView, poiImageView, recordImageView;
    private TextView noConnectionText, poiSpeedUnitText, poiDistanceText, poiDistanceUnitText, userQuantityUnitText;
    private SpeedTextView speedView;

    private Activity activity;
    /**
     * Created in initViews and null in edit mode; initialize and uninitialize forward to it when
     * the view is attached and detached.
     */
    private ViewLifecycle presenter;

    public SysInfoView(Context context) {
        super(context);
        initViews(context);
    }

    public SysInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SysInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @RequiresApi(api = 21)
    public SysInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating comes before the edit-mode check so the layout editor still renders the
        // layout; in edit mode every other field stays null.
        this.rootView = inflate(context, R.layout.view_sys_info, this);
        if (isInEditMode()) {
            return;
        }
        // The hosting context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        // new Handler() binds to the looper of the thread running the constructor, which is the UI
        // thread when the view is inflated normally.
        this.presenter = new SysInfoPresenterImpl(this, new Handler());
        this.poiSpeedUnitText = rootView.findViewById(R.id.sysInfo_poiSpeedUnit);
        this.speedView = (SpeedTextView) rootView.findViewById(R.id.sysInfo_speed);
        this.noConnectionView = rootView.findViewById(R.id.sysInfo_noConnectionView);
        this.noConnectionText = (TextView) rootView.findViewById(R.id.sysInfo_noConnectionTextView);
        this.poiArrowView = (ImageView) rootView.findViewById(R.id.sysInfo_poiArrow);
        this.poiImageView = (ImageView) rootView.findViewById(R.id.sysInfo_poiImage);
        this.recordImageView = (ImageView) rootView.findViewById(R.id.sysInfo_recordImage);
        this.distanceLayout = rootView.findViewById(R.id.sysInfo_distanceLayout);
        this.poiDistanceText = (TextView) rootView.findViewById(R.id.sysInfo_poiDistanceText);
        this.poiDistanceUnitText = (TextView) rootView.findViewById(R.id.sysInfo_poiDistanceUnit);
        this.userQuantityUnitText = rootView.findViewById(R.id.userQuantityUnit);
        // noConnectionClickListener is already assigned here because field initializers run before
        // the constructor body calls initViews.
        this.noConnectionView.setOnClickListener(noConnectionClickListener);
        this.poiView = rootView.findViewById(R.id.sysInfo_poiView);

        // The speed display and its unit label stay hidden when the host is the configured home
        // activity.
        if (activity.getClass().equals(AppConfig.getHomeActivityClass())) {
            setSpeedViewVisibility(false);
        }
        // POI icon, arrow and distance start hidden until the presenter reports a POI.
        setPoiViewVisibility(false);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setSpeedViewVisibility(final boolean isVisible) {
        // Posting to the view's message queue makes the change run on the UI thread, so the
        // presenter may call this from any thread; the unit label is toggled together with the
        // speed.
        speedView.post(new Runnable() {
            @Override
            public void run() {
                if (speedView != null) {
                    poiSpeedUnitText.setVisibility(isVisible ? VISIBLE : GONE);
                    speedView.setVisibility(isVisible ? VISIBLE : GONE);
                }
            }
        });
    }

    @Override
    public void showPoi(@Nullable final Bitmap bitmap, final int imageId, final int imageBackgroundId, final int color) {
        // A supplied bitmap is shown as is with no background; otherwise the resource image gets
        // 12 px padding plus the optional background and tint, where an id of 0 means none.
        if (bitmap != null) {
            poiImageView.setImageBitmap(bitmap);
            poiImageView.setBackgroundResource(0);
        } else {
            poiImageView.setImageResource(imageId);
            int padding = 12;
            poiImageView.setPadding(padding, padding, padding, padding);
            if (imageBackgroundId != 0) poiImageView.setBackgroundResource(imageBackgroundId);
            if (color != 0) {
                // The tint is a color resource resolved through the activity; SRC_ATOP paints it
                // only over the image's opaque pixels.
                poiImageView.setColorFilter(ContextCompat.getColor(activity, color), PorterDuff.Mode.SRC_ATOP);
            } else poiImageView.clearColorFilter();
        }
    }

    @Override
    public ImageView getImageView() {
        return poiImageView;
    }

    @Override
    public void showNaviStatus(final int speed) {
        if (speedView != null) {
            speedView.setSpeed(speed);
        }
    }

    @Override
    public void showPoiName() {
        // Clears the padding, background and tint that the resource branch of showPoi may have
        // applied.
        poiImageView.setPadding(0, 0, 0, 0);
        poiImageView.setBackgroundResource(0);
        poiImageView.clearColorFilter();
    }

    @Override
    public void showRoute(Deque<SpeedPoi> informStatusList) {
            speedView.updateFromStatuses(informStatusList);
    }

    @Override
    public void showRecordingIndicator() {
        recordImageView.setImageResource(R.drawable.dvr_record_start);
    }

    @Override
    public void hideRecordingIndicator() {
        recordImageView.clearAnimation();
        recordImageView.setImageResource(R.drawable.rec);
    }

    @Override
    public void showGpsStatus(StatusHolder.Status2 gpsStatus) {
        int color;
        int alpha;
        // Inactive GPS dims the POI images to alpha 128 of 255 and the distance text to a 0x80
        // alpha white; any other status draws them fully opaque.
        if (gpsStatus == StatusHolder.Status2.INACTIVE) {
            color = 0x80FFFFFF;
            alpha = 128;
        } else {
            color = 0xFFFFFFFF;
            alpha = 255;
        }
        poiImageView.setAlpha(alpha);
        poiArrowView.setAlpha(alpha);
        poiDistanceText.setTextColor(color);
        poiDistanceUnitText.setTextColor(color);
    }

    @Override
    public void initialize() {
        presenter.initialize();
    }

    @Override
    public void uninitialize() {
        // The presenter stops first so it cannot push a speed after the display has been reset.
        presenter.uninitialize();
        if (speedView != null) {
            speedView.reset();
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Tying the presenter to window attachment means it runs only while the view is on screen.
        super.onAttachedToWindow();
        if (!isInEditMode()) initialize();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) uninitialize();
    }

    @Override
    public void setNoConnectionText(final int textId) {
        noConnectionText.setText(textId);
    }

    @Override
    public void setNoConnectionVisibility(final boolean isVisible) {
        // On MainReportActivity the user-quantity display is shown exactly when the banner is
        // hidden.
        noConnectionView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (activity instanceof MainReportActivity) {
            ((MainReportActivity) activity).setUserQuantityVisible(!isVisible);
        }
    }

    @Override
    public void setOnPoiClick(OnClickListener listener) {
        poiView.setOnClickListener(listener);
    }

    @Override
    public void setPoiArrowDirection(final int degrees) {
        poiArrowView.setRotation(degrees);
    }

    @Override
    public void setPoiDistance(final int meters) {
        // The formatter returns the number and its unit separately, so each goes into its own
        // TextView.
        String distanceValue = DistanceFormatter.INSTANCE.formatDistanceValue(getContext(), meters);
        String distanceUnit = DistanceFormatter.INSTANCE.getDistanceUnit(getContext(), meters);
        TextHelper.setTextIfChanged(poiDistanceText, distanceValue);
        TextHelper.setTextIfChanged(poiDistanceUnitText, distanceUnit);
    }

    @Override
    public void setPoiViewVisibility(final boolean isVisible) {
        // Repeated calls with the same value return here and leave the child views untouched.
        if (poiViewVisible == isVisible) {
            return;
        }
        poiViewVisible = isVisible;
        // INVISIBLE rather than GONE keeps the POI area's space in the layout, so the rest of the
        // strip does not shift.
        final int visibility = isVisible ? VISIBLE : INVISIBLE;
        poiImageView.setVisibility(visibility);
        distanceLayout.setVisibility(visibility);
        poiArrowView.setVisibility(visibility);
    }

    /**
     * Banner taps are forwarded to the presenter, which decides what to show.
     */
    private View.OnClickListener noConnectionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.showNoConnectionView();
        }
    };


}
