/*
 * An always-available feature keyed by the TAG whatsnew and labelled with a Polish title; its
 * intent targets the action action.whatsnew.activity.
 */
package x.c.e.b.whatsnew

import android.content.Context
import android.content.Intent
import app.action.model.AlwaysAvailable
import app.action2.BaseStringListHolder
import app.action2.IntentFactory

class WhatsNewFeature : BaseStringListHolder<AlwaysAvailable>() {

    override val label: String get() = title
    override val key: String get() = key_

    /**
     * Reusing TAG keeps the key equal to the companion constant.
     */
    private val key_ = TAG

    private val title = "Co nowego"

    fun createIntent(context: Context): Intent {
        return IntentFactory.actionIntent(context, "action.whatsnew.activity")
    }

    companion object {
        const val TAG = "whatsnew"
    }
}
