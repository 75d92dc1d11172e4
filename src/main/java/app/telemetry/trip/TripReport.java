/*
 * Carries the computed statistics for one stretch of a trip and turns them into a protobuf Track2
 * message for ReportEvent. Setters may be called in any order. toMessage reads the start and end
 * places, all three histograms, removedItems and segmentCoords without null checks, so every one
 * of them must be set first; an empty list simply yields an empty array. Most statistics have a
 * plain form, a Rem form and sometimes an Ext form, each sent as its own numbered coefficient. The
 * probe list is transient and is never put into the message.
 */
package app.telemetry.trip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.proto.messages2.Messages11;
import com.google.protobuf.nano.MessageNano;

/**
 * Raport z wyliczonymi wskaźnikami dla fragmentu przejazdu
 * 
 */
public class TripReport implements Serializable {

    /**
	 * Wartość maksymalna
	 */
	private float max;

	/**
	 * Wartość minimalna
	 */
	private float min;

	/**
	 * Sent as coefficient05 by toMessage.
	 */
	public float getMaxRem() {
		return maxRem;
	}
	
	/**Ksywa użytkownika*/
	private String nick;
	/**
	 * The nick is kept only on this object; neither toMessage nor toString uses it.
	 */
	public void setNick(String nick) {
		this.nick = nick;
	}
	public float getMaxSpeed() {
		return maxSpeed;
	}
	/**
	 * Counts are held as float, which stores whole numbers exactly only up to 16,777,216.
	 */
	public void setProbeCount(float probeCount) {
		this.probeCount = probeCount;
	}
	public void setProbeCountRem(float probeCountRem) {
		this.probeCountRem = probeCountRem;
	}
	public float getMin() {
		return min;
	}
	/**
	 * The list is kept by reference and, because the field is transient, it is dropped by Java
	 * serialization; toMessage never reads it.
	 */
	public void setProbeList(List<ProbeSample> probeList) {
		this.probeList = probeList;
	}

	/**
	 * Builds the Track2 message field by field. Float statistics are copied as they are, and
	 * histogram percentages are narrowed from double to float. Throws NullPointerException if
	 * startPlace, endPlace, any histogram list, removedItems or segmentCoords is still null.
	 */
	public MessageNano toMessage() {
		Messages11.Track2 result = new Messages11.Track2();
		// The start place fills position and the end place fills velocity, each converted through
		// GeoCoordinate.toMessage, which narrows both degree values to float.
		result.position = (Messages11.Detail3) getStartPlace().toMessage();
		result.velocity = (Messages11.Detail3) getEndPlace().toMessage();
        
		// Both times are copied unchanged as longs.
		result.timestampMillis = getStartTime();
		result.durationMillis = getEndTime();

		// Coefficients 01 to 08 carry min, max, diff and the probe count, each plain form first
		// and then Rem. Coefficients 09 to 23 carry variance, stddev, avg, diversity and kurtoza,
		// each as a plain, Ext, Rem triple.
		result.coefficient01 = getMin();
		result.coefficient02 = getMax();
		result.coefficient03 = getDiff();
		result.coefficient04 = getMinRem();
		result.coefficient05 = getMaxRem();
		result.coefficient06 = getDiffRem();
		result.coefficient07 = getProbeCount();
		result.coefficient08 = getProbeCountRem();

		result.coefficient09 = getVariance();
		result.coefficient10 = getVarianceExt();
		result.coefficient11 = getVarianceRem();
		
		result.coefficient12 = getStddev();
		result.coefficient13 = getStddevExt();
		result.coefficient14 = getStddevRem();
		
		result.coefficient15 = getAvg();
		result.coefficient16 = getAvgExt();
		result.coefficient17 = getAvgRem();
		
		result.coefficient18 = getDiversity();
		result.coefficient19 = getDiversityExt();
		result.coefficient20 = getDiversityRem();
		
		result.coefficient21 = getKurtoza();
		result.coefficient22 = getKurtozaExt();
		result.coefficient23 = getKurtozaRem();

		// The speed statistics come last, as minimum, maximum and average.
		result.coefficient24 = getMinSpeed();
		result.coefficient25 = getMaxSpeed();
		result.coefficient26 = getAvgSpeed();
        
        // histogram
        {
            // Each bin's percentage goes into the slot found by indexOf on the same list, so the
            // array follows list order; bins holding 25.0 and 75.0 percent give [25.0f, 75.0f].
            // The bin index and bin value are not sent.
            float[] temp = new float[this.getHistogram().size()];
            for (HistogramBin iter : this.getHistogram()) {
                temp[this.getHistogram().indexOf(iter)] = (float) (iter.getCountPercentage());
            }
            result.fluxes = temp;
        }
        {
            // The same reduction for the Ext histogram, written to offsets.
            float[] temp = new float[this.getHistogramExt().size()];
            for (HistogramBin iter : this.getHistogramExt()) {
                temp[this.getHistogramExt().indexOf(iter)] = (float) (iter.getCountPercentage());
            }
            result.offsets = temp;
        }
        {
            // The same reduction for the Rem histogram, written to residuals.
            float[] temp = new float[this.getHistogramRem().size()];
            for (HistogramBin iter : this.getHistogramRem()) {
                temp[this.getHistogramRem().indexOf(iter)] = (float) (iter.getCountPercentage());
            }
            result.residuals = temp;
        }
        //usunięte elementy
        {
            // Removed points become Keyframe messages in list order. toArray with a zero-length
            // array allocates an array of the right size, so an empty list sends an empty array.
            List<Messages11.Keyframe> temp = new ArrayList<>();
            for(ElevatedPoint iter: removedItems){
            	temp.add((Messages11.Keyframe) iter.toMessage());
            }
            result.keyframes = temp.toArray(new Messages11.Keyframe[0]);
        }
        
        { 
            // Segment coordinates become landmarks in the same way.
            List<Messages11.Detail3> temp = new ArrayList<>();
            for(GeoCoordinate iter: segmentCoords){
                temp.add((Messages11.Detail3) iter.toMessage());
            }
            result.landmarks = temp.toArray(new Messages11.Detail3[0]);
        }

		return result;
	}
	/**
	 * Has the same effect as setRemovedItemsList; both write removedItems.
	 */
	public void setRemovedItems(List<ElevatedPoint> removedItemsList) {
		this.removedItems = removedItemsList;
	}
	public void setRemovedItemsList(List<ElevatedPoint> removedItemsList) {
		this.removedItems = removedItemsList;
	}
	public float getMinRem() {
		return minRem;
	}
	public void setSegmentCoords(List<GeoCoordinate> segmentCoord) {
		this.segmentCoords = segmentCoord;
	}
	public float getMinSpeed() {
		return minSpeed;
	}
	public void setStartPlace(GeoCoordinate startPlace) {
		this.startPlace = startPlace;
	}
	public String getNick() {
		return nick;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public float getProbeCount() {
		return probeCount;
	}
	public float getProbeCountRem() {
		return probeCountRem;
	}
	public void setStddev(float stddev) {
		this.stddev = stddev;
	}
	public float getStddev() {
		return stddev;
	}
	/**
	 * Returns null after Java deserialization, because the field is transient.
	 */
	public List<ProbeSample> getProbeList() {
		return probeList;
	}
	public void setStddevExt(float stddevExt) {
		this.stddevExt = stddevExt;
	}
	public float getStddevExt() {
		return stddevExt;
	}
	/**
	 * Returns the same list as getRemovedItemsList.
	 */
	public List<ElevatedPoint> getRemovedItems() {
		return removedItems;
	}
	public void setStddevRem(float stddevRem) {
		this.stddevRem = stddevRem;
	}
	public float getStddevRem() {
		return stddevRem;
	}
	public List<ElevatedPoint> getRemovedItemsList() {
		return  removedItems;
	}

	public List<GeoCoordinate> getSegmentCoords() {
		return segmentCoords;
	}
	public void setVariance(float variance) {
		this.variance = variance;
	}
	public float getVariance() {
		return variance;
	}
	public GeoCoordinate getStartPlace() {
		return startPlace;
	}

	public void setVarianceExt(float varianceExt) {
		this.varianceExt = varianceExt;
	}
	public float getVarianceExt() {
		return varianceExt;
	}
	public void setVarianceRem(float varianceRem) {
		this.varianceRem = varianceRem;
	}
	public float getVarianceRem() {
		return varianceRem;
	}
	public long getStartTime() {
		return startTime;
	}
    public void setAvg(float avg) {
        this.avg = avg;
    }	
    public float getAvg() {
		return avg;
	}   
    public void setAvgExt(float avgExt) {
        this.avgExt = avgExt;
    }    
    public float getAvgExt() {
		return avgExt;
	}    
    public void setAvgRem(float avgRem) {
        this.avgRem = avgRem;
    }    
    public float getAvgRem() {
		return avgRem;
	}
    public void setAvgSpeed(float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }    
    public float getAvgSpeed() {
		return avgSpeed;
	}      
	public void setDiff(float diff) {
		this.diff = diff;
	}
	public void setDiffRem(float diffRem) {
		this.diffRem = diffRem;
	}
	public float getDiff() {
		return diff;
	}
	public void setDiversity(float diversity) {
		this.diversity = diversity;
	}
	public float getDiffRem() {
		return diffRem;
	}
	public void setDiversityExt(float diversityExt) {
		this.diversityExt = diversityExt;
	}
	public void setDiversityRem(float diversityRem) {
		this.diversityRem = diversityRem;
	}
	public void setEndPlace(GeoCoordinate endPlace) {
		this.endPlace = endPlace;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public float getDiversity() {
		return diversity;
	}
	public void setHistogram(List<HistogramBin> histogram) {
		this.histogram = histogram;
	}
	public float getDiversityExt() {
		return diversityExt;
	}
	public void setHistogramExt(List<HistogramBin> histogramExt) {
		this.histogramExt = histogramExt;
	}
	public float getDiversityRem() {
		return diversityRem;
	}
	public void setHistogramRem(List<HistogramBin> histogramRem) {
		this.histogramRem = histogramRem;
	}
	public GeoCoordinate getEndPlace() {
		return endPlace;
	}
    public void setKurtoza(float kurtoza) {
        this.kurtoza = kurtoza;
    }    
	public long getEndTime() {
		return endTime;
	}
    public void setKurtozaExt(float kurtozaExt) {
        this.kurtozaExt = kurtozaExt;
    }    	
	public List<HistogramBin> getHistogram() {
		return histogram;
	}
    public void setKurtozaRem(float kurtozaRem) {
        this.kurtozaRem = kurtozaRem;
    }    	
	public List<HistogramBin> getHistogramExt() {
		return histogramExt;
	}
	public void setMax(float max) {
		this.max = max;
	}
	public List<HistogramBin> getHistogramRem() {
		return histogramRem;
	}

	public void setMaxRem(float maxRem) {
		this.maxRem = maxRem;
	}
	
    /**
     * Takes a double and narrows it to float, so 120.123456789 is stored as about 120.12346.
     */
    public void setMaxSpeed(double maxSpeed) {
		this.maxSpeed = (float) maxSpeed;
	}
	
    public float getKurtoza() {
		return kurtoza;
	}
    public float getKurtozaExt() {
		return kurtozaExt;
	}	
	public void setMin(float min) {
		this.min = min;
	}
	public float getKurtozaRem() {
		return kurtozaRem;
	}	
	public void setMinRem(float minRem) {
		this.minRem = minRem;
	}
	/**
	 * Sent as coefficient05.
	 */
	private float maxRem;
	public float getMax() {
		return max;
	}
	/** różnica między wartościami maksymalnymi i minimalnymi */
	private float diff;

	/**
	 * Sent as coefficient06.
	 */
	private float diffRem;

	/**
	 * Sent as coefficient04.
	 */
	private float minRem;

	/**
	 * Narrowed to float, like setMaxSpeed.
	 */
	public void setMinSpeed(double minSpeed) {
		this.minSpeed = (float) minSpeed;
	}

	private float minSpeed;

	/**
	 * Lists the fields in fixed text; nick, segmentCoords, probeList and both times are left out.
	 * HistogramBin and ElevatedPoint do not override toString, so each element of those lists
	 * prints in Object's default class@hash form.
	 */
	@Override
	public String toString() {
		return "Report [startPlace=" + startPlace + ", endPlace=" + endPlace
				+ ", min=" + min + ", max=" + max + ", diff=" + diff
				+ ", minRem=" + minRem + ", maxRem=" + maxRem + ", diffRem="
				+ diffRem + ", probeCount=" + probeCount + ", probeCountRem="
				+ probeCountRem + ", variance=" + variance + ", varianceExt="
				+ varianceExt + ", varianceRem=" + varianceRem + ", stddev="
				+ stddev + ", stddevExt=" + stddevExt + ", stddevRem="
				+ stddevRem + ", avg=" + avg + ", avgExt=" + avgExt
				+ ", avgRem=" + avgRem + ", diversity=" + diversity
				+ ", diversityExt=" + diversityExt + ", diversityRem="
				+ diversityRem + ", kurtoza=" + kurtoza + ", kurtozaExt="
				+ kurtozaExt + ", kurtozaRem=" + kurtozaRem + ", minSpeed="
				+ minSpeed + ", maxSpeed=" + maxSpeed + ", avgSpeed="
				+ avgSpeed + ", histogram=" + histogram + ", histogramExt="
				+ histogramExt + ", histogramRem=" + histogramRem
				+ ", removedItems=" + removedItems + "]";
	}

	/**
	 * Ilość próbek
	 */
	private float probeCount;

	/**
	 * Sent as coefficient08, right after the plain count.
	 */
	private float probeCountRem;

	/**
	 * Wariancja wskaźnika
	 */
	private float variance;

	private float varianceExt;

	private float varianceRem;
	/**
	 * Odchylenie standardowe wskaźnika
	 */
	private float stddev;

	private float stddevExt;

	private float stddevRem;

    /**
	 * Średnia wskaźnika
	 */
	private float avg;

	private float avgExt;

	private float avgRem;
	
	/**
	 * Wskaźnik różnorodności
	 */
	private float diversity;

	private float diversityExt;

	private float diversityRem;

	/**
	 * Współczynnik kurtoza
	 */
	private float kurtoza;

	private float kurtozaExt;

	private float kurtozaRem;

	/**
	 * Maksymalna prędkość pojazdu
	 */
	private float maxSpeed;

	/**
	 * Średnia prędkość pojazdu
	 */
	private float avgSpeed;	
	
	
	/**
	 * Histogram wskaźnika
	 */
	private List<HistogramBin> histogram;

	/**
	 * Its bin percentages become offsets.
	 */
	private List<HistogramBin> histogramExt;

	/**
	 * Its bin percentages become residuals.
	 */
	private List<HistogramBin> histogramRem;

	/**
	 * Lista usuniętych punktów
	 */
	private List<ElevatedPoint> removedItems;
	
	/**
	 * Lista punktów geograficznych opisująca trasę
	 */
	private List<GeoCoordinate> segmentCoords;
	
	/**
	 * Pozycja gdzie pojazd pojawił się po raz pierwszy
	 */
	private GeoCoordinate startPlace;
	/**
	 * Pozycja gdzie pojazd zniknął
	 */
	private GeoCoordinate endPlace;

	/** Czas wyznaczenia pierwszej pozycji */
	private long startTime;

	/**
	 * Sent unchanged as durationMillis.
	 */
	private long endTime;

	/** Lista próbek kanałów z akcelerometrów */
	private transient List<ProbeSample> probeList;
	
}
