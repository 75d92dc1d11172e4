/*
 * Describes one setting: a key, a category, an optional validator, and either a PreferenceKey2
 * type or a plain name. Of type and name, whichever is not passed stays null, and constructors
 * without a validator leave listener null. There are no setters, so the values set at construction
 * stay.
 */
package app.settings3;

import androidx.annotation.Nullable;

import app.prefs.PreferenceKey2;

public class Preference {

    private PreferenceCategory category;
    @Nullable
    private PreferenceKey2 type;
    @Nullable
    private String name;
    private String key;
    private PreferenceValidator listener;


    public String getKey() {
        return key;
    }

    public PreferenceValidator getListener() {
        return listener;
    }

    public PreferenceCategory getCategory() {
        return category;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public PreferenceKey2 getType() {
        return type;
    }

    /**
     * The second parameter alone separates this overload from the String one, so passing a bare
     * null there does not compile as ambiguous.
     */
    public Preference(String key, PreferenceKey2 preferenceType, PreferenceCategory category) {
        this.category = category;
        this.type = preferenceType;
        this.key = key;
    }

    public Preference(String key, String name, PreferenceCategory category) {
        this.name = name;
        this.category = category;
        this.key = key;
    }

    public Preference(String key, PreferenceKey2 preferenceType, PreferenceCategory category, PreferenceValidator listener) {
        this.category = category;
        this.type = preferenceType;
        this.key = key;
        this.listener = listener;
    }

    public Preference(String key, String name, PreferenceCategory category, PreferenceValidator listener) {
        this.name = name;
        this.category = category;
        this.key = key;
        this.listener = listener;
    }
}
