package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.adults

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.device.openAppStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * Adult (18+) coupons: the coupon shows its name, hides the discount and the button it has no
 * value or link for, and a tap on its picture opens the picture's link, given https:// when it has no
 * scheme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdultsCouponActivityTest {

    @Test
    fun couponShowsWhatItHasAndOpensItsLink() {
        RuntimeEnvironment.getApplication().openAppStorage()
        val coupon = GeneralCoupon(null, null, "Kino", 0L, null, null, null, " ", 7L, 2, null, "", null,
                "partner.example/kino", 10)
        val intent = Intent().putExtra(AdultsCouponActivity.COUPON_EXTRA_KEY, coupon as java.io.Serializable)
        val screen = Robolectric.buildActivity(AdultsCouponActivity::class.java, intent).setup().get()

        assertEquals("Kino", screen.findViewById<TextView>(R.id.couponTitle).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.couponDiscount).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.checkBtn).visibility)
        screen.findViewById<View>(R.id.couponImage).performClick()
        assertEquals("https://partner.example/kino", shadowOf(screen).nextStartedActivity.dataString)
    }
}
