/*
 * Hosts a caller's layout inside a fixed frame that has a close button and a timeout indicator,
 * and can dismiss itself when a countdown runs out. setContentView inflates the frame, wires the
 * close button and embeds the caller's layout. startCountDown then builds the timer and primes the
 * indicator, and show starts that timer. startCountDown reads timeoutIndicator, so it must come
 * after setContentView; the background setters likewise need the viewContainer that setContentView
 * finds.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util4.CountDownTimer2;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.TimeoutIndicator;
import pl.lorletix.pelnodex.mobi.android.core.R;

public abstract class AutoCloseDialog extends Dialog {

    private LinearLayout viewContainer;
    private TimeoutIndicator timeoutIndicator;
    private ImageView closeButton;
    /**
     * Null until startCountDown runs; show starts it only when it has been set.
     */
    private CountDownTimer2 countDown;

    public AutoCloseDialog(Context context) {
        super(context);
    }

    public AutoCloseDialog(Context context, int theme) {
        super(context, theme);
    }

    public AutoCloseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Inicjalizuje countDown, który aktualizuje timeoutIndicator i po upływie czasu zamyka okno.
     * Odliczanie rusza w show().
     */
    public void startCountDown(long timeToFinish, long interval) {
        // onTick and onFinish both post to the indicator, so the view is only touched on the UI
        // thread, whichever thread the timer calls back on.
        countDown = new CountDownTimer2(timeToFinish, interval) {
            @Override
            public void onTick(final long timeLeft) {
                timeoutIndicator.post(new Runnable() {
                    @Override
                    public void run() {
                        // Whole seconds, truncated: 4999 ms left shows 4.
                        timeoutIndicator.setSecToFinish((int) (timeLeft / 1000));
                    }
                });
            }

            @Override
            public void onFinish() {
                timeoutIndicator.post(new Runnable() {
                    @Override
                    public void run() {
                        timeoutIndicator.setSecToFinish(0);
                        timeoutIndicator.invalidate();
                        // The close button may already have closed the dialog, so dismiss is
                        // called only while it is showing.
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                });
            }
        };
        // Integer seconds for the starting value: timeToFinish 15000 gives 15, and 15500 also
        // gives 15.
        timeoutIndicator.setSecOnBegining((int) (timeToFinish / 1000));
        timeoutIndicator.setStrokeStyle();
    }

    /**
     * Ustawia drawable jako tło.
     */
    public void setRootBackground(Drawable back) {
        // setBackground exists only from API 16 (Jelly Bean), so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            viewContainer.getRootView().setBackgroundDrawable(back);
        } else {
            viewContainer.getRootView().setBackground(back);
        }
    }

    /**
     * Ustawia resource jako tło.
     */
    public void setRootBackgroundResource(int resource) {
        viewContainer.getRootView().setBackgroundResource(resource);
    }


    /**
     * Ustawia tło na podany kolor.
     *
     * @param color Kolor w postaci "#AARRGGBB" lub "#RRGGBB"
     */
    public void setRootBackgroundColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        viewContainer.getRootView().setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Przekazywać R.layout.wlasny_layout - zostanie on osadzony w kontenerze dialog_autoclose_view_container.
     */
    @Override
    public void setContentView(int layoutID) {
        // Must run before super.setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(R.layout.dialog_auto_close);
        // Przypisanie outletów
        timeoutIndicator = (TimeoutIndicator) findViewById(R.id.dialog_autoclose_closeTimeoutIndicator);
        closeButton = (ImageView) findViewById(R.id.dialog_autoclose_closeButton);
        viewContainer = (LinearLayout) findViewById(R.id.dialog_autoclose_view_container);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isShowing())
                    dismiss();
            }
        });
        // Inflating with a null root drops the layout's own root layout_ attributes; addView then
        // gives the child the container's default params.
        View child = getLayoutInflater().inflate(layoutID, null);
        viewContainer.addView(child);
        // Raises the close button and the indicator above the child that was just added, so they
        // stay on top and can be clicked.
        closeButton.bringToFront();
        timeoutIndicator.bringToFront();
    }

    /**
     * Pokazuje okno i uruchamia odliczanie, jeśli zostało zainicjalizowane.
     */
    @Override
    public void show() {
        super.show();
        if (countDown != null) {
            countDown.start();
        }
    }
}
