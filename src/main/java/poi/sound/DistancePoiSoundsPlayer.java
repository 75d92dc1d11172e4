/*
 * Base for players that turn a DistancePoi into sound prompts. Subclasses implement play using the
 * four state sets they receive and build prompts from the helpers here. Speed limits map to spoken
 * numbers only for 30 to 100 in steps of ten. Unmapped values and disabled beep preferences yield
 * SoundPrompt.UNKNOWN. Sounds are played either with a SoundMode or without one, and an empty
 * array is never passed to the player.
 */
package poi.sound;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.log2.CompositeLogger;
import app.poi.alerts.AlertInfo;
import app.poi.model2.DistancePoi;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.sound.engine.SoundMode;
import app.sound.engine.SoundPlayer2;
import app.sound.engine.SoundPrompt;
import app.sound.engine.SoundSource;

public abstract class DistancePoiSoundsPlayer<T extends DistancePoi> {

    static private Map<Long, SoundSource> poiTypeSounds = new HashMap<>();
    static private Map<Integer, SoundSource> speedLimitSounds = new HashMap<>();
    public final String logTag = "DistancePoiSoundsPlayer ";

    public CompositeLogger logger = null;

    static {
        speedLimitSounds.put(30, SoundPrompt.THIRTY);
        speedLimitSounds.put(40, SoundPrompt.FOURTY);
        speedLimitSounds.put(50, SoundPrompt.FIFTY);
        speedLimitSounds.put(60, SoundPrompt.SIXTY);
        speedLimitSounds.put(70, SoundPrompt.SEVENTY);
        speedLimitSounds.put(80, SoundPrompt.EIGHTY);
        speedLimitSounds.put(90, SoundPrompt.NINTY);
        speedLimitSounds.put(100, SoundPrompt.ONE_HUNDRED);
    }

    /**
     * A lookup miss returns UNKNOWN rather than null, so callers test against that sentinel.
     */
    static private SoundSource soundForPoiType(final long poi_kind)
    {
        SoundSource retval = poiTypeSounds.get(poi_kind);

        if (retval != null) {
            return retval;
        }
        return SoundPrompt.UNKNOWN;
    }

    /**
     * Exact-match lookup: for example, 55 finds no entry and returns UNKNOWN.
     */
    private SoundSource soundForSpeedLimit(final int speed)
    {
        SoundSource retval = speedLimitSounds.get(speed);
        if (retval != null) {
            return retval;
        }
          return SoundPrompt.UNKNOWN;
    }

    /**
     * The same four set instances are passed to every call, so membership recorded by one call is
     * what later calls see.
     */
    public abstract void play(T poi,
                              final Set<T> shownPois,
                              final Set<T> warnedPois,
                              final Set<T> pendingPois,
                              final Set<T> passedPois);

    /**
     * Returns UNKNOWN when the preference is off, the same sentinel a missed lookup produces.
     */
    public SoundSource beepStartSound() {
        if(AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.SOUND_POI_BEEP)) {
            return SoundPrompt.BEEP_START_INFORM;
        }
        return SoundPrompt.UNKNOWN;
    }

    public SoundSource doubleBeepSound() {
        if(AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.SOUND_POI_DOUBLE_BEEP)) {
            return SoundPrompt.DOUBLE_BEEP;
        }
        return SoundPrompt.UNKNOWN;
    }

    /**
     * The length check skips the player entirely when no sounds are given.
     */
    public void playSounds(final SoundMode engineReport, SoundSource... sounds)
    {
        if (sounds.length > 0)
            SoundPlayer2.playSoundsWithEngine(sounds, engineReport);
    }
    public void playSoundsWithoutEngine(SoundSource... sounds)
    {
        if (sounds.length > 0)
            SoundPlayer2.playSounds(sounds);
    }

    public SoundSource getSoundForPoiType(long poiType){
        return soundForPoiType(poiType);
    }

    public SoundSource sectionCameraSound(boolean isStart){
        if(isStart) return SoundPrompt.SECTION_SPEED_CAMERA;
        else return SoundPrompt.SECTION_SPEED_CAMERA_FINISH;
    }

    public DistancePoiSoundsPlayer(CompositeLogger parentLogger)
    {
        logger = parentLogger;
    }

    /**
     * Example: a limit of 50 with measure type 0 gives SPEED_CAMERA_SPEED_LIMIT, FIFTY,
     * KILLOMETERS_PER_HOUR. Any non-zero type ends with MILES_PER_HOUR instead. A limit of 0, a
     * negative limit or 55 yields an empty list.
     */
    public List<SoundSource> getSpeedLimitAnnouncement(final int speedLimit, AlertInfo measureType)
    {
        final SoundSource limitSound = soundForSpeedLimit(speedLimit);
        List<SoundSource> retval = new ArrayList<SoundSource>();

        if (speedLimit > 0
                && limitSound != SoundPrompt.UNKNOWN) {

            retval.add(SoundPrompt.SPEED_CAMERA_SPEED_LIMIT);
            retval.add(limitSound);

            if (measureType.getType() == 0) {
                retval.add(SoundPrompt.KILLOMETERS_PER_HOUR);
            }
            else {
                retval.add(SoundPrompt.MILES_PER_HOUR);
            }
        }
        return retval;
    }

}
