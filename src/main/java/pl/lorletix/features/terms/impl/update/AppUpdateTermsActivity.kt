/*
 * Terms screen shown for an app update, backed by a StatementTypesPresenter that sends through
 * StatementSenderImpl. On create it hides the terms view unless the required statements include
 * NEW_PELNODEX_MAIN_V5 or the privacy policy type, and a load error with nothing required submits
 * instead of showing an error.
 */
package pl.lorletix.features.terms.impl.update

import android.os.Bundle
import androidx.annotation.StringRes
import pl.lorletix.features.terms.R
import pl.lorletix.libraries.network.model.bigdata.StatementType
import app.terms.AbstractTermsActivity
import app.terms.TermsContract
import app.statement.sync.StatementSenderImpl
import app.rules.TermsStatementsHelper
import expenses.statement.submit.StatementTypesPresenter

class AppUpdateTermsActivity : AbstractTermsActivity() {


    override fun provideAnalyticsId(): Int {
        return 0x46;
    }

    override fun createPresenter(): TermsContract.TermsPresenter {
        return StatementTypesPresenter(this, StatementSenderImpl());
    }

    override fun showLoadError() {
        // With no required statements a failed load has nothing to block, so submission goes
        // ahead; otherwise the base error handling runs.
        if (requiredStatements.size == 0) {
            submitStatements()
        } else {
            super.showLoadError()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.terms_header
    }

    override fun getSubmitTextRes(): Int {
        return R.string.next_text_upper_case
    }

    @StringRes
    override fun getErrorMessageRes(): Int {
        return R.string.terms_update_agreement_error_msg
    }

    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!requiredStatements.contains(StatementType.NEW_PELNODEX_MAIN_V5)
                && !requiredStatements.contains(TermsStatementsHelper.privacyPolicyType)) {
            hideTermsView()
        }
    }

    override fun finish() {
        super.finish()
    }

}
