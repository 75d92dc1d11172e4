/*
 * Marker interface that adds no members to the terms presenter contract.
 */
package terms.presenter;

import app.terms.TermsContract;

public interface TermsPresenterContract extends TermsContract.TermsPresenter {
}
