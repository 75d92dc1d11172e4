/*
 * Edit field with a trailing icon that is a microphone while the text is empty and a clear icon
 * otherwise. The text watcher swaps the icon and keeps textEmpty current, and onTouchEvent checks
 * whether a tap hits the current icon. A hit either starts speech recognition through the host
 * activity or empties the field. The recognizer's reply reaches the field only when the host
 * activity passes its onActivityResult on to it, and the first recognized phrase then replaces the
 * text. The request code is derived per view from the hint and id.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.CustomEditText;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

/**
 * EditText with a speech recognition button, which turns into a clear button once text is entered.
 */

public class SpeechEditText extends CustomEditText {

    /**
     * Cap for the part of the request code derived from the hint and id; see abs.
     */
    public static final int MAX_ABS_RANGE = 32000;

    /**
     * Activity that launches the recognizer and whose soft input mode is changed after a result;
     * taken from the context when that is an Activity, or set by setActivity.
     */
    private Activity activity;
    private String speechPrompt;
    private Drawable speakDrawable;
    private Drawable clearDrawable;
    /**
     * True while the field is empty; decides both which icon is shown and what a tap on it does.
     */
    private boolean textEmpty = true;
    private int touchX;
    private int touchY;
    /**
     * Filled with the view's drawing area on each size change and used to stretch the icon's hit
     * area down to the bottom padding.
     */
    private Rect drawingRect;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            return;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence is ignored, which lets setError(null) call this without changing the
            // icon.
            if (s != null) {
                textEmpty = s.toString().length() == 0;
                if (textEmpty) {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, speakDrawable, null);
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private int requestCode = 1;

    public SpeechEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public SpeechEditText(Context context) {
        super(context);
        initialize(context);
    }

    public SpeechEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();

            // The hit test uses the icon currently shown, which matches textEmpty.
            Drawable drawable = textEmpty ? speakDrawable : clearDrawable;
            Rect drawableBounds = drawable.getBounds();
            // The icon's bounds start at 0,0 with its intrinsic size; the bottom is moved to the
            // drawing area's bottom minus padding so taps below the icon on that side still count.
            drawableBounds.bottom = drawingRect.bottom - getPaddingBottom();

            // Converts the tap to a distance from the right edge, less a 16 px allowance, so it
            // can be compared with bounds that start at 0. With width 500, a tap at x 470 gives
            // 14, and a tap at x 490 gives -6, which the next check raises to 10.
            int touchRawX = this.getWidth() - (touchX + 16);
            int touchRawY = touchY - 16;

            if (touchRawX <= 0) {
                touchRawX += 16;
            }

            // Near the top the offset would reach zero or below, so the raw y is used instead; y
            // 10 gives -6 and becomes 10.
            if (touchRawY <= 0) {
                touchRawY = touchY;
            }
            Logger.d(String.format(Locale.US, "Bounds: %1$s, X: %2$d, Y: %3$d", drawableBounds, touchRawX, touchRawY));

            if (drawableBounds.contains(touchRawX, touchRawY)) {
                // A tap on the icon is turned into a cancel and is not passed to the EditText's
                // own touch handling.
                event.setAction(MotionEvent.ACTION_CANCEL);
                if (textEmpty) {
                    startSpeechRecognition();
                } else {
                    setText("");
                }
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        getDrawingRect(drawingRect);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSpeechTextPrompt(String prompt) {
        speechPrompt = prompt;
    }

    public void setSpeechTextPrompt(int resId) {
        speechPrompt = getContext().getResources().getString(resId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.i(String.format(Locale.US, "request code %1$d, result code %2$d", this.requestCode, resultCode));
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                String speechText = "";
                ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                if (matches != null && matches.size() > 0) {
                    // Only the first match is used.
                    speechText = matches.get(0);
                }

                // A missing or blank result leaves the text as it was.
                if (!speechText.trim().equals("")) {
                    if (activity != null) {
                        // Keeps the soft keyboard visible once the dictated text is inserted.
                        activity.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                    setText(speechText);
                    // Moves the cursor to the end of the inserted text.
                    setSelection(getText().length());
                    setError(null);
                    // Calls the watcher directly with the new text so textEmpty is false and the
                    // clear icon is shown.
                    textWatcher.onTextChanged(speechText, 0, 0, 0);
                }
            }
        }
    }

    @Override
    public void setError(CharSequence error) {
        // A null error clears the error in super.setError and also goes to the watcher, which does
        // nothing with null text.
        super.setError(error);
        if (error == null) {
            textWatcher.onTextChanged(null, 0, 0, 0);
        }
    }

    private void startSpeechRecognition() {
        try {
            Intent voiceRecognitionIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            voiceRecognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            voiceRecognitionIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, speechPrompt);

            // Without an activity, the IllegalStateException thrown below is caught by the general
            // catch and only logged, so the tap has no visible effect.
            if (activity != null) {
                activity.startActivityForResult(voiceRecognitionIntent, requestCode);
            } else {
                throw new IllegalStateException("SpeechEditText: Caller activity cannot be null.");
            }
        } catch (ActivityNotFoundException e) {
            // Reached when no app on the device handles the recognition intent.
            Toast.makeText(activity, R.string.no_voice_recognition_found, Toast.LENGTH_SHORT).show();
            Logger.e(e);
        } catch (Exception e) {
            Logger.e(e);
        }

    }

    private void initialize(Context context) {
        speakDrawable = context.getResources().getDrawable(android.R.drawable.ic_btn_speak_now);
        clearDrawable = context.getResources().getDrawable(R.drawable.ic_clear);

        setCompoundDrawablesWithIntrinsicBounds(null, null, speakDrawable, null);
        setCompoundDrawablePadding(0);

        // The watcher is registered before any text is set, so later changes keep the icon and
        // textEmpty in step.
        addTextChangedListener(textWatcher);

        // Default host activity; setActivity can replace it.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // Without a hint, the prompt is null and the hint adds nothing to the request code.
        CharSequence hint = getHint();
        speechPrompt = hint != null ? hint.toString() : null;

        // The request code is 1 plus abs(hint hash + view id). A hint hashing to 100 on a view
        // with id -1 gives 1 + 99 = 100.
        requestCode += abs((hint != null ? hint.hashCode() : 0) + this.getId());

        drawingRect = new Rect();
    }

    /**
     * Absolute value folded below the cap: 70000 becomes 70000 % 32000 = 6000, while 32000 itself
     * is kept.
     */
    private final int abs(int a) {
        int result = Math.abs(a);
        return result > MAX_ABS_RANGE ? result % MAX_ABS_RANGE : result;
    }
}
