package pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.view.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.device.openAppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.base.R
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.AppContext
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkService
import pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.event.CanGetEvent
import pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.model.GasStation
import pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.request.RedbullCode
import pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.view.fragment.EligibleFragment
import pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.view.fragment.ErrorFragment
import pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.view.fragment.ProcessingFragment

/**
 * One-time promo: the scan button opens the code scanner; its code goes to the network hub (3 tries, 5 s
 * apart) while the screen waits; the server's verdict shows the collect step, or the refusal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedbullInfoActivityTest {

    @Test
    fun aScannedCodeIsSentAndTheVerdictPicksTheStep() {
        val app = RuntimeEnvironment.getApplication()
        App.context = app
        app.openAppContext()
        val controller = Robolectric.buildActivity(RedbullInfoActivity::class.java,
            Intent(app, RedbullInfoActivity::class.java).putExtra("gas-station-extra", GasStation(7L))).setup()
        val screen = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        screen.findViewById<android.view.View>(R.id.redbull_scan_button).performClick()
        val scan = shadowOf(screen).nextStartedActivityForResult
        assertEquals(CameraTestActivity::class.java.name, scan.intent.component!!.className)
        assertEquals(715, scan.requestCode)

        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("barcode-extra", "RB-123"))
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.fragmentManager.findFragmentById(R.id.redbull_framelayout) is ProcessingFragment)
        val sent = shadowOf(app).nextStartedService
        assertEquals(NetworkService::class.java.name, sent.component!!.className)
        assertTrue(sent.getSerializableExtra("request") is RedbullCode)
        assertEquals(3, sent.getIntExtra("request_try", 0))
        assertEquals(5000L, sent.getLongExtra("request_tr_retry", 0))

        AppContext.getEventDispatcher().post(CanGetEvent(false))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.fragmentManager.findFragmentById(R.id.redbull_framelayout) is ErrorFragment)
        AppContext.getEventDispatcher().post(CanGetEvent(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.fragmentManager.findFragmentById(R.id.redbull_framelayout) is EligibleFragment)
    }
}
