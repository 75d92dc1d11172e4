/*
 * Shows a string as nine single-character boxes, aligned to the right like a fixed-width counter,
 * inside a LinearLayout that inflates its own content. Each constructor picks the layout resource:
 * charity_points_layout by default, or the CustomLayout _layout attribute when XML attributes are
 * given. onFinishInflate then inflates that resource into this view and keeps the result, and
 * setString fills the nine TextViews from it. setString therefore needs onFinishInflate to have
 * run first; the framework calls it after inflating this view from XML.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class CharityPointsLayout extends LinearLayout {

    /**
     * Set in onFinishInflate. inflate with a non-null root and attach returns that root, so this
     * holds this view itself, and the cast cannot fail whatever the resource's top element is.
     */
    private LinearLayout inflatedLayout;
    /**
     * Resource inflated in onFinishInflate; a constructor sets it once.
     */
    private int layoutResId;

    public CharityPointsLayout(Context context) {
        super(context);
        layoutResId = pl.lorletix.pelnodex.mobi.android.dashboard.R.layout.charity_points_layout;
    }

    public CharityPointsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The default is assigned first so it stays in place when attrs is null.
        layoutResId = pl.lorletix.pelnodex.mobi.android.dashboard.R.layout.charity_points_layout;
        if (attrs != null) {
            layoutResId = readLayoutResId(attrs);
        }
    }

    public CharityPointsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutResId = pl.lorletix.pelnodex.mobi.android.dashboard.R.layout.charity_points_layout;
        if (attrs != null) {
            layoutResId = readLayoutResId(attrs);
        }
    }

    /**
     * Reads the _layout resource id from the CustomLayout styleable with no default style, falling
     * back to charity_points_layout when the attribute is absent. The TypedArray is recycled in
     * finally, so it is released even if the lookup throws.
     */
    private int readLayoutResId(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, pl.lorletix.pelnodex.mobi.android.base.R.styleable.CustomLayout, 0, 0);
        try {
            return a.getResourceId(pl.lorletix.pelnodex.mobi.android.base.R.styleable.CustomLayout__layout, pl.lorletix.pelnodex.mobi.android.dashboard.R.layout.charity_points_layout);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflatedLayout = (LinearLayout) inflater.inflate(layoutResId, this);
    }

    /**
     * Fills the nine boxes from the end of s: the box with id text1 gets the last character, text2
     * the one before it, and so on up to text9. Boxes past the start of s show "0" on
     * background_charity_text1, and boxes holding a character of s use background_charity_text2.
     * Example: s = "1234" gives text1..text4 = 4, 3, 2, 1 and text5..text9 = 0. An empty s gives
     * nine zeros, and for "1234567890" only the last nine characters appear, so the leading 1 is
     * dropped. Characters are copied as they are, digits or not.
     */
    public void setString(String s) {
        // Local names run opposite to the ids: text9 holds R.id.text1 and text1 holds R.id.text9.
        // As a result, loop index i always writes the box whose id is text(i+1).
        TextView text9 = (TextView) inflatedLayout.findViewById(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.text1);
        TextView text8 = (TextView) inflatedLayout.findViewById(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.text2);
        TextView text7 = (TextView) inflatedLayout.findViewById(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.text3);
        TextView text6 = (TextView) inflatedLayout.findViewById(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.text4);
        TextView text5 = (TextView) inflatedLayout.findViewById(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.text5);
        TextView text4 = (TextView) inflatedLayout.findViewById(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.text6);
        TextView text3 = (TextView) inflatedLayout.findViewById(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.text7);
        TextView text2 = (TextView) inflatedLayout.findViewById(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.text8);
        TextView text1 = (TextView) inflatedLayout.findViewById(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.text9);

        // Reversing puts the last character at index 0, so index i is the (i+1)-th character from
        // the right. A null s throws here.
        StringBuilder stringBuilder = new StringBuilder(s);
        stringBuilder.reverse();
        char[] reversedChars = stringBuilder.toString().toCharArray();

        for (int i = 0; i < 9; i++) {
            switch (i) {
                case 0:
                    // True when s has fewer than i + 1 characters, so this position lies left of
                    // the string and is padded.
                    if (reversedChars.length < i + 1) {
                        text9.setText("0");
                        text9.setBackgroundResource(R.drawable.background_charity_text1);
                    } else {
                        text9.setText(String.valueOf(reversedChars[i]));
                        text9.setBackgroundResource(R.drawable.background_charity_text2);
                    }
                    break;
                case 1:
                    if (reversedChars.length < i + 1) {
                        text8.setText("0");
                        text8.setBackgroundResource(R.drawable.background_charity_text1);
                    } else {
                        text8.setText(String.valueOf(reversedChars[i]));
                        text8.setBackgroundResource(R.drawable.background_charity_text2);
                    }
                    break;
                case 2:
                    if (reversedChars.length < i + 1) {
                        text7.setText("0");
                        text7.setBackgroundResource(R.drawable.background_charity_text1);
                    } else {
                        text7.setText(String.valueOf(reversedChars[i]));
                        text7.setBackgroundResource(R.drawable.background_charity_text2);
                    }
                    break;
                case 3:
                    if (reversedChars.length < i + 1) {
                        text6.setText("0");
                        text6.setBackgroundResource(R.drawable.background_charity_text1);
                    } else {
                        text6.setText(String.valueOf(reversedChars[i]));
                        text6.setBackgroundResource(R.drawable.background_charity_text2);
                    }
                    break;
                case 4:
                    if (reversedChars.length < i + 1) {
                        text5.setText("0");
                        text5.setBackgroundResource(R.drawable.background_charity_text1);
                    } else {
                        text5.setText(String.valueOf(reversedChars[i]));
                        text5.setBackgroundResource(R.drawable.background_charity_text2);
                    }
                    break;
                case 5:
                    if (reversedChars.length < i + 1) {
                        text4.setText("0");
                        text4.setBackgroundResource(R.drawable.background_charity_text1);
                    } else {
                        text4.setText(String.valueOf(reversedChars[i]));
                        text4.setBackgroundResource(R.drawable.background_charity_text2);
                    }
                    break;
                case 6:
                    if (reversedChars.length < i + 1) {
                        text3.setText("0");
                        text3.setBackgroundResource(R.drawable.background_charity_text1);
                    } else {
                        text3.setText(String.valueOf(reversedChars[i]));
                        text3.setBackgroundResource(R.drawable.background_charity_text2);
                    }
                    break;
                case 7:
                    if (reversedChars.length < i + 1) {
                        text2.setText("0");
                        text2.setBackgroundResource(R.drawable.background_charity_text1);
                    } else {
                        text2.setText(String.valueOf(reversedChars[i]));
                        text2.setBackgroundResource(R.drawable.background_charity_text2);
                    }
                    break;
                case 8:
                    if (reversedChars.length < i + 1) {
                        text1.setText("0");
                        text1.setBackgroundResource(R.drawable.background_charity_text1);
                    } else {
                        text1.setText(String.valueOf(reversedChars[i]));
                        text1.setBackgroundResource(R.drawable.background_charity_text2);
                    }
                    break;
            }
        }
    }
}
