package app.ticker;

/**
 * Ticker interface.
 */
public interface Ticker {

    /**
     * On tick listener.
     */
    interface TickListener {

        /**
         * On tick.
         *
         * @param tick Ticking time.
         */
        void onTick(int tick);
    }

    /**
     * Ticker initialization.
     */
    void init();

    /**
     * Finish ticking.
     */
    void stop();

    /**
     * Set the on tick listener.
     *
     * @param onTickListener On tick listener.
     */
    void setListener(TickListener onTickListener);

    /**
     * Check if this {@link Ticker} is running.
     *
     * @return result.
     */
    boolean isRunning();

}
