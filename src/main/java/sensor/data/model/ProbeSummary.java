/*
 * Serializable holder for a histogram summary of probe values: the range bounds, their difference,
 * the bin step, the probe count and the bins. Setters store values as given and do not check that
 * diff, step and the bounds agree.
 */
package sensor.data.model;

import java.io.Serializable;
import java.util.List;

import app.telemetry.trip.HistogramBin;

public class ProbeSummary implements Serializable {
    private double min;
    private double max;
    private double diff;
    private double step;
    private int probesCount;
    private List<HistogramBin> histogram;

    public double getDiff() {
        return diff;
    }

    public List<HistogramBin> getHistogram() {
        return histogram;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public int getProbesCount() {
        return probesCount;
    }

    public double getStep() {
        return step;
    }

    public void setDiff(double diff) {
        this.diff = diff;
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public void setHistogram(List<HistogramBin> histogram) {
        this.histogram = histogram;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public void setProbesCount(int probesCount) {
        this.probesCount = probesCount;
    }

    public void setStep(double step) {
        this.step = step;
    }
}
