/*
 * Stores five int counters and converts them to and from a Metrics protobuf. The proto constructor
 * reads only the fields that are present. toProto writes back only values above zero, and the
 * getters and setters give direct access in between. It is Serializable, so it can also travel
 * outside protobuf.
 */
package app.message;

import app.proto.messages2.Records.Metrics;
import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

public class LocationUploadStatistics implements Serializable
{
    private int currentDriveStyle;
    private int dailyDriveStyleCounter;
    private int dailyDriveStyleSum;
    private int dailySpeedCheckerRewardsCount;
    private int dailySpeedCheckerWarningsCount;

    public LocationUploadStatistics()
    {
    }
    
    /**
     * Mapping is min to currentDriveStyle, avg to dailyDriveStyleSum, p50 to
     * dailyDriveStyleCounter, max to the rewards count and count to the warnings count; a null or
     * absent field leaves 0.
     */
    public LocationUploadStatistics(final Metrics statistic)
    {
    	if (statistic != null ) {
	    	if (statistic.hasMin()) {
	    		this.currentDriveStyle = statistic.getMin();
	    	}
	    	
	    	if (statistic.hasAvg()) {
	    		this.dailyDriveStyleSum = statistic.getAvg();
	    	}
	    	
	    	if (statistic.hasP50()) {
	    		this.dailyDriveStyleCounter = statistic.getP50();
	    	}
	    	
	    	if (statistic.hasMax()) {
	    		this.dailySpeedCheckerRewardsCount = statistic.getMax();
	    	}
	    	
	    	if (statistic.hasCount()) {
	    		this.dailySpeedCheckerWarningsCount = statistic.getCount();
	    	}
    	}
    }

    /**
     * Same mapping in reverse, but only positive values are written: a currentDriveStyle of 0
     * sends no min and reads back as 0, while -3 is also left out and would read back as 0.
     */
    public MessageNano toProto() {
        Metrics metrics = new Metrics();
        if (this.currentDriveStyle > 0) {
            metrics.setMin(this.currentDriveStyle);
        }
        
        if (this.dailyDriveStyleSum > 0) {
            metrics.setAvg(this.dailyDriveStyleSum);
        }
        
        if (this.dailyDriveStyleCounter > 0) {
            metrics.setP50(this.dailyDriveStyleCounter);
        }
        
        if (this.dailySpeedCheckerRewardsCount > 0) {
            metrics.setMax(this.dailySpeedCheckerRewardsCount);
        }
        
        if (this.dailySpeedCheckerWarningsCount > 0) {
            metrics.setCount(this.dailySpeedCheckerWarningsCount);
        }
        
        return metrics;
    }
	public int getCurrentDriveStyle() {
		return currentDriveStyle;
	}

	public void setCurrentDriveStyle(int currentDriveStyle) {
		this.currentDriveStyle = currentDriveStyle;
	}

	public int getDailyDriveStyleCounter() {
		return dailyDriveStyleCounter;
	}

	public void setDailyDriveStyleCounter(int dailyDriveStyleCounter) {
		this.dailyDriveStyleCounter = dailyDriveStyleCounter;
	}

	public int getDailyDriveStyleSum() {
		return dailyDriveStyleSum;
	}

	public void setDailyDriveStyleSum(int dailyDriveStyleSum) {
		this.dailyDriveStyleSum = dailyDriveStyleSum;
	}

	public int getDailySpeedCheckerRewardsCount() {
		return dailySpeedCheckerRewardsCount;
	}

	public void setDailySpeedCheckerRewardsCount(
			int dailySpeedCheckerRewardsCount) {
		this.dailySpeedCheckerRewardsCount = dailySpeedCheckerRewardsCount;
	}

	public int getDailySpeedCheckerWarningsCount() {
		return dailySpeedCheckerWarningsCount;
	}

	public void setDailySpeedCheckerWarningsCount(
			int dailySpeedCheckerWarningsCount) {
		this.dailySpeedCheckerWarningsCount = dailySpeedCheckerWarningsCount;
	}

	@Override
	public String toString() {
		return "LocationUploadStatistics{" +
				"currentDriveStyle=" + currentDriveStyle +
				", dailyDriveStyleSum=" + dailyDriveStyleSum +
				", dailyDriveStyleCounter=" + dailyDriveStyleCounter +
				", dailySpeedCheckerRewardsCount=" + dailySpeedCheckerRewardsCount +
				", dailySpeedCheckerWarningsCount=" + dailySpeedCheckerWarningsCount +
				'}';
	}

	private static final long serialVersionUID = 8556006588660083676L;

}
