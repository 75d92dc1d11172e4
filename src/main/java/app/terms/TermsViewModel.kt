/*
 * Sends a request for the given statement types through a Downloader that calls back into this
 * view model. It stores the returned clauses for termsFor to filter by type. Each success replaces
 * the whole list, while failures do nothing and keep the previous clauses.
 */
package app.terms

import androidx.lifecycle.ViewModel
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.insurance.query.request.RegulationsResponse
import app.insurance.query.request.RodoClausesRequest
import app.statement.model.StatementClause
import kotlinx.coroutines.Dispatchers
import pl.lorletix.libraries.network.model.bigdata.StatementType

class TermsViewModel : ViewModel(), Downloader.Listener<RodoClausesRequest, RegulationsResponse> {

    private val client: Downloader<RodoClausesRequest, RegulationsResponse> = Downloader.Builder(this)
            .withResponseClasses(RegulationsResponse::class.java)
            .withDispatcher(Dispatchers.Main)
            .build()
    private val terms: MutableList<StatementClause> = mutableListOf()

    /**
     * Returns a new filtered list built under the lock, so a caller never sees a list halfway
     * through being replaced.
     */
    fun termsFor(statement: StatementType) = synchronized(terms) { terms.filter { it.statementType == statement } }

    override fun onNetworkFail(request: RodoClausesRequest) = onCustomError(request, null)

    override fun onSuccess(request: RodoClausesRequest, response: RegulationsResponse) {
        val items = mutableListOf<StatementClause>()
        response.regulations.forEach { regulattion ->
            val statementType = StatementType.valueOf(regulattion.id)
            regulattion.list.forEach { (first, second, third) ->
                items.add(StatementClause(statementType, first, second, third))
            }
        }
        synchronized(terms) {
            terms.clear()
            terms.addAll(items)
        }
    }

    override fun onCustomError(request: RodoClausesRequest, response: ProtobufMessage?) = Unit

    fun fetchTerms(statements: List<StatementType>) {
        client.send(RodoClausesRequest(statements))
    }

}
