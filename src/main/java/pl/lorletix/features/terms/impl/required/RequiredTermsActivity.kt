/*
 * Fills in AbstractTermsActivity's hooks with the shared terms layout, analytics id 53, an
 * upper-case next label, an error message and a TermsPresenterImpl given a StatementSenderImpl.
 * After the base setup, it hides the terms view unless both the main statement type and the
 * privacy policy type are required. finishWithResult hands the result code back together with the
 * launching intent.
 */
package pl.lorletix.features.terms.impl.required

import android.os.Bundle
import androidx.annotation.StringRes
import app.rules.TermsStatementsHelper
import app.statement.sync.StatementSenderImpl
import app.terms.AbstractTermsActivity
import app.terms.TermsContract
import terms.presenter.TermsPresenterImpl
import pl.lorletix.features.terms.R
import pl.lorletix.libraries.network.model.bigdata.StatementType

class RequiredTermsActivity : AbstractTermsActivity() {
    override fun getLayoutRes(): Int {
        return R.layout.terms_header
    }

    override fun provideAnalyticsId(): Int {
        return 53
    }

    override fun createPresenter(): TermsContract.TermsPresenter {
        return TermsPresenterImpl(this, StatementSenderImpl())
    }

    override fun getSubmitTextRes(): Int {
        return R.string.next_text_upper_case
    }

    override fun close() {
        finish()
    }

    @StringRes
    override fun getErrorMessageRes(): Int {
        return R.string.terms_service_agreement_error_msg
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view stays visible only when requiredStatements holds both types. If either one is
        // missing, the view is hidden.
        if(!requiredStatements.contains(StatementType.NEW_PELNODEX_MAIN_V5) || !requiredStatements.contains(TermsStatementsHelper.privacyPolicyType)){
            hideTermsView()
        }

    }

    override fun finishWithResult(resultCode: Int) {
        // The caller gets its own intent back as result data, along with resultCode.
        setResult(resultCode,intent)
        close()
    }
}
