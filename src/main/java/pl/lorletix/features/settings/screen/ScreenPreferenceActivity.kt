/*
 * Settings screen for display behaviour, with three switches bound to preferences through
 * addCompoundButton, a spinner for the app style and three radio buttons for the dim mode. The
 * radio buttons are kept exclusive by code: modeListener clears all three and rechecks the one
 * that changed, then saveScreenMode stores the mode and calls ScreenUtils.applyScreenModeFlags.
 * onCreate restores the stored state before any mode listener is attached, so opening the screen
 * saves nothing through modeListener. Tapping a row layout flips its switch, and tapping the mode
 * row advances the selection, which reaches the preferences through modeListener.
 */
package pl.lorletix.features.settings.screen

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.ui.widgets.ScreenUtils
import app.util2.ScreenDimMode
import app.settings2.BaseSettingsActivity
import pl.lorletix.features.settings.R

class ScreenPreferenceActivity : BaseSettingsActivity() {
    /**
     * Handed to setExtraButton in onCreate together with a settings icon, and opens the system
     * display settings.
     */
    var extraButtonListener = View.OnClickListener { view ->
        openDisplaySettings(this@ScreenPreferenceActivity, view)
    }

    private val modeListener: CompoundButton.OnCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener
    {
        override fun onCheckedChanged(
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // isChecked is ignored: any state change of a button, an uncheck included, makes that
            // button the selected one and saves its mode.
            val viewId = buttonView.id
            // Detached while the radio buttons are reset so these changes don't re-enter this callback
            attachModeListeners(null)
            findViewById<RadioButton>(R.id.modeNormal).setChecked(false)
            findViewById<RadioButton>(R.id.modePartDim).setChecked(false)
            findViewById<RadioButton>(R.id.modeFullDim).setChecked(false)
            buttonView.isChecked = true
            // NORMAL is the fallback if the id matches none of the three buttons.
            var mode = ScreenDimMode.NORMAL
            if (viewId == R.id.modeNormal) {
                mode = ScreenDimMode.NORMAL
            } else if (viewId == R.id.modePartDim) {
                mode = ScreenDimMode.PART_DIM
            } else if (viewId == R.id.modeFullDim) {
                mode = ScreenDimMode.FULL_DIM
            }
            saveScreenMode(mode)
            // Reattaching this, which here is the listener object itself, restores the state from
            // before the detach.
            attachModeListeners(this)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preferences_screen)
        val toolbar = findViewById<Toolbar>(R.id.actionBarScanner)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        setTitle(R.string.preferences_screen)

        setExtraButton(R.drawable.ic_settings_black_24dp, extraButtonListener)
        addCompoundButton(findViewById<SwitchCompat>(R.id.screenPartDimPoi), PreferenceKey2.SCREEN_PART_DIM_SHINE_POI)
        addCompoundButton(findViewById<SwitchCompat>(R.id.screenPartDimNavi), PreferenceKey2.SCREEN_PART_DIM_SHINE_NAVI)
        addCompoundButton(findViewById<SwitchCompat>(R.id.screenKeyguard), PreferenceKey2.SCREEN_KEYGUARD)
        val styleArray = resources.getStringArray(R.array.preferences_app_style)
        val spinnerArrayAdapter = ArrayAdapter(this, R.layout.preference_spinner_item, styleArray)
        spinnerArrayAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item)
        findViewById<AppCompatSpinner>(R.id.preferencesAppStyleSpinner)?.setAdapter(spinnerArrayAdapter)
        val prefStyle = AppPreferencesHolder.appPreferences.getIntPref(PreferenceKey2.APPLICATION_STYLE, 0)
        val selectindStyle: Int
        // Stored style values map to spinner positions as -1 to 0, 1 to 1 and 2 to 2, and any
        // other value, including the default 0, shows position 0. StyleSpinnerListener applies the
        // reverse mapping, so choosing position 0 stores -1, not 0.
        selectindStyle = when (prefStyle) {
            -1 -> 0
            1 -> 1
            2 -> 2
            else -> 0
        }

        findViewById<AppCompatSpinner>(R.id.preferencesAppStyleSpinner)?.setSelection(selectindStyle)
        findViewById<AppCompatSpinner>(R.id.preferencesAppStyleSpinner)?.setOnItemSelectedListener(
            StyleSpinnerListener()
        )
        // The matching button is checked before attachModeListeners below, so restoring the stored
        // mode does not call saveScreenMode. A mode other than the three leaves every button
        // unchecked.
        val screenMode = ScreenDimMode.valueOf(AppPreferencesHolder.appPreferences.getIntPref(PreferenceKey2.SCREEN_MODE))
        if (screenMode == ScreenDimMode.NORMAL) findViewById<RadioButton>(R.id.modeNormal).setChecked(
            true
        ) else if (screenMode == ScreenDimMode.PART_DIM) findViewById<RadioButton>(R.id.modePartDim).setChecked(
            true
        ) else if (screenMode == ScreenDimMode.FULL_DIM) findViewById<RadioButton>(R.id.modeFullDim).setChecked(
            true
        )
        attachModeListeners(modeListener)
        val activity = this
        // The whole rows are tappable: each switch row flips its switch, and the mode row advances
        // the dim mode.
        findViewById<RelativeLayout>(R.id.screenPartDimPoiLayout).setOnClickListener { view: View? ->
            togglePartDimPoi(activity, view)
        }
        findViewById<RelativeLayout>(R.id.screenPartDimNaviLayout).setOnClickListener { view: View? ->
            togglePartDimNavi(
                activity, view
            )
        }
        findViewById<RelativeLayout>(R.id.screenKeyguardLayout).setOnClickListener { view: View? ->
            toggleKeyguard(
                activity, view
            )
        }
        findViewById<LinearLayout>(R.id.screenModeLayout).setOnClickListener { view: View? ->
            cycleScreenMode(
                activity, view
            )
        }
    }

    /**
     * Sets the same listener, or null, on all three mode buttons, so they are always attached or
     * detached together.
     */
    private fun attachModeListeners(listener: CompoundButton.OnCheckedChangeListener?) {
        findViewById<RadioButton>(R.id.modeNormal).setOnCheckedChangeListener(listener)
        findViewById<RadioButton>(R.id.modePartDim).setOnCheckedChangeListener(listener)
        findViewById<RadioButton>(R.id.modeFullDim).setOnCheckedChangeListener(listener)
    }

    override fun provideAnalyticsId(): Int {
        return 39
    }

    /**
     * Called from modeListener on every mode change. The preference stores the mode's value(),
     * which onCreate turns back into a mode with ScreenDimMode.valueOf, and the flags are applied
     * to this activity right after the write.
     */
    private fun saveScreenMode(screenMode: ScreenDimMode) {
        AppPreferencesHolder.appPreferences.putIntPref(PreferenceKey2.SCREEN_MODE, screenMode.value())
        ScreenUtils.applyScreenModeFlags(this)
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the activity and writes only
     * through the shared AppPreferencesHolder.
     */
    class StyleSpinnerListener : AdapterView.OnItemSelectedListener {
        /**
         * Callback method to be invoked when an item in this view has been
         * selected. This callback is invoked only when the newly selected
         * position is different from the previously selected position or if
         * there was no selected item.
         *
         * Implementers can call getItemAtPosition(position) if they need to access the
         * data associated with the selected item.
         *
         * @param parent The AdapterView where the selection happened
         * @param view The view within the AdapterView that was clicked
         * @param position The position of the view in the adapter
         * @param id The row id of the item that is selected
         */
        public override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Positions other than 0 to 2 leave the stored style unchanged.
            when (position) {
                0 -> AppPreferencesHolder.appPreferences.putIntPref(PreferenceKey2.APPLICATION_STYLE, -1)
                1 -> AppPreferencesHolder.appPreferences.putIntPref(PreferenceKey2.APPLICATION_STYLE, 1)
                2 -> AppPreferencesHolder.appPreferences.putIntPref(PreferenceKey2.APPLICATION_STYLE, 2)
            }
        }

        /**
         * Callback method to be invoked when the selection disappears from this
         * view. The selection can disappear for instance when touch is activated
         * or when the adapter becomes empty.
         *
         * @param parent The AdapterView that now contains no selected item.
         */
        public override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }

    companion object {
        /**
         * Launches the platform's display settings screen through
         * Settings.ACTION_DISPLAY_SETTINGS. This activity stays on the back stack, so returning
         * from there lands back here.
         */
        private fun openDisplaySettings(activity: ScreenPreferenceActivity, view: View) {
            val intent = Intent(Settings.ACTION_DISPLAY_SETTINGS)
            activity.startActivityForResult(intent, 2)
        }

        /**
         * Reads the switch's current state and sets the opposite, so a tap anywhere on the row
         * changes the switch as a direct tap would. The other two toggles below work the same way.
         */
        private fun togglePartDimPoi(activity: ScreenPreferenceActivity, view: View?) {
            activity.findViewById<SwitchCompat>(R.id.screenPartDimPoi)
                .setChecked(!activity.findViewById<SwitchCompat>(R.id.screenPartDimPoi).isChecked())
        }

        private fun togglePartDimNavi(activity: ScreenPreferenceActivity, view: View?) {
            activity.findViewById<SwitchCompat>(R.id.screenPartDimNavi)
                .setChecked(!activity.findViewById<SwitchCompat>(R.id.screenPartDimNavi).isChecked())
        }

        private fun toggleKeyguard(activity: ScreenPreferenceActivity, view: View?) {
            activity.findViewById<SwitchCompat>(R.id.screenKeyguard)
                .setChecked(!activity.findViewById<SwitchCompat>(R.id.screenKeyguard).isChecked())
        }

        // Advances the selected mode: normal -> partial dim -> full dim -> normal
        private fun cycleScreenMode(activity: ScreenPreferenceActivity, view: View?) {
            // Nothing is saved here directly: each setChecked that actually changes a button fires
            // modeListener, which rechecks that button and saves its mode. For example, from
            // normal, unchecking modeNormal first saves NORMAL, then checking modePartDim saves
            // PART_DIM, and the last call changes nothing, so PART_DIM is what remains.
            if (activity.findViewById<RadioButton>(R.id.modeNormal).isChecked()) {
                activity.findViewById<RadioButton>(R.id.modeNormal).setChecked(false)
                activity.findViewById<RadioButton>(R.id.modePartDim).setChecked(true)
                activity.findViewById<RadioButton>(R.id.modeFullDim).setChecked(false)
            } else if (activity.findViewById<RadioButton>(R.id.modePartDim).isChecked()) {
                activity.findViewById<RadioButton>(R.id.modeNormal).setChecked(false)
                activity.findViewById<RadioButton>(R.id.modePartDim).setChecked(false)
                activity.findViewById<RadioButton>(R.id.modeFullDim).setChecked(true)
            } else {
                // Reached from full dim and also when no button is checked, so both cases lead to
                // normal.
                activity.findViewById<RadioButton>(R.id.modeNormal).setChecked(true)
                activity.findViewById<RadioButton>(R.id.modePartDim).setChecked(false)
                activity.findViewById<RadioButton>(R.id.modeFullDim).setChecked(false)
            }
        }
    }
}
