/*
 * Fills a NationArea from a JSON asset whose path the subclass supplies through getAssetPath. Each
 * load method reads and parses the whole asset into the json field, passes the points of one array
 * to the NationArea add methods, then drops the parsed data, so every load reads the asset again.
 * JSON and I/O errors are only printed, leaving whatever points were added before the failure.
 */
package app.geocode.nation;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.pelnodex.mobi.android.common.App;

/**
 * Nation area read from a JSON asset holding "bounding_box" and "polygon" arrays of
 * [longitude, latitude] points.
 */
public abstract class JsonNationArea extends NationArea {
    private static final String BOUNDING_BOX_KEY = "bounding_box";
    private static final String POLYGON_KEY = "polygon";

    private static final int VALUE_ONE = 1;
    private static final int VALUE_ZERO = 0;
    private byte[] assetBytes;
    /**
     * Holds the parsed asset only while a load call runs; clearData resets it to null afterwards.
     */
    private JSONObject json;

    private void readAsset(String assetPath) throws JSONException, IOException {
        InputStream inputStream = App.getContext().getAssets().open(assetPath);
        int size = inputStream.available();
        assetBytes = new byte[size];
        inputStream.read(assetBytes);

        inputStream.close();

        if (assetBytes == null) {
            return;
        }
        String jsonString = new String(assetBytes, "UTF-8");
        json = new JSONObject(jsonString);
    }

    private void clearData() {
        json = null;
        assetBytes = null;
    }

    @Override
    public void loadBoundingBox() {
        try {
            readAsset(getAssetPath());
            parseBoundingBox();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs after failures too, so neither the bytes nor the parsed JSON stay in memory
            // between loads.
            clearData();
        }
    }

    @Override
    public void loadPolygon() {
        try {
            readAsset(getAssetPath());
            parsePolygon();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            clearData();
        }
    }

    /**
     * Relies on json having been set by readAsset; with no parsed data it returns without adding
     * points.
     */
    public void parseBoundingBox() throws JSONException {
        JSONObject json = this.json;
        if (json == null) {
            return;
        }
        JSONArray boundingBoxArray = json.getJSONArray(BOUNDING_BOX_KEY);
        for (int j = 0; j < boundingBoxArray.length(); ++j) {
            JSONArray pointArray = boundingBoxArray.getJSONArray(j);
            // Points are stored as [longitude, latitude], so index 1 is passed as latitude:
            // [-0.12, 51.5] adds latitude 51.5 and longitude -0.12.
            addBoundingBoxPoint(pointArray.getDouble(VALUE_ONE),
                    pointArray.getDouble(VALUE_ZERO));
        }
    }

    public void parsePolygon() throws JSONException {
        JSONArray polygonArray = json.getJSONArray(POLYGON_KEY);
        for (int j = 0; j < polygonArray.length(); ++j) {
            JSONArray pointArray = polygonArray.getJSONArray(j);
            addPolygonPoint(pointArray.getDouble(VALUE_ONE),
                    pointArray.getDouble(VALUE_ZERO));
        }
    }

    public abstract String getAssetPath();
}
