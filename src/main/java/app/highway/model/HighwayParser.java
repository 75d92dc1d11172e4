/*
 * Fills a Highway from a JSON asset in three separate passes: parseJSON reads only the bounding
 * box, parsePolygonJSON only the outline, and parseRestJSON the kilometre markers and the three
 * area lists. Each pass reads and decodes the whole asset into data, runs its private steps, then
 * clears data and buffer in finally, so every private parse step needs initializeParser to have
 * run first. Points in the file are [longitude, latitude] arrays. Errors are logged, not rethrown,
 * and anything added before a failure stays in the model.
 */
package app.highway.model;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.libraries.network.model.Coordinates;

import app.device.AppEnvironment;
import app.log2.AppLogger;

public abstract class HighwayParser extends Highway {

	private JSONObject data;
	private byte[] buffer;

	/**
	 * Positions inside a coordinate array: [19.5, 50.1] gives latitude 50.1 and longitude 19.5.
	 */
	final static private int LAT = 1;
	final static private int LON = 0;

	private void initializeParser(final String jsonFilePath) throws JSONException, IOException {

		// The path is relative to the app's assets. The buffer is sized from available(), and the
		// bytes are decoded as UTF-8 before building the object tree.
		final InputStream in = AppEnvironment.getContext().getAssets().open(jsonFilePath);
		buffer = new byte[in.available()];
		in.read(buffer);
		in.close();
		final String jsonText = new String(buffer, "UTF-8");
		data = new JSONObject(jsonText);
	}

	private void parseBoundingBox() throws JSONException {
		// "start" and "end" use the same [lon, lat] order; a missing key throws JSONException
		// before setStart, leaving the box unchanged.
		final JSONObject bbox = data.getJSONObject("bbox");
		final double bboxStartLatitude = bbox.getJSONArray("start").getDouble(1);
		final double bboxStartLongitude = bbox.getJSONArray("start").getDouble(0);
		final double bboxEndLatitude = bbox.getJSONArray("end").getDouble(1);
		final double bboxEndLongitude = bbox.getJSONArray("end").getDouble(0);

		AppLogger.logDebug("HighwayParser bboxStart: " + bboxStartLatitude + ", " + bboxStartLongitude);
		AppLogger.logDebug("HighwayParser bboxEnd: " + bboxEndLatitude + ", " + bboxEndLongitude);

		boundingBox.setStart(new Coordinates(bboxStartLatitude, bboxStartLongitude));
		boundingBox.setEnd(new Coordinates(bboxEndLatitude, bboxEndLongitude));
	}

	private void parseJunction() throws JSONException {

		final JSONArray all_junction = data.getJSONArray("junction");
		for (int i = 0; i < all_junction.length(); i++) {
			final JSONObject it = all_junction.getJSONObject(i);

			// Empty objects are skipped; a non-empty object without "coordinates" throws and ends
			// the whole pass.
			if (it.length() > 0) {

				final JSONArray cord = it.getJSONArray("coordinates");

				AppLogger.logDebug("HighwayParser JSON junction ++++++++++++++++++++++++++++++++++++");
				Junction tmp = new Junction();

				for (int k = 0; k < cord.length(); k++) {
					final JSONArray c = cord.getJSONArray(k);

					final double lat = c.getDouble(LAT);
					final double lon = c.getDouble(LON);

					// Points are added in file order, and that order forms the area's outline.
					tmp.addPoint(new Coordinates(lat, lon));

					AppLogger.logDebug("HighwayParser JSON jun " + lat + " :: " + lon);
				}

				// Appends to the existing list; parsing the same file again duplicates areas
				// unless clearJunction runs first.
				addJunction(tmp);
			}

		}

	}

	private void parseMOP() throws JSONException {

		final JSONArray all_mop = data.getJSONArray("mop");
		for (int i = 0; i < all_mop.length(); i++) {
			final JSONObject it = all_mop.getJSONObject(i);

			if (it.length() > 0) {

				final JSONArray cord = it.getJSONArray("coordinates");

				AppLogger.logDebug("HighwayParser JSON mop ++++++++++++++++++++++++++++++++++++");
				Mop tmp = new Mop();

				for (int k = 0; k < cord.length(); k++) {
					final JSONArray c = cord.getJSONArray(k);

					final double lat = c.getDouble(LAT);
					final double lon = c.getDouble(LON);

					tmp.addPoint(new Coordinates(lat, lon));

					AppLogger.logDebug("HighwayParser JSON mop " + lat + " :: " + lon);
				}

				addMOP(tmp);
			}

		}

	}

	private void parsePPO() throws JSONException {

		final JSONArray all_ppo = data.getJSONArray("ppo");

		for (int i = 0; i < all_ppo.length(); i++) {
			final JSONObject it = all_ppo.getJSONObject(i);

			if (it.length() > 0) {

				final JSONArray cord = it.getJSONArray("coordinates");

				AppLogger.logDebug("HighwayParser JSON ppo ++++++++++++++++++++++++++++++++++++");
				Ppo tmp = new Ppo();

				for (int k = 0; k < cord.length(); k++) {
					final JSONArray c = cord.getJSONArray(k);

					final double lat = c.getDouble(LAT);
					final double lon = c.getDouble(LON);

					tmp.addPoint(new Coordinates(lat, lon));

					AppLogger.logDebug("HighwayParser JSON ppo " + lat + " :: " + lon);
				}

				addPPO(tmp);
			}

		}

	}

	private void parsePikietaz() throws JSONException {
		final JSONArray all_pikietaz = data.getJSONArray("pikietaz");

		for (int i = 0; i < all_pikietaz.length(); i++) {
			final JSONObject it = all_pikietaz.getJSONObject(i);
			// Unlike the area lists, each marker's "coordinates" is one [lon, lat] pair, and empty
			// objects are not skipped, so every entry needs both "coordinates" and an integer
			// "km".
			final JSONArray cord = it.getJSONArray("coordinates");

			final double lat = cord.getDouble(LAT);
			final double lon = cord.getDouble(LON);
			final int km = it.getInt("km");

			Pikietaz tmpPikietaz = new Pikietaz();
			tmpPikietaz.setCoordinates(new Coordinates(lat, lon));
			tmpPikietaz.setKm(km);

			addPikietaz(tmpPikietaz);
			AppLogger.logDebug("HighwayParser JSON pikietaz " + lat + " :: " + lon + " :: " + km);
		}

	}

	private void parsePolygon() throws JSONException {
		final JSONArray poly = data.getJSONArray("polygon");
		for (int j = 0; j < poly.length(); j++) {
			final JSONArray c = poly.getJSONArray(j);
			final double lat = c.getDouble(LAT);
			final double lon = c.getDouble(LON);
			// Appends to the current outline polygon, which this class never clears.
			addPoly(lat, lon);
			AppLogger.logDebug("HighwayParser JSON polygon " + lat + " :: " + lon);
		}
		AppLogger.logDebug("HighwayParser:  : POL : " + getPolygon().getCoordinatesList());

	}

	private void uninitializeParser() {
		data = null;
		buffer = null;
	}

	@Override
	public void parseJSON(final String jsonFilePath) {
		AppLogger.logDebug("HighwayParser: before " + jsonFilePath);
		try {
			initializeParser(jsonFilePath);
			parseBoundingBox();

		} catch (JSONException e) {
			AppLogger.logException(e);
		} catch (IOException e) {
			AppLogger.logException(e);
		} finally {
			// Runs on success and failure alike, so the object tree and byte buffer are not kept
			// on this serializable object.
			uninitializeParser();
		}
		AppLogger.logDebug("HighwayParser: after " + jsonFilePath);
	}

	@Override
	public void parsePolygonJSON(final String jsonFilePath) {
		AppLogger.logDebug("HighwayParser: before Polygon" + jsonFilePath);
		try {
			initializeParser(jsonFilePath);
			parsePolygon();

		} catch (JSONException e) {
			AppLogger.logException(e);
		} catch (IOException e) {
			AppLogger.logException(e);
		} finally {
			uninitializeParser();
		}
		AppLogger.logDebug("HighwayParser: after Polygon" + jsonFilePath);
	}

	@Override
	public void parseRestJSON(final String jsonFilePath) {
		AppLogger.logDebug("HighwayParser: before REST" + jsonFilePath);
		try {

			initializeParser(jsonFilePath);
			// Order matters on failure: a JSONException in parsePikietaz or parsePPO leaves the
			// later lists unparsed, while the earlier ones stay filled.
			parsePikietaz();
			parsePPO();
			parseJunction();
			parseMOP();

		} catch (JSONException e) {
			AppLogger.logException(e);
		} catch (IOException e) {
			AppLogger.logException(e);
		} finally {
			uninitializeParser();
		}

		AppLogger.logDebug("HighwayParser: after REST" + jsonFilePath);
	}

}
