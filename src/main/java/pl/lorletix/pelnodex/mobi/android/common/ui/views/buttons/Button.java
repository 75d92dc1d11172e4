/*
 * Compound button built from an ImageView and a TextView inside a RelativeLayout. setupLayout
 * reads text, icon, position, margins, size and bold from XML attributes. It then chooses
 * RelativeLayout rules that place the icon above, below, left or right of the text, and adds both
 * children. The layout itself is clickable, and the children mirror its pressed and focused state.
 * Later setters change text, icon, colour and appearance on the children directly, while the
 * positioning rules stay as set during construction.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import pl.lorletix.pelnodex.mobi.android.resources.R;

public class Button extends RelativeLayout {

    /**
     * Fixed child ids that the BELOW and RIGHT_OF rules use to link the two children.
     */
    private static final int ICON_ID = 0x1cafebab;
    private static final int TEXT_ID = 0x2cafebab;

    /**
     * Where the icon sits relative to the text; only read during construction.
     */
    private DrawablePosition drawablePosition;

    private TextView textView;
    private ImageView iconView;
    private CharSequence text;
    private Drawable icon;

    private boolean drawableParentAlign;
    private int textMarginLeft;
    private int textMarginRight;
    private int drawableMarginLeft;
    private int drawableMarginRight;
    private int textSize;
    private boolean bold;

    public Button(Context context) {
        this(context, null);
    }

    public Button(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Button(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setupLayout(context, attrs, defStyle);
    }

    private void setupLayout(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            // Attributes come from the XML plus the given default style attribute; the TypedArray
            // is recycled once every value is read.
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Button, defStyle, 0);

            text = a.getString(R.styleable.Button_android_text);
            icon = a.getDrawable(R.styleable.Button_android_src);
            // The stored int goes through the int overload of valueOf, so an unknown value throws
            // IllegalArgumentException; without the attribute the position is TOP.
            drawablePosition = DrawablePosition.valueOf(a.getInt(R.styleable.Button_drawablePosition, DrawablePosition.TOP.value()));
            drawableParentAlign = a.getBoolean(R.styleable.Button_drawableParentAlign, false);
            textMarginLeft = a.getDimensionPixelSize(R.styleable.Button_textMarginLeft, 0);
            textMarginRight = a.getDimensionPixelSize(R.styleable.Button_textMarginRight, 0);
            drawableMarginLeft = a.getDimensionPixelSize(R.styleable.Button_drawableMarginLeft, 0);
            drawableMarginRight = a.getDimensionPixelSize(R.styleable.Button_drawableMarginRight, 0);
            // Zero means no size was given, and the text appearance's size is kept.
            textSize = a.getDimensionPixelSize(R.styleable.Button_textSize, 0);
            bold = a.getBoolean(R.styleable.Button_bold, false);

            a.recycle();
        } else {
            // Without attributes, text and icon stay null, and the other sizes and margins keep
            // their zero field defaults.
            drawablePosition = DrawablePosition.TOP;
            drawableParentAlign = false;
            textMarginLeft = 0;
            drawableMarginLeft = 0;
        }

        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // TOP puts the text below the icon and BOTTOM puts the icon below the text, both centred
        // horizontally. LEFT and RIGHT centre vertically and put the text right of the icon, or
        // the icon right of the text.
        if (drawablePosition == DrawablePosition.TOP) {
            iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textParams.addRule(RelativeLayout.BELOW, ICON_ID);
        } else if (drawablePosition == DrawablePosition.BOTTOM) {
            iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iconParams.addRule(RelativeLayout.BELOW, TEXT_ID);

        } else if (drawablePosition == DrawablePosition.LEFT) {
            // With parent alignment the icon is pinned to the left edge and the text to the right
            // edge, and the text's gravity is centred horizontally.
            if (drawableParentAlign) {
                iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            textParams.addRule(RelativeLayout.CENTER_VERTICAL);
            textParams.addRule(RelativeLayout.RIGHT_OF, ICON_ID);
        } else if (drawablePosition == DrawablePosition.RIGHT) {
            iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            textParams.addRule(RelativeLayout.CENTER_VERTICAL);
            iconParams.addRule(RelativeLayout.RIGHT_OF, TEXT_ID);
        }

        // Only horizontal margins are set; vertical placement comes from the rules alone.
        textParams.setMargins(textMarginLeft, 0, textMarginRight, 0);
        iconParams.setMargins(drawableMarginLeft, 0, drawableMarginRight, 0);

        iconView = new ImageView(context);
        iconView.setId(ICON_ID);
        iconView.setLayoutParams(iconParams);
        iconView.setContentDescription(null);
        // Children draw the pressed and focused state of this clickable layout, so state-based
        // drawables react to touches anywhere on the button.
        iconView.setDuplicateParentStateEnabled(true);
        iconView.setImageDrawable(icon);

        textView = new TextView(context);
        textView.setId(TEXT_ID);
        textView.setLayoutParams(textParams);
        textView.setDuplicateParentStateEnabled(true);
        if (drawableParentAlign) {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // The text style is not applied in the layout editor preview.
        if (!isInEditMode()) {
            textView.setTextAppearance(context, R.style.Button);
        }
        textView.setText(text);

        setClickable(true);
        if (drawableParentAlign) {
            setGravity(Gravity.CENTER_VERTICAL);
        } else {
            setGravity(Gravity.CENTER);
        }
        // Applied after the text appearance so an explicit size wins over the style's size.
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (bold) {
            // Keeps the current typeface and only adds bold.
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }

        addView(iconView);
        addView(textView);
    }

    public void setText(CharSequence text) {
        this.text = text;
        textView.setText(this.text);
    }

    public void setText(int resId) {
        this.setText(this.getResources().getString(resId));
    }

    /**
     * Read from the TextView rather than from the text field.
     */
    public CharSequence getText() {
        return textView.getText();
    }

    public void setImageResource(int resId) {
        icon = this.getResources().getDrawable(resId);
        iconView.setImageDrawable(icon);
    }

    public Drawable getDrawable() {
        return iconView.getDrawable();
    }

    /**
     * Only stores the value; the children keep the rules chosen in the constructor.
     */
    public void setDrawablePosition(DrawablePosition drawablePosition) {
        this.drawablePosition = drawablePosition;
    }

    public DrawablePosition getDrawablePosition() {
        return this.drawablePosition;
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextAppearance(Context context, @StyleRes int textAppearanceResId) {
        textView.setTextAppearance(context, textAppearanceResId);
    }

    public enum DrawablePosition {
        TOP(0),
        LEFT(1),
        BOTTOM(2),
        RIGHT(3);

        private int defValue;

        public int value() {
            return defValue;
        }

        /**
         * Int overload beside the enum's own valueOf(String), searching by stored value: 2 gives
         * BOTTOM, and 5 throws IllegalArgumentException.
         */
        public static DrawablePosition valueOf(int defValue) {
            for (DrawablePosition drawablePosition : values()) {
                if (drawablePosition.defValue == defValue) {
                    return drawablePosition;
                }
            }
            throw new IllegalArgumentException("Invalid DrawablePosition value = " + defValue);
        }

        private DrawablePosition(int defValue) {
            this.defValue = defValue;
        }
    }
}
