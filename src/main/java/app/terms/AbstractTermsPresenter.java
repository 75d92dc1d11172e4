/*
 * Base terms presenter holding its view: a rejected term is removed, marked rejected and reported
 * to analytics; init and reset do nothing, and submitting and declining are left to subclasses.
 */
package app.terms;

import pl.lorletix.libraries.network.model.bigdata.StatementType;

import app.addcar.AnalyticsEvent;

public abstract class AbstractTermsPresenter implements TermsContract.TermsPresenter {
	public final TermsContract.TermsView view;

	public AbstractTermsPresenter(TermsContract.TermsView view) {
		this.view = view;
	}

	@Override
	public void onTermsRejected(StatementType statementType) {
		this.view.removeTerm(statementType);
		this.view.markTermAsRejected(statementType);
		AnalyticsEvent.newBuilder(1149)
				.param("msg_err", "you_have_to_accept_terms")
				.send();
	}

	@Override
	public void init() {}

	@Override
	public void reset() {}
}
