/*
 * Pairs offer rankings with policies so one posted event carries both results of a load.
 */
package app.dashboard.ocac

import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers

class OffersAndPolicies(
    val offers: List<InsuranceOfferRanking>,
    val policies: List<InsurancePolicyWithOffers>
)
