/*
 * Shows a timed hint bubble above one dashboard tab, choosing which hint to show from login state,
 * insurance dates and per-tab tooltip state stored in preferences. Event-bus subscriptions feed
 * dialog, profile and offer events into refreshTooltips, which stays silent until every pending
 * device dialog type has been reported and never runs on Huawei builds. checkTooltips picks a
 * hint, maps its model index to a tab position through TabPositionsProvider, and shifts the bubble
 * over that tab with Space weights. The bubble fades in and is faded out after a delay. Selecting
 * a tab marks its item visited, and uninitialize writes the state back to preferences.
 */
package app.dashboard.channels

import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.updateLayoutParams
import app.addcar.AnalyticsEvent
import app.config.build.LoggedInFragmentResolver
import app.config.build.ProfileObserver
import app.config.build.UserAccountStore
import app.coroutine.lifecycle.delayed
import app.coupon.base.BaseTabFragment
import app.dashboard.ocac.OffersAndPolicies
import app.dashboard.power.PowerSettingsChecker
import app.device.AppEnvironment
import app.device.Initializable
import app.device.TimeUtils
import app.events.misc.MiscPlaceholder
import app.events2.DialogEvent
import app.events2.EventReceiver
import app.model.promo.tooltip.TooltipItems
import app.model.promo.tooltip.TooltipState
import app.network.dashboard.VehicleViewResponseMessage
import app.prefs.PreferenceKey2
import app.prefs.getPref
import app.prefs.setPref
import app.proto.cache.ProtoCache
import app.time.hours
import app.util4.setDrawablesWithBounds
import app.vendor.huawei.dialogs.ProtectedAppsFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import java.util.Calendar

/**
 * How long a tooltip stays visible before the scheduled fade-out starts.
 */
private const val TOOLTIP_SHOW_MS = 6000L
private const val TOOLTIP_ANIMATION_MS = 400L
/**
 * Upper bound, in whole days, for an insurance end date to count as an active offer.
 */
private const val OFFER_DAYS_CRITICAL = 30

class BottomTooltipController(activity: AbstractDashboardActivity, tabOrderFragments: List<Class<out BaseTabFragment>>) : Initializable {
    private val container: LinearLayout = activity.findViewById(R.id.bottomTooltipContainer)
    private val activity: AbstractDashboardActivity = activity
    /**
     * Loaded on first access, from preferences padded to the default item count.
     */
    private val modelLazy: Lazy<TooltipItems> = lazy(TooltipModelLoader.Companion.instance)
    private val model: TooltipItems get() = modelLazy.value

    private val offerPolicies = ArrayList<InsurancePolicyWithOffers>()
    private val offerRankings = ArrayList<InsuranceOfferRanking>()
    /**
     * Each of the following is a dialog type this device still has to go through, or null when not
     * applicable; only the non-null ones count toward allTypes.
     */
    private val protectedAppType = if (ProtectedAppsFeature(activity).shouldShowMessage()) DialogEvent.DialogType.PROTECTED_APP else null
    private val miuiBatteryType = if (PowerSettingsChecker.needsMiuiEnergyPrompt(activity)) DialogEvent.DialogType.MIUI_BATTERY else null
    private val miuiPopupType = if (PowerSettingsChecker.needsMiuiPopupPrompt(activity)) DialogEvent.DialogType.MIUI_POPUP else null
    private val overlayType = if (PowerSettingsChecker.isSupportedOnDevice(activity)) DialogEvent.DialogType.OVERLAY else null
    private val loggedInType = if (LoggedInFragmentResolver.getRequiredFragmentNames(activity).isNotEmpty()) DialogEvent.DialogType.LOGGED_IN else null
    private val allTypes = listOfNotNull(protectedAppType, miuiBatteryType, miuiPopupType, overlayType, loggedInType)
    // Tooltips stay hidden until every pending dialog type has been handled
    private var allCollected: Boolean = allTypes.isEmpty()
    /**
     * Distinct dialog values received so far; its size is compared against allTypes to decide when
     * tooltips may appear.
     */
    private val collectedTypes = ArrayList<DialogEvent.DialogType?>()

    /**
     * Each entry pairs a tab position with a model index, or is null for a tab with no tooltip;
     * the list index equals the tab position.
     */
    private val tabPositions: Lazy<List<Pair<Int, Int>?>> = lazy(TabPositionsProvider(tabOrderFragments, this))
    /**
     * Read on every access, so missing Space views simply drop out of the weight update.
     */
    private val leftSpaces: List<Space> get() = listOfNotNull<Space>(container.findViewById(R.id.bottomTooltipSpaceLeft1), container.findViewById(R.id.bottomTooltipSpaceLeft2))
    private val rightSpaces: List<Space> get() = listOfNotNull<Space>(container.findViewById(R.id.bottomTooltipSpaceRight1), container.findViewById(R.id.bottomTooltipSpaceRight2))

    private val eventBus = EventReceiver(this)
    private var hideJob: Job? = null

    private fun getTabPositions(): List<Pair<Int, Int>?> = tabPositions.value

    private fun now(): Long = System.currentTimeMillis()

    /**
     * Compares only DAY_OF_YEAR in the default calendar, so two timestamps on the same calendar
     * day give false regardless of the hours between them.
     */
    private fun isDifferentDay(previousTimestamp: Long, nextTimestamp: Long): Boolean {
        return Calendar.getInstance().also { it.timeInMillis = previousTimestamp }.get(Calendar.DAY_OF_YEAR) != Calendar.getInstance().also { it.timeInMillis = nextTimestamp }.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Months divided by three give quarters 0 to 3; for example February (1) gives 0 and May (4)
     * gives 1, so they differ. Adding one to both sides does not change the comparison.
     */
    private fun isDifferentQuarter(previousTimestamp: Long, nextTimestamp: Long): Boolean {
        val previousQuarter = Calendar.getInstance().also { it.timeInMillis = previousTimestamp }.get(Calendar.MONTH) / 3
        val nextQuarter = Calendar.getInstance().also { it.timeInMillis = nextTimestamp }.get(Calendar.MONTH) / 3
        return (previousQuarter + 1) != (nextQuarter + 1)
    }

    /**
     * Integer division truncates toward zero, so a date 10.5 days ahead gives 10 + 1 = 11 and is
     * in range. A date 1.5 days past gives -1 + 1 = 0 and still counts, while one 2 days past
     * gives -1 and does not.
     */
    private fun isWithinThirtyDays(timestamp: Long): Boolean {
        val daysLeft = 1 + (timestamp - now()) / (TimeUtils.SECONDS_PER_DAY * 1000L)
        return daysLeft in 0..OFFER_DAYS_CRITICAL
    }

    /**
     * Offer rankings are kept here. Resetting the second item makes the offer tooltip eligible
     * again on the next check.
     */
    private fun resetOffers() {
        offerPolicies.clear()
        model.getSecondItem().let {
            it.visited = false
            it.showTimestamp = 0
        }
    }

    private fun onTypeEvent(event: DialogEvent) {
        if (!event.dialog.let(collectedTypes::contains)) collectedTypes += event.dialog
        // Repeated events for the same type are ignored above, so only distinct types move the
        // count toward allTypes.size; once reached, allCollected stays true.
        if (collectedTypes.size == allTypes.size) allCollected = true
        refreshTooltips()
    }

    /**
     * Replaces both lists wholesale, so each event is a full snapshot rather than an increment.
     */
    private fun onOffersEvent(event: OffersAndPolicies) {
        offerPolicies.clear()
        offerPolicies += event.policies
        offerRankings.clear()
        offerRankings += event.offers
        refreshTooltips()
    }

    private fun onModelChanged() {
        refreshTooltips()
    }

    private fun trackTooltipShown(@StringRes content: Int) {
        AnalyticsEvent.newBuilder(5401)
                .addString("tooltip_text", activity.getString(content))
                .send()
    }

    /**
     * Does nothing when no tab maps to modelIndex, for example when that tab is not in the current
     * tab order.
     */
    private fun showTooltipForModel(modelIndex: Int, @StringRes content: Int, @DrawableRes icon: Int = 0) {
        val spaceIndex = getTabPositions().find { it?.second == modelIndex }?.first
        if (spaceIndex != null) {
            updateSpaceWeights(spaceIndex)
            showTooltip(content = content, icon = icon)
        }
    }

    /**
     * A content of 0 means hide: it skips tracking and only fades the container out.
     */
    private fun showTooltip(@StringRes content: Int, @DrawableRes icon: Int = 0) {
        if (content != 0) {
            trackTooltipShown(content)
            container.animate()
                    .alpha(1f)
                    .setDuration(TOOLTIP_ANIMATION_MS)
                    .withStartAction {
                        // Text, icon and visibility are applied when the fade-in starts, so the
                        // old text is not shown while alpha rises.
                        if (content != 0)
                            container.findViewById<TextView>(R.id.bottomTooltip).setText(content)
                        container.findViewById<TextView>(R.id.bottomTooltip).setDrawablesWithBounds(icon)
                        container.setVisible(true)
                    }.start()
            // Cancelling the previous timer lets each new tooltip get its full display time
            // instead of being hidden by an older schedule.
            hideJob?.cancel()
            hideJob = delayed(TOOLTIP_SHOW_MS, Dispatchers.Main) {
                container.animate().alpha(0f).setDuration(TOOLTIP_ANIMATION_MS).withEndAction {
                    container.setVisible(false)
                }.start()
            }
        } else {
            container.animate().alpha(0f).setDuration(TOOLTIP_ANIMATION_MS).withEndAction {
                container.setVisible(false)
            }.start()
        }
    }

    private fun updateSpaceWeights(index: Int) {
        val leftWeight = index.toFloat()
        // The weights split the free space around the bubble. With 5 tab entries and index 1, the
        // left weight is 1 and the right weight is 3, so the bubble sits over the second tab. The
        // size counts null entries too.
        val rightWeight = getTabPositions().size - 1 - leftWeight
        leftSpaces.forEach { it.updateLayoutParams<LinearLayout.LayoutParams> { weight = leftWeight } }
        rightSpaces.forEach { it.updateLayoutParams<LinearLayout.LayoutParams> { weight = rightWeight } }
    }

    /**
     * Needs a current vehicle and at least one offer ranking. The policy matching the selected
     * vehicle wins; otherwise the expiry comes from the profile dates.
     */
    private fun hasActiveOffer(): Boolean {
        val selectedCar = UserAccountStore.getUserProfile().currentVehicle ?: return false
        if (offerRankings.isEmpty()) return false
        val policyDate = offerPolicies.firstOrNull { it.vehicleData.id == selectedCar.vehicleId }?.policy?.activeTo
        if (policyDate != null) return isWithinThirtyDays(policyDate)
        val carDates = UserAccountStore.getUserProfile().vehicleDates ?: return false
        // Accepts a cached vehicle view up to 24 hours old; it is used only below, as the last
        // fallback.
        val vehicleView = ProtoCache.readCached(VehicleViewResponseMessage::class.java, 24.hours().milliseconds)
        // Fallback order is policy expiration date, then OC date, then the cached view's end date,
        // which must be positive and belong to the selected vehicle.
        val insuranceExpiryDate = when {
            carDates.hasPolicyExpirationDate() -> carDates.carPolicyExpirationDate
            carDates.hasOcDate() -> carDates.ocDate
            vehicleView != null && vehicleView.insuranceEndDate > 0 && selectedCar.vehicleId == vehicleView.vehicle?.vehicleId -> vehicleView.insuranceEndDate
            else -> null
        }
        if (insuranceExpiryDate != null) return isWithinThirtyDays(insuranceExpiryDate)
        return false
    }

    /**
     * Logged-in users get the insurance offer hint first and the zone hint only without an offer.
     * Logged-out users get the car history hint. The timestamp is stored before showing, so a hint
     * appears at most once per calendar day.
     */
    private fun checkTooltips() {
        if (UserAccountStore.isLoggedIn()) {
            if (hasActiveOffer()) {
                if (!model.getSecondItem().visited && isDifferentDay(model.getSecondItem().showTimestamp, now())) {
                    model.getSecondItem().showTimestamp = now()
                    showTooltipForModel(modelIndex = model.getSecondIndex(), content = R.string.special_offer_ac_ac, icon = R.drawable.ic_oc)
                }
            } else if (isZone18Enabled()) {
                if (!model.getSixthItem().visited && isDifferentDay(model.getSixthItem().showTimestamp, now())) {
                    model.getSixthItem().showTimestamp = now()
                    showTooltipForModel(modelIndex = model.getSixthIndex(), content = R.string.new_zone18, icon = R.drawable.ic_18_plus)
                } else if (model.getSixthItem().visited && (isDifferentQuarter(model.getSixthItem().showTimestamp, now()))) {
                    model.getSixthItem().showTimestamp = now()
                    showTooltipForModel(modelIndex = model.getSixthIndex(), content = R.string.new_zone18, icon = R.drawable.ic_18_plus)
                }
            }
        } else {
            if (!model.getFourthItem().visited && isDifferentDay(model.getFourthItem().showTimestamp, now())) {
                model.getFourthItem().showTimestamp = now()
                showTooltipForModel(modelIndex = model.getFourthIndex(), content = R.string.check_car_history, icon = R.drawable.ic_past_clock)
            }
        }
    }

    private fun refreshTooltips() {
        // Skipped until all dialog types are collected, so tooltips do not appear while those
        // dialogs are still pending.
        if (allCollected && !AppEnvironment.isHuawei)
            checkTooltips()
    }

    private fun isZone18Enabled(): Boolean = false

    /**
     * The timer is cancelled first, so no pending fade-out runs after the hide started here.
     */
    private fun clearTooltip() {
        hideJob?.cancel()
        hideJob = null
        showTooltip(0)
    }

    fun showSpecialOffer() {
        showTooltipForModel(model.getSecondIndex(), R.string.special_offer_ac_ac, R.drawable.ic_oc)
    }

    /**
     * Marking the item visited stops its once-a-day hint from returning; any visible tooltip is
     * hidden either way.
     */
    fun selectTab(tabPosition: Int) {
        val modelIndex = getTabPositions().find { it?.first == tabPosition }?.second
        if (modelIndex != null) {
            model.listTooltipItems[modelIndex].visited = true
        }
        clearTooltip()
    }

    /**
     * Every handler runs on the main dispatcher, which keeps list and view changes on the UI
     * thread.
     */
    override fun initialize() {
        eventBus.withDispatcher(Dispatchers.Main)
                .subscribeSuspendTo(OffersAndPolicies::class.java, false) { onOffersEvent(it) }
                .subscribeSuspendTo(ProfileObserver::class.java, false) { onModelChanged() }
                .subscribeSuspendTo(MiscPlaceholder::class.java, false) { resetOffers() }
                .subscribeSuspendTo(DialogEvent::class.java, false) { onTypeEvent(it) }
    }

    override fun uninitialize() {
        eventBus.unsubscribeAll()
        // Saves visited flags and show timestamps, which the loader reads back on the next start.
        setPref(PreferenceKey2.BOTTOM_TOOLTIP, model)
        clearTooltip()
    }

    private class TabPositionsProvider(private val tabOrderFragments: List<Class<out BaseTabFragment>>,
                                       private val controller: BottomTooltipController) : () -> List<Pair<Int, Int>?> {
        /**
         * Tabs whose fragment class matches none of the known tabs give null, which the other
         * lookups skip.
         */
        override fun invoke(): List<Pair<Int, Int>?> = tabOrderFragments.mapIndexed { index, tabClass ->
            val tabNames = DashboardTab.Factory
            when (tabClass) {
                tabNames.homeTab().fragmentClass -> controller.model.getFirstIndex()
                tabNames.couponsTab().fragmentClass -> controller.model.getSixthIndex()
                tabNames.insuranceTab().fragmentClass -> controller.model.getSecondIndex()
                tabNames.shopTab().fragmentClass -> controller.model.getThirdIndex()
                tabNames.autoTab().fragmentClass -> controller.model.getFourthIndex()
                tabNames.jalmevioTab().fragmentClass -> controller.model.getFifthIndex()
                else -> null
            }?.let { index to it }
        }
    }

    /**
     * Used as the lazy initializer for the model, so preferences are read only when the model is
     * first needed.
     */
    private class TooltipModelLoader private constructor() : () -> TooltipItems {

        override fun invoke(): TooltipItems = getPref<TooltipItems>(PreferenceKey2.BOTTOM_TOOLTIP).also { items ->
            val itemDiff = TooltipItems().listTooltipItems.size - items.listTooltipItems.size
            if (itemDiff > 0) {
                repeat(itemDiff) {
                    items.listTooltipItems.add(TooltipState())
                }
            }
        }

        companion object {
            val instance = TooltipModelLoader()
        }
    }
}
