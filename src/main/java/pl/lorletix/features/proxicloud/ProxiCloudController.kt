/*
 * Keeps the ProxiCloud SDK's tracking and advertising-identifier switches in step with a remote
 * config flag and the acceptance of a marketing statement. start sets up the SDK with a context,
 * applies the current gate, then subscribes to three event types. Two of those events re-run the
 * gate and the third switches tracking off. stop drops the subscriptions and switches tracking
 * off. Every path ends in enableProxiCloud, which sets both switches to one value.
 */
package pl.lorletix.features.proxicloud

import android.content.Context
import androidx.annotation.Keep
import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry
import x.c.e.b.proxicloud.ServiceController
import app.events2.EventReceiver
import app.events.navigation.NavigationEventMarker
import app.events.navigation.PolygonShape
import app.log2.DebugFlags
import app.crashlog.feature.ConsoleFileTagLogger
import app.config.build.ProfileObserver
import app.rules.TermsStatementsHelper
import pl.lorletix.libraries.network.model.bigdata.StatementType
import app.sdk.ProxiCloudSdk
import app.sdk.core.Logger

@Keep
object ProxiCloudController : ServiceController {
    private val logger = ConsoleFileTagLogger("ProxiCloud", "proxicloud.txt")
    /**
     * Lazy, so the receiver is built on first use; stop also touches it, which builds it even if
     * start never ran.
     */
    private val eventsReceiver by lazy { EventReceiver(this) }

    // Requires both the remote config flag and the accepted marketing statement.
    private fun canProxiCloudEnabled() = RemoteConfigRegistry.getSelectedPrefs()
        .getBoolean(FeatureConfig.PROXICLOUD_SDK_ENABLED) &&
        TermsStatementsHelper.isAccepted(StatementType.NEW_PELNODEX_BIZNES_MARKETING)

    /**
     * Tracking and the advertising identifier get the same value, for example false for both when
     * either gate condition fails.
     */
    private fun enableProxiCloud(proxicloudEnabled: Boolean) {
        logger.writeDebug("proxi cloud enabled - $proxicloudEnabled")
        ProxiCloudSdk.newInstance().setTrackingEnabled(proxicloudEnabled)
        ProxiCloudSdk.newInstance().setAdvertisingIdentifierEnabled(proxicloudEnabled)
    }

    fun onLoggoutEvent() {
        logger.writeDebug("LogoutEvent - force stop")
        enableProxiCloud(false)
    }

    fun onRemoteConfigUpdated() {
        logger.writeDebug("RemoteConfigAppliedEvent - proxiCloud config enabled " +
                "${RemoteConfigRegistry.getSelectedPrefs().getBoolean(FeatureConfig.PROXICLOUD_SDK_ENABLED)}")

        // Re-checks both conditions, so an enabled flag with an unaccepted statement still yields
        // false.
        enableProxiCloud(canProxiCloudEnabled())
    }

    fun onUserProfileUpdated() {
        logger.writeDebug("UserProfileUpdated - has NEW_PELNODEX_BIZNES_MARKETING term accepted " +
                "${TermsStatementsHelper.isAccepted(StatementType.NEW_PELNODEX_BIZNES_MARKETING)}")

        enableProxiCloud(canProxiCloudEnabled())
    }

    override fun start(context: Context) {
        // Sets up the SDK with the context before the first enableProxiCloud call below.
        ProxiCloudSdk.getInstance(context, "YOUR_PROXICLOUD_API_KEY")
        logger.writeDebug("init - remote config enabled - " +
                "${RemoteConfigRegistry.getSelectedPrefs().getBoolean(FeatureConfig.PROXICLOUD_SDK_ENABLED)}," +
                " NEW_PELNODEX_BIZNES_MARKETING accepted " +
                "${TermsStatementsHelper.isAccepted(StatementType.NEW_PELNODEX_BIZNES_MARKETING)}")

        if (DebugFlags.isEnabled) {
            Logger.initialize()
        }

        enableProxiCloud(canProxiCloudEnabled())

        // ProfileObserver and PolygonShape re-run the combined gate, while NavigationEventMarker
        // forces tracking off.
        eventsReceiver
            .subscribeSuspendTo(ProfileObserver::class.java, false) {
                onUserProfileUpdated()
            }
            .subscribeSuspendTo(PolygonShape::class.java, false) {
                onRemoteConfigUpdated()
            }
            .subscribeSuspendTo(NavigationEventMarker::class.java, false) {
                onLoggoutEvent()
            }
    }

    override fun stop() {
        // Unsubscribing first keeps a late event from switching tracking back on after the disable
        // below.
        eventsReceiver.unsubscribeAll()
        enableProxiCloud(false)
    }
}
