/*
 * An always-available feature for the alnoza section, with a fixed key and label. The companion
 * looks up an activity class by name and wraps it in an explicit intent. The instance methods
 * build app-view intents that pair fragmentTag with a tag specific to each action.
 */
package x.c.e.b.alnoza

import android.content.Context
import android.content.Intent
import app.action.model.AlwaysAvailable
import app.util.forNameOrNull
import app.action2.AppIntents
import app.action2.BaseStringListHolder
import app.action2.IntentFactory

class AlnozaFeature : BaseStringListHolder<AlwaysAvailable>() {

    override val label: String get() = title
    /**
     * key_ holds the same text as the companion TAG, but it is a separate literal, so the two must
     * be kept in step by hand.
     */
    override val key: String get() = key_
    val charityTag = "CHARITY_TAG"
    val fragmentTag = "AlnozaMainFragment"
    val coffeeTag = "COFFEE_TAG"
    val dropsTag = "DROPS_TAG"
    val schoolTag = "SCHOOL_TAG"
    private val key_ = "AlnozaFeature"
    private val title = "zakładka alnoza"

    companion object {
        const val TAG = "AlnozaFeature"

        @JvmStatic
        fun createAlnozaActivityIntent(context: Context): Intent? {
            val classOrNull =
                forNameOrNull<Any>("pl.lorletix.pelnodex.mobi.android.dashboard.alnoza2.AlnozaActivity")
            // When forNameOrNull returns null, ?.let skips IntentFactory and the result is null,
            // so callers must handle a null intent.
            return classOrNull?.let { IntentFactory.explicitIntent(context, it) }
        }
    }

    /**
     * Coffee, drops and the school action open the same fragment and differ only in the second tag passed.
     */
    fun createCoffeeIntent(context: Context): Intent {
        return AppIntents.appViewIntent(context, fragmentTag, coffeeTag)
    }

    fun createDropsIntent(context: Context): Intent {
        return AppIntents.appViewIntent(context, fragmentTag, dropsTag)
    }

    fun createSchoolIntent(context: Context): Intent {
        return AppIntents.appViewIntent(context, fragmentTag, schoolTag)
    }
}
