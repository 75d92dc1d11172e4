/*
 * Shows helper text in a TextView of its own, added as a child, in place of the material
 * TextInputLayout helper methods, and keeps helper and error from showing together. The view is
 * created when non-empty text arrives and none exists, fades in over 200 ms, and fades out and
 * clears when the text turns empty. Turning the error on removes the view; turning the error off
 * shows the stored text again.
 */
package pl.lorletix.pelnodex.mobi.android.base.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import pl.lorletix.pelnodex.mobi.android.base.R;

public class HelperTextInputLayout extends TextInputLayoutColored {
    static final Interpolator helperFadeInterpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
    private TextView helperView;
    /**
     * True exactly while helperView exists and is attached to this layout.
     */
    private boolean helperTextEnabled = false;
    private boolean errorShown = false;
    private int helperTextAppearance = R.style.HelperTextAppearance;
    private ColorStateList helperTextColor;
    private CharSequence helperText;

    public HelperTextInputLayout(Context context) {
        super(context);
    }

    public HelperTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads color and text only; the text is shown later by addView, once the EditText child
        // exists to copy padding from.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.HelperTextInputLayout, 0, 0);
        try {
            helperTextColor = arr.getColorStateList(R.styleable.HelperTextInputLayout_myhelperTextColor);
            helperText = arr.getText(R.styleable.HelperTextInputLayout_myhelperText);
        } finally {
            arr.recycle();
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The helper TextView added in setHelperTextEnabled also passes through here but is not an
        // EditText, so this never recurses.
        if (child instanceof EditText && !TextUtils.isEmpty(helperText))
            setHelperText(helperText);
    }

    public int getHelperTextAppearance() {
        return helperTextAppearance;
    }

    public void setHelperTextAppearance(int id) {
        helperTextAppearance = id;
    }

    @Override
    public void setHelperTextColor(ColorStateList textColor) {
        // Stored only; used when the view is created, on non-empty setHelperText and after a
        // fade-out.
        helperTextColor = textColor;
    }

    @Override
    public void setHelperTextEnabled(boolean enabled) {
        if (helperTextEnabled == enabled)
            return;

        // Turning the error off may call back into setHelperText and this method, creating the
        // helper view there.
        if (enabled && errorShown)
            setErrorEnabled(false);

        // Rechecked because the nested call above may already have created and attached the
        // helper; without it a second view would be added.
        if (helperTextEnabled != enabled) {
            if (enabled) {
                helperView = new TextView(getContext());
                helperView.setTextAppearance(getContext(), helperTextAppearance);
                if (helperTextColor != null)
                    helperView.setTextColor(helperTextColor);
                helperView.setVisibility(View.INVISIBLE);
                addView(helperView);
                if (helperView != null && getEditText() != null)
                    ViewCompat.setPaddingRelative(helperView, ViewCompat.getPaddingStart(getEditText()), 0, ViewCompat.getPaddingEnd(getEditText()), getEditText().getPaddingBottom());
            } else {
                removeView(helperView);
                helperView = null;
            }
            helperTextEnabled = enabled;
        }
        // Any helper view still present ends up GONE here; setHelperText makes it visible again
        // when it has text.
        if (helperView != null)
            helperView.setVisibility(View.GONE);
    }

    @Override
    public void setHelperText(CharSequence helperText) {
        this.helperText = helperText;

        // Empty text while disabled does nothing; non-empty text creates the view first.
        if (!helperTextEnabled) {
            if (TextUtils.isEmpty(this.helperText))
                return;
            setHelperTextEnabled(true);
        }

        if (!TextUtils.isEmpty(helperText)) {
            helperView.setText(helperText);
            helperView.setVisibility(View.VISIBLE);
            if (helperTextColor != null)
                helperView.setTextColor(helperTextColor);
            // Every non-empty call fades in from transparent, even when already visible; the null
            // listener replaces a pending fade-out listener so it cannot clear the new text.
            ViewCompat.setAlpha(helperView, 0.f);
            ViewCompat.animate(helperView).alpha(1.f).setDuration(200).setInterpolator(helperFadeInterpolator).setListener((ViewPropertyAnimatorListener) null).start();
        } else if (helperView.getVisibility() == View.VISIBLE)
            ViewCompat.animate(helperView).alpha(0.f).setDuration(200).setInterpolator(helperFadeInterpolator).setListener(new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                    ((TextView) view).setText(null);
                    // INVISIBLE rather than GONE keeps the helper line's space in the layout.
                    view.setVisibility(View.INVISIBLE);
                    if (helperTextColor != null)
                        ((TextView) view).setTextColor(helperTextColor);
                }
            }).start();
        this.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        if (errorShown == enabled)
            return;
        // Recorded before the helper calls below, so setHelperTextEnabled sees the new value and
        // does not call back into this method.
        errorShown = enabled;
        if (enabled && helperTextEnabled)
            setHelperTextEnabled(false);
        super.setErrorEnabled(enabled);

        if (!enabled && !TextUtils.isEmpty(helperText))
            setHelperText(helperText);
    }
}
