/*
 * Counts down a total duration in fixed steps on its own background thread, calling onTick before
 * each step and onFinish once every step has run. start begins at tickIndex, which updateTickIndex
 * can set from a remaining time so that a later start resumes partway. elapsedTicks is volatile so
 * getMillisRemaining can read progress from another thread. cancel interrupts the sleeping thread,
 * which then ends without calling onFinish.
 */
package app.util4;

import app.log2.AppLogger;

public abstract class CountDownTimer2 {
    private Thread timerThread = null;

    private long millisInFuture;
    private long countDownInterval;
    private int tickIndex;
    private volatile int elapsedTicks;

    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        tickIndex = 0;
    }

    public long getMillisRemaining() {
        return millisInFuture - (elapsedTicks * countDownInterval);
    }

    public abstract void onFinish();

    public abstract void onTick(long millisUntilFinished);

    public void cancel() {
        if (timerThread != null)
            try {
                timerThread.interrupt();
            } catch (Exception exception) {
                AppLogger.logException(exception);
            }
    }

    /**
     * Turns the remaining time into the tick the next start resumes from. For example, 10000
     * total, 1000 interval and 7000 remaining gives index 3.
     */
    public void updateTickIndex(long millisUntilFinished) {
        tickIndex = (int) ((millisInFuture - millisUntilFinished) / countDownInterval);
    }

    public void start() {
        timerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The step count is rounded, so 10000 ms at a 3000 ms interval gives 3 ticks and
                // only 9000 ms of sleeping.
                int noOfTicks = (int) Math.round((double) millisInFuture / countDownInterval);
                try {
                    elapsedTicks = tickIndex;
                    while (elapsedTicks < noOfTicks) {
                        onTick(millisInFuture - elapsedTicks * countDownInterval);
                        Thread.sleep(countDownInterval);
                        elapsedTicks = elapsedTicks + 1;
                    }
                    onFinish();
                } catch (InterruptedException e) {
                }
            }
        });
        timerThread.start();
    }

}
