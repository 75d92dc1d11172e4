/*
 * Pairs the terms screen's presenter and view: the presenter submits accepted statement types,
 * handles rejections and declines, and the view lists terms, marks rejections, shows errors and
 * finishes with a result code.
 */
package app.terms;

import java.util.List;

import pl.lorletix.libraries.network.model.bigdata.StatementType;

import app.ui.widgets.MessageHost;

public interface TermsContract {

	interface TermsPresenter {
		void init();

		void submitTerms(List<StatementType> statementTypes);

		void onTermsRejected(StatementType statementType);

		void onDecline();

		void reset();
	}

	interface TermsView extends MessageHost {

		void showLoadError();

		void markTermAsRejected(StatementType statementType);

		void removeTerm(StatementType statementType);

		void close();

		void onTermsAccepted();

		void showTerms(List<StatementType> terms);

		void finishWithResult(int resultCode);

	}
}
