/*
 * Runs focus for an android.hardware.Camera in one of two modes, recorded in focusMode. When the
 * camera supports continuous-picture focus, that mode is used; otherwise a Timer fires a one-shot
 * autoFocus after 500 ms and then every CameraManager2.autoFocusIntervalMs. startContinuousFocus
 * chooses the mode, and in continuous mode it returns a tap listener; in timer mode it returns
 * null. cancelFocus cancels focusing and stops the timer only in timer mode. timerRunning prevents
 * a second timer from starting and makes stopTimer a no-op once stopped.
 */
package pl.lorletix.features.qrscan.cameramanager.utils;

import android.hardware.Camera;
import android.view.View;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pl.lorletix.features.qrscan.cameramanager.CameraException;

import x.c.c.qrscan.cameramanager.CameraManager2;
import app.log2.CrashReporter;

public class AutoFocusUtils {
    public Timer focusTimer;
    /**
     * True between a successful startTimerFocus and the next stopTimer.
     */
    public boolean timerRunning = false;
    private CameraManager2.AutoFocusMode focusMode;

    public static class AutoFocusException extends CameraException {

        public AutoFocusException() {
            super("Can not start autofocus!");
        }
    }

    private void setAutoFocusMode(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.setParameters(parameters);
        camera.cancelAutoFocus();
    }

    private void setContinuousFocusMode(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        camera.setParameters(parameters);
        camera.cancelAutoFocus();
    }

    public View.OnClickListener createFocusClickListener(final Camera camera) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerAutoFocus(camera);
            }
        };
    }

    /**
     * A null camera is ignored. autoFocus is passed no callback, and any exception is only
     * printed, so a failed focus pass never propagates.
     */
    public void triggerAutoFocus(Camera camera){
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        }
    }

    public View.OnClickListener startContinuousFocus(final Camera camera) {
        focusMode = CameraManager2.AutoFocusMode.CONTINUOUS_MODE;
        // The camera is used without a null check, so a null camera throws here before any mode is
        // chosen.
        List<String> supportedFocusModes = camera.getParameters().getSupportedFocusModes();
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            try {
                setContinuousFocusMode(camera);
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap switches to auto mode and then straight back to continuous
                        // mode. Both setters also call cancelAutoFocus.
                        runAutoFocusMode(AutoFocusUtils.this,camera);
                        runContinuousFocusMode(AutoFocusUtils.this,camera);
                    }
                };
            } catch ( Exception e ) {
                e.printStackTrace();
                // If applying continuous mode throws, the code falls back to the timer and then
                // reaches the null return below.
                focusMode = CameraManager2.AutoFocusMode.TIMER_MODE;
                startTimerFocus(camera);
            }
        } else {
            startTimerFocus(camera);
        }

        // Null means no listener: this is reached in timer mode, so callers must handle null.
        return null;
    }

    public void startTimerFocus(final Camera camera){
        // focusMode is set even when a timer is already running and the method returns early.
        focusMode = CameraManager2.AutoFocusMode.TIMER_MODE;
        if ( timerRunning == true )
            return;

        timerRunning = true;

        focusTimer = new Timer();
        // TimerTask runs on the Timer's own thread, so triggerAutoFocus is called off the thread
        // that scheduled it.
        focusTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                triggerAutoFocus(camera);
            }
        }, 500L, CameraManager2.autoFocusIntervalMs);
    }

    public void stopTimer(){
        if ( timerRunning == false )
            return;

        if ( focusTimer != null ) {
            focusTimer.cancel();
            // purge drops the cancelled task. focusTimer stays non-null, and a later start
            // replaces it with a new Timer.
            focusTimer.purge();
        }
        timerRunning = false;
    }

    public void cancelFocus(Camera camera){
        try{
            camera.cancelAutoFocus();
        }catch (Exception e){
            // The failure is logged, and the method still goes on to stop the timer.
            CrashReporter.INSTANCE.logException(e);
        }

        // Continuous mode, or a focusMode that was never set, leaves the timer untouched.
        if ( focusMode == CameraManager2.AutoFocusMode.TIMER_MODE ) {
            stopTimer();
        }
    }

    /**
     * The static helpers give the anonymous listener access to the private mode setters.
     */
    public static void runAutoFocusMode(AutoFocusUtils autoFocusUtils, Camera camera) {
        autoFocusUtils.setAutoFocusMode(camera);
    }

    public static void runContinuousFocusMode(AutoFocusUtils autoFocusUtils, Camera camera) {
        autoFocusUtils.setContinuousFocusMode(camera);
    }
}
