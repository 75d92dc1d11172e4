/*
 * Holds the QR scan feature's key and label and builds two scan intents that share one extra key
 * for an optional aztec string. The extra key names are exposed as getters so receivers can read
 * the same keys.
 */
package x.c.e.b.qrscan

import android.content.Context
import android.content.Intent
import app.action.model.AlwaysAvailable
import app.action2.BaseStringListHolder
import app.action2.IntentFactory

class QrScanFeature : BaseStringListHolder<AlwaysAvailable>() {
    companion object {
        const val FEATURE_NAME = "QrScan"
    }

    override val key: String
        get() = featureName
    private val featureName = FEATURE_NAME
    private val description = "skanowanie kodów QR"

    override val label: String get() {
        return description
    }

    fun createScanIntent(context: Context, aztec: String? = null, showScanProgress: Boolean = false): Intent {
        val result = IntentFactory.actionIntent(context, "action.scan.moto.aztec")
        if (aztec != null) {
            result.putExtra(aztecKeyExtra, aztec)
        }
        // Always written, even when false, unlike the aztec string, which is skipped when null.
        result.putExtra(showProgressKey, showScanProgress)
        return result
    }

    fun createAztecIntent(context: Context, aztec: String? = null): Intent {
        // Unlike createScanIntent, this intent never carries the show-progress flag.
        val result = IntentFactory.actionIntent(context, "action.scan.aztec")
        if (aztec != null) {
            result.putExtra(aztecKeyExtra, aztec)
        }
        return result
    }

    val aztecKeyExtra: String
        get() = "aztecKeyExtraKey"
    val aztecContentKey: String
        get() = "aztecContentExtraKey"

    val showProgressKey: String
        get() = "showProgressScanExtraKey"
}
