/*
 * Holds the donate feature's key, label and the billing manager class names it depends on, plus
 * builders for the action intents around donating. Each intent carries the DonateSource under
 * EXTRA_SOURCE. Product queries go reflectively to the first billing manager present on the
 * classpath.
 */
package x.c.e.b.donate

import android.content.Context
import android.content.Intent
import app.action.model.AlwaysAvailable
import app.action2.BaseStringListHolder
import app.action2.IntentFactory
import app.core.libraries.actions.util.isClassPresent

class DonateFeature : BaseStringListHolder<AlwaysAvailable>() {
    override val key: String
        get() = featureName
    /**
     * Order matters: queryProducts uses the first name present, so Google is tried before Huawei.
     */
    private val billingProviders = listOf(
        "pl.lorletix.libraries.billing.GoogleBillingManager",
        "pl.lorletix.libraries.billing.HuaweiBillingManager"
    )

    private val featureName = "donate"
    private val description = "Postaw kawe"

    override val featureKeys: List<String> get() {
        return billingProviders
    }

    override val label: String get() {
        return description
    }

    companion object {
        const val FEATURE_NAME = "donate"
        const val ACTION_DONATE = "action.common.donate"
        const val ACTION_DONATE_PUBLISHED = "action.common.donate.jalmevio.published"
        const val ACTION_DONATE_ENDED = "action.common.donate.jalmevio.ended"
        const val SOURCE_EXTRA = "EXTRA_SOURCE"
        const val NOTIFICATION_ID_EXTRA = "EXTRA_NOTIFICATION_ID"
    }

    enum class DonateSource(val sourceString: String) {
        MENU("MENU"),
        ABOUT("ABOUT"),
        TRACKS("TRACKS"),
        PUSH("PUSH"),
        OTHER("OTHER")
    }

    fun createEndedIntent(context: Context, source: DonateSource): Intent {
        val result = IntentFactory.actionIntent(context, ACTION_DONATE_ENDED)
        // The enum goes in as a Serializable extra, so receivers must read it back with a
        // Serializable getter.
        result.putExtra(SOURCE_EXTRA, source)
        return result
    }

    fun createPublishedIntent(context: Context, source: DonateSource): Intent {
        val result = IntentFactory.actionIntent(context, ACTION_DONATE_PUBLISHED)
        result.putExtra(SOURCE_EXTRA, source)
        return result
    }

    fun queryProducts(context: Context, skuIds: Array<String>, callbacks: Any): Any {
        // Throws NoSuchElementException when neither billing manager class is present.
        val billingCreator = featureKeys.first { isClassPresent(it) }
        // The first available billing manager exposes its creator as the companion object
        val companionObject = Class.forName(billingCreator).getDeclaredField("Companion").get(null)
        // Throws ClassCastException if that companion does not implement BillingCreator.
        return (companionObject as BillingCreator).queryProducts(context, skuIds, callbacks)
    }

    fun createDonateIntent(context: Context, source: DonateSource, notificationId: Long? = null): Intent {
        val result = IntentFactory.actionIntent(context, ACTION_DONATE)
        result.putExtra(SOURCE_EXTRA, source)
        // Omitted when null, so receivers must treat a missing NOTIFICATION_ID_EXTRA as no id.
        if (notificationId != null) {
            result.putExtra(NOTIFICATION_ID_EXTRA, notificationId)
        }
        return result
    }
}
