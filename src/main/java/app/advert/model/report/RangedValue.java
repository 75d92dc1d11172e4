/*
 * Holds a float value together with the lower and upper bounds it is measured against, plus an int
 * ranking place. The class does not enforce minValue <= value <= maxValue and only stores the
 * three floats as given.
 */
package app.advert.model.report;

import java.io.Serializable;

public class RangedValue implements Serializable {

	private static final long serialVersionUID = 5058950685641937404L;

	/**
	 * Wartość minimalna dla tego parametru.
	 */
	private float minValue;
	
	/**
	 * Wartość parametru.
	 */
	private float value;

	/**
	 * Wartość maksymalna dla tego parametru.
	 */
	private float maxValue;
	
	/**
	 * Ranking.
	 */
	private int rankingPlace;
	
	
	/**
	 * Leaves rankingPlace at its default of 0, so a 0 can come from this constructor as well as
	 * from an explicit ranking.
	 */
	public RangedValue(float minValue, float value, float maxValue){
		this.minValue = minValue;
		this.value = value;
		this.maxValue = maxValue;
	}


	public RangedValue(float minValue, float value, float maxValue, int rankingPlace){
		this.minValue = minValue;
		this.value = value;
		this.maxValue = maxValue;
		this.rankingPlace = rankingPlace;
	}
	
	public float getMaxValue() {
		return maxValue;
	}


	public float getMinValue() {
		return minValue;
	}


	public int getRankingPlace() {
		return rankingPlace;
	}


	public float getValue() {
		return value;
	}


	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
	}


	public void setMinValue(float minValue) {
		this.minValue = minValue;
	}


	public void setRankingPlace(int rankingPlace) {
		this.rankingPlace = rankingPlace;
	}


	public void setValue(float value) {
		this.value = value;
	}
	
	
}
