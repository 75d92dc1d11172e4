/*
 * Wraps an immutable list of statement types as a single value.
 */
package app.rules

import pl.lorletix.libraries.network.model.bigdata.StatementType

class StatementsToAccept(
    val statements: List<StatementType>
)
