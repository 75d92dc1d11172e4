package app.telemetry.trip;

import java.io.Serializable;

/**
 * Kubełek histogramu danych
 * 
 */
public class HistogramBin implements Serializable {

    /**
     * Changing this value makes previously serialized bins fail to deserialize.
     */
    private static final long serialVersionUID = 660143225933669796L;

	/**
	 * Nothing is checked. Index, count and countPercentage are stored as given, so they can
	 * disagree with each other.
	 */
	public HistogramBin(int index, double value, int count,
			double countPercentage) {
		this.index = index;
		this.value = value;
		this.count = count;
		this.countPercentage = countPercentage;
	}

	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @return the countPercentage
	 */
	public double getCountPercentage() {
		// This is the only bin value that TripReport.toMessage sends, narrowed to float.
		return countPercentage;
	}

	/**
	 * @return the index
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @return the value
	 */
	public double getValue() {
		return value;
	}

	/**
	 * @param count
	 *            the count to set
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * @param countPercentage
	 *            the countPercentage to set
	 */
	public void setCountPercentage(double countPercentage) {
		this.countPercentage = countPercentage;
	}

	/**
	 * @param index
	 *            the index to set
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(double value) {
		this.value = value;
	}

	/** Numer kubełka */
	private int index;
	/** Wartość środka kubełka */
	private double value;
	/** Ilość próbek wpadających do kubełka */
	private int count;
	/** Procent całości próbek */
	private double countPercentage;
}
