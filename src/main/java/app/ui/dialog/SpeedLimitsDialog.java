/*
 * Lets the user report the speed limit at the current position by tapping one of twelve limit
 * signs, from 20 to 140. Each tap builds a report from the last stored GPS position and the chosen
 * value, sends it, thanks the user with a toast and closes the dialog. The dialog also closes on
 * the close icon, on taps on its two background views, and on its own 14-second timer started by
 * show. The dialog listens to its own dismissal, so the timer is cancelled however the dialog
 * ends.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import pl.lorletix.libraries.uicomponents.views.SpeedLimitView;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.core.R;

import app.events2.EventBus;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleTagLogger;
import app.message.DelayedMsgTypeMessage;
import app.message.ReportEventRequestMessage;
import app.gps.model.PositionValue;
import app.gps.model.GpsPosition;
import app.map.layer.LayerConfig;
import app.network.downloader.RequestSender2;

public class SpeedLimitsDialog extends Dialog implements DialogInterface.OnDismissListener {

    private final CompositeLogger log = new ConsoleTagLogger("SpeedLimitsDialog");
    /**
     * One sender instance serves every report this dialog sends.
     */
    private final RequestSender2<ReportEventRequestMessage, DelayedMsgTypeMessage> speedLimitSender = new RequestSender2<>();
    /**
     * Null whenever no auto-close is pending; cancelAutoClose resets it.
     */
    private CountDownTimer autoCloseTimer;
    /**
     * Holds whatever setGpsPosition last stored; every report uses it as the reported location.
     */
    private GpsPosition lastPosition;

    private ImageView closeIcon;

    private SpeedLimitView speedLimit20View;
    private SpeedLimitView speedLimit30View;
    private SpeedLimitView speedLimit40View;
    private SpeedLimitView speedLimit50View;
    private SpeedLimitView speedLimit60View;
    private SpeedLimitView speedLimit70View;
    private SpeedLimitView speedLimit80View;
    private SpeedLimitView speedLimit90View;
    private SpeedLimitView speedLimit100View;
    private SpeedLimitView speedLimit110View;
    private SpeedLimitView speedLimit120View;
    private SpeedLimitView speedLimit140View;

    public SpeedLimitsDialog(final Context activity) {
        // Everything is built in the constructor, so the views and listeners exist before show.
        super(activity, R.style.DialogAlphaTheme);
        setContentView(R.layout.dialog_speed_limits);
        // A transparent window background, so only the layout's own drawing is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        // Back press and cancel do not pass through dismissSafely, so this listener is what stops
        // the timer in those cases.
        setOnDismissListener(SpeedLimitsDialog.this);
        closeIcon = (ImageView) findViewById(R.id.ic_close_speed_dialog);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                dismissSafely();


            }
        });

        // Each sign shows its value and reports that same value on tap; the eleven signs below
        // repeat this pattern.
        speedLimit20View = (SpeedLimitView) findViewById(R.id.spped_limit_20);
        speedLimit20View.setSpeedLimit(20);
        speedLimit20View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSpeedLimit(20);

            }
        });

        speedLimit30View = (SpeedLimitView) findViewById(R.id.spped_limit_30);
        speedLimit30View.setSpeedLimit(30);
        speedLimit30View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSpeedLimit(30);

            }
        });

        speedLimit40View = (SpeedLimitView) findViewById(R.id.spped_limit_40);
        speedLimit40View.setSpeedLimit(40);
        speedLimit40View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSpeedLimit(40);

            }
        });

        speedLimit50View = (SpeedLimitView) findViewById(R.id.spped_limit_50);
        speedLimit50View.setSpeedLimit(50);
        speedLimit50View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendSpeedLimit(50);

            }
        });

        speedLimit60View = (SpeedLimitView) findViewById(R.id.spped_limit_60);
        speedLimit60View.setSpeedLimit(60);
        speedLimit60View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendSpeedLimit(60);

            }
        });

        speedLimit70View = (SpeedLimitView) findViewById(R.id.spped_limit_70);
        speedLimit70View.setSpeedLimit(70);
        speedLimit70View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendSpeedLimit(70);

            }
        });

        speedLimit80View = (SpeedLimitView) findViewById(R.id.spped_limit_80);
        speedLimit80View.setSpeedLimit(80);
        speedLimit80View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendSpeedLimit(80);

            }
        });

        speedLimit90View = (SpeedLimitView) findViewById(R.id.spped_limit_90);
        speedLimit90View.setSpeedLimit(90);
        speedLimit90View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendSpeedLimit(90);

            }
        });

        speedLimit100View = (SpeedLimitView) findViewById(R.id.spped_limit_100);
        speedLimit100View.setSpeedLimit(100);
        speedLimit100View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendSpeedLimit(100);

            }
        });

        speedLimit110View = (SpeedLimitView) findViewById(R.id.spped_limit_110);
        speedLimit110View.setSpeedLimit(110);
        speedLimit110View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendSpeedLimit(110);

            }
        });


        speedLimit120View = (SpeedLimitView) findViewById(R.id.spped_limit_120);
        speedLimit120View.setSpeedLimit(120);
        speedLimit120View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendSpeedLimit(120);

            }
        });


        speedLimit140View = (SpeedLimitView) findViewById(R.id.spped_limit_140);
        speedLimit140View.setSpeedLimit(140);
        speedLimit140View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendSpeedLimit(140);

            }
        });


        // Taps that land on the backdrop or on the container itself, rather than on a sign, close
        // the dialog without a report.
        findViewById(R.id.dialog_speed_limits_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismissSafely();
            }
        });
        findViewById(R.id.dialog_speed_limits).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismissSafely();
            }
        });
    }

    private void sendSpeedLimit(final int limit) {
        EventBus.postEvent(new LayerConfig(LayerConfig.LayerType.TILE), false);
        ReportEventRequestMessage eventRequest = new ReportEventRequestMessage();
        // The report pairs the last stored position with the tapped value, for example 50 for the
        // 50 sign.
        eventRequest.setSpeedLimitInfo(new PositionValue(lastPosition, limit));
        speedLimitSender.send(eventRequest);
        // The toast uses the application context, so it is not tied to this dialog's window, which
        // closes right after.
        Context appContext = App.context;
        Toast.makeText(appContext, appContext.getString(R.string.speed_limit_notify_thanks), Toast.LENGTH_LONG).show();
        log.write("sendSpeedLimitinfo - limit: " + limit);

        // Closing here also cancels the auto-close timer, so it cannot fire after a report.
        dismissSafely();
    }

    public void cancelAutoClose() {
        // Idempotent: the field is set to null after cancel, so a second call, for example from
        // onDismiss after dismissSafely, does nothing.
        if (autoCloseTimer != null) {
            autoCloseTimer.cancel();
            autoCloseTimer = null;
        }
    }

    public void dismissSafely() {
        try {
            // dismiss can throw IllegalArgumentException when the window is no longer attached,
            // for example after its activity has gone; the exception is logged instead of
            // propagating.
            this.dismiss();
        } catch (IllegalArgumentException e) {
            AppLogger.logException(e);
        }

        // Also runs after a logged IllegalArgumentException, so the timer is stopped either way.
        cancelAutoClose();

    }

    public void setGpsPosition(final GpsPosition lastPosition) {
        this.lastPosition = lastPosition;
    }

    @Override
    public void show() {
        super.show();

        // Each show starts a fresh timer once the window is up.
        startAutoClose();
        log.write("show()");
    }

    public void startAutoClose() {
        // 14000 ms in total with 1000 ms ticks; the ticks do nothing, so only onFinish matters,
        // and it closes the dialog after 14 seconds.
        autoCloseTimer = new CountDownTimer(14000, 1000) {
            @Override
            public void onFinish() {
                dismissSafely();
            }

            @Override
            public void onTick(long l) {
            }
        };
        autoCloseTimer.start();

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Stops a pending timer on every dismissal path.
        cancelAutoClose();
    }
}
