/*
 * Plain holder for five float statistics of a measured series. Each stays 0 until its setter is
 * called, and setters store values without any check.
 */
package sensor.data.model;

public class SensorMeasures {
    private float avg;
    private float variance;
    private float stdDev;
    private float diversity;
    private float concentration;

    public float getAvg(){
        return this.avg;
    }
    public float getConcentration() {
        return concentration;
    }

    public float getDiversity(){
        return this.diversity;
    }

    public float getStdDev(){
        return this.stdDev;
    }

    public float getVariance(){
        return this.variance;
    }

    public void setAvg(float avg){
        this.avg = avg;
    }

    public void setConcentration(float mesureOfConcentraion) {
        this.concentration = mesureOfConcentraion;
    }

    public void setDiversity(float measureOfDiversity){
        this.diversity = measureOfDiversity;
    }

    public void setStdDev(float stdDev){
        this.stdDev = stdDev;
    }

    public void setVariance(float variance){
        this.variance = variance;
    }
}
