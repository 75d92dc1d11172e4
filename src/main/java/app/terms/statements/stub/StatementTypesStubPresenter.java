/*
 * Terms presenter that never sends statements: submitting only shows progress, passes the chosen
 * types back to the view and closes it, and declining closes it too, while reset and init defer to
 * the base class.
 */
package app.terms.statements.stub;

import java.util.List;

import pl.lorletix.libraries.network.model.bigdata.StatementType;

import app.terms.AbstractTermsPresenter;
import app.terms.TermsContract;

public class StatementTypesStubPresenter extends AbstractTermsPresenter {

    public StatementTypesStubPresenter(TermsContract.TermsView termsView) {
        super(termsView);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void onDecline() {
        view.close();
    }

    @Override
    public void submitTerms(List<StatementType> termsTypes) {
        view.showProgress(true);
        view.showTerms(termsTypes);
        view.close();
    }

    @Override
    public void init() {
        super.init();
    }
}
