/*
 * Maps a statement type to the string resource id used as its title, or to -1 when the type has no
 * title here; callers must check for -1 before passing the result to a resource lookup.
 */
package app.terms

import app.rules.TermsStatementsHelper
import pl.lorletix.features.terms.R
import pl.lorletix.libraries.network.model.bigdata.StatementType

object StatementTypeMapper {

    fun titleResource(type: StatementType?): Int {
        // Branches are tested from top to bottom and the first match wins. The privacy-policy type
        // comes from TermsStatementsHelper rather than a fixed constant, so if it equals a
        // constant listed below it, the policy title is returned instead.
        return when {
            type == StatementType.NEW_PELNODEX_ERGO -> R.string.new_ergo_term
            type == TermsStatementsHelper.privacyPolicyType -> R.string.new_pelnodex_policy
            type == StatementType.NEW_PELNODEX_KIOSK -> R.string.new_pelnodex_kiosk_rules
            type == StatementType.NEW_PELNODEX_MAIN_V5 -> R.string.new_pelnodex_main_rule
            type == StatementType.NEW_PELNODEX_MARKETING_V2 -> R.string.new_pelnodex_marketing
            type == StatementType.NEW_PELNODEX_BIZNES_MARKETING -> R.string.new_pelnodex_biznes_marketing
            type == StatementType.NEW_PELNODEX_ADVERTS -> R.string.new_pelnodex_adverts
            type == StatementType.NEW_PELNODEX_YU -> R.string.new_pelnodex_yu
            type == StatementType.NEW_PELNODEX_PHONE_CALLS -> R.string.new_pelnodex_phonecalls
            type == StatementType.NEW_PELNODEX_PHONE_CALLS_PARTNERS -> R.string.new_pelnodex_phonecalls_partners
            type == StatementType.ADULTS_COUPON_1 -> R.string.adults_agreement_57
            type == StatementType.ADULTS_COUPON_2 -> R.string.adults_agreement_58
            type == StatementType.ADULTS_COUPON_3 -> R.string.adults_agreement_59
            type == StatementType.ADULTS_COUPON_4 -> R.string.adults_agreement_60
            else -> -1
        }
    }
}
