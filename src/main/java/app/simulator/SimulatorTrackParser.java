/*
 * Turns a JSON array of track descriptions into SimulatorTrack objects, keeping the input order.
 */
package app.simulator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimulatorTrackParser
{
	/**
	 * All four keys are required in every element. One missing or mistyped value throws
	 * JSONException and drops the whole list, whereas FakePoiParser skips only the bad element.
	 */
	public static List<SimulatorTrack> parseTracks(final String trackJSON) throws JSONException
	{
		final List<SimulatorTrack> simulatorTracks = new ArrayList<>();

		final JSONArray array = new JSONArray(trackJSON);

		for (int i = 0; i < array.length(); i++)
		{
			final SimulatorTrack simTrack = new SimulatorTrack();
			final JSONObject object = array.getJSONObject(i);
			simTrack.setTrackName(object.getString("name"));
			simTrack.setTrackId(object.getString("track_id"));
			simTrack.setDateAdded(object.getInt("date_added"));
			simTrack.setDistance((float) object.getDouble("distance"));
			simulatorTracks.add(simTrack);
		}

		return simulatorTracks;
	}

}
