/*
 * Turns guidance callbacks into voice prompts and UI events. onDistance, onStart and onApproach
 * each build an ordered list of SoundSource prompts and pass it to playSounds. playSounds only
 * plays it while soundsEnabled is true. soundsEnabled is read once at construction and refreshed
 * by the preference listener that start() registers and stop() removes. onProgress maps maneuver
 * types to drawable ids, posts GuideWithIcons and NavigationInstruction on the EventBus, and logs
 * only when the maneuver/street/ref triple changes. fire() posts ScreenStateEvent2(true) and is
 * called by onDistance and onApproach.
 */
package app.guide.resolver

import android.content.SharedPreferences
import app.crashlog.feature.ConsoleFileTagLogger
import app.data.turn.ExitMap
import app.events2.EventBus
import app.log2.CompositeLogger
import app.navigation.progress.GuideWithIcons
import app.navigation.progress.NavigationInstruction
import app.navigation.route.ManeuverType
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.PreferenceStore
import app.radio.state.RadioPlaybackState
import app.sound.engine.SoundPlayer2
import app.sound.engine.SoundPrompt
import app.sound.engine.SoundSource
import app.util4.DistanceIconMapper
import app.wakelock.event.ScreenStateEvent2
import navigation.events.GuidanceListener
import navigation.events.GuidanceState
import navigation.events.TimerListener
import pl.lorletix.libraries.utils.kotlin.toTriple
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R

class GuideResolver : GuidanceListener, TimerListener {

    private val tag: String = "GuideResolver"
    /**
     * Lazy, so the log file logger is only created on the first write, normally the "init" in
     * start().
     */
    private val logger: CompositeLogger by lazy {
        ConsoleFileTagLogger(tag, "pelnodex-log.txt")
    }

    /**
     * Holds the last logged (maneuver, street name, street ref). It starts as null, so the first
     * onProgress always logs.
     */
    private var lastGuideKey: Triple<ManeuverType, String, String?>? = null

    // Reads the pref by whichever storage type it declares
    private var soundsEnabled: Boolean = run {
        val prefType = PreferenceKey2.NAVI_VOICE_MESSAGE
        val prefs = AppPreferencesHolder.appPreferences
        when {
            prefType.isBoolUsed -> prefs.getBooleanPref(prefType)
            prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Boolean
            prefType.isIntUsed -> prefs.getIntPref(prefType) as Boolean
            prefType.isLongUsed -> prefs.getLongPref(prefType) as Boolean
            prefType.isStringUsed -> prefs.getStringPref(prefType) as Boolean
            prefType.isObjectUsed -> prefs.getObject(prefType, Boolean::class.javaObjectType)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
    }

    /**
     * Kept in a field so that stop() unregisters the same listener object that start() registered.
     */
    private val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        onPrefChanged(preferences, key)
    }

    /**
     * Both maps are built on first access. iconMap has no ROUNDABOUT_DEPART entry, so that
     * maneuver gets no icon.
     */
    private val iconMap by lazy { buildIconMap() }
    private val soundMap by lazy { buildSoundMap() }

    private var currentGuide: GuidanceState? = null

    override fun fire() {
        EventBus.postEvent(ScreenStateEvent2(true), false)
    }

    /**
     * Call before guidance starts so that changes to the voice preference reach soundsEnabled, and
     * pair it with stop().
     */
    fun start() {
        logger.write("init")
        PreferenceStore.getInstance(App.getContext()).defaultPrefs.registerOnSharedPreferenceChangeListener(prefsListener)
    }

    private fun buildIconMap(): Map<ManeuverType, Int> {
        return mapOf(
                ManeuverType.TURN_LEFT to R.drawable.guide_cross_left,
                ManeuverType.TURN_RIGHT to R.drawable.guide_cross_right,
                ManeuverType.TURN_SLIGHTLY_LEFT to R.drawable.guide_cross_slightly_left,
                ManeuverType.TURN_SLIGHTLY_RIGHT to R.drawable.guide_cross_slightly_right,
                ManeuverType.TURN_SHARPLY_LEFT to R.drawable.guide_cross_sharply_left,
                ManeuverType.TURN_SHARPLY_RIGHT to R.drawable.guide_cross_sharply_right,
                ManeuverType.TURN_BACK to R.drawable.guide_cross_turn_back,
                ManeuverType.ROUNDABOUT_LEFT to R.drawable.guide_roundabout_left,
                ManeuverType.ROUNDABOUT_RIGHT to R.drawable.guide_roundabout_right,
                ManeuverType.ROUNDABOUT_STRAIGHT to R.drawable.guide_roundabout_straightr,
                ManeuverType.ROUNDABOUT_UTURN to R.drawable.guide_roundabout_turn_back,
                ManeuverType.DEPART_LEFT to R.drawable.guide_lane_left,
                ManeuverType.DEPART_RIGHT to R.drawable.guide_lane_right,
                ManeuverType.STRAIGHT to R.drawable.guide_cross_straightr,
                ManeuverType.ARRIVE to R.drawable.guide_cross_straightr,
                ManeuverType.ARRIVE_RIGHT to R.drawable.guide_cross_straightr,
                ManeuverType.ARRIVE_LEFT to R.drawable.guide_cross_straightr,
                ManeuverType.ARRIVE_WAYPOINT to R.drawable.guide_cross_straightr,
                ManeuverType.NONE_CONT to R.drawable.guide_cross_straightr
        )
    }

    /**
     * All four roundabout turns share ON_ROUNDABOUT, so only the exit prompt added in
     * addGuideSounds tells them apart. NONE_CONT has no entry and adds no sound.
     */
    private fun buildSoundMap(): Map<ManeuverType, SoundSource> {
        return mapOf(
                ManeuverType.TURN_LEFT to SoundPrompt.LEFT,
                ManeuverType.TURN_RIGHT to SoundPrompt.RIGHT,
                ManeuverType.TURN_SLIGHTLY_LEFT to SoundPrompt.SLIGHTLY_LEFT,
                ManeuverType.TURN_SHARPLY_LEFT to SoundPrompt.SHARPLY_LEFT,
                ManeuverType.TURN_SLIGHTLY_RIGHT to SoundPrompt.SLIGHTLY_RIGHT,
                ManeuverType.TURN_SHARPLY_RIGHT to SoundPrompt.SHARPLY_RIGHT,
                ManeuverType.TURN_BACK to SoundPrompt.TURN_BACK,
                ManeuverType.ROUNDABOUT_LEFT to SoundPrompt.ON_ROUNDABOUT,
                ManeuverType.ROUNDABOUT_RIGHT to SoundPrompt.ON_ROUNDABOUT,
                ManeuverType.ROUNDABOUT_STRAIGHT to SoundPrompt.ON_ROUNDABOUT,
                ManeuverType.ROUNDABOUT_UTURN to SoundPrompt.ON_ROUNDABOUT,
                ManeuverType.ROUNDABOUT_DEPART to SoundPrompt.ROUNDABOUT_DEPART,
                ManeuverType.DEPART_LEFT to SoundPrompt.PULL_LEFT,
                ManeuverType.DEPART_RIGHT to SoundPrompt.PULL_RIGHT,
                ManeuverType.STRAIGHT to SoundPrompt.STRAIGHT,
                ManeuverType.ARRIVE to SoundPrompt.NEAR_DESTINATION,
                ManeuverType.ARRIVE_RIGHT to SoundPrompt.NEAR_DESTINATION,
                ManeuverType.ARRIVE_LEFT to SoundPrompt.NEAR_DESTINATION,
                ManeuverType.ARRIVE_WAYPOINT to SoundPrompt.NEAR_DESTINATION
        )
    }

    /**
     * Example: TURN_LEFT at 350.7 with no exit gives [IN, getDistanceIcon(350), TURN, LEFT].
     */
    override fun onDistance(type: ManeuverType, distance: Double, exitNumber: Int?) {
        if (type == ManeuverType.NONE_CONT) return
        fire()

        val sounds = mutableListOf<SoundSource>()
        sounds.add(SoundPrompt.IN)
        sounds.add(DistanceIconMapper.getDistanceIcon(distance.toInt()))
        addGuideSounds(sounds, type, exitNumber)
        playSounds(sounds)
    }

    override fun onStart(type: ManeuverType, exitNumber: Int?) {
        // Unlike onDistance, this does not call fire().
        if (type == ManeuverType.NONE_CONT) return
        // Example: ROUNDABOUT_RIGHT with exit 2 gives [NEXT, ON_ROUNDABOUT, ExitMap.getExit(2)].
        val sounds = mutableListOf<SoundSource>()
        sounds.add(SoundPrompt.NEXT)
        addGuideSounds(sounds, type, exitNumber)
        playSounds(sounds)
    }

    /**
     * There is no NONE_CONT guard here. NONE_CONT adds no turn or map sound, so with a null exit
     * the list passed to playSounds is empty.
     */
    override fun onApproach(type: ManeuverType, exitNumber: Int?) {
        fire()

        val sounds = mutableListOf<SoundSource>()
        // Only the sided arrivals get the four-part phrase, e.g. ARRIVE_LEFT gives
        // [NEAR_DESTINATION, DESTINATION_PLACE, LEFT_SIDE, SIDE]. ARRIVE and ARRIVE_WAYPOINT fall
        // to the else branch and give just NEAR_DESTINATION.
        if (type == ManeuverType.ARRIVE_RIGHT || type == ManeuverType.ARRIVE_LEFT) {
            sounds.add(SoundPrompt.NEAR_DESTINATION)
            sounds.add(SoundPrompt.DESTINATION_PLACE)
            if (type == ManeuverType.ARRIVE_LEFT) {
                sounds.add(SoundPrompt.LEFT_SIDE)
            } else {
                sounds.add(SoundPrompt.RIGHT_SIDE)
            }
            sounds.add(SoundPrompt.SIDE)
        } else {
            addGuideSounds(sounds, type, exitNumber)
        }
        playSounds(sounds)
    }

    override fun onProgress(guide: GuidanceState) {
        currentGuide = guide
        // The triple is compared by value, so a change in maneuver, street name or street ref
        // alone counts as a new guide for logging.
        val key = (guide.currentGuide to guide.streetName).toTriple(guide.streetRef)
        if (lastGuideKey != key) {
            logger.write("onNewGuide: " +
                    "GUIDE: ${guide.currentGuide} " +
                    "DISTANCE: ${guide.speed} " +
                    "STREET NAME: ${guide.streetName} " +
                    "STREET REF:  ${guide.streetRef} " +
                    "LANE ASSIST: ${guide.roadInfo?.lanes}")
            lastGuideKey = key
        }

        // A maneuver missing from iconMap gives null. The current icon then becomes 0 in both
        // events. The next icon stays null in GuideWithIcons but becomes 0 in
        // NavigationInstruction.
        val currentGuideIconRes = iconMap[guide.currentGuide]
        val nextGuideIconRes = guide.nextGuide?.let { iconMap[it] }

        val guideWithIcons = GuideWithIcons(guide, currentGuideIconRes ?: 0, nextGuideIconRes)
        val navigationInstruction = NavigationInstruction(
            guide.speed.toInt(),
            guide.averageSpeed.toInt(),
            currentGuideIconRes ?: 0,
            guide.speedLimit ?: 0,
            guide.remainingDistance.toInt(),
            nextGuideIconRes ?: 0,
            0,
            guide.bearing.toLong(),
            guide.streetName,
            guide.streetRef,
            guide.timestamp.toInt(),
            guide.remainingTime.toInt(),
            guide.roadInfo
        )

        // GuideWithIcons is posted before NavigationInstruction, and both with true, on every
        // progress update, not only when the key changes.
        EventBus.postEvent(guideWithIcons, true)
        EventBus.postEvent(navigationInstruction, true)

        // Recomputed on each update: true while navigationInstruction.stepDistanceLeft is over
        // 2000, false at 2000 or below.
        RadioPlaybackState.setRadioDismissed(navigationInstruction.stepDistanceLeft > 2_000)
    }

    /**
     * The flag is checked when a prompt plays, not when it is built, so toggling the preference
     * affects the next prompt. The list is spread into the vararg call in its order.
     */
    fun playSounds(sounds: List<SoundSource>) {
        if (soundsEnabled) SoundPlayer2.playSounds(*sounds.toTypedArray())
    }

    /**
     * Appends in a fixed order: the TURN prefix for plain turns, then the mapped maneuver sound,
     * then the exit sound. The exit sound is added only for an exit number above 0, so null, 0 and
     * negative values add nothing.
     */
    private fun addGuideSounds(sounds: MutableList<SoundSource>, type: ManeuverType, exitNumber: Int?) {
        if (isTurnType(type)) sounds += SoundPrompt.TURN
        soundMap[type]?.let { sounds += it }
        exitNumber?.let { if (it > 0) sounds += ExitMap.getExit(it) }
    }

    /**
     * Only the six TURN_* variants count. TURN_BACK, roundabouts and departs get no TURN prefix.
     */
    private fun isTurnType(type: ManeuverType): Boolean {
        return when (type) {
            ManeuverType.TURN_LEFT,
            ManeuverType.TURN_RIGHT,
            ManeuverType.TURN_SLIGHTLY_LEFT,
            ManeuverType.TURN_SLIGHTLY_RIGHT,
            ManeuverType.TURN_SHARPLY_LEFT,
            ManeuverType.TURN_SHARPLY_RIGHT -> true
            else -> false
        }
    }

    /**
     * After this, preference changes no longer update soundsEnabled, which keeps its last value.
     */
    fun stop() {
        PreferenceStore.getInstance(App.getContext()).defaultPrefs.unregisterOnSharedPreferenceChangeListener(prefsListener)
    }

    /**
     * Keys other than NAVI_VOICE_MESSAGE's name are ignored, as is a null key, since it never
     * equals the name. The new value is read through AppPreferencesHolder using the same type
     * dispatch as the initializer.
     */
    private fun onPrefChanged(preferences: SharedPreferences, key: String?) {
        val prefType = PreferenceKey2.NAVI_VOICE_MESSAGE
        if (key == prefType.name) {
            val prefs = AppPreferencesHolder.appPreferences
            soundsEnabled = when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType)
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Boolean
                prefType.isIntUsed -> prefs.getIntPref(prefType) as Boolean
                prefType.isLongUsed -> prefs.getLongPref(prefType) as Boolean
                prefType.isStringUsed -> prefs.getStringPref(prefType) as Boolean
                prefType.isObjectUsed -> prefs.getObject(prefType, Boolean::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
        }
    }
}
