/*
 * A round speed limit sign: init inflates a text view into this layout and shows a placeholder,
 * the attribute constructors may then switch to smaller top-bar text sizes, and setSpeedLimit
 * chooses the text, text size and visibility. The otherDrawing flag decides whether a missing
 * limit hides the circle or shows the placeholder. On API 21 and later an oval outline is set from
 * the view's size, and every change of this view's own visibility is posted on the app event bus.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.speed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.ui.events.SpeedLimitVisibilityEvent;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.LetterSpacingTextView;
import pl.lorletix.pelnodex.mobi.android.common.utils.TextViewUtils;

public class NewSpeedLimitCircle extends LinearLayout {

    private LetterSpacingTextView speedText;
    /**
     * Placeholder text shown when there is no positive limit and otherDrawing is set.
     */
    private String defaultText = "?";
    private boolean otherDrawing;
    /**
     * Both sizes are in pixels, because getDimension converts to pixels, and they are applied with
     * COMPLEX_UNIT_PX.
     */
    private float normalTextSize;
    private float wideTextSize;

    public NewSpeedLimitCircle(Context context) {
        super(context);
        init(context);
    }

    public NewSpeedLimitCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Runs after init so that the top-bar sizes replace the defaults that init loaded.
        setTextSizeIfNeeded(attrs);
    }

    public NewSpeedLimitCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        setTextSizeIfNeeded(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NewSpeedLimitCircle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
        setTextSizeIfNeeded(attrs);
    }

    private void init(Context context) {
        normalTextSize = getResources().getDimension(R.dimen.speed_limit_normal_text_size);
        wideTextSize = getResources().getDimension(R.dimen.speed_limit_wide_text_size);
        setBackgroundResource(R.drawable.speed_limit_view);

        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the layout_* attributes of the inflated root, so
        // addView gives it this LinearLayout's default params.
        View v = inflater.inflate(R.layout.tv_speed_limit, null);
        this.addView(v);

        speedText = (LetterSpacingTextView) v.findViewById(R.id.tv_actual_speed_limit);
        speedText.setSpacing(-2);

        TextViewUtils.setText(speedText, defaultText);
    }

    private void setTextSizeIfNeeded(AttributeSet attrs) {
        final String mNamespace = "http://schemas.android.com/apk/res-auto";
        // The flag is read by raw namespace and name, not through a styleable, and is false when
        // the attribute is absent.
        boolean isOnTopBar = attrs.getAttributeBooleanValue(mNamespace, "isOnTopBar", false);
        if (isOnTopBar) {
            normalTextSize = getResources().getDimension(R.dimen.speed_limit_normal_topbar_text_size);
            wideTextSize = getResources().getDimension(R.dimen.speed_limit_wide_topbar_text_size);
        }
    }

    public void setOtherDrawing(boolean otherDrawing) {
        this.otherDrawing = otherDrawing;
    }

    /**
     * Example: 120 has three digits and gets wideTextSize, and 50 gets normalTextSize. With speed
     * 0 or below the circle is hidden unless otherDrawing is set; with otherDrawing set it shows
     * the placeholder, except for -666, which leaves the text and visibility unchanged.
     */
    public void setSpeedLimit(int speed) {
        if (speedText != null && speed > 0) {
            String speedLimit = String.valueOf(speed);

            if (speedLimit.length() > 2) {
                speedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, wideTextSize);
            } else {
                speedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            }

            TextViewUtils.setText(speedText, speedLimit);
            this.setVisibility(VISIBLE);
        } else if (!otherDrawing) {
            this.setVisibility(INVISIBLE);
        } else if (speedText != null && speed != -666) {
            TextViewUtils.setText(speedText, defaultText);
            this.setVisibility(VISIBLE);
        }
        invalidate();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The oval outline bounds the view's new full size; it is rebuilt on every size change and
        // is only set on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new SpeedLimitOutlineProvider(w, h));
        }
    }

    public boolean isSpeedLimitShown() {
        // Checks this view's own flag only, so it can be true while a parent is hidden.
        return (getVisibility() == VISIBLE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private class SpeedLimitOutlineProvider extends ViewOutlineProvider {

        int width;
        int height;

        SpeedLimitOutlineProvider(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setOval(0, 0, width, height);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // This callback also fires when an ancestor's visibility changes, so only changes to this
        // view are posted; INVISIBLE and GONE are both reported as false.
        if (changedView == this) {
            AppContext.getEventBus().post(new SpeedLimitVisibilityEvent(visibility == VISIBLE));
        }
    }

}
