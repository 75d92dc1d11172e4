/*
 * Fills in AbstractTermsActivity's hooks with the shared terms layout, analytics id 13 and a
 * create-account submit label. The presenter is StatementTypesStubPresenter, and close just
 * finishes the activity.
 */
package pl.lorletix.features.terms.impl.signin

import app.terms.AbstractTermsActivity
import app.terms.TermsContract
import app.terms.statements.stub.StatementTypesStubPresenter
import pl.lorletix.features.terms.R

class SignInTermsActivity : AbstractTermsActivity() {

    override fun getLayoutRes(): Int {
        return R.layout.terms_header
    }

    override fun provideAnalyticsId(): Int {
        return 13
    }

    override fun createPresenter(): TermsContract.TermsPresenter {
        return StatementTypesStubPresenter(this)
    }

    override fun getSubmitTextRes(): Int {
        return R.string.create_account_text_upper_case
    }

    override fun close() {
        finish()
    }
}
