/*
 * Stores recorder preferences in the private SharedPreferences file "DvrPreferences", one key per
 * setting. Each getter reads its key on every call and falls back to a fixed default when the key
 * is unset. Each setter writes one key and commits with apply. describe builds a multi-line text
 * summary from the same getters. resetToDefaults writes the defaults back key by key. Because
 * nothing is cached, separate instances built from the same context see each other's writes.
 */
package dvr.recorder;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.CamcorderProfile;
import android.os.Build;

public class DvrSettings {

    public static final String PREFERENCES_NAME = "DvrPreferences";

    private final String cameraLensKey = "cameraType";
    private final String audioKey = "isAudio";
    private final String shutterKey = "isShutter";
    private final String sdCardKey = "isSdCard";
    private final String widthKey = "width";
    private final String heightKey = "height";
    private final String maxSavedLengthKey = "maxSavedLength";
    private final String temporarySizeKey = "temporarySize";
    private final String savedSizeKey = "savedSize";
    private final String qualityKey = "quality";
    /**
     * This setting has no default field: isContinueRecording falls back to true inline, and
     * resetToDefaults does not touch it.
     */
    private final String continueRecordingKey = "continueRecording";

    private final boolean defaultAudio = false;
    private final boolean defaultShutter = false;
    private final boolean defaultSdCard = false;

    private final int defaultWidth = 1280;
    private final int defaultHeight = 720;

    /**
     * setMaxSavedLength names its parameter minutes, so the default is one minute.
     */
    private final int defaultMaxSavedLength = 1;
    /**
     * Used for both temporary and saved folder sizes. describe prints these with an "MB" suffix,
     * giving 2048 MB each.
     */
    private final int defaultFolderSize = 2048;

    /**
     * Stored as the CamcorderProfile constant. describeQuality names only 6, 5 and 4 and prints
     * "unknown" for any other value.
     */
    private final int defaultQuality = CamcorderProfile.QUALITY_HIGH;
    // lens facing: 0 - front, 1 - back, 2 - external
    private final int defaultCameraLens;

    private SharedPreferences preferences;

    /**
     * Both branches assign 1, so the lens default is 1 ("back" by the field comment) on every SDK
     * level.
     */
    public DvrSettings(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            defaultCameraLens = 1;
        } else {
            defaultCameraLens = 1;
        }

        // Every getter and setter goes through this one preferences object, so the file name must
        // stay stable for stored values to survive.
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

    }

    /**
     * Maps the lens codes from the field comment: 0 front, 1 back, 2 external, and any other value
     * "unknown".
     */
    private String describeCameraLens() {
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

    private String describeQuality() {
        switch (getQuality()) {
            case 6:
                return "best";
            case 5:
                return "decent";
            case 4:
                return "low";
            default:
                return "unknown";
        }
    }

    public void setSavedSize(int savedSize) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getter called right after sees the new value.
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
     * Only used as text. Folder sizes appear as raw integers followed by "MB", and quality as the
     * label from describeQuality.
     */
    public String describe() {

        return "DVR SETTINGS:\n"
                + "camera lens: " + describeCameraLens() + "\n"
                + "is audio: " + isAudioEnabled() + "\n"
                + "is shutter: " + isShutterEnabled() + "\n"
                + "is saving on SD card: " + isSdCardEnabled() + "\n"
                + "width: " + getWidth() + "\n"
                + "height: " + getHeight() + "\n"
                + "max saved length: " + getMaxSavedLength() + "\n"
                + "max temporary folder size: " + getTemporarySize() + "MB\n"
                + "max saved folder size: " + getSavedSize() + "MB\n"
                + "quality: " + describeQuality();

    }

    /**
     * Lets a caller tell a stored value from the fallback, since getSavedSize returns 2048 both
     * when unset and when 2048 was stored.
     */
    public boolean hasSavedSize() {
        return preferences.contains(savedSizeKey);
    }

    public boolean hasTemporarySize() {
        return preferences.contains(temporarySizeKey);
    }

    public int getCameraLens() {
        return preferences.getInt(cameraLensKey, defaultCameraLens);
    }

    public boolean isContinueRecording() {
        return preferences.getBoolean(continueRecordingKey, true);
    }

    public boolean isAudioEnabled() {
        return preferences.getBoolean(audioKey, defaultAudio);
    }

    public boolean isShutterEnabled() {
        return preferences.getBoolean(shutterKey, defaultShutter);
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

    public boolean isSdCardEnabled() {
        return preferences.getBoolean(sdCardKey, defaultSdCard);
    }

    public int getSavedSize() {
        return preferences.getInt(savedSizeKey, defaultFolderSize);
    }

    public int getTemporarySize() {
        return preferences.getInt(temporarySizeKey, defaultFolderSize);
    }

    /**
     * Ten separate apply calls, so the reset is not atomic, and continueRecording keeps its
     * current value. Every key written here counts as present afterwards, for example for
     * hasSavedSize.
     */
    public void resetToDefaults() {
        setCameraLens(defaultCameraLens);
        setAudioEnabled(defaultAudio);
        setShutterEnabled(defaultShutter);
        setSdCardEnabled(defaultSdCard);
        setWidth(defaultWidth);
        setHeight(defaultHeight);
        setMaxSavedLength(defaultMaxSavedLength);
        setTemporarySize(defaultFolderSize);
        setSavedSize(defaultFolderSize);
        setQuality(defaultQuality);
    }

    public void setCameraLens(int lens) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(cameraLensKey, lens);
        editor.apply();
    }

    public void setContinueRecording(boolean continueRecording) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(continueRecordingKey, continueRecording);
        editor.apply();
    }

    public void setShutterEnabled(boolean shutterEnabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(shutterKey, shutterEnabled);
        editor.apply();
    }

    public void setMaxSavedLength(int minutes) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(maxSavedLengthKey, minutes);
        editor.apply();
    }

    public void setAudioEnabled(boolean audioEnabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(audioKey, audioEnabled);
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

    public void setSdCardEnabled(boolean enabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(sdCardKey, enabled);
        editor.apply();
    }

}
