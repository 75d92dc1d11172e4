/*
 * Builds Poi objects from a JSON array of test points of interest. Each element supplies
 * coordinates, a numeric type, an optional polygon and flags. createPoi splits the type into a
 * category and a subtype and builds the matching Poi subclass. Elements that fail to parse are
 * logged and skipped, so the rest of the list is still returned.
 */
package app.simulator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;
import pl.lorletix.libraries.network.model.Coordinates;

import app.events2.Poi;
import app.gps.model.Polygon2;
import app.log2.AppLogger;
import app.poi.PoiType;
import app.poi.alerts.AlertInfo;
import app.poi.speedchecker.SpeedCheckerPoi;
import app.poi2.AdvertPoi;
import app.poi2.DynamicPoi;
import app.poi2.StaticPoi;
import app.poi2.UndercoverPoi;

public class FakePoiParser
{
	public static final String TAG = "FakePoiParser";

	/**
	 * A malformed top-level array throws JSONException to the caller. A bad element inside the
	 * array is only logged inside the loop, and parsing goes on with the next index.
	 */
	public static List<Poi> parsePois(final String poiJSON) throws JSONException
	{
		final List<Poi> pointsOfInterest = new ArrayList<>();

		JSONArray array = new JSONArray(poiJSON);

		for (int i = 0; i < array.length(); i++)
		{
			try
			{
				final JSONObject obj = array.getJSONObject(i);
				// Absent "nick" becomes an empty string and absent "id" becomes 0. Coordinates,
				// "type" and "miniature" are required, and a missing one skips the element.
				final String alertUser = obj.has("nick") ? obj.getString("nick") : "";
				final long alertId = obj.has("id") ? obj.getLong("id") : 0;
				ILocation loc = new PelnodexLocation("FAKE_POI_LOCATION");
				loc.setLatitude(obj.getJSONObject("coordinates").getDouble("lat"));
				loc.setLongitude(obj.getJSONObject("coordinates").getDouble("lon"));

				final Coordinates coordinates = new Coordinates(
						obj.getJSONObject("coordinates").getDouble("lat"),
						obj.getJSONObject("coordinates").getDouble("lon")
				);

				// Sets the last-notify time 240 seconds, that is four minutes, before the moment
				// of parsing.
				final long lastTimeNotify = System.currentTimeMillis() - 240 * 1000;
				final String profileImageUrl = "";
				final int confs = 0;

				Polygon2 polygon = null;

				// isNull is true both when "polygon" is absent and when it holds JSON null, and in
				// either case polygon stays null.
				if (!obj.isNull("polygon"))
				{
					JSONArray jsonPolygon = obj.getJSONArray("polygon");
					polygon = new Polygon2();

					for (int p = 0; p < jsonPolygon.length(); p++)
					{
						JSONObject jsonPoint = jsonPolygon.getJSONObject(p);
						Coordinates polyCoordinates = new Coordinates(
								jsonPoint.getDouble("lat"),
								jsonPoint.getDouble("lon")
						);
						polygon.addCoordinate(polyCoordinates);
					}
				}

				// optInt yields 0 when "speed_limit" is absent, while getBoolean throws, which
				// skips the element.
				final int speedLimit = obj.optInt("speed_limit");
				final boolean miniatureEnable = obj.getBoolean("miniature");
				Poi alert = createPoi(
						obj.getInt("type"),
						alertId,
						loc,
						alertUser,
						confs,
						lastTimeNotify,
						profileImageUrl,
						polygon,
						speedLimit,
						miniatureEnable
				);

				// createPoi returns null for an unknown category or for an area or advert POI with
				// no polygon, and such elements are dropped silently.
				if (alert != null)
				{
					pointsOfInterest.add(alert);
				}

			}
			catch (JSONException e)
			{
				AppLogger.logException(e);
			}
		}

		return pointsOfInterest;
	}

	/**
	 * The category comes from the thousands and the subtype from the remainder. For example, 2015
	 * gives posType 15 and dangerType 2, which is an area POI of subtype 15. Categories other than
	 * 1, 2, 3, 5 and 7 leave poi null.
	 */
	private static Poi createPoi(
			int type,
			long id,
			ILocation location,
			String user,
			int confirmations,
			long lastTime,
			String img,
			Polygon2 polygon,
			int speedLimit,
			boolean miniatureEnable
	)
	{
		Poi poi = null;
		// The thousands part selects the POI category, the remainder its subtype
		final int posType = type % 1000;
		final int dangerType = (type - posType) / 1000;

		switch (dangerType)
		{
			case 1:
			{
				final PoiType.PoiKind poiKind = PoiType.PoiKind.fromProtoId(posType);
				poi = new DynamicPoi(poiKind, null, true, user, confirmations, lastTime, img);
				poi.setId(id);
				poi.setLocation(location);
				break;
			}
			case 2:
			{
				// Area POIs need a polygon; without one no object is built.
				if (polygon == null)
				{
					return null;
				}
				final PoiType.AreaPoiType poiType = PoiType.AreaPoiType.fromProtoId(posType);
				poi = new StaticPoi(poiType, polygon, speedLimit, new AlertInfo(0));
				poi.setId(id);
				poi.setLocation(location);
				break;
			}
			case 3:
			{
				poi = new UndercoverPoi(PoiType.CustomPoiType.fromProtoId(posType));
				poi.setId(id);
				poi.setLocation(location);
			}
			break;
			case 5:
			{
				// Advert POIs also need a polygon; without one the element is dropped.
				if (polygon == null)
				{
					return null;
				}
				PoiType.AdvertPoiType advertPoiType = PoiType.AdvertPoiType.fromProtoId(posType);
				AdvertPoi advertPoi = new AdvertPoi(advertPoiType, polygon, true, miniatureEnable, 6L, false, false, "", "", "", 0, 0);
				advertPoi.setId(id);
				advertPoi.setLocation(location);
				poi = advertPoi;
				break;
			}
			case 7:
			{
				poi = new SpeedCheckerPoi(speedLimit);
				poi.setId(id);
				poi.setLocation(location);
				break;
			}
		}

		return poi;
	}
}
