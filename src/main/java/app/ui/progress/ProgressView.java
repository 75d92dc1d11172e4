/*
 * Arc gauge layout that inflates progress_layout and colors an ArcProgress and an optional image
 * from XML attributes. setProgressValue scales a reading on a 0–7000 scale to the arc's own
 * maximum and picks the finished stroke color from two fixed thresholds. The two-argument
 * constructor reads the attributes before inflating, so the parsed colors and the image id are
 * ready when initViews applies them.
 */
package app.ui.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.lzyzsd.circleprogress.ArcProgress;

import pl.lorletix.features.connectui.R;

public class ProgressView extends LinearLayout {

    private static final String BLACK = "#000000";
    private static final String WHITE = "#FFFFFF";
    private static final String RED = "#FF0000";
    private static final String YELLOW = "#FFFF00";
    private static final String TRANSPARENT_WHITE = "#00FFFFFF";
    /**
     * Default returned by getAttributeResourceValue when no android:src attribute is set.
     */
    private static final int NO_RESOURCE = -1;

    /**
     * The thresholds and the scale are static, so every ProgressView shares them.
     */
    private static int lowThreshold = 2000;
    private static int mediumThreshold = 3000;
    private static int maxValue = 7000;

    private String backgroundColor = BLACK;
    private String lowColor = WHITE;
    private String mediumColor = YELLOW;
    private String highColor = RED;
    private String scaleColor = WHITE;

    private int imageResId;

    private LinearLayout mainView;
    private ImageView progressImage;
    private ArcProgress progressView;
    private int progressValue = 0;

    public ProgressView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Colors are read as strings and replace the defaults only when present. Each must be a format
     * Color.parseColor accepts, or parsing in initViews or colorForValue throws
     * IllegalArgumentException.
     */
    private void readAttributes(AttributeSet attributeSet) {
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.ProgressView, 0, 0);

        if (a.getString(R.styleable.ProgressView_progressBackgroundColor) != null) {
            backgroundColor = a.getString(R.styleable.ProgressView_progressBackgroundColor);
        }
        if (a.getString(R.styleable.ProgressView_progressLowColor) != null) {
            lowColor = a.getString(R.styleable.ProgressView_progressLowColor);
        }
        if (a.getString(R.styleable.ProgressView_progressMediumColor) != null) {
            mediumColor = a.getString(R.styleable.ProgressView_progressMediumColor);
        }
        if (a.getString(R.styleable.ProgressView_progressHighColor) != null) {
            highColor = a.getString(R.styleable.ProgressView_progressHighColor);
        }
        if (a.getString(R.styleable.ProgressView_progressScaleColor) != null) {
            scaleColor = a.getString(R.styleable.ProgressView_progressScaleColor);
        }

        // The image comes from the standard android:src attribute in the Android namespace, read
        // directly from the AttributeSet rather than from the styleable array.
        imageResId = attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", NO_RESOURCE);

        a.recycle();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.progress_layout, this, true);

        mainView = (LinearLayout) this.findViewById(R.id.mainView);
        mainView.setBackgroundColor(Color.parseColor(backgroundColor));
        progressImage = (ImageView) this.findViewById(R.id.progress_image);
        progressView = (ArcProgress) this.findViewById(R.id.obd_dashboard_tile_progress);
        progressView.setUnfinishedStrokeColor(Color.parseColor(scaleColor));
        // Fully transparent text hides the number that the arc draws itself.
        progressView.setTextColor(Color.parseColor(TRANSPARENT_WHITE));
        if (imageResId != -1) {
            progressImage.setImageResource(imageResId);
        }
    }

    private int colorForValue(int progressValue) {
        // Readings below lowThreshold get lowColor. Exactly 2000 also keeps lowColor, because
        // neither greater-than check passes. 2500 gives mediumColor, and 3500 gives highColor,
        // since the later check overrides the earlier one.
        int color = Color.parseColor(lowColor);
        if (progressValue < lowThreshold) {
            color = Color.parseColor(lowColor);
        }
        if (progressValue > lowThreshold) {
            color = Color.parseColor(mediumColor);
        }
        if (progressValue > mediumThreshold) {
            color = Color.parseColor(highColor);
        }
        return color;
    }

    /**
     *
     * @param progressValue expects progress value from 0-7000
     */
    public void setProgressValue(final int progressValue) {
        // Multiplying before dividing keeps integer precision: with a maximum of 100, a reading of
        // 3500 becomes 100 * 3500 / 7000 = 50. The color is chosen from the raw reading, not the
        // scaled one.
        this.progressValue = progressView.getMax() * progressValue / maxValue;
        progressView.setProgress(this.progressValue);
        progressView.setFinishedStrokeColor(colorForValue(progressValue));
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read first, because initViews applies backgroundColor, scaleColor and
        // imageResId straight away.
        readAttributes(attrs);
        initViews();
    }
}
