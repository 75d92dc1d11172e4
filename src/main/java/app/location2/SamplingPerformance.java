/*
 * Three sampling levels, each pairing a default sample limit with a sample interval; the
 * constructor stores both values and the getters return them.
 */
package app.location2;

public enum SamplingPerformance {

    LOW_PERFORMANCE(60000, 10000),
    MEDIUM_PERFORMANCE(90000, 30000),
    HIGH_PERFORMANCE(150000, 50000);

    private int defaultSamplesLimit;
    /**
     * Holds the constructor's second argument and is returned by getSamplesInterval.
     */
    private int getDefaultSamplesInterval;

    SamplingPerformance(int samplesLimit, int samplesInterval) {
        this.defaultSamplesLimit = samplesLimit;
        this.getDefaultSamplesInterval = samplesInterval;
    }

    public int getSamplesInterval() {
        return this.getDefaultSamplesInterval;
    }

    public int getSamplesLimit() {
        return this.defaultSamplesLimit;
    }

}
