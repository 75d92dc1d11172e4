/*
 * A round current-speed display: init inflates the speed and units text views and applies the
 * resting colours, and the attribute constructors may switch to a black-on-white top-bar style.
 * Each setSpeed call shows the number, adjusts the units margin, and, when speed warnings are
 * enabled, colours the circle against either the highest nearby POI limit from updatePoiLimit or
 * the road limit from setSpeedLimit. On the road-limit path it also times how long the speed has
 * stayed above the user tolerance and plays a sound once. The timing advances only as setSpeed is
 * called.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.speed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import app.poi.model2.SpeedPoi;
import app.map.poi.PoiCategory;
import pl.lorletix.pelnodex.mobi.android.common.services.sound.SoundPlayer;
import app.util2.OrientationUtil;
import pl.lorletix.pelnodex.mobi.android.common.utils.TextViewUtils;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

public class NewSpeedViewCircle extends LinearLayout {
    // user view
    private TextView speedText;
    /**
     * Both text views are recoloured together by setTextColor.
     */
    private TextView unitsText;

    // internal
    private RelativeLayout unitsLayout;
    /**
     * The units layout gets its left margin only when this and leftPaddingEnabled are both true.
     */
    private boolean speedLimitVisible = false;
    private boolean leftPaddingEnabled = true;

    // poi
    private boolean hasPoi = false;
    /**
     * Highest limit among the current normal POIs; 0 means none, and hasPoi mirrors that.
     */
    private int poiLimit = 0;

    private int offset = 0;
    /**
     * Resting colours, restored whenever the speed is not over a limit; the top-bar style changes
     * them to black on white.
     */
    private int textColor = Color.WHITE;
    private int backgroundRes = R.drawable.background_alert_circle_non_transparent;
    private final int whiteBackground = R.drawable.background_alert_circle_white;
    private final int orangeBackground = R.drawable.background_alert_circle_speed_orange;
    private final int redBackground = R.drawable.background_alert_circle_speed_red;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            NewSpeedViewCircle.this.setVisibility(INVISIBLE);
        }
    };

    /**
     * The road-limit warning is skipped while this is 0 or -666.
     */
    private int speedLimit;
    /**
     * 0 means the speed is not currently above the tolerance; otherwise it is the wall-clock time
     * when it first went above.
     */
    private long exceedStartTime = 0;
    private boolean alertPlayed;

    public NewSpeedViewCircle(Context context) {
        super(context);
        init(context);
    }

    public NewSpeedViewCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Runs after init because it resizes speedText and unitsText, which init assigns.
        applyAttributes(context, attrs);
    }

    public NewSpeedViewCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        applyAttributes(context, attrs);
    }

    @TargetApi(21)
    public NewSpeedViewCircle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        leftPaddingEnabled = true;
        final String mNamespace = "http://schemas.android.com/apk/res-auto";
        boolean isOnTopBar = attrs.getAttributeBooleanValue(mNamespace, "isOnTopBar", false);
        if (isOnTopBar) {
            backgroundRes = whiteBackground;
            textColor = Color.BLACK;
            setBackgroundResource(backgroundRes);
            setTextColor(textColor);
            leftPaddingEnabled = false;

            speedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.speed_view_text_size_small));
            unitsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.speed_view_text_size_units_small));
        }
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the layout_* attributes of the inflated root.
        View v = inflater.inflate(R.layout.tv_speed, null);
        this.addView(v);

        speedText = (TextView) v.findViewById(R.id.tv_actual_speed);
        unitsText = (TextView) v.findViewById(R.id.tv_units);
        unitsLayout = (RelativeLayout) v.findViewById(R.id.tv_units_layout);

        // initial value
        speedText.setText("0");
        setBackgroundResource(backgroundRes);
        setTextColor(textColor);
    }

    public void setSpeed(int speed) {
        // Any speed update makes the view visible, even one that was hidden before.
        setVisibility(VISIBLE);
        TextViewUtils.setText(speedText, String.valueOf(speed));

        updateMargins();

        // With warnings disabled, the colours from the last enabled update are kept.
        if (AppConfig.getInstance().getSettings().isSpeedWarningEnabled()) {
            // The POI path overrides the road limit and leaves the timer untouched. Example with
            // poiLimit 50: speed 60 gives diff 10 (red), 56 gives 6 (orange), 54 gives 4 (resting
            // colours).
            if (hasPoi) {
                int diff = speed - poiLimit;
                if (diff >= 10) {
                    setBackgroundResource(redBackground);
                    setTextColor(Color.WHITE);
                } else if (diff >= 5) {
                    setBackgroundResource(orangeBackground);
                    setTextColor(Color.WHITE);
                } else {
                    setBackgroundResource(backgroundRes);
                    setTextColor(textColor);
                }
            } else if (speedLimit != 0 && speedLimit != -666 && AppPreferences.getInt(PreferenceKey2.SOUND_SPEED_LIMIT_EXCEED_TOLERANCE) != -1) {
                int diff = speed - speedLimit;
                // Example with limit 50 and tolerance 5: speed 56 gives diff 6, which starts the
                // timer; speed 53 gives diff 3, which clears the timer and alertPlayed but still
                // turns the circle orange below.
                if (diff > AppPreferences.getInt(PreferenceKey2.SOUND_SPEED_LIMIT_EXCEED_TOLERANCE)) {
                    if (exceedStartTime == 0) {
                        exceedStartTime = System.currentTimeMillis();
                    }
                } else {
                    alertPlayed = false;
                    exceedStartTime = 0;
                }
                // Orange marks any excess over the limit, whether or not it is within the
                // tolerance.
                if (diff > 0) {
                    setBackgroundResource(orangeBackground);
                    setTextColor(Color.WHITE);
                } else if (diff <= 0) {
                    setBackgroundResource(backgroundRes);
                    setTextColor(textColor);
                }

                // the sound alert fires once the limit has been exceeded for at least 3 seconds
                if (exceedStartTime != 0) {
                    // The sound plays on the first update at least 3000 ms after the start, and
                    // the circle stays orange on that call. Later calls that are still over the
                    // tolerance turn it red until the speed drops back within the tolerance.
                    if (System.currentTimeMillis() - exceedStartTime >= 3000 && !alertPlayed) {
                        SoundPlayer.play(new int[]{R.raw.speed_limit_exceed});
                        alertPlayed = true;
                    } else if (alertPlayed) {
                        setBackgroundResource(redBackground);
                        setTextColor(Color.WHITE);
                    }
                }
            } else {
                setBackgroundResource(backgroundRes);
                setTextColor(textColor);
            }

            invalidate();
        } else {
            invalidate();
        }
    }

    /**
     * Keeps the highest limit in the list, so an empty list gives 0 and clears hasPoi. Other
     * categories clear hasPoi but leave the stored poiLimit as it was.
     */
    public void updatePoiLimit(PoiCategory type, List<SpeedPoi> pois) {
        if (type == PoiCategory.NORMAL_POI) {
            int poiLimit = 0;
            for (SpeedPoi poiAlert : pois) {
                poiLimit = poiAlert.getSpeedLimit() > poiLimit ? poiAlert.getSpeedLimit() : poiLimit;
            }
            this.poiLimit = poiLimit;
            if (this.poiLimit == 0) {
                hasPoi = false;
            } else {
                hasPoi = true;
            }
        } else {
            hasPoi = false;
        }
    }

    public void setSpeedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
        // A limit of 0 restores the resting colours at once; any other value only takes effect at
        // the next setSpeed.
        if (speedLimit == 0) {
            setBackgroundResource(backgroundRes);
            setTextColor(textColor);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new SpeedViewOutlineProvider(w, h));
        }
    }

    public void setSpeedLimitVisible(boolean visible) {
        speedLimitVisible = visible;
        // Can run before init has set unitsLayout, hence the check.
        if (unitsLayout != null) {
            updateMargins();
        }
    }

    private void setTextColor(int color) {
        speedText.setTextColor(color);
        unitsText.setTextColor(color);
    }

    private void updateMargins() {
        // In landscape the units margin is left unchanged.
        if (OrientationUtil.getContextOrientation(AppContext.getContext()) != OrientationUtil.Orientation.LANDSCAPE) {
            int padding = 0;
            if (leftPaddingEnabled && speedLimitVisible)
                padding = getResources().getDimensionPixelSize(R.dimen.speed_view_padding_left);
            // Only the left margin is replaced; the other three are copied from the current
            // params.
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) unitsLayout.getLayoutParams();
            params.setMargins(padding, params.topMargin, params.rightMargin, params.bottomMargin);
            unitsLayout.setLayoutParams(params);
            unitsLayout.requestLayout();
        }
    }

    @TargetApi(21)
    private class SpeedViewOutlineProvider extends ViewOutlineProvider {
        int width;
        int height;

        SpeedViewOutlineProvider(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // Oval bounds are those captured at the last size change.
            outline.setOval(0, 0, width, height);
        }
    }
}
