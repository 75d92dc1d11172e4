/*
 * Returns true at the first pending required statement that TermsStatementsHelper does not report
 * as accepted; with none pending, it returns false.
 */
package app.statements.util;

import pl.lorletix.libraries.network.model.bigdata.StatementType;

import app.rules.TermsStatementsHelper;

public final class StatementUtils {

    private StatementUtils() { }

    public static boolean hasInvalidStatement() {
        for (StatementType statement : TermsStatementsHelper.INSTANCE.getPendingRequired()) {
            if (!TermsStatementsHelper.isAccepted(statement)) {
                return true;
            }
        }

        return false;
    }
}
