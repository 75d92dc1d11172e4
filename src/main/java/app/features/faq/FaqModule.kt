/*
 * FAQ module that builds the Intent opening the question-and-answer screen through IntentFactory.
 * Its key comes from FAQ_NAME.
 */
package app.features.faq

import android.content.Context
import android.content.Intent
import app.action.model.AlwaysAvailable
import app.action2.BaseStringListHolder
import app.action2.IntentFactory

/**
 * Moduł odpowiedzialny za wyświetlenie widoku zawierającego listę pytań i odpowiedzi
 */
class FaqModule : BaseStringListHolder<AlwaysAvailable>() {
    override val key: String = FAQ_NAME
    override val label: String = "FAQ ustawienia pracy w tle"

    /**
     * Carries no extras, only the fixed action string.
     */
    fun createFaqIntent(context: Context): Intent = IntentFactory.actionIntent(context, "action.faq.open")

    companion object {
        const val FAQ_NAME = "FAQ"
    }

}
