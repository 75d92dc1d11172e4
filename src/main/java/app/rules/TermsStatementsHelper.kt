/*
 * Works out which terms statements the user still has to accept and packs them into Intents as id
 * arrays. Acceptance is read through isAccepted from the profile held by UserAccountStore. The
 * pending lists, the builders and the are*Accepted checks all depend on it, so their results
 * follow whichever profile was saved last. Each builder puts two IntArray extras: the statements
 * to offer under STATEMENTS_EXTRA and the required subset under REQUIRED_STATEMENTS_EXTRA. A
 * separate record lives in the "Pelnodex" shared preferences, where acceptStatements writes a true
 * flag per type name and hasPendingStatements reads those flags back.
 */
package app.rules

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import app.config.build.UserAccountStore
import app.dashboard.profile.Statement2
import pl.lorletix.libraries.network.model.bigdata.StatementType

object TermsStatementsHelper {
    /**
     * A receiving screen must read both arrays under these exact keys.
     */
    const val STATEMENTS_EXTRA = "AbstractTermsActivity.Statements"
    const val REQUIRED_STATEMENTS_EXTRA = "AbstractTermsActivity.RequiredStatements"
    const val HIDE_STATEMENT_DATA_CONTROLLER_EXTRA = "AbstractTermsActivity.HIDE_STATEMENT_DATA_CONTROLLER"
    /**
     * Same name as the literal passed to getSharedPreferences in isStatementStored and
     * saveAccepted.
     */
    private const val PREFS_NAME = "Pelnodex"
    /**
     * Every list below except the marketing and adults coupon lists includes this type, and
     * privacyPolicyType returns it.
     */
    private val PRIVACY_POLICY_TYPE = StatementType.NEW_PELNODEX_PRIVACY_POLICY_V2

    /**
     * The ten types offered by the pending lists and by createDefaultIntent; the id arrays keep
     * this order.
     */
    private val ALL_STATEMENTS = listOf(
        StatementType.NEW_PELNODEX_MAIN_V5,
        PRIVACY_POLICY_TYPE,
        StatementType.NEW_PELNODEX_YU,
        StatementType.NEW_PELNODEX_KIOSK,
        StatementType.NEW_PELNODEX_ERGO,
        StatementType.NEW_PELNODEX_MARKETING_V2,
        StatementType.NEW_PELNODEX_BIZNES_MARKETING,
        StatementType.NEW_PELNODEX_ADVERTS,
        StatementType.NEW_PELNODEX_PHONE_CALLS,
        StatementType.NEW_PELNODEX_PHONE_CALLS_PARTNERS
    )

    /**
     * The required pair used by createDefaultIntent and by the acceptStatements check.
     */
    private val MINIMAL_STATEMENTS = listOf(
        StatementType.NEW_PELNODEX_MAIN_V5,
        PRIVACY_POLICY_TYPE
    )

    private val STANDARD_STATEMENTS = listOf(
        StatementType.NEW_PELNODEX_MAIN_V5,
        PRIVACY_POLICY_TYPE,
        StatementType.NEW_PELNODEX_YU,
        StatementType.NEW_PELNODEX_ERGO
    )

    /**
     * Used as the required set by createFullIntent and by areFullStatementsAccepted.
     */
    private val FULL_REQUIRED_STATEMENTS = listOf(
        StatementType.NEW_PELNODEX_MAIN_V5,
        PRIVACY_POLICY_TYPE,
        StatementType.NEW_PELNODEX_YU,
        StatementType.NEW_PELNODEX_KIOSK,
        StatementType.NEW_PELNODEX_ERGO
    )

    /**
     * Used as the required set by createStatementsIntent and pendingRequired.
     */
    private val KIOSK_STATEMENTS = listOf(
        StatementType.NEW_PELNODEX_MAIN_V5,
        PRIVACY_POLICY_TYPE,
        StatementType.NEW_PELNODEX_KIOSK
    )

    private val MARKETING_STATEMENTS = listOf(
        StatementType.NEW_PELNODEX_BIZNES_MARKETING,
        StatementType.NEW_PELNODEX_ADVERTS
    )

    private val ADULTS_COUPON_STATEMENTS = listOf(
        StatementType.ADULTS_COUPON_4,
        StatementType.ADULTS_COUPON_2,
        StatementType.ADULTS_COUPON_1,
        StatementType.ADULTS_COUPON_3
    )

    /**
     * Keeps list order, so [MAIN_V5, privacy policy] becomes a two-element array of their ids. An
     * empty list gives an empty array.
     */
    private fun toIdArray(statements: List<StatementType>): IntArray {
        val arr = IntArray(statements.size)
        for (i in statements.indices) {
            arr[i] = statements[i].id
        }
        return arr
    }

    /**
     * Returns false for a key that was never written, so a type counts as stored only after
     * saveAccepted has put true under its name.
     */
    private fun isStatementStored(name: String, context: Context): Boolean =
        context.getSharedPreferences("Pelnodex", Context.MODE_PRIVATE).getBoolean(name, false)

    /**
     * Keeps order and duplicates. For example, KIOSK_STATEMENTS with only the privacy policy
     * accepted gives [MAIN_V5, KIOSK].
     */
    private fun filterUnaccepted(required: List<StatementType>): List<StatementType> {
        val result = ArrayList<StatementType>()
        for (i in required.indices) {
            val type = required[i]
            if (!isAccepted(type)) {
                result.add(type)
            }
        }
        return result
    }

    /**
     * Recomputed on every read, with one isAccepted scan of the stored profile per entry.
     */
    val pendingStatements: List<StatementType>
        get() {
            val result = ArrayList<StatementType>()
            for (i in ALL_STATEMENTS.indices) {
                val type = ALL_STATEMENTS[i]
                if (!isAccepted(type)) {
                    result.add(type)
                }
            }
            return result
        }

    val pendingRequired: List<StatementType>
        get() = filterUnaccepted(KIOSK_STATEMENTS)

    val privacyPolicyType: StatementType
        get() = PRIVACY_POLICY_TYPE

    /**
     * When everything is accepted, both extras are empty arrays.
     */
    fun createStatementsIntent(): Intent {
        val intent = Intent()
        intent.putExtra(STATEMENTS_EXTRA, toIdArray(pendingStatements))
        intent.putExtra(REQUIRED_STATEMENTS_EXTRA, toIdArray(filterUnaccepted(KIOSK_STATEMENTS)))
        return intent
    }

    /**
     * Ignores the stored profile: it always offers all ten types and requires the minimal pair.
     */
    fun createDefaultIntent(): Intent {
        val intent = Intent()
        intent.putExtra(STATEMENTS_EXTRA, toIdArray(ALL_STATEMENTS))
        intent.putExtra(REQUIRED_STATEMENTS_EXTRA, toIdArray(MINIMAL_STATEMENTS))
        return intent
    }

    /**
     * The caller picks the required set, and only its still-unaccepted entries are marked
     * required.
     */
    fun createIntentWithAccepted(statementsToAccept: List<StatementType>): Intent {
        val intent = Intent()
        intent.putExtra(STATEMENTS_EXTRA, toIdArray(pendingStatements))
        intent.putExtra(REQUIRED_STATEMENTS_EXTRA, toIdArray(filterUnaccepted(statementsToAccept)))
        return intent
    }

    fun createFullIntent(): Intent {
        val intent = Intent()
        intent.putExtra(STATEMENTS_EXTRA, toIdArray(pendingStatements))
        intent.putExtra(REQUIRED_STATEMENTS_EXTRA, toIdArray(filterUnaccepted(FULL_REQUIRED_STATEMENTS)))
        return intent
    }

    /**
     * Offers and requires the same four coupon types, in this order, without checking acceptance.
     */
    fun createAdultsCouponIntent(): Intent {
        val intent = Intent()
        val list = ADULTS_COUPON_STATEMENTS
        intent.putExtra(STATEMENTS_EXTRA, toIdArray(list))
        intent.putExtra(REQUIRED_STATEMENTS_EXTRA, toIdArray(list))
        return intent
    }

    // A statement counts as accepted when the stored profile holds it or its accepted master term.
    @JvmStatic
    fun isAccepted(type: StatementType): Boolean {
        // An empty profile list returns false at once.
        val userStatements = UserAccountStore.getUserProfile().statements
        for (i in userStatements.indices) {
            val stmt = userStatements[i]
            if (stmt.id == type.id) { return true }
            // This master-term check runs again for each profile entry. For type T with master M,
            // a profile holding only M fails the id match but returns true through the recursive
            // call.
            if (type.hasMasterTerm() && isAccepted(type.getMasterTerm())) { return true }
        }
        return false
    }

    /**
     * Returns true as soon as one profile-pending type has no true flag in preferences. Returns
     * false when nothing is pending.
     */
    private fun hasPendingStatements(context: Context): Boolean {
        for (type in pendingStatements) {
            if (!isStatementStored(type.name, context)) {
                return true
            }
        }
        return false
    }

    /**
     * Checks the passed statements, not the stored profile. A statement of the required type's
     * master term also satisfies it. An empty list returns both minimal types.
     */
    fun getUnacceptedMinimal(statements: List<Statement2>): List<StatementType> {
        val result = ArrayList<StatementType>()
        for (i in MINIMAL_STATEMENTS.indices) {
            val required = MINIMAL_STATEMENTS[i]
            var found = false
            for (j in statements.indices) {
                val stmt = statements[j]
                if (required == stmt.statementType ||
                    (required.hasMasterTerm() && required.getMasterTerm() == stmt.statementType)
                ) {
                    found = true
                    break
                }
            }
            if (!found) {
                result.add(required)
            }
        }
        return result
    }

    /**
     * Stops at the first type that fails isAccepted. An empty list would give true.
     */
    fun areMarketingAccepted(): Boolean {
        for (i in MARKETING_STATEMENTS.indices) {
            if (!isAccepted(MARKETING_STATEMENTS[i])) return false
        }
        return true
    }

    fun areAdultsCouponsAccepted(): Boolean {
        for (i in ADULTS_COUPON_STATEMENTS.indices) {
            if (!isAccepted(ADULTS_COUPON_STATEMENTS[i])) return false
        }
        return true
    }

    fun areFullStatementsAccepted(): Boolean {
        for (i in FULL_REQUIRED_STATEMENTS.indices) {
            if (!isAccepted(FULL_REQUIRED_STATEMENTS[i])) return false
        }
        return true
    }

    /**
     * Each statement gets its own edit and apply, keyed by its enum name.
     */
    private fun saveAccepted(statements: List<Statement2>, context: Context) {
        val prefs: SharedPreferences = context.getSharedPreferences("Pelnodex", Context.MODE_PRIVATE)
        for (i in statements.indices) {
            prefs.edit().putBoolean(statements[i].statementType.name, true).apply()
        }
    }

    fun acceptStatements(statements: List<Statement2>, context: Context): Boolean {
        val unaccepted = getUnacceptedMinimal(statements)
        // && binds before ||. If both minimal types are covered, unaccepted is empty and the
        // result is false, so nothing is saved. If neither is covered, containsAll makes it true.
        // If only one is covered, hasPendingStatements decides.
        val canProceed = unaccepted.isNotEmpty() && hasPendingStatements(context) ||
                unaccepted.containsAll(MINIMAL_STATEMENTS)
        if (canProceed) {
            saveAccepted(statements, context)
        }
        return canProceed
    }
}
