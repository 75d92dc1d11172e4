/*
 * Holds one immutable statement action: the StatementType it concerns, whether it was accepted,
 * and optional details text. Every field is final and set once by a constructor, and there are no
 * setters.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.bigdata;

import java.io.Serializable;

public class StatementAction implements Serializable {

    private final StatementType statementType;

    private final boolean accepted;

    private final String details;

    public StatementAction(StatementType statementType, String details) {
        this.statementType = statementType;
        this.accepted = true;
        this.details = details;
    }

    public StatementAction(StatementType statementType) {
        this.statementType = statementType;
        this.accepted = true;
        this.details = null;
    }

    /**
     * This is the only constructor that can record accepted as false; the other two always set
     * true, and this one always leaves details null.
     */
    @Deprecated
    public StatementAction(StatementType statementType, boolean accepted) {
        this.statementType = statementType;
        this.accepted = accepted;
        this.details = null;
    }

    public StatementType getStatementType() {
        return statementType;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public String getDetails() {
        return details;
    }
}
