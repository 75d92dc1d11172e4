/*
 * Launcher screen that decides where the app goes after start, while showing an advert and a
 * progress bar to logged-in users. onCreate applies the stored night mode and registers the action
 * handlers. It lets an explicit FINISH or RESTART action end the flow early. Otherwise it gets
 * ready through one of three paths: the activities listener, the progress timer, or at once.
 * startNextActivity runs only when both isLauncherReady and isAppInitialized are true, so
 * whichever of the timer or the init event comes second starts it. onResume sends logged-out users
 * to login, starts the common service when not activated, and otherwise starts the next screen
 * directly.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.lifecycleScope
import app.config.build.UserAccountStore
import app.addcar.AnalyticsEvent
import app.core.base.events.AppInitEvent
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.InitializedEvent
import app.action2.FeaturesProvider
import app.feature.advert.StartAppAdvertFeature
import app.core.common.features.lookup.get
import com.bumptech.glide.Glide
import app.crashlog.feature.ConsoleFileTagLogger
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.ui.widgets.BaseActivity
import app.device.AppEnvironment
import app.coroutine.lifecycle.timerJob
import app.core.runtime.config.AppConfig
import app.activities.ActivitiesListenerHolder
import app.state2.AppStates
import app.launcher.LauncherAction
import app.launcher.action.CloseAppAction
import app.launcher.action.LauncherAction as LauncherActionHandler
import app.launcher.action.RestartAppAction
import app.launcher.action.StartMainAction
import app.util4.ActivityResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.lorletix.pelnodex.mobi.android.common.services.common.CommonService
import pl.lorletix.pelnodex.mobi.android.core.R
import kotlin.math.min
import kotlin.random.Random

/**
 * A splash activity that is shown only for a little amount of time before the next Activity is started.
 */
class LauncherActivity : BaseActivity() {

    /**
     * Becomes true once the splash wait is over: the activities listener was posted, the progress
     * bar filled, or the user is not logged in.
     */
    private var isLauncherReady = false

    /**
     * Set from AppInitEvent or by onResume when already activated; cleared in onStop so a
     * returning launcher waits for initialization again.
     */
    private var isAppInitialized = false

    /**
     * Kept so the timer's own tick can cancel it once the bar is full.
     */
    private var progressJob: Job? = null

    // Set once the application is being closed, so that later onResume calls do nothing.
    private var isClosing = false

    private val logger = ConsoleFileTagLogger("LauncherActivityRun", "app-log.txt")

    /**
     * Filled in onCreate with FINISH, RESTART and DEEPLINK handlers; keyed by the LauncherAction
     * parsed from the intent action.
     */
    private val actionHandlers = HashMap<LauncherAction, LauncherActionHandler>()

    /**
     * Created without a Looper argument while the activity is constructed, so posted blocks run on
     * the main thread.
     */
    private val mainHandler = Handler()

    private val eventSubscriber = EventReceiver(this)

    /**
     * Computed once from splashDelay in 100 ms ticks: 3000 ms gives 30 steps, 1 ms gives 0 steps.
     */
    private val stepCountLazy by lazy { splashDelay.toInt() / 100 }

    private val stepCount: Int
        get() = stepCountLazy

    /**
     * Runs on the main thread; if the launcher is not ready yet, the last progress tick starts the
     * next activity instead, since it checks isAppInitialized.
     */
    private fun postInitEvent(event: AppInitEvent) {
        mainHandler.post {
            logger.write("On new app ini event")

            isAppInitialized = event.isInitialized

            if (event.isInitialized && isLauncherReady) {
                logger.write("event isInitialized true")
                startNextActivity()
            }
        }
    }

    /**
     * The return inside any is non-local, so the first matching handler's own result is returned;
     * with no matching key, any yields false.
     */
    private fun runActionHandler(action: String?): Boolean =
        LauncherAction.valueOfAction(action).let { launcherAction ->
            actionHandlers.any { (action, handler) ->
                (action == launcherAction).apply {
                    if (this) return handler.handle(this@LauncherActivity)
                }
            }
        }

    // Deep links and intents without an action are left to the normal start flow.
    private fun runNonTrivialAction(action: String?): Boolean =
        LauncherAction.valueOfAction(action).let { launcherAction ->
            (launcherAction !in
                    listOf(LauncherAction.DEEPLINK, LauncherAction.NO_ACTION))
                    && actionHandlers.any { (action, handler) ->
                (action == launcherAction).apply {
                    // Same lookup as runActionHandler, but DEEPLINK and NO_ACTION are excluded
                    // first and so give false here.
                    if (this) return handler.handle(this@LauncherActivity)
                }
            }
        }

    /**
     * Targets AppConfig.splashActivityClass; the flags make an existing instance on top of the
     * stack be reused rather than stacked again.
     */
    private fun buildNextActivityIntent(startIntent: Intent): Intent {
        val intent = Intent(this, AppConfig.splashActivityClass)
        logger.writeDebug(" - startNextActivity: $intent")

        // A latitude of exactly 0.0 counts as no location, so both coordinates are dropped;
        // startIntent is this activity's own intent, so the removal also shows in the extras
        // copied below.
        if (startIntent.hasExtra("LATITUDE") && startIntent.extras!!.getDouble("LATITUDE") == 0.0) {
            startIntent.removeExtra("LATITUDE")
            startIntent.removeExtra("LONGITUDE")
        }

        if (startIntent.extras != null) {
            intent.putExtras(getIntent().extras!!)
        }
        // The first assignment replaces any flags, the second adds SINGLE_TOP to them.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_SINGLE_TOP
        return intent
    }

    private fun showAccountActivity() {
        logger.write(" - showAccountActivity: ")
        val intent = FeaturesProvider.analyticsFeature.buildLoginIntent(this)
        // The result comes back in onActivityResult under ACCOUNT_REQUEST_CODE.
        startActivityForResult(intent, ACCOUNT_REQUEST_CODE)
    }

    /**
     * A handled intent action, including DEEPLINK here, ends the launcher without building the
     * next intent.
     */
    private fun startNextActivity() {

        if (intent != null && runActionHandler(intent.action)) {
            finish()
            return
        }

        val intent = intent

        val context = this
        val nextActivityIntent = buildNextActivityIntent(intent)

        val besClass = AppConfig.analyticsManager
        val taskStackBuilder = TaskStackBuilder.create(context)
        // The next intent is left out only when the state is neither pending nor blocked and the
        // analytics manager resolves to the same class; then intentCount is 0 and the launcher
        // just finishes.
        if (besClass == null || AppStates.getAppStateGetter().isPending() || AppStates.getAppStateGetter().isBlocked()) {
            taskStackBuilder.addNextIntent(nextActivityIntent)
        } else {
            val actualClass = besClass.resolveActivityClass(context)
            if (actualClass != null) {
                if (actualClass != ActivityResolver.resolveActivityClass(nextActivityIntent)) {
                    taskStackBuilder.addNextIntent(nextActivityIntent)
                }
            } else {
                taskStackBuilder.addNextIntent(nextActivityIntent)
            }
        }

        logger.write("Start next activity")

        // Uses the non-short-circuit or, so both are checked; with no focus and no initialization
        // nothing starts and the launcher stays open.
        if (hasWindowFocus() or isAppInitialized) {
            if (taskStackBuilder.intentCount > 0) {
                taskStackBuilder
                        .startActivities()
            }
            finish()
            // Zero animations make the switch from the launcher instant.
            overridePendingTransition(0, 0)
        }
    }

    /**
     * isClosing is set first so the onResume that follows does not reopen login or start the
     * service.
     */
    private fun markClosingAndClose() {
        isClosing = true
        closeApplication()
    }

    /**
     * Only a cancelled login closes the app; any other result lets the next onResume continue the
     * flow.
     */
    private fun handleAccountResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_CANCELED) {
            markClosingAndClose()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == ACCOUNT_REQUEST_CODE) {
            handleAccountResult(resultCode)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The night mode is applied before super.onCreate so the first inflated layout already
        // uses it; it is also saved as the current mode.
        lockOrientation = true
        val nightModeToSet =
            AppPreferencesHolder.appPreferences.getIntPref(PreferenceKey2.APPLICATION_STYLE)
        AppPreferencesHolder.appPreferences.putIntPref(
            PreferenceKey2.CURRENT_NIGHT_MODE,
            nightModeToSet,
        )

        AppCompatDelegate.setDefaultNightMode(nightModeToSet)
        super.onCreate(savedInstanceState)
        logger.write("onCreate")

        // A retained initialized event means the app is already running, so the launcher finishes
        // without any setup.
        val adRes = EventBus.getRetainedOfType(InitializedEvent::class.java)
        if (adRes?.isInitialized == true) {
            finish()
            return
        }

        actionHandlers[LauncherAction.FINISH] = CloseAppAction()
        actionHandlers[LauncherAction.RESTART] = RestartAppAction()
        actionHandlers[LauncherAction.DEEPLINK] = StartMainAction()

        if (AppStates.getAppStateGetter().isAppFirstRun()) {
            AppStates.getAppState().setAppFirstRun(false)
        }

        if (AppStates.getAppStateGetter().isRestartRequired()) {
            AppStates.getAppState().setRestartRequired(false)
        }
        // FINISH or RESTART actions end setup here, before the init subscription and before any
        // layout is set.
        if (runNonTrivialAction(intent.action)) {
            return
        }

        // Removed again in onDestroy by unsubscribeAll.
        eventSubscriber.withDispatcher(Dispatchers.Main)
            .subscribeSuspendTo(AppInitEvent::class.java, false, ::postInitEvent)

        // Already activated: with no other live activities the next one starts, otherwise the
        // launcher just finishes.
        if (AppStates.getAppStateGetter().isActivated()) {
            EventBus.postEvent(
                ActivitiesListenerHolder {
                    if (it.size == 0) {
                        startNextActivity()
                        logger.write("onNewCreatedActivities initialized size == 0")

                    } else {
                        this@LauncherActivity.finish()
                    }
                }
            )
            isLauncherReady = true
        } else if (UserAccountStore.isLoggedIn()) {
            // Only this path sets a layout; the other paths show no content of their own.
            setContentView(R.layout.activity_launcher)

            lifecycleScope.launch {
                // The advert is resolved off the main thread; a null result keeps the default
                // image and text.
                val req = withContext(Dispatchers.IO) {
                    get(StartAppAdvertFeature::class.java).createAdvertController(this@LauncherActivity).resolveAdvert()
                }
                if(req == null) {
                    findViewById<ImageView>(R.id.advertImage).setImageResource(R.drawable.ic_jalmevio_advert)
                    findViewById<TextView>(R.id.advertInfoText).setText(R.string.launcher_starting_text)
                    return@launch
                }
                // The result destructures into the advert id, used for analytics, and an image
                // source for Glide.
                val (advertId, source) = req
                withContext(Dispatchers.Main) {
                    Glide.with(this@LauncherActivity).load(source)
                        .into(findViewById<ImageView>(R.id.advertImage))
                    findViewById<TextView>(R.id.advertInfoText).setText(R.string.launcher_starting_text)
                    AnalyticsEvent
                        .newBuilder(1)
                        .addInteger("current_screen", 300)
                        .addLong("start_advert_id", advertId)
                        .send()
                }
            }

            // Random progress increments that add up to stepCount; the first steps stay empty.
            val randomValues = mutableListOf<Int>()
            // Example with 30 steps: steps 0 to 3 (30 / 7 = 4) add nothing, middle steps add at
            // most 5 (limit 30 / 5 = 6), and the last step takes the remainder, so the sum is
            // exactly 30.
            var all = stepCount
            for (i in 0 until stepCount) {
                val nextValue = if (i == stepCount - 1)
                    all
                else if (i < stepCount / 7)
                    0
                else
                    Random.nextInt(0, min(all - 1, stepCount / 5))
                all -= nextValue
                randomValues.add(nextValue)
            }

            // With 0 steps the max is 0, so the first tick already takes the else branch and marks
            // the launcher ready.
            findViewById<ProgressBar>(R.id.progressLoading).max = stepCount
            // Each 100 ms tick adds the increment at the tick's index; the tick after the bar
            // reaches stepCount marks readiness and stops the timer.
            progressJob = timerJob(100, Dispatchers.Main, onTick = { tick ->
                val bar =
                    findViewById<ProgressBar>(R.id.progressLoading)
                if (bar.progress < stepCount) {
                    val increaseValue = randomValues[tick]
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        bar.setProgress(
                            bar.progress +
                                    increaseValue, true
                        )
                    } else {
                        bar.progress += increaseValue
                    }
                } else {
                    isLauncherReady = true
                    progressJob?.cancel()
                    logger.write("starting")
                    // Without initialization here, postInitEvent starts the next activity when the
                    // event arrives.
                    if (isAppInitialized) {
                        startNextActivity()
                    }
                }
            })
        } else {
            isLauncherReady = true
        }
    }

    override fun onDestroy() {
        logger.write("onDestroy")
        eventSubscriber.unsubscribeAll()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        logger.write("onPause")
    }

    override fun onResume() {
        super.onResume()
        logger.write("onResume")

        // After markClosingAndClose nothing below runs, so a cancelled login is not shown again.
        if(!isClosing) {
            if (!UserAccountStore.isLoggedIn()) {
                showAccountActivity()
            } else if (!AppStates.getAppStateGetter().isActivated()) {
                logger.write("start service StartFromLauncher")
                // Forwards the launcher's intent extras to the service.
                CommonService.startService(application, intent.extras, "StartFromLauncher")
            } else if (AppStates.getAppStateGetter().isActivated() && !isAppInitialized) {
                // Set before startNextActivity so its focus-or-initialized check passes.
                isAppInitialized = true
                logger.write("alternative start service")
                startNextActivity()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        logger.write("onStart")
    }

    override fun onStop() {
        super.onStop()
        logger.write("onStop")
        // Forces the init check to repeat after the launcher has been hidden.
        isAppInitialized = false
    }

    override fun provideAnalyticsId(): Int {
        return 11
    }

    companion object {

        private const val ACCOUNT_REQUEST_CODE = 6332

        /**
         * 1 ms when the feature is disabled or the nick is restricted, which gives no progress
         * steps; otherwise 3 seconds.
         */
        val splashDelay: Long
            get() = if (AppEnvironment.isFeatureDisabled() || UserAccountStore.isRestrictedNick()) {
                1
            } else
                3_000
    }
}
