/*
 * Draws a speed value as one centered line of text and colors it by comparing the speed with a
 * limit. updateFromStatuses stores the limit taken from a POI deque. setSpeed rebuilds the text
 * and runs the timer and color rules for going over the limit. onDraw adds a unit suffix and lays
 * the text out with sizes computed in onSizeChanged. The paint is shared state: setSpeed, reset,
 * updateFromStatuses and setTextColor change its color, and every draw sets its size.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.Deque;

import pl.lorletix.pelnodex.mobi.android.core.R;

import app.device.SpeedUnits;
import app.log2.AppLogger;
import app.poi.model2.AbstractPoi;
import app.poi.model2.SpeedPoi;
import app.poi.model.types.PolygonPoi;
import app.poi.model.types.SectionPoi;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.sound.engine.SoundPlayer2;
import app.sound.engine.SoundPrompt;

/**
 * The type Speed text view.
 */
public class SpeedTextView extends View {
    private static final int colorRed = 0xffff0000;
    private static final int colorOrange = 0xffff8000;
    private Paint paint;
    private String text = "0";
    private boolean withUnit = false;
    private boolean toRight = true;
    private float bigTextSize;
    private float smallTextSize;
    private Rect bounds = new Rect();
    private int width;
    private int height;
    private boolean smallMode;
    /**
     * Base color, restored whenever the speed is not above the limit.
     */
    private int textColor = Color.WHITE;
    /**
     * Time in milliseconds when the speed first reached the limit plus the tolerance; 0 means no
     * timer is running.
     */
    private long exceedSince = 0;
    /**
     * Set once the warning sound has played for the current run over the limit; it also makes
     * later calls draw in red.
     */
    private boolean limitExceeded;
    private int speed;
    private int limit;
    private Context context;

    /**
     * Instantiates a new Speed text view.
     *
     * @param context the context
     */
    public SpeedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);


        this.context = context;

        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setTextSize(80);
        this.paint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        this.paint.setAntiAlias(true);

        if (withUnit) {
            text = "0 " + SpeedUnits.INSTANCE.getSpeedUnitName(context);
        }

        if (!isInEditMode()) {
            try {
                this.paint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            } catch (RuntimeException e) {
                AppLogger.logException(e);
            }
        }
    }

    /**
     * Clearing the limit makes setSpeed skip every limit check until a new limit arrives.
     */
    public void reset() {
        speed = 0;
        limit = 0;
        limitExceeded = false;
        this.paint.setColor(textColor);
    }

    /**
     * The last SectionPoi or PolygonPoi in iteration order wins; other types are skipped. An empty
     * deque yields 0 and restores the base color. The result goes into limit.
     */
    public void updateFromStatuses(Deque<SpeedPoi> pois) {
        int i = 0;
        for (AbstractPoi poi : pois) {
            if (poi instanceof SectionPoi) {
                i = ((SectionPoi) poi).getSpeedLimit();
            } else if (poi instanceof PolygonPoi) {
                i = ((PolygonPoi) poi).getSpeedLimit();
            }
        }
        limit = i;
        // A nonzero limit leaves the color as it is; the next setSpeed recomputes it.
        if (i == 0) {
            this.paint.setColor(textColor);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setTextSize(bigTextSize);
        // The unit is appended only when the text lacks it and the current unit name contains it,
        // so repeated draws don't append it twice; the change to text stays until setSpeed
        // rebuilds it.
        if( withUnit && !text.contains(context.getString(R.string.km)) && (SpeedUnits.INSTANCE.getSpeedUnitName(context).contains(context.getString(R.string.km)))) {
            text += " " + context.getString(R.string.kmh_unit);
        }
        if( withUnit && !text.contains(context.getString(R.string.mph_unit)) && (SpeedUnits.INSTANCE.getSpeedUnitName(context).contains(context.getString(R.string.mph_unit)))){
            text += " " + context.getString(R.string.mph_unit);
        }


        this.paint.getTextBounds(text, 0, text.length(), bounds);
        // The baseline centers the text vertically using integer halves: height 100 with bounds 60
        // tall gives y = 50 + 30 = 80, and l lifts that by 3% to 77.6.
        float y = (float) (height / 2 + (bounds.bottom - bounds.top) / 2);
        float l = y - y * 0.03f;
        float w = this.paint.measureText(text);
        // Width 200 and measured text 120 give x = 100 - 60 = 40.
        float x = width / 2 - w / 2;
        this.paint.setTextSize(smallTextSize);
        this.paint.setTextSize(bigTextSize);

        // With a unit shown, text of 6 or fewer characters moves by 30 and text of exactly 7 moves
        // by 10, leftward when toRight is set; otherwise it moves rightward by 35 or 15. Text of 8
        // or more characters stays centered.
        if( (withUnit && toRight == false ) ) {
            if(text.length() <=6) {           //zeby kmh pokazywal sie obok wartosci skaoli
                x += 35f;
            } else if(text.length() == 7) {
                x += 15f;
            }
        } else if(withUnit && toRight){
            if(text.length() <=6) {           //zeby kmh pokazywal sie obok wartosci skaoli
                x -= 30f;
            } else if(text.length() == 7) {
                x -= 10f;
            }
        }
        canvas.drawText(text, x, l, paint);


    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Sizes follow the height: h = 100 gives 86 and 15 in small mode, or 115 and 20 otherwise.
        if (smallMode) {
            bigTextSize = h - h * 0.14f;
            smallTextSize = h * 0.15f;
        } else {
            bigTextSize = h + h * 0.15f;
            smallTextSize = h * 0.2f;
        }

    }

    /**
     * Sets whether the speed unit is appended to the text.
     *
     * @param addUnit whether to append the unit
     */
    public void setKMHText(boolean addUnit) {
        withUnit = addUnit;
        invalidate();
    }

    /**
     * Sets small mode.
     *
     * @param smallMode the small mode
     */
    public void setSmallMode(boolean smallMode) {
        // Takes effect only at the next onSizeChanged, since that is the only place the sizes are
        // computed.
        this.smallMode = smallMode;
    }


    /**
     * Sets speed.
     *
     * @param speed the speed
     */
    public void setSpeed(int speed) {
            this.text = "" + speed;
        if (withUnit) {
            this.text += " " + SpeedUnits.INSTANCE.getSpeedUnitName(context);
        }
        // The checks run only when a limit is known and the tolerance preference is not -1.
        if (limit != 0 && AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.SOUND_SPEED_LIMIT_EXCEED_TOLERANCE) != -1) {
            int diff = speed - limit;
            // Example with limit 50 and tolerance 5: speed 56 gives diff 6, starts the timer and
            // turns orange; a call 3 s or more later plays the sound once and sets limitExceeded,
            // and later calls turn red. A drop to 53 (diff 3) resets the timer and the flag and
            // stays orange, and 50 or less restores the base color.
            if(diff >= AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.SOUND_SPEED_LIMIT_EXCEED_TOLERANCE)) {
                if (exceedSince  == 0) {
                    exceedSince = System.currentTimeMillis();
                }
            } else {
                limitExceeded = false;
                exceedSince = 0;
            }
            // Orange is set first, and red replaces it only when limitExceeded was already true,
            // so the call that plays the sound still draws orange.
            if (diff > 0) {
                this.paint.setColor(colorOrange);
            } else if (diff <= 0) {
                this.paint.setColor(textColor);
            }

            if (exceedSince != 0) {
                if (System.currentTimeMillis() - exceedSince >=  3000 && !limitExceeded) {
                    SoundPlayer2.playSounds(SoundPrompt.SPEED_LIMIT_EXCEED);
                    limitExceeded = true;
                } else if (limitExceeded) {
                    this.paint.setColor(colorRed);
                }
            }
        }
        invalidate();
    }

    /**
     * Sets text color.
     *
     * @param color the color
     */
    public void setTextColor(int color) {
        // textColor becomes the base color that reset, updateFromStatuses and setSpeed restore.
        textColor = color;
        this.paint.setColor(color);
        invalidate();
    }

    /**
     * Sets size.
     *
     * @param size the size
     */
    public void setTextSize(int size) {
        this.paint.setTextSize(size);
        invalidate();
    }

    /**
     * Sets toright.
     *
     * @param toRight the to right
     */
    public void setToRight(boolean toRight) {
        this.toRight = toRight;

        invalidate();
    }
}
