package app.activities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.core.runtime.config.AppConfig
import app.dashboard.hud.SpeechErrorDialogController
import app.device.Initializable
import app.events2.AdShowingEvent
import app.events2.EventBus
import app.events2.EventReceiver
import app.lifecycle.state.mocklocation.MockLocationDialogController
import app.log2.AppLogger
import app.log2.CrashReporter
import app.service2.BaseService
import app.service3.ActivityProvider
import app.ui.widgets.ScreenUtils
import app.util2.ActivityInfoUtil
import androidx.appcompat.app.AppCompatActivity
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity
import pl.lorletix.pelnodex.mobi.android.common.services.common.lifecycle.AutoRunAutoCloseDialogController
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.main.MainReportActivity

/**
 * ActivityLifecycleManager
 *
 * Zarządza cyklem życia Activity w aplikacji.
 *
 * Implementuje [Application.ActivityLifecycleCallbacks], co pozwala reagować na onCreate,
 * onResume, onPause, onStop, onDestroy dla każdej Activity. Dodatkowo:
 *
 * - Śledzi bieżącą Activity [currentActivity].
 * - Przekazuje zestaw utworzonych klas Activity w odpowiedzi na [CreatedActivitiesEvent].
 * - Rejestruje klasę Activity wylogowania pobraną z [AppConfig].
 * - Integruje się z [SpeechErrorDialogController] i [AutoRunAutoCloseDialogController]
 *   dla zarządzania dialogami.
 * - Inicjalizuje i deinicjalizuje dodatkowe [Initializable].
 * - Zapisuje bieżącą Activity jako klucz w [CrashReporter].
 */
class ActivityLifecycleManager(
    context: Context
) : BaseService(context), Application.ActivityLifecycleCallbacks, ActivityProvider {

    /**
     * Pobiera aktualnie aktywne [Activity].
     */
    override fun getActivity(): Activity? = currentActivity

    /** Aktualnie aktywna Activity. */
    private var currentActivity: Activity? = null

    /** Śledzi stan aktywności za pomocą [AppStateManager]. */
    private val activityStateTracker = AppStateManager()

    /** Zestaw klas aktualnie utworzonych Activity. */
    private val createdActivityClasses = linkedSetOf<Class<*>>()

    /** Lista klas Activity wylogowania. */
    private val logoutActivityClasses = mutableListOf<Class<*>>()

    /** Lista [Initializable] do inicjalizacji modułów. */
    private val initializers = mutableListOf<Initializable>()

    /** Kontroler dialogu mowy. */
    private val screenTracker by lazy { SpeechErrorDialogController() }

    /** Kontroler dialogów automatycznych (resume/close). */
    private val dialogController by lazy { AutoRunAutoCloseDialogController() }

    /** Kontroler dialogu mock location. */
    private val activityStateHelper by lazy { MockLocationDialogController() }

    /** Odbiorca zdarzeń [CreatedActivitiesEvent]. */
    private val eventsReceiver by lazy { EventReceiver(this) }

    /** Globalny kontekst aplikacji [App]. */
    private val app by lazy { App.getContext() as App }

    /**
     * Rejestruje klasę Activity wylogowania.
     */
    private fun registerLogoutActivity() {
        // Each call appends, so running onCreateAsync twice would list the same class twice.
        logoutActivityClasses += AppConfig.getNavigationActivityClass()
    }

    /**
     * Zapisuje nazwę bieżącej Activity w [CrashReporter].
     */
    private fun logCurrentActivity(it: Activity) {
        // The hashCode suffix tells apart two live instances of the same Activity class in crash
        // reports.
        CrashReporter.setCustomKey("Current_Activity", "${ActivityInfoUtil.getActivityName(it)} - ${it.hashCode()}")
    }

    /*region OVERRIDES*/

    /**
     * Przekazuje zestaw utworzonych klas Activity do dispatchera zdarzenia.
     */
    private fun dispatchLifecycleEvent(event: CreatedActivitiesEvent) {
        // The set is a LinkedHashSet, so classes appear in order of first creation. A class
        // re-added after removal moves to the end.
        event.dispatcher.dispatch(createdActivityClasses)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppLogger.logDebug("$TAG onActivityCreated: ${activity.javaClass.simpleName} - ${activity.hashCode()}")

        // Zgłasza ponowne utworzenie Activity tej samej klasy
        if (createdActivityClasses.any { it.simpleName == activity.javaClass.simpleName }) {
            CrashReporter.logException(IllegalStateException("Activity already created: ${activity.javaClass.simpleName}"))
        }

        // LauncherActivity is never added, so it never appears in the dispatched set or triggers
        // the duplicate report.
        if (activity.javaClass != LauncherActivity::class.java)
            createdActivityClasses += activity.javaClass

        logCurrentActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppLogger.logDebug("$TAG onActivityDestroyed: ${activity.javaClass.simpleName} - ${activity.hashCode()}")

        // Removal is by class. Destroying one of two live instances of the same class drops the
        // class while the other instance still exists.
        createdActivityClasses -= activity.javaClass
    }

    override fun onActivityPaused(activity: Activity) {
        dialogController.clearActivity()
        screenTracker.unbindActivity()
        activityStateTracker.onActivityPaused(activity)
        AppLogger.logDebug("$TAG onActivityPaused: ${activity.javaClass.simpleName} - ${activity.hashCode()}")
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        // Only e_2 activities are attached to dialogController. Other activities still become
        // currentActivity.
        if (activity is AppCompatActivity) {
            dialogController.attachActivity(activity)
        }

        val isMainScreen = activity is MainReportActivity || activity is NewMapActivity
        // Posted on every resume. The flag is true only for MainReportActivity, NewMapActivity or
        // their subclasses.
        EventBus.postEvent(AdShowingEvent(isMainScreen), true)
        screenTracker.bindActivity(activity)
        activityStateTracker.onActivityResumed(activity)
        AppLogger.logDebug("$TAG onActivityResumed: ${activity.javaClass.simpleName} - ${activity.hashCode()}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        AppLogger.logDebug("${TAG}onActivitySaveInstanceState: ${activity.javaClass.simpleName} - ${activity.hashCode()}")

        dialogController.detachActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        AppLogger.logDebug("$TAG onActivityStarted: ${activity.javaClass.simpleName} - ${activity.hashCode()}")

        ScreenUtils.applyWindowFlags(activity)
        ScreenUtils.setMusicVolumeControl(activity)

        activityStateTracker.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        AppLogger.logDebug("$TAG onActivityStopped: ${activity.javaClass.simpleName} - ${activity.hashCode()}")

        // Czyści tylko, gdy zatrzymywana jest bieżąca Activity
        if (currentActivity === activity)
            currentActivity = null

        activityStateTracker.onActivityStopped(activity)
    }

    override fun onNewExtras(extras: Bundle?) {
        super.onNewExtras(extras)
        dialogController.mergePendingExtras(extras)
    }

    override fun onCreateAsync() {
        super.onCreateAsync()

        eventsReceiver.subscribeSuspendTo<CreatedActivitiesEvent>(skipRetained = false) { dispatchLifecycleEvent(it) }

        registerLogoutActivity()

        screenTracker.register()

        dialogController.registerReceivers()

        initializers.forEach { it.initialize() }

        // Registered last, so lifecycle callbacks start only after receivers, dialogs and
        // initializers are set up.
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()

        eventsReceiver.unsubscribeAll()

        screenTracker.dispose()
        dialogController.unregisterReceivers()

        initializers.forEach { it.uninitialize() }

        app.unregisterActivityLifecycleCallbacks(this)
    }

    override fun provideUniqueServiceTag(): String = TAG

    override fun provideServiceCreateDelay(): Long = 0L

    /*endregion*/

    companion object {
        const val TAG = "ActivityLifecycleManage"
    }
}
