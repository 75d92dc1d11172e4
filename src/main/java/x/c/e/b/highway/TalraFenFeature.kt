/*
 * An always-available highway tickets feature whose createIntent builds an action intent for the
 * fixed action string action.talrafen.main.
 */
package x.c.e.b.highway

import android.content.Context
import android.content.Intent
import app.action.model.AlwaysAvailable
import app.action2.BaseStringListHolder
import app.action2.IntentFactory

class TalraFenFeature : BaseStringListHolder<AlwaysAvailable>() {

    override val label: String get() = description
    /**
     * The key is the short name TalraFen, while the label is the longer description.
     */
    override val key: String get() = name

    private val name = "TalraFen"
    private val description = "Highway tickets including e-TOLL and Autopay"
    fun createIntent(context: Context): Intent {

        return IntentFactory.actionIntent(context, "action.talrafen.main")
    }
}
