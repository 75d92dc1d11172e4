/*
 * Immutable, serializable record of one statement: its type, whether it was accepted, and optional
 * details text. The three constructors apply defaults: with only a type it is accepted with null
 * details; with a flag it takes that flag and null details; with details it is accepted and keeps
 * them.
 */
package app.telemetry.statement;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.bigdata.StatementType;

public class StatementRecord implements Serializable {
    private final StatementType type;
    private final boolean accepted;
    private final String details;

    public String getDetails() {
        return details;
    }

    public StatementType getType() {
        return type;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public StatementRecord(StatementType mType) {
        this.type = mType;
        this.accepted = true;
        this.details = null;
    }

    public StatementRecord(StatementType mType, boolean accepted) {
        this.type = mType;
        this.accepted = accepted;
        this.details = null;
    }

    public StatementRecord(StatementType mType, String details) {
        this.type = mType;
        this.accepted = true;
        this.details = details;
    }

}
