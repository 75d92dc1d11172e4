/*
 * Wraps an injected Gson so that JSON conversion never throws. Parsing yields null for null, empty
 * or unparseable input, and serialising yields an empty string when Gson fails.
 */
package app.sdk;

import android.text.TextUtils;

import com.google.gson.Gson;

import androidx.annotation.Nullable;

import java.lang.reflect.Type;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JsonSerializer {
    private final Gson gson;

    @Inject
    public JsonSerializer(Gson gson) {
        this.gson = gson;
    }

    @Nullable
    public <T> T fromJson(String string, Class<T> type) {
        // TextUtils.isEmpty covers both null and zero-length input, so Gson is never called with
        // either.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            return gson.fromJson(string, type);
        } catch (Exception error) {
            return null;
        }
    }

    /**
     * Variant that takes a reflect Type, so generic targets such as a parameterized List can be
     * parsed with their element type.
     */
    @Nullable
    public  <T> T fromJsonType(String string, Type type) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            return gson.fromJson(string, type);
        } catch (Exception error) {
            return null;
        }
    }

    public String toJson(Object object) {
        try {
            return gson.toJson(object);
        } catch (Exception error) {
            return "";
        }
    }
}
