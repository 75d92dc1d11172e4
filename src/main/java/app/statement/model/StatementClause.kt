/*
 * Describes one statement clause: its type, the company's full and short names, and the clause
 * URL.
 */
package app.statement.model

import pl.lorletix.libraries.network.model.bigdata.StatementType

class StatementClause(val statementType: StatementType, val companyFullName: String, val companyShortName: String, val clauseUrl: String)
