/*
 * Wraps an ArcProgress and an optional image, inflated from a layout, and colours the arc
 * according to how high the latest reading is. In the attribute constructor, readAttributes must
 * run before init, because init applies the background colour, scale colour and image resource
 * read there. setProgressValue rescales a reading from 0..MAX onto the arc's own range and picks
 * the finished-stroke colour from the unscaled reading.
 */
package com.pelnodex.tywanek.odbhudview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.lzyzsd.circleprogress.ArcProgress;

/**
 * Draws a progress arc to visualize percentage load.
 */
public class ProgressView extends LinearLayout {

    /**
     * A fully transparent colour is applied to the arc's text, which hides the number the arc
     * would otherwise show.
     */
    private final static String transparentHex = "#00FFFFFF";

    private ArcProgress arcProgress;
    private ImageView progressImage;
    private LinearLayout mainLayout;
    /**
     * Resource id taken from the android:src attribute of this view's XML tag, or noResource when
     * that attribute is absent.
     */
    private int imageResId;
    private final static int noResource = -1;

    private String backgroundColor = BLACK_HEX;
    private String lowColor = WHITE_HEX;
    private String mediumColor = YELLOW_HEX;
    private String highColor = RED_HEX;
    private String scaleColor = WHITE_HEX;
    private int progressValue = 0;
    private static int MAX = 7000;
    private static int LOW = 2000;
    private static int MEDIUM = 3000;

    private static final String BLACK_HEX = "#000000";
    private static final String WHITE_HEX = "#FFFFFF";
    private static final String RED_HEX = "#FF0000";
    private static final String YELLOW_HEX = "#FFFF00";

    public ProgressView(Context context) {
        super(context);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        init();
    }

    /**
     * Calculates percentage load.
     *
     * @param value   - value to be visualized. Range: 0-7000.
     */
    public void setProgressValue(int value) {
        // Multiplies before dividing so that integer division keeps precision; with an arc max of
        // 100, a value of 3500 gives 100 * 3500 / 7000 = 50.
        progressValue = arcProgress.getMax() * value / MAX;
        arcProgress.setProgress(progressValue);
        // The colour uses the raw reading rather than the scaled progress, so the thresholds stay
        // in reading units.
        arcProgress.setFinishedStrokeColor(colorForProgress(value));
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressView, 0, 0);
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
        // Reads the android namespace src attribute directly from the AttributeSet, outside the
        // styleable array.
        imageResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", noResource);
        a.recycle();
    }

    private int colorForProgress(int progress) {
        // Readings below 2000 use lowColor, above 2000 mediumColor, and above 3000 highColor.
        // Exactly 2000 matches no check and keeps this starting lowColor.
        int color = Color.parseColor(lowColor);
        if (progress < LOW) color = Color.parseColor(lowColor);
        if (progress > LOW) color = Color.parseColor(mediumColor);
        if (progress > MEDIUM) color = Color.parseColor(highColor);
        return color;
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated children to this layout, so the findViewById calls below find them
        // inside it.
        inflater.inflate(R.layout.progress_layout, this, true);
        mainLayout = (LinearLayout) findViewById(R.id.mainView);
        mainLayout.setBackgroundColor(Color.parseColor(backgroundColor));
        progressImage = (ImageView) findViewById(R.id.progress_image);
        arcProgress = (ArcProgress) findViewById(R.id.obd_dashboard_tile_progress);
        arcProgress.setUnfinishedStrokeColor(Color.parseColor(scaleColor));
        arcProgress.setTextColor(Color.parseColor(transparentHex));
        if (imageResId != noResource) progressImage.setImageResource(imageResId);
    }
}
