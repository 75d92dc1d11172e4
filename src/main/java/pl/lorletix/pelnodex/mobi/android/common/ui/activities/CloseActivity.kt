/*
 * Shows the close-app screen and reports the user's choice back to the caller as an activity
 * result, with an ACTION_ code under EXTRA_NEXT_ACTION. The close button instead stops the common
 * service and removes the app's tasks. In onCreate, the primary verificator's state sets
 * autoCloseChecked, the preset result and the checkbox's visibility. autoCloseChecked later
 * decides what the back button returns, while the checkbox only writes a preference.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat
import app.action2.FeatureRegistry
import app.core.runtime.config.AppConfig
import app.log2.AppLogger
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.ui.widgets.BaseActivity
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsCardView
import pl.lorletix.pelnodex.mobi.android.core.R

class CloseActivity : BaseActivity() {
    companion object {
        const val REQUEST_CODE = 2456
        /**
         * Key of the Int extra in the result Intent; its value is one of the ACTION_ constants.
         */
        const val EXTRA_NEXT_ACTION = "next_action"
        const val ACTION_CLOSE_APP = 0
        const val ACTION_MINIMIZE = 3
        const val ACTION_NONE = 4
        const val ACTION_COFFEE = 5
    }
    /**
     * Stays false unless a primary verificator exists and reports active.
     */
    private var autoCloseChecked = false
    /**
     * Saved on each toggle, so there is no separate confirm step.
     */
    private fun onAutoCloseChanged(button: CompoundButton?, check: Boolean){
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.APP_CLOSE_WITHOUT, check)
    }

    public override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_close)
        AppLogger.logDebug("CloseActivity onCreate")
        if (Build.VERSION.SDK_INT <= 22){
            window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            window.clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val cb = findViewById<View>(R.id.close_auto_check_box) as CheckBox
        cb.setOnCheckedChangeListener(this::onAutoCloseChanged)


        // With no verificator nothing is set here: the result keeps the Activity default,
        // RESULT_CANCELED, and the checkbox keeps its layout visibility.
        if (AppConfig.getPrimaryVerificator() != null) {
            autoCloseChecked = AppConfig.getPrimaryVerificator().isActive()
            if (autoCloseChecked){
                // Presets minimize, so leaving without pressing a button still reports it;
                // INVISIBLE hides the checkbox but keeps its space.
                setResult(RESULT_OK, Intent().putExtra(EXTRA_NEXT_ACTION, ACTION_MINIMIZE))
                cb.visibility = View.INVISIBLE
            }
            else{
                setResult(RESULT_CANCELED)
                cb.visibility = View.VISIBLE
            }
        }

        val supportCoffeeCard: MaterialCardView = findViewById(R.id.closeAppCoffeeContainer)
        supportCoffeeCard.setOnClickListener(this::onCoffeeButtonClicked)

        findViewById<AnalyticsCardView>(R.id.close_app).setOnClickListener(this::onCloseAppClicked)
        findViewById<AnalyticsCardView>(R.id.close_minimize).setOnClickListener(this::onMinimizeClicked)
    }

    fun onCoffeeClicked(it: View) {
        AppLogger.logDebug("CloseActivity onCoffeeClicked")
        setResult(RESULT_OK, Intent().putExtra(EXTRA_NEXT_ACTION, ACTION_COFFEE))
        finish()
    }

    private fun onCoffeeButtonClicked(it: View){
        onCoffeeClicked(it)
    }

    /**
     * No minimize or close code is returned; closeApplication below ends this screen along with
     * every other task of the app.
     */
    private fun onCloseAppClicked(view: View?){
        AppLogger.logDebug("CloseActivity onClose")
        setResult(RESULT_CANCELED)
        closeApplication(this)
    }

    private fun onMinimizeClicked(view: View?){
        AppLogger.logDebug("CloseActivity onBackgroundMode")
        setResult(RESULT_OK, Intent().putExtra(EXTRA_NEXT_ACTION, ACTION_MINIMIZE))
        finish()
    }

    /**
     * Stops the common service first, then finishes and removes each of the app's tasks; if
     * ActivityManager is unavailable, only the service stop happens.
     */
    fun closeApplication(context: Context) {
        context.stopService(Intent(context, FeatureRegistry.getCommonServiceClass()));
        val activityManager =
            ContextCompat.getSystemService(context, ActivityManager::class.java)
        activityManager?.appTasks?.forEach { task ->
            task.finishAndRemoveTask()
        }
    }

    fun onNothing(view : View){
        AppLogger.logDebug("CloseActivity onNothing")
        setResult(RESULT_OK, Intent().putExtra(EXTRA_NEXT_ACTION, ACTION_NONE))
        finish()
    }

    override fun onBackPressed(){
        AppLogger.logDebug("CloseActivity onBackPressed")
        // Unchecked, back means close the app (code 0). Checked, it uses the default back
        // handling, returning minimize as preset in onCreate.
        if (!autoCloseChecked) {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_NEXT_ACTION, ACTION_CLOSE_APP))
            finish()
        } else {
            super.onBackPressed()
            setResult(RESULT_OK, Intent().putExtra(EXTRA_NEXT_ACTION, ACTION_MINIMIZE))
        }
    }

    override fun onSaveInstanceState(outState: Bundle){
        super.onSaveInstanceState(outState)
        AppLogger.logDebug("CloseActivity onSavedInstanceState")
    }

    override fun onStop() {
        super.onStop()
        AppLogger.logDebug("CloseActivity onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.logDebug("CloseActivity onDestroy")
    }

    override fun provideAnalyticsId(): Int {
        return 49
    }
}
