/*
 * Describes one request for a page of offers, made of paging bounds, optional filters, an optional
 * user and a sort order, and hands it to MotoCommunication.
 */
package app.offers.ui

import app.filter.FilterCriterion
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import offer.model.MotoCommunication
import offer.model.Offers
import offer.model.SortOrder

class OffersQuery(
    val offset: Int,
    val limit: Int,
    val filters: List<FilterCriterion>?,
    val userId: Long? = null,
    val sort: SortOrder? = null
) {
    /**
     * page is mutable and is left out of equals, hashCode and toString, so two queries that differ
     * only in page compare equal.
     */
    var page = 0

    /**
     * Passes userId and sort through as well; fetchOffers sends only filters, limit and offset.
     */
    suspend fun fetchOffersForUser(communication: MotoCommunication): Result<Offers, FuelError> {
        return communication.getOffers(filters, limit, offset, userId, sort)
    }

    suspend fun fetchOffers(communication: MotoCommunication): Result<Offers, FuelError> {
        return communication.getOffers(filters, limit, offset)
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is OffersQuery -> {
                if (other.offset != this.offset) false
                else if (other.limit != this.limit) false
                else if (other.userId != this.userId) false
                else if (other.filters != this.filters) false
                else other.sort == this.sort
            }
            else -> false
        }
    }

    /**
     * Hashes offset, limit and filters, a subset of the fields that equals compares, so equal
     * queries still hash alike. A null filters hashes to 0.
     */
    override fun hashCode() = (offset * 31 + limit) * 31 + filters.hashCode()

    override fun toString() = "GetOffers - offset: $offset limit: $limit userId: $userId"
}
