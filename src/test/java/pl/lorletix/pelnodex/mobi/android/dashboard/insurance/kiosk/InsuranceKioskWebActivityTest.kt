package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import app.core.runtime.config.MutableAppConfig
import app.dashboard.insurance.ocac.offers.OfferIntents
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.insurance.query.request.InsuranceOffersResponse
import app.kiosk.mapper.InsurerId
import app.kiosk.mapper.OfferStatus
import app.proto.messages.Messages
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * Car insurance offers: an offer of the insurance server's reply opens the kiosk web screen at the
 * insurer's selling page; back walks the page history until the insurer's success page, then leaves the
 * screen with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsuranceKioskWebActivityTest {

    @Test
    fun offerOpensTheInsurersPageAndBackLeavesAfterItsSuccessPage() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 1L, userId = 7L, uptime = 1L)
        app.openAppStorage()
        MutableAppConfig().setKioskPolisWebViewActivity(InsuranceKioskWebActivity::class.java)
        val reply = Messages.Config().apply {
            setMode(OfferStatus.OK.value)
            ranges = arrayOf(Messages.Range().apply {
                target = Messages.Descriptor().apply {
                    setTimestamp(42L)
                    identity = Messages.Identity().apply { setCode(InsurerId.LINK4.value) }
                    primary = Messages.Index().apply { setBase(120000) }
                    setSummary("https://insurer.example/kalkulator-moto-app/?stepKey=1-model")
                }
                setIndex(1)
            })
        }
        val offer = InsuranceOffersResponse().apply { parseFrom4(MessageNano.toByteArray(reply)) }.rankings.single()

        val intent = OfferIntents.createOfferIntent(app, VehicleData(5L, "Skoda", "Fabia", "KR 12345", "2019"), offer)
        val screen = Robolectric.buildActivity(InsuranceKioskWebActivity::class.java, intent).setup().get()
        shadowOf(screen).setIsTaskRoot(false) // opened over the insurance tab
        val web = screen.findViewById<WebView>(R.id.webView)
        val page = shadowOf(web)
        assertTrue(page.lastLoadedUrl.startsWith(offer.offer.sellingReferer + "&"))

        // A later step of the form: back goes to the previous page and the screen stays
        web.loadUrl("https://insurer.example/kalkulator-moto-app/?stepKey=3-owner")
        page.webViewClient.doUpdateVisitedHistory(web, web.url, false)
        page.setCanGoBack(true)
        screen.onBackPressed()
        assertEquals(1, page.goBackInvocations)
        assertFalse(screen.isFinishing)

        // The insurer's success page: back now closes the screen, with the history still there
        web.loadUrl("https://insurer.example/kalkulator-moto-app/notifications/success")
        page.webViewClient.doUpdateVisitedHistory(web, web.url, false)
        shadowOf(Looper.getMainLooper()).idle()
        screen.onBackPressed()
        assertEquals(1, page.goBackInvocations)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
