/*
 * Shows a microphone image with a progress spinner and a mute mark, and chains animations between
 * the whole view and the image. Each constructor loads four animations, from defaults or from
 * styled attributes, and then setup inflates the layout and attaches listeners to the two fade
 * animations. Fade-in and fade-out play on the whole view; when either ends while the animating
 * flag is set, the image goes on with the flash or the alpha animation. A Handler owned by the
 * view schedules delayed changes to the spinner, and every visibility call cancels whatever is
 * still pending.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * The type Speech view.
 */
public class SpeechView extends FrameLayout {

    private ImageView image;
    private ImageView mark;
    private ProgressBar progress;

    private Handler handler;

    private boolean animating;

    private Animation flashAnim;
    private Animation alphaAnim;
    private Animation fadeInAnim;
    private Animation fadeOutAnim;

    /**
     * Instantiates a new Speech view.
     *
     * @param context the context
     */
    public SpeechView(Context context) {
        super(context);
        // The animations must be loaded before setup runs, because setup attaches listeners to the
        // fade-in and fade-out animations.
        this.flashAnim = AnimationUtils.loadAnimation(getContext(), R.anim.growing);
        this.alphaAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha);
        this.fadeInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.overshoot_fade_in);
        this.fadeOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.overshoot_fade_out);
        // -1 is nonzero, so setup applies a color filter with it (0xFFFFFFFF as an ARGB int),
        // while the attribute constructor defaults to 0, which skips the filter.
        setup(R.layout.view_speech, -1);
    }

    /**
     * Instantiates a new Speech view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public SpeechView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SpeechView, 0, 0);

        int layout;
        int flashAnimSpeech;
        int alphaAnimSpeech;
        int fadeInAnimSpeech;
        int fadeOutAnimSpeech;
        int colorMicSpeech;

        try {
            layout = array.getResourceId(R.styleable.SpeechView__layoutSpeech, R.layout.view_speech);
            flashAnimSpeech = array.getResourceId(R.styleable.SpeechView__flashAnimSpeech, R.anim.growing);
            alphaAnimSpeech = array.getResourceId(R.styleable.SpeechView__alphaAnimSpeech, R.anim.alpha);
            fadeInAnimSpeech = array.getResourceId(R.styleable.SpeechView__fadeInAnimSpeech, R.anim.overshoot_fade_in);
            fadeOutAnimSpeech = array.getResourceId(R.styleable.SpeechView__fadeOutAnimSpeech, R.anim.overshoot_fade_out);
            colorMicSpeech = array.getColor(R.styleable.SpeechView__colorMicSpeech, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws; every value is
            // copied to a local first.
            array.recycle();
        }

        this.flashAnim = AnimationUtils.loadAnimation(getContext(), flashAnimSpeech);
        this.alphaAnim = AnimationUtils.loadAnimation(getContext(), alphaAnimSpeech);
        this.fadeInAnim = AnimationUtils.loadAnimation(getContext(), fadeInAnimSpeech);
        this.fadeOutAnim = AnimationUtils.loadAnimation(getContext(), fadeOutAnimSpeech);

        setup(layout, colorMicSpeech);
    }

    public static boolean isAnimating(SpeechView speechView) {
        return speechView.animating;
    }

    public static Animation getFlashAnim(SpeechView speechView) {
        return speechView.flashAnim;
    }

    public static ImageView getImage(SpeechView speechView) {
        return speechView.image;
    }

    public static Animation getAlphaAnim(SpeechView speechView) {
        return speechView.alphaAnim;
    }

    private void setup(int layout, int colorMic) {
        inflate(getContext(), layout, this);

        // The Handler is bound to the looper of the thread that runs the constructor.
        handler = new Handler();

        image = (ImageView) findViewById(R.id.speech_image);
        mark = (ImageView) findViewById(R.id.speech_image_mark);
        progress = (ProgressBar) findViewById(R.id.speech_progress);

        if (colorMic != 0) {
            image.setColorFilter(colorMic, PorterDuff.Mode.SRC_ATOP);
        }

        mark.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);

        // The flag is read when the fade ends, so setAnimating(false) during a fade stops the
        // follow-up image animation.
        fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isAnimating(SpeechView.this)) {
                    getImage(SpeechView.this).startAnimation(getFlashAnim(SpeechView.this));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isAnimating(SpeechView.this)) {
                    getImage(SpeechView.this).startAnimation(getAlphaAnim(SpeechView.this));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Only the image is animated here; fades on the whole view run separately and check the flag
     * when they end.
     */
    public void setAnimating(boolean animating) {
        this.animating = animating;
        if (animating) {
            this.image.startAnimation(alphaAnim);
        } else {
            this.image.clearAnimation();
        }
    }

    public void startFadeOut() {
        // Returns early when fade-out is already the view's animation, so repeated calls don't
        // restart it.
        if (getAnimation() == fadeOutAnim) {
            return;
        }
        image.clearAnimation();
        startAnimation(fadeOutAnim);
    }

    public boolean isFadingOut() {
        return getAnimation() == fadeOutAnim;
    }

    public void startFadeIn() {
        if (getAnimation() == fadeInAnim) {
            return;
        }
        // Clears the view's own animation, such as a running fade-out, but leaves the image
        // animation alone.
        clearAnimation();
        startAnimation(fadeInAnim);
    }

    public void setMicMuted(boolean muted) {
        if (muted) {
            // Muting stops the image animation; unmuting does not restart it, so
            // setAnimating(true) is needed for that.
            image.clearAnimation();
            image.setImageResource(R.drawable.ic_mic_off_white_48dp);
            mark.setVisibility(View.VISIBLE);
        } else {
            image.setImageResource(R.drawable.ic_mic_white_48dp);
            mark.setVisibility(View.GONE);
        }
    }

    public void setProgressVisible(boolean visible) {
        handler.removeCallbacksAndMessages(null);
        if (visible) {
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    public void setProgressVisibleDelayed(final boolean visible, int delay) {
        // Only the latest request survives. Example: setProgressVisibleDelayed(true, 500) followed
        // by setProgressVisible(false) 200 ms later removes the pending post, so the spinner stays
        // hidden.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setProgressVisible(visible);
            }
        }, delay);
    }
}
