package pl.lorletix.pelnodex.mobi.android.common.ads

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import app.ads.campaign.CampaignType
import app.device.openAppContext
import app.proto.messages2.Messages12
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.ads.custom.CustomAdHelper
import pl.lorletix.pelnodex.mobi.android.common.ads.skin.AdSkin
import pl.lorletix.pelnodex.mobi.android.common.services.network.messages.AdCampaignResponse
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Advertising

/**
 * The old ads service (the older version): a campaign the app draws itself (the legacy YU
 * offer ids) reaches the bound screens as a custom ad, once; the same campaign again tells nobody.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsServiceTest {

    @Test
    fun aYuCampaignIsHandedToTheScreensAsACustomAdOnce() {
        val app = RuntimeEnvironment.getApplication()
        App.context = app
        app.openAppContext()
        val controller = Robolectric.buildService(AdsService::class.java).create()
        val service = controller.get()
        val customAds = mutableListOf<CampaignType>()
        service.addListener(object : AdsListener {
            override fun onSkinReady(skin: AdSkin) {}
            override fun onAdvertisingReady(ads: List<Advertising>) {}
            override fun onCustomAdReady(customAd: CampaignType) { customAds.add(customAd) }
        })

        val campaign = AdCampaignResponse().apply {
            parseFrom(MessageNano.toByteArray(Messages12.EventRecord2().also { it.timestampMicros = 18347 }))
        }
        service.networkListener.onMessageReceived(campaign, null)
        service.networkListener.onMessageReceived(campaign, null)

        assertEquals(listOf(CampaignType.YU_OFFER_STANDARD_CAMPAIGN), customAds)
        controller.destroy()
    }

    @Test
    fun aTapOnTheYuBannerOpensTheOffer() {
        val app = RuntimeEnvironment.getApplication()
        App.context = app
        app.openAppContext()
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = CustomAdHelper.createView(CampaignType.YU_OFFER_STANDARD_CAMPAIGN, FrameLayout(screen))

        banner.performClick()

        assertNotNull(shadowOf(screen).nextStartedActivity)
    }
}
