package app.manifest

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import app.feature.moto.TalraLioFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.deeplink.DeepLinkLauncherActivity
import pl.lorletix.features.jalmevio.offers.details.MotoDetailsNewActivity
import pl.lorletix.features.settings.activityrecognition.ActivityTransitionReceiver
import pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging.PelnodexFirebaseMessagingService
import pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging.UnsubscribeNotificationService
import pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging.message.ClickNotificationReceiver
import x.c.e.b.summary.SummaryNavigator

/**
 * What the program starts resolves through the manifest, as on a device: an undeclared screen,
 * service or receiver, or a missing filter, resolves to nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManifestComponentsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val packageManager = app.packageManager

    private fun activityFor(intent: Intent) = packageManager.resolveActivity(intent, 0)?.activityInfo?.name

    @Test
    fun anOfferTapOpensTheBuiltDetailsScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val intent = TalraLioFeature().createOfferIntent(7L, activity)

        assertEquals(MotoDetailsNewActivity::class.java.name, activityFor(intent))
    }

    @Test
    fun mapAppAndNotificationLinksOpenTheDeepLinkLauncher() {
        listOf(
            "geo:52.2297,21.0122?q=Warszawa",
            "https://www.navapp.example/l/52.2297/21.0122",
            "https://login.app.example/password/reset?token=t0k3n",
            "https://cars.example/oferta/7",
            "https://www.google.com/maps/place/Warszawa",
            "pelnodex.notification:apelnodex.notification:7",
        ).forEach { link ->
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            assertEquals(link, DeepLinkLauncherActivity::class.java.name, activityFor(view))
        }
    }

    @Test
    fun pushReachesItsServiceReceiverAndSummaryScreens() {
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        assertEquals(PelnodexFirebaseMessagingService::class.java.name, packageManager.resolveService(event, 0)?.serviceInfo?.name)

        val click = Intent(app, ClickNotificationReceiver::class.java)
        assertEquals(1, packageManager.queryBroadcastReceivers(click, 0).size)
        val unsubscribe = SummaryNavigator.createUnsubscribeIntent(app, 3)
        assertEquals(UnsubscribeNotificationService::class.java.name, packageManager.resolveService(unsubscribe, 0)?.serviceInfo?.name)
        (0..14).mapNotNull { SummaryNavigator.getSummaryActivityClass(it) }.forEach {
            assertNotNull(it.name, activityFor(Intent(app, it)))
        }
    }

    @Test
    fun activityTransitionsReachTheirReceiver() {
        val transitions = shadowOf(ActivityTransitionReceiver.createPendingIntent(app)).savedIntent

        assertEquals(ActivityTransitionReceiver::class.java.name, packageManager.queryBroadcastReceivers(transitions, 0).single().activityInfo.name)
    }
}
