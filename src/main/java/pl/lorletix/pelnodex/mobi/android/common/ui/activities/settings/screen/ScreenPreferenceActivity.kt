/*
 * Settings screen for display behaviour: it shows stored preferences, writes user changes back and
 * logs analytics events. In onCreate each control first gets its stored value and only then gets
 * its listener, so restoring the screen never writes a preference or logs a mode change. Three
 * radio buttons act as one choice of ScreenDimMode: screenModeListener keeps exactly one checked,
 * saves the mode and applies it. A SharedPreferences listener is registered in onCreate and
 * removed in onDestroy. It logs a click event when one of three keys changes.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.screen

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import pl.lorletix.pelnodex.mobi.android.base.R
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2
import app.util2.ScreenDimMode
import app.prefs.PreferenceKey2

class ScreenPreferenceActivity : BaseSettingsActivity() {

    /**
     * Matches the changed key against the toString() of three PreferenceKey2 values. Any other
     * key, or a null key, logs nothing. It fires for any write to these preferences while
     * registered, not only writes made from this screen.
     */
    private val preferenceChangeListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPrefs: SharedPreferences?, key: String?) {
            var preferenceLog: PreferenceKey2? = null
            if (key == PreferenceKey2.SCREEN_PART_DIM_SHINE_POI.toString()) {
                preferenceLog = PreferenceKey2.SCREEN_PART_DIM_SHINE_POI
            } else if (key == PreferenceKey2.SCREEN_PART_DIM_SHINE_NAVI.toString()) {
                preferenceLog = PreferenceKey2.SCREEN_PART_DIM_SHINE_NAVI
            } else if (key == PreferenceKey2.SCREEN_KEYGUARD.toString()) {
                preferenceLog = PreferenceKey2.SCREEN_KEYGUARD
            }

            if (preferenceLog != null) {
                Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES,
                        activity,
                        preferenceLog)
            }
        }
    }

    /**
     * Gives the anonymous listener objects a way to pass the activity, since inside them this is
     * the listener itself.
     */
    private val activity: ScreenPreferenceActivity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preferences_screen)
        val toolbar = findViewById<View>(R.id.actionBarScanner) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        setTitle(R.string.preferences_screen)

        // The gear button that opens the system display settings is shown only when AppConfig
        // allows it.
        if (!AppConfig.isSystemSettingsDisabled()) {
            addActionButton(R.drawable.ic_settings_black_24dp, onSettingsClick)
        }

        bindSwitch(findViewById(R.id.screenPartDimPoi), PreferenceKey2.SCREEN_PART_DIM_SHINE_POI)
        bindSwitch(findViewById(R.id.screenPartDimNavi), PreferenceKey2.SCREEN_PART_DIM_SHINE_NAVI)
        bindSwitch(findViewById(R.id.screenKeyguard), PreferenceKey2.SCREEN_KEYGUARD)

        initDisplaySizeControls()

        val screenMode: ScreenDimMode = ScreenDimMode.valueOf(PreferencesProvider.getAppPreferences().getInt(PreferenceKey2.SCREEN_MODE))

        // If the stored value matches none of the three modes, no radio button starts checked.
        if (screenMode === ScreenDimMode.NORMAL) {
            findViewById<RadioButton>(R.id.modeNormal).setChecked(true)
        } else if (screenMode === ScreenDimMode.PART_DIM) {
            findViewById<RadioButton>(R.id.modePartDim).setChecked(true)
        } else if (screenMode === ScreenDimMode.FULL_DIM) {
            findViewById<RadioButton>(R.id.modeFullDim).setChecked(true)
        }

        // Attached only after the stored mode is checked, so restoring it does not call
        // saveScreenMode.
        setOnCheckedChangeListener(screenModeListener)
        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, resources.getString(R.string.preferences_screen))
        // The listener is kept in a field because SharedPreferences does not hold registered
        // listeners strongly. The matching unregister is in onDestroy.
        PreferencesProvider.getAppPreferences().defaultPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)

        // Tapping the whole row toggles the switch, so it acts like tapping the switch itself.
        findViewById<RelativeLayout>(R.id.screenPartDimPoiLayout)
                .setOnClickListener { findViewById<SwitchCompat>(R.id.screenPartDimPoi).setChecked(!findViewById<SwitchCompat>(R.id.screenPartDimPoi).isChecked()) }

        findViewById<RelativeLayout>(R.id.screenPartDimNaviLayout)
                .setOnClickListener { findViewById<SwitchCompat>(R.id.screenPartDimNavi).setChecked(!findViewById<SwitchCompat>(R.id.screenPartDimNavi).isChecked()) }

        findViewById<RelativeLayout>(R.id.screenKeyguardLayout)
                .setOnClickListener { findViewById<SwitchCompat>(R.id.screenKeyguard).setChecked(!findViewById<SwitchCompat>(R.id.screenKeyguard).isChecked()) }

        // Tapping the row moves to the next mode in the cycle NORMAL, PART_DIM, FULL_DIM, then
        // back to NORMAL. Each setChecked that changes a button fires screenModeListener, and the
        // last button set to true decides the stored mode. For example, NORMAL ends as PART_DIM.
        findViewById<LinearLayout>(R.id.screenModeLayout).setOnClickListener {
            if (findViewById<RadioButton>(R.id.modeNormal).isChecked()) {
                findViewById<RadioButton>(R.id.modeNormal).setChecked(false)
                findViewById<RadioButton>(R.id.modePartDim).setChecked(true)
                findViewById<RadioButton>(R.id.modeFullDim).setChecked(false)
            } else if (findViewById<RadioButton>(R.id.modePartDim).isChecked()) {
                findViewById<RadioButton>(R.id.modeNormal).setChecked(false)
                findViewById<RadioButton>(R.id.modePartDim).setChecked(false)
                findViewById<RadioButton>(R.id.modeFullDim).setChecked(true)
            } else {
                findViewById<RadioButton>(R.id.modeNormal).setChecked(true)
                findViewById<RadioButton>(R.id.modePartDim).setChecked(false)
                findViewById<RadioButton>(R.id.modeFullDim).setChecked(false)
            }
        }
    }

    /**
     * The switch is set and the seek bar enabled from the stored flag before the listener is
     * attached, so startup writes nothing.
     */
    private fun initDisplaySizeControls() {
        val adjustDisplaySize: Boolean = PreferencesProvider.getAppPreferences().getBoolean(PreferenceKey2.ADJUST_DISPLAY_SIZE)
        findViewById<SwitchCompat>(R.id.adjustDisplaySize).setChecked(adjustDisplaySize)
        enableDisplayingSeekBars(adjustDisplaySize)
        // Each toggle stores the flag and enables or disables the seek bar to match.
        findViewById<SwitchCompat>(R.id.adjustDisplaySize).setOnCheckedChangeListener { _, isChecked ->
            PreferencesProvider.getAppPreferences().putBoolean(PreferenceKey2.ADJUST_DISPLAY_SIZE, isChecked)
            enableDisplayingSeekBars(isChecked)
        }
        findViewById<RelativeLayout>(R.id.adjustDisplaySizeLayout)
                .setOnClickListener { findViewById<SwitchCompat>(R.id.adjustDisplaySize).setChecked(!findViewById<SwitchCompat>(R.id.adjustDisplaySize).isChecked()) }

        // Progress is restored before the listener is attached, so restoring it does not write the
        // value back.
        val mainDisplayingSize: Int = PreferencesProvider.getAppPreferences().getInt(PreferenceKey2.MAIN_DISPLAYING_SIZE)
        findViewById<AppCompatSeekBar>(R.id.mainDisplayingSizeSB).setProgress(mainDisplayingSize)
        findViewById<AppCompatSeekBar>(R.id.mainDisplayingSizeSB).setOnSeekBarChangeListener(DisplaySizeSeekBarListener())
    }

    /**
     * The seek bar can be changed only while display-size adjustment is on.
     */
    private fun enableDisplayingSeekBars(enable: Boolean) {
        findViewById<AppCompatSeekBar>(R.id.mainDisplayingSizeSB).setEnabled(enable)
    }

    /**
     * Pairs with the register call in onCreate. Without it the listener would keep logging after
     * the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        PreferencesProvider.getAppPreferences().defaultPreferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    /**
     * Opens the system display settings with request code 2.
     */
    var onSettingsClick: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            startActivityForResult(Intent(Settings.ACTION_DISPLAY_SETTINGS), 2)
        }
    }

    /**
     * Stores the mode as its int value() and then calls ActivityNavigator.applyScreenMode on this
     * activity.
     */
    private fun saveScreenMode(screenMode: ScreenDimMode) {
        PreferencesProvider.getAppPreferences().putInt(PreferenceKey2.SCREEN_MODE, screenMode.value())
        ActivityNavigator.applyScreenMode(this)
    }

    /**
     * Passing null detaches the listener from all three buttons.
     */
    private fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        findViewById<RadioButton>(R.id.modeNormal).setOnCheckedChangeListener(listener)
        findViewById<RadioButton>(R.id.modePartDim).setOnCheckedChangeListener(listener)
        findViewById<RadioButton>(R.id.modeFullDim).setOnCheckedChangeListener(listener)
    }

    /**
     * Keeps exactly one of the three buttons checked, because it runs on both checking and
     * unchecking. It detaches itself first, so its own setChecked calls do not call it again, and
     * reattaches at the end. For example, with modeNormal checked, tapping modeFullDim unchecks
     * all three, checks modeFullDim and saves FULL_DIM. An event that unchecks a button checks
     * that same button again and saves its mode. An unknown id falls back to NORMAL.
     */
    private val screenModeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            val id: Int = compoundButton.getId()
            setOnCheckedChangeListener(null)
            findViewById<RadioButton>(R.id.modeNormal).setChecked(false)
            findViewById<RadioButton>(R.id.modePartDim).setChecked(false)
            findViewById<RadioButton>(R.id.modeFullDim).setChecked(false)
            compoundButton.setChecked(true)
            var screenMode: ScreenDimMode = ScreenDimMode.NORMAL

            if (id == R.id.modeNormal) {
                screenMode = ScreenDimMode.NORMAL
                Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, "Tryb ekranu: NORMALNY")
            } else if (id == R.id.modePartDim) {
                screenMode = ScreenDimMode.PART_DIM
                Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, "Tryb ekranu: PRZYGASZANIE EKRANU")
            } else if (id == R.id.modeFullDim) {
                screenMode = ScreenDimMode.FULL_DIM
                Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, "Tryb ekranu: WYGASZANIE EKRANU")
            }

            saveScreenMode(screenMode)
            setOnCheckedChangeListener(this)
        }
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the activity.
     */
    private class DisplaySizeSeekBarListener : SeekBar.OnSeekBarChangeListener {
        /**
         * Stores every progress change right away, whether or not it came from the user.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            PreferencesProvider.getAppPreferences().putInt(PreferenceKey2.MAIN_DISPLAYING_SIZE, progress)
        }

        /**
         * Touch start and stop need no handling, because progress is saved as it changes.
         */
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }
}
