/*
 * Stores DVR recording options in a private SharedPreferences file and reads them back with fixed
 * fallbacks. Each getter looks up one key and returns the matching default when the key was never
 * written. Each setter opens its own editor and applies one key. resetToDefaults writes the
 * defaults back through those setters, hasSavedSize and hasTemporarySize tell a stored value from
 * a fallback, and describe builds a readable summary from the current getters.
 */
package app.config.dvr;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.CamcorderProfile;
import android.os.Build;

public class DvrSettings {
    public static final String PREFERENCES_NAME = "DvrPreferences";
    /**
     * Set once in the constructor and used by every getter and setter, so instances created with
     * the same context see the same stored values.
     */
    private SharedPreferences preferences;

    public DvrSettings(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * These key strings must not change: if one is renamed, values saved under the old key are no
     * longer found and the getter returns its default.
     */
    private final String cameraTypeKey = "cameraType";
    private final String audioKey = "isAudio";
    private final String shutterKey = "isShutter";
    private final String sdCardKey = "isSdCard";
    private final String widthKey = "width";
    private final String heightKey = "height";
    private final String maxSavedLengthKey = "maxSavedLength";
    private final String temporarySizeKey = "temporarySize";
    private final String savedSizeKey = "savedSize";
    private final String qualityKey = "quality";
    private final String continueRecordingKey = "continueRecording";
    private final String recordingOnDestroyKey = "recording_on_destroy";
    private final boolean defaultIsAudio = false;
    private final boolean defaultIsShutter = false;
    private final boolean defaultIsSdCard = false;
    private final int defaultWidth = 1280;
    private final int defaultHeight = 720;
    private final int defaultMaxSavedLength = 1;
    /**
     * Sizes are in megabytes, as describe labels them, and this value is also the fallback for the
     * temporary size.
     */
    private final int defaultSavedSize = 2048;
    private final int defaultQuality = CamcorderProfile.QUALITY_720P;
    /**
     * Not set here but in the instance initializer below, which runs before the constructor body;
     * it is 1 on every SDK level.
     */
    private final int defaultCameraType;

    // lens values: 0 = front, 1 = back, 2 = external
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            defaultCameraType = 1;
        } else {
            defaultCameraType = 1;
        }
    }

    /**
     * Returns 0, 1 or 2 as mapped above when set through this class; any other stored int is
     * returned unchanged and shows as unknown in describe.
     */
    public int getCameraLens() {
        return preferences.getInt(cameraTypeKey, defaultCameraType);
    }

    /**
     * Defaults to true, and unlike most options it is not written by resetToDefaults.
     */
    public boolean isContinueRecording() {
        return preferences.getBoolean(continueRecordingKey, true);
    }

    public boolean isAudio() {
        return preferences.getBoolean(audioKey, defaultIsAudio);
    }

    public boolean isShutter() {
        return preferences.getBoolean(shutterKey, defaultIsShutter);
    }

    public int getMaxSavedLength() {
        return preferences.getInt(maxSavedLengthKey, defaultMaxSavedLength);
    }

    public int getHeight() {
        return preferences.getInt(heightKey, defaultHeight);
    }

    public int getQuality() {
        return preferences.getInt(qualityKey, defaultQuality);
    }

    public int getWidth() {
        return preferences.getInt(widthKey, defaultWidth);
    }

    public boolean isSdCard() {
        return preferences.getBoolean(sdCardKey, defaultIsSdCard);
    }

    public int getSavedSize() {
        return preferences.getInt(savedSizeKey, defaultSavedSize);
    }

    /**
     * Falls back to the same 2048 as the saved size, so on an untouched install both limits read
     * as 2048 MB.
     */
    public int getTemporarySize() {
        return preferences.getInt(temporarySizeKey, defaultSavedSize);
    }

    /**
     * Makes ten separate apply calls, one per setter; continueRecording and recording_on_destroy
     * keep their values. Afterwards both size keys exist, so hasSavedSize and hasTemporarySize
     * return true.
     */
    public void resetToDefaults() {
        setCameraLens(defaultCameraType);
        setAudio(defaultIsAudio);
        setShutter(defaultIsShutter);
        setSdCard(defaultIsSdCard);
        setWidth(defaultWidth);
        setHeight(defaultHeight);
        setMaxSavedLength(defaultMaxSavedLength);
        setTemporarySize(defaultSavedSize);
        setSavedSize(defaultSavedSize);
        setQuality(defaultQuality);
    }

    public boolean isRecordingOnDestroy() {
        return preferences.getBoolean(recordingOnDestroyKey, false);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * getter called right after already sees the new value.
     */
    public void setRecordingOnDestroy(boolean recordingOnDestroy) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(recordingOnDestroyKey, recordingOnDestroy);
        editor.apply();
    }

    public void setCameraLens(int cameraLens) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(cameraTypeKey, cameraLens);
        editor.apply();
    }

    public void setContinueRecording(boolean continueRecording) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(continueRecordingKey, continueRecording);
        editor.apply();
    }

    public void setShutter(boolean shutter) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(shutterKey, shutter);
        editor.apply();
    }

    public void setMaxSavedLength(int maxSavedLength) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(maxSavedLengthKey, maxSavedLength);
        editor.apply();
    }

    public void setAudio(boolean audio) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(audioKey, audio);
        editor.apply();
    }

    public void setHeight(int height) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(heightKey, height);
        editor.apply();
    }

    public void setQuality(int quality) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(qualityKey, quality);
        editor.apply();
    }

    public void setWidth(int width) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(widthKey, width);
        editor.apply();
    }

    public void setSdCard(boolean sdCard) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(sdCardKey, sdCard);
        editor.apply();
    }

    public void setSavedSize(int savedSize) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(savedSizeKey, savedSize);
        editor.apply();
    }

    public void setTemporarySize(int temporarySize) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(temporarySizeKey, temporarySize);
        editor.apply();
    }

    /**
     * Example: a stored lens of 2 gives external, and 5 gives unknown.
     */
    private String cameraLensName() {
        switch (getCameraLens()) {
            case 1:
                return "back";

            case 0:
                return "front";

            case 2:
                return "external";

            default:
                return "unknown";
        }
    }

    /**
     * Only three CamcorderProfile levels have names; the default QUALITY_720P reads as decent.
     */
    private String qualityName() {
        switch (getQuality()) {
            case CamcorderProfile.QUALITY_1080P:
                return "best";

            case CamcorderProfile.QUALITY_720P:
                return "decent";

            case CamcorderProfile.QUALITY_480P:
                return "low";

            default:
                return "unknown";
        }
    }

    /**
     * True only once the key has been written, even when the stored value equals the default; a
     * missing key means getSavedSize is returning the 2048 fallback.
     */
    public boolean hasSavedSize() {
        return preferences.contains(savedSizeKey);
    }

    public boolean hasTemporarySize() {
        return preferences.contains(temporarySizeKey);
    }

    /**
     * Reads every value fresh from preferences into one newline-separated block; the size lines
     * end in MB and lens and quality use the name helpers.
     */
    public String describe() {
        return "DVR SETTINGS:" + "\ncamera lens: " + cameraLensName() + "\nis audio: " + isAudio() + "\nis shutter: " + isShutter() + "\nis saving on SD card: " + isSdCard() + "\nwidth: " + getWidth() + "\nheight: " + getHeight() + "\nmax saved length: " + getMaxSavedLength() + "\nmax temporary folder size: " + getTemporarySize() + "MB\nmax saved folder size: " + getSavedSize() + "MB\nquality: " + qualityName();
    }
}
