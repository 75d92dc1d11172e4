package app.network.journey;

import java.util.List;

import pl.lorletix.libraries.network.model.bigdata.StatementType;

/**
 * A titled group of statements whose count is exposed as a separate accessor.
 */
public interface StatementSet {

    String getTitle();

    /**
     * List of related {@link StatementType} instances
     */
    List<StatementType> getStatements();

    int getCount();
}
