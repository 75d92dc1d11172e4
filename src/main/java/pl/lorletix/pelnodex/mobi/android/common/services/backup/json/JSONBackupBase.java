/*
 * Holds backup contents for Gson serialization as three string-keyed maps: settings maps under
 * "Settings", destination sets under "Destinations" and text message sets under "TextMessages".
 * The put methods replace any value stored under the same key and return the previous one, or
 * null. The getters expose live entry sets of the maps.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.backup.json;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import pl.lorletix.libraries.network.model.TextMessage;
import pl.lorletix.libraries.network.model.backup.BackupDestinationData;

public class JSONBackupBase {

    @SerializedName("Settings")
    Map<String, Map<String, Object>> settings = new HashMap<>();
    @SerializedName("Destinations")
    Map<String, Set<BackupDestinationData>> destinations = new HashMap<>();
    @SerializedName("TextMessages")
    Map<String, Set<TextMessage>> messages = new HashMap<>();

    public Map<String, Object> putSettings(String key, Map<String, Object> value) {
        return settings.put(key, value);
    }

    public void putAllSettings(Map<? extends String, ? extends Map<String, Object>> m) {
        settings.putAll(m);
    }

    public Set<? super BackupDestinationData> putDestinations(String key, Set<BackupDestinationData> value) {
        // The whole set for the key is replaced, with no merging into a set already stored there.
        return destinations.put(key, value);
    }

    public Set<Map.Entry<String, Map<String, Object>>> getSettings() {
        // The entry set is backed by the map, so removing entries through it changes this backup.
        return settings.entrySet();
    }

    public Set<Map.Entry<String, Set<BackupDestinationData>>> getDestinations() {
        return destinations.entrySet();
    }

    public void putAllDestinations(Map<? extends String, ? extends Set<BackupDestinationData>> m) {
        destinations.putAll(m);
    }

    public Set<TextMessage> putMessage(String s, Set<TextMessage> textMessages) {
        return messages.put(s, textMessages);
    }

    public Set<Map.Entry<String, Set<TextMessage>>> getMessages() {
        return messages.entrySet();
    }

    /**
     * Only settings can be cleared; destinations and messages keep their entries.
     */
    public void clearSettings() {
        settings.clear();
    }
}
