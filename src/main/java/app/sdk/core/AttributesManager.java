package app.sdk.core;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * The host application's targeting attributes, kept as JSON in the SDK's preferences so that they
 * survive restarts. The user id is one of them.
 */
public class AttributesManager {
    private static final String ATTRIBUTES_KEY = "PROXI_CLOUD_ATTRIBUTES";
    private static final String USER_ID_ATTRIBUTE = "userId";

    private final Gson gson;
    private final SharedPreferences preferences;

    public AttributesManager(Gson gson, SharedPreferences preferences) {
        this.gson = gson;
        this.preferences = preferences;
    }

    public Map<String, String> getAttributes() {
        String json = preferences.getString(ATTRIBUTES_KEY, null);
        if (json == null) {
            return new HashMap<>();
        }
        Map<String, String> attributes = gson.fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
        return attributes == null ? new HashMap<>() : attributes;
    }

    /**
     * Replaces every stored attribute.
     */
    public void setAttributes(Map<String, String> attributes) {
        preferences.edit().putString(ATTRIBUTES_KEY, gson.toJson(attributes)).apply();
    }

    public void setAttribute(String key, String value) {
        Map<String, String> attributes = getAttributes();
        attributes.put(key, value);
        setAttributes(attributes);
    }

    public void setUserId(String userId) {
        setAttribute(USER_ID_ATTRIBUTE, userId);
    }

    public void clear() {
        preferences.edit().remove(ATTRIBUTES_KEY).apply();
    }
}
