package pl.lorletix.pelnodex.mobi.android.common.services.pelnodex24.tracks;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import app.location2.LocationFix;

/**
 * GeoJSON of a track: one Feature whose LineString runs through the samples in order
 * ([longitude, latitude] each), with the sample times in its "times" property.
 */
public class GeoJsonBuilder {

    private List<LocationFix> samples = new ArrayList<>();
    private JSONObject geoJson = new JSONObject();

    public void setSamples(List<LocationFix> samples) {
        this.samples = samples;
    }

    public void generate() throws JSONException {
        JSONArray coordinates = new JSONArray();
        JSONArray times = new JSONArray();
        for (LocationFix sample : samples) {
            coordinates.put(new JSONArray().put(sample.getLongitude()).put(sample.getLatitude()));
            times.put(sample.getTime());
        }
        JSONObject geometry = new JSONObject().put("type", "LineString").put("coordinates", coordinates);
        geoJson = new JSONObject()
                .put("type", "Feature")
                .put("geometry", geometry)
                .put("properties", new JSONObject().put("times", times));
    }

    /**
     * The GeoJSON gzipped and Base64-encoded, as the portal takes it.
     */
    public String getCompressed() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bytes);
        gzip.write(toString().getBytes(StandardCharsets.UTF_8));
        gzip.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    @Override
    public String toString() {
        return geoJson.toString();
    }
}
