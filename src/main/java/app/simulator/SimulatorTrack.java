/*
 * Holds one track-list entry, with id, name, distance and date added, filled by
 * SimulatorTrackParser from a JSON object. It has plain accessors and a toString that shows all
 * four fields.
 */
package app.simulator;

public class SimulatorTrack
{

	/**
	 * Read from "date_added" with getInt; its unit is not defined here.
	 */
	private int dateAdded;

	/**
	 * Parsed as a double and narrowed to float.
	 */
	private float distance;

	private String trackId;

	private String trackName;

	public int getDateAdded()
	{
		return dateAdded;
	}

	public float getDistance()
	{
		return distance;
	}

	public String getTrackId()
	{
		return trackId;
	}

	public String getTrackName()
	{
		return trackName;
	}

	public void setDateAdded(int dateAdded)
	{
		this.dateAdded = dateAdded;
	}

	public void setDistance(float distance)
	{
		this.distance = distance;
	}

	public void setTrackId(String trackId)
	{
		this.trackId = trackId;
	}

	public void setTrackName(String trackName)
	{
		this.trackName = trackName;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("SimulatorTrack [");
		builder.append("id=").append(trackId);
		builder.append(", name=").append(trackName);
		builder.append(", distance=").append(distance);
		builder.append(", dateAdded=").append(dateAdded);
		builder.append("]");
		return builder.toString();
	}

}
