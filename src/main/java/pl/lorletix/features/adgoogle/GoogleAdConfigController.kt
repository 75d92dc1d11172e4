/*
 * Initializes the Google Mobile Ads SDK with the given context and ignores the completion
 * callback.
 */
package pl.lorletix.features.adgoogle

import android.content.Context
import androidx.annotation.Keep
import com.google.android.gms.ads.MobileAds

@Keep
object GoogleAdConfigController : app.ads.google.GoogleAdConfigController {

	override fun init(context: Context) {
		MobileAds.initialize(context) {}
	}
}
