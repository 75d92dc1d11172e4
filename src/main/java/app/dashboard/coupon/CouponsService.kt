/*
 * Runs as a background service that requests the coupon list and publishes a CouponHolder event
 * with counts of coupons the user has not yet seen, per campaign type. A successful response
 * stores the general coupons and posts a publish onto couponHandler. A preference listener
 * republishes whenever the shown-coupons list is saved. updateShowedCoupons keeps rescheduling
 * itself until a response arrives, then trims that list to coupons still present, and its save
 * triggers that listener. Each publish also decides whether to show the coffee banner for an
 * unused TIRED coupon.
 */
package app.dashboard.coupon

import app.prefs.getPref
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import app.backup.model2.ShownCoupons
import app.banner.popup.AdBanner
import app.config.build.UserAccountStore
import app.dashboard.nav.DashboardLaunchConfig
import app.dashboard.profile.GeneralCouponsHolder
import app.dashboard.profile.code.CampaignType
import app.events2.EventBus
import app.events2.EventReceiver
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.dashboard.CouponListMessage
import app.network.dashboard.GeneralCouponViewRequestMessage
import app.network.dashboard.EvlanorCouponListMessage
import app.network.downloader.Downloader
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.PreferenceStore
import app.prefs.setPref
import app.rules.TermsStatementsHelper
import app.service2.BaseService
import kotlin.time.Duration.Companion.minutes
import pl.lorletix.libraries.network.model.bigdata.StatementType
import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon
import pl.lorletix.pelnodex.mobi.android.common.App
import java.io.Serializable

class CouponsService(context: Context) : BaseService(context), Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    /**
     * Runs publishing and pruning work; onDestroyAsync clears all of its pending callbacks.
     */
    private val couponHandler = Handler()
    private val dispatcher = EventReceiver(this)
    /**
     * One holder object that every publish mutates and reposts. Its coupons list feeds both the
     * partner counts and the partner pruning.
     */
    private var couponsEvent = CouponHolder(null)
    private var generalCoupons = mutableListOf<GeneralCoupon>()
    /**
     * Becomes true after the first successful coupon response. Until then, updateShowedCoupons
     * reschedules itself instead of pruning.
     */
    private var responseReceived = false
    private var fromCache = false

    /**
     * Counts coupons whose IDs are missing from the shown list for their campaign. For example,
     * general IDs 1, 2, 3 with GENERAL shown as [2] give generalCouponsSize 2.
     */
    private fun publishCouponsEvent() {
        val shownCouponsList =
            getPref<ShownCoupons>(PreferenceKey2.COUPONS_SHOWED_LIST)
        var generalCouponsCount = 0
        generalCoupons.forEach {
            if (!(shownCouponsList.showedCoupons[CampaignType.GENERAL.value]
                    ?: emptyList()).contains(
                    it.couponId
                )
            ) {
                generalCouponsCount++
            }
        }

        var partnerCouponsCount = 0

        // Used coupons never count. Each partner coupon is checked against the shown list for its
        // own campaign type.
        couponsEvent.coupons.filter { !it.isUsed }.forEach {
            if (!(shownCouponsList.showedCoupons[it.evlanorEventType.value] ?: emptyList()).contains(
                    it.couponId
                )
            ) {
                partnerCouponsCount++
            }
        }

        // Only the first unused TIRED coupon becomes the intent. If there is none, the intent is
        // null and showCoffeeDialog resets both coffee flags.
        var delayedPartnerIntent: Intent? = couponsEvent.coupons.find {
            (it.evlanorEventType == CampaignType.TIRED && !it.isUsed)
        }?.let {
            Intent(App.getContext(), DashboardLaunchConfig.getActivityClass()).apply {
                putExtra(DashboardLaunchConfig.getCouponType(), it.evlanorEventType.value)
                putExtra(DashboardLaunchConfig.getCouponModel(), it as Serializable)
            }
        }

        couponsEvent.apply {
            couponsSize = partnerCouponsCount + generalCouponsCount
            generalCouponsSize = generalCouponsCount
            evlanorCouponsSize = partnerCouponsCount
        }

        EventBus.postEvent(couponsEvent, true)
        showCoffeeDialog(delayedPartnerIntent)
    }

    /**
     * Retries every two minutes until a response has arrived. After that, it keeps only the shown
     * IDs that still exist. For example, GENERAL shown [5, 7] with current IDs [7, 9] becomes [7].
     */
    private fun updateShowedCoupons() {
        if (!responseReceived && !fromCache) {
            couponHandler.postDelayed({ updateShowedCoupons() }, 2.minutes.inWholeMilliseconds)
        } else {
            getPref<ShownCoupons>(PreferenceKey2.COUPONS_SHOWED_LIST).showedCoupons.let { showedCoupons ->
                // General
                showedCoupons[CampaignType.GENERAL.value] =
                    (showedCoupons[CampaignType.GENERAL.value]
                        ?: listOf()).filter { item ->
                        generalCoupons.map {
                            it.couponId
                        }.contains(item)
                    }.toMutableList() as ArrayList<Long>

                // Partner campaigns, only coupons not used yet
                listOf(
                    CampaignType.ADVERT,
                    CampaignType.DROPS,
                    CampaignType.SLOW_SCHOOL,
                    CampaignType.TIRED,
                    CampaignType.COFFEE_FOR_WINNERS_INFO,
                    CampaignType.COFFEE_FOR_WINNERS_AWARD
                ).forEach { type ->
                    showedCoupons[type.value] =
                        (showedCoupons[type.value]
                            ?: listOf()).filter { item ->
                                couponsEvent.coupons.filter {
                                    !it.isUsed && it.evlanorEventType == type
                                }.map {
                                    it.couponId
                                }.contains(item)
                            }.toMutableList() as ArrayList<Long>
                }
                // Save
                setPref(
                    PreferenceKey2.COUPONS_SHOWED_LIST,
                    ShownCoupons(showedCoupons)
                )
            }
        }
    }

    private val requestManager = Downloader.Builder<ProtobufRequest, ProtobufMessage>(this).withResponseClasses(
        EvlanorCouponListMessage::class.java,
        CouponListMessage::class.java
    ).build()

    /**
     * Reacts only to the shown-coupons key. It posts to couponHandler rather than publishing
     * inside the callback.
     */
    private val preferencesListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            PreferenceKey2.COUPONS_SHOWED_LIST.toString() -> {
                couponHandler.post { publishCouponsEvent() }
            }
        }
    }

    private fun sendCouponsRequest() {
        val request = GeneralCouponViewRequestMessage()
        requestManager.send(request)
    }

    /**
     * Shows the banner at most once until the flag is reset by a publish with no TIRED coupon. The
     * flag is set only when the banner actually shows, so a later publish can still show it once
     * the statement is accepted.
     */
    private fun showCoffeeDialog(evlanorIntent: Intent?) {
        if (evlanorIntent == null) {
            setPref(PreferenceKey2.COFFEE_COUPON_ASSIGNED_AND_VISITED, false)
            setPref(PreferenceKey2.COFFEE_COUPON_DIALOG_SHOWED, false)
            return
        }
        val coffeDialogShowed = getPref<Boolean>(PreferenceKey2.COFFEE_COUPON_DIALOG_SHOWED)

        if (!coffeDialogShowed) {
            if (TermsStatementsHelper.isAccepted(StatementType.ACTION_COFFEE) && UserAccountStore.isUserEvlanor()) {
                AdBanner(-1, App.getContext()) {
                    // Starting an activity from the application context rather than an Activity
                    // requires FLAG_ACTIVITY_NEW_TASK.
                    evlanorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    App.getContext().startActivity(evlanorIntent)
                    dismiss()
                }.show()
                setPref(PreferenceKey2.COFFEE_COUPON_DIALOG_SHOWED, true)
            }
        }
    }

    /**
     * Registers the listener, sends the first request on the main thread and schedules the first
     * prune one minute later.
     */
    override fun onCreateAsync() {
        super.onCreateAsync()

        PreferenceStore.getInstance(App.getContext()).defaultPrefs.registerOnSharedPreferenceChangeListener(
            preferencesListener
        )
        handler.runOnMainThread { sendCouponsRequest() }
        couponHandler.postDelayed({ updateShowedCoupons() }, 1.minutes.inWholeMilliseconds)
    }

    /**
     * Unregisters the listener and clears both handlers, so no delayed request, publish or prune
     * runs after destroy.
     */
    override fun onDestroyAsync() {
        super.onDestroyAsync()
        PreferenceStore.getInstance(App.getContext()).defaultPrefs.unregisterOnSharedPreferenceChangeListener(
            preferencesListener
        )
        dispatcher.unsubscribeAll()
        requestManager.uninitialize()
        couponHandler.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Reacts only to coupon request failures. Clearing the handler first leaves a single pending
     * retry, which runs fifteen minutes later.
     */
    override fun onNetworkFail(request: ProtobufRequest) {
        if (request is GeneralCouponViewRequestMessage) {
            handler.removeCallbacksAndMessages(null)
            handler.runAfterDelay({ sendCouponsRequest() }, 15.minutes.inWholeMilliseconds)
        }
    }

    /**
     * Replaces generalCoupons with the response list and queues a publish. The flag is set after
     * the publish is posted, but before the posted publish runs.
     */
    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        when (request) {
            is GeneralCouponViewRequestMessage -> {
                generalCoupons = (response as GeneralCouponsHolder).generalCoupons
                couponHandler.post { publishCouponsEvent() }
                responseReceived = true
            }
        }
    }

    /**
     * Errors are ignored with no retry. responseReceived stays false, so updateShowedCoupons keeps
     * rescheduling.
     */
    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
    }

    override fun provideUniqueServiceTag(): String {
        return TAG
    }

    companion object {
        private const val TAG = "CouponsService"
        private const val NOTIFICATION_ID = 1117
    }
}
