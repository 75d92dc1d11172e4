/*
 * Base fragment that inflates a layout chosen by a subclass and loads one ad-manager banner into
 * the subclass's banner view. It passes the fragment's pause, resume and destroy on to that view.
 * Subclasses supply the layout, the banner view and an optional placeholder view. onViewCreated
 * attaches the shared listener before requesting the ad, so the listener receives that load's
 * events. Every event is written to the tagged logger, and a successful load also hides the
 * placeholder.
 */
package ads.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.crashlog.feature.ConsoleFileTagLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

abstract class GoogleAdFragment : Fragment() {

  private val logger by lazy { ConsoleFileTagLogger(TAG) }
  /**
   * Built once on first use and reused for every load made by this fragment instance.
   */
  private val adLoadRequest by lazy { AdManagerAdRequest.Builder().build() }

  val listener: AdListener = object : AdListener() {
    override fun onAdClicked() {
      logger.write("onAdClicked")
    }
    override fun onAdOpened() {
      logger.write("onAdOpened")
    }
    // A failed load is only logged, so the placeholder stays as it was.
    override fun onAdFailedToLoad(adError: LoadAdError) {
      logger.write("onAdFailedToLoad")
    }
    override fun onAdClosed() {
      logger.write("onAdClosed")
    }
    override fun onAdLoaded() {
      logger.write("onAdLoaded")
      // The placeholder is hidden once a real ad is available
      provideDefaultBannerView()?.visibility = View.INVISIBLE
      provideBannerView().invalidate()
    }
  }

  override fun onDestroyView() {
    // The banner is destroyed before the view hierarchy is torn down, so provideBannerView must
    // still return the live view at this point.
    provideBannerView().destroy()
    super.onDestroyView()
  }

  override fun onPause() {
    provideBannerView().pause()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    provideBannerView().resume()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    provideBannerView().adListener = listener
    provideBannerView().loadAd(adLoadRequest)
  }

  @LayoutRes
  abstract fun provideLayout(): Int
  /**
   * May return null when the layout has no placeholder; onAdLoaded then has nothing to hide.
   */
  abstract fun provideDefaultBannerView(): View?
  abstract fun provideBannerView(): AdManagerAdView

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(provideLayout(), container, false)
}

private const val TAG = "GoogleAdFragment"
