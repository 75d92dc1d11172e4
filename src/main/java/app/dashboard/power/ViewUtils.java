/*
 * Small view helpers: clearing a fragment back stack, dp-to-pixel conversion, hiding the soft
 * keyboard, and building a button tint ColorStateList. ButtonColorStates resolves the disabled
 * alpha, button-normal color and highlight color from the passed context's theme, so its results
 * follow that theme.
 */
package app.dashboard.power;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentManager;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class ViewUtils {

    public static final int HIDE_DELAY_MS = 500;

    public static void popAllBackStack(FragmentManager manager) {
        if (manager.getBackStackEntryCount() > 0) {
            // Popping inclusively to the first entry's id removes every entry; executing pending
            // transactions applies the pop before returning. An empty stack is left alone.
            manager.popBackStack(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            manager.executePendingTransactions();
        }
    }

    public static int dpToPx(Context context, float dp) {
        // The float result is cast, so it is truncated: 3 dp at density 1.5 is 4.5 px and returns
        // 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void hideKeyboard(Activity activity, View editText) {
        InputMethodManager keyboardService = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies the window token, so any view attached to that window works.
        keyboardService.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static final class ButtonColorStates {

        private static final int[] STATE_DISABLED = {-android.R.attr.state_enabled};
        private static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
        private static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
        private static final int[] EMPTY_STATE = new int[0];

        private ButtonColorStates() {
        }

        // Before Lollipop there is no ripple, so pressed and focused states get an explicit color
        public static ColorStateList createButtonColors(Context context, @ColorInt int buttonColor) {
            // ColorStateList uses the first spec that matches, so disabled goes first and the
            // empty state last as the default: 2 entries on Lollipop and later, 4 below.
            int statesCount = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 2 : 4;
            int[][] states = new int[statesCount][];
            int[] colors = new int[statesCount];

            states[0] = STATE_DISABLED;
            colors[0] = getDisabledColor(context);

            int index = 1;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                int rippleColor = getRippleColor(context, buttonColor);
                states[index] = STATE_PRESSED;
                colors[index] = rippleColor;
                index++;
                states[index] = STATE_FOCUSED;
                colors[index] = rippleColor;
                index++;
            }

            states[index] = EMPTY_STATE;
            colors[index] = buttonColor;
            return new ColorStateList(states, colors);
        }

        @ColorInt
        private static int getDisabledColor(Context context) {
            TypedValue tv = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
            float disabledAlpha = tv.getFloat();
            int baseColor = resolveColorAttr(context, R.attr.colorButtonNormal);
            // Alpha is scaled by the theme's disabledAlpha: alpha 255 at 0.3 gives round(76.5) =
            // 77.
            return ColorUtils.setAlphaComponent(baseColor, Math.round(Color.alpha(baseColor) * disabledAlpha));
        }

        @ColorInt
        private static int getRippleColor(Context context, @ColorInt int buttonColor) {
            int rippleColor = resolveColorAttr(context, R.attr.colorControlHighlight);
            // The theme highlight is composited over the button color, so a translucent highlight
            // tints the button rather than replacing it.
            return ColorUtils.compositeColors(rippleColor, buttonColor);
        }

        @ColorInt
        private static int resolveColorAttr(Context context, @AttrRes int attr) {
            // Resolved against the theme with no AttributeSet; an unresolved attribute yields 0,
            // transparent black. Recycling in finally returns the array even if getColor throws.
            TypedArray a = context.obtainStyledAttributes(null, new int[]{attr});
            try {
                return a.getColor(0, 0);
            } finally {
                a.recycle();
            }
        }
    }
}
