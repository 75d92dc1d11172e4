/*
 * Draws a decorative card: a rounded rectangle filled with the colour resource held in cardColor,
 * with a soft drop shadow whose colour follows dark mode. Every constructor sets the default
 * colour and builds the background. setBackground(int) later switches the colour and fades the
 * view in while the new drawable is applied.
 */
package pl.teldator.autopay.sdk.views.paymentcard.cardmock;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.tlv.util.TlvUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import pl.teldator.autopay.sdk.R;

/**
 * View only for design purposes, does not handle any specific functionality.
 */
public final class APCardMockView extends LinearLayout {

    /**
     * Holds a colour resource id, not a colour value. ContextCompat resolves it each time the
     * drawable is built.
     */
    public int cardColor;

    public APCardMockView(Context context) {
        super(context);
        // Must be set before applyCardBackground, because createCardDrawable resolves this id and
        // a zero id names no colour.
        cardColor = R.color.ap_card_unknown;
        applyCardBackground();
    }

    public APCardMockView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        cardColor = R.color.ap_card_unknown;
        applyCardBackground();
    }

    public APCardMockView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        cardColor = R.color.ap_card_unknown;
        applyCardBackground();
    }

    public APCardMockView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        cardColor = R.color.ap_card_unknown;
        applyCardBackground();
    }

    public final Drawable createCardDrawable() {
        if (getContext() == null) {
            return null;
        }
        float rad = getContext().getResources().getDimension(R.dimen.ap_card_radius);
        int elevation = (int) getContext().getResources().getDimension(R.dimen.ap_card_elevation);
        int shadowColor = ContextCompat.getColor(getContext(), getShadowColor());
        int colorAccent = ContextCompat.getColor(getContext(), cardColor);
        // RoundRectShape takes an x and a y radius for each of the four corners, hence eight equal
        // entries.
        float[] roundCornerRadius = new float[]{rad, rad, rad, rad, rad, rad, rad, rad};
        android.graphics.Paint shadowPaint = new android.graphics.Paint();
        shadowPaint.setStyle(android.graphics.Paint.Style.FILL);
        shadowPaint.setShadowLayer(rad, 0, 0, 0);
        android.graphics.Rect padding = new android.graphics.Rect();
        // Padding is one elevation on three sides and twice that at the bottom. An elevation of 4
        // px gives 4, 4, 4 and 8.
        padding.left = elevation;
        padding.right = elevation;
        padding.top = elevation;
        padding.bottom = elevation * 2;

        final ShapeDrawable mDrawable = new ShapeDrawable();
        mDrawable.setPadding(padding);
        mDrawable.getPaint().setColor(colorAccent);
        // The shadow blurs by an eighth of the corner radius and is offset 1 px down, so it shows
        // mostly below the card.
        mDrawable.getPaint().setShadowLayer(rad / 8, 0, 1, shadowColor);
        // Renders the view in a software layer with this paint so that the paint's shadow layer is
        // drawn around the shape.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mDrawable.getPaint());

        mDrawable.setShape(new RoundRectShape(roundCornerRadius, null, null));

        // The single layer is inset by twice the elevation on every side to leave room for the
        // shadow. With a 4 px elevation, the card is drawn 8 px in from each edge.
        Drawable drawable = new LayerDrawable(new Drawable[]{mDrawable});
        ((LayerDrawable) drawable).setLayerInset(0, elevation * 2, elevation * 2, elevation * 2, elevation * 2);

        return drawable;
    }

    private int getShadowColor() {
        return TlvUtils.isDarkMode(getContext())
                ? R.color.ap_card_shadow_dark
                : R.color.ap_card_shadow;
    }

    public final void applyCardBackground() {
        setBackground(createCardDrawable());
    }

    public void setBackground(int resource) {
        if (getContext() == null) {
            return;
        }
        // Passing the current colour does nothing, so repeated calls do not restart the fade.
        if (cardColor == resource) {
            return;
        }
        cardColor = resource;
        // The view fades from transparent to opaque over one second. The new drawable is applied
        // when the animation starts, so the colour change happens under the fade.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);

        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setBackground(getCardDrawable(APCardMockView.this));
            }
        });
        objectAnimator.setDuration(1000);
        objectAnimator.start();

    }

    public static Drawable getCardDrawable(APCardMockView cardMockView) {
        return cardMockView.createCardDrawable();
    }

}
