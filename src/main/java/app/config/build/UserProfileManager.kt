/*
 * A background service that, once created, asks the loader for the user profile with a 4000 ms
 * timeout and reacts to the result. On success it stores the profile in UserAccountStore, runs the
 * logged-in steps controller in a lifecycle-bound coroutine, and hands the profile's statements
 * and update flag to the terms checker. A failed load is only logged. On destruction it drops
 * every receiver subscription and releases the loader.
 */
package app.config.build

import android.content.Context
import app.coroutine.lifecycle.DeferredLifecycle
import app.coroutine.lifecycle.lifecycleAsync
import app.dashboard.profile.DashboardView
import app.events2.EventReceiver
import app.rules.RuleChecker
import app.service2.BaseService
import pl.lorletix.libraries.userprofile.terms.TermsController

class UserProfileManager(context: Context) : BaseService(context),
    UserProfileLoader.ProfileListener {
    private val profileObserver: EventReceiver = EventReceiver(this)
    private val retryScheduler: UserProfileLoader = UserProfileLoader()
    private val termsHelper: LoggedInStepsInfoController = LoggedInStepsInfoController(context)
    private val termsController: RuleChecker = TermsController(context)
    private var triesCount: Int = 0

    companion object {
        private const val TAG = "UserProfileManager"
    }

    private fun sendProfileRequest() {
        logger.write(" - sendProfileRequest - triesCount: $triesCount")
        // Passes this object as the listener, so results come back through onProfileLoaded or
        // onLoadFailed.
        retryScheduler.loadProfileWithTimeout(this, 4000L)
    }

    override fun onProfileLoaded(userProfile: DashboardView) {
        logger.write(" - onUserProfileSuccess - triesCount: $triesCount")
        // Stored before the terms steps start, so later reads of UserAccountStore, such as
        // TermsStatementsHelper.isAccepted, see this profile.
        UserAccountStore.saveUserProfile(userProfile)
        lifecycleAsync { termsHelper.runWhenNeeded() }.execute()
        termsController.check(
            userProfile.statements,
            userProfile.isUpdateRequired
        )

    }

    override fun onLoadFailed() {
        logger.write(" - onTermsFailed - triesCount: $triesCount")
    }

    override fun onCreateAsync() {
        super.onCreateAsync()
        sendProfileRequest()
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        profileObserver.unsubscribeAll()
        // Runs after the base teardown and the unsubscribe.
        retryScheduler.release()
    }

    override fun stopSelf() {
        super.stopSelf()
        logger.write(" - stopSelf - triesCount: $triesCount")
    }

    override fun provideUniqueServiceTag(): String = TAG
}
