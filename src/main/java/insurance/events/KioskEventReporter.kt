/*
 * Builds and sends kiosk insurance analytics events. Each public method creates an
 * InsuranceEventBuilder with a fixed numeric event code, may attach a vehicle identity, an error
 * or an InsuranceOffers payload, and then calls send(). The vehicle comes from the VehicleData
 * passed in or, when there is none, from the current vehicle in the UserAccountStore profile,
 * matched against the profile's insurance vehicles. The object keeps no state of its own and reads
 * the profile again on each call, so its methods need no call order.
 */
package insurance.events

import app.analytics.model.ErrorType
import app.analytics.model.InsuranceEventBuilder
import app.analytics.model.InsuranceOffers
import app.analytics.model.OfferBundle
import app.analytics.model.findVehicle
import app.analytics.model.fromRanking
import app.analytics.model.fromRankingWithVehicle
import app.analytics.model.identityFromVehicle
import app.analytics.model.identityFromVehicleData
import app.analytics.model.identityOf
import app.analytics.model.ownerFromVehicle
import app.analytics.model.toAgreements
import app.analytics.model.toPolicyData
import app.config.build.UserAccountStore
import app.dashboard.insurance.ocac.offers.OfferItemType
import app.insurance.query.request.InsuranceOffersResponse
import pl.lorletix.libraries.network.model.bigdata.StatementType
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData

object KioskEventReporter {

    /**
     * Getter, not a stored field: each access calls getUserProfile() again, so callers always see
     * the profile's current list.
     */
    private val insuranceVehicles: List<VehicleModel>
        get() = UserAccountStore.getUserProfile().insuranceVehicles

    fun sendInvalidData(
        description: String? = null
    ) {

        // An error is attached only when a description is given; with null, event 1000 is sent
        // with no error at all.
        InsuranceEventBuilder(1000L)
            .apply {
                if (description != null) {
                    withError(ErrorType.INVALID_DATA_ERROR, description)
                }
            }
            .send()
    }

    fun sendVehicleInfo() {
        // With no current vehicle, setVehicle receives null instead of an identity.
        InsuranceEventBuilder(9200L)
            .setVehicle(
                UserAccountStore.getUserProfile().currentVehicle?.let { vehicle ->
                    insuranceVehicles.identityOf(vehicle.vehicleId)
                }
            )
            .send()
    }


    fun sendAgreementsStatus(
        vehicle: VehicleData,
        agreementsRequired: List<StatementType>,
        agreementsUnaccepted: List<StatementType>
    ) {
        // Required statements are flagged true and come first, then unaccepted ones flagged false;
        // a statement in both lists appears twice, once with each flag.
        InsuranceEventBuilder(1020L)
            .setVehicle(vehicle.identityFromVehicleData())
            .setData(
                InsuranceOffers().withAgreements(
                    agreementsRequired.toAgreements(true) +
                            agreementsUnaccepted.toAgreements(false)
                )
            )
            .send()
    }

    /**
     * Communication errors and timeouts both go through reportError under code 9100 and differ
     * only in ErrorType.
     */
    fun sendCommunicationError(description: String) =
        reportError(description, ErrorType.COMMUNICATION_ERROR)

    fun sendCommunicationTimeout(description: String) =
        reportError(description, ErrorType.COMMUNICATION_TIMEOUT_ERROR)

    /**
     * Uses its own code 9999 with a fixed description and, unlike reportError, attaches no
     * vehicle.
     */
    fun sendUnknownStatusError() =
        InsuranceEventBuilder(9999L)
            .withError(ErrorType.UNKNOWN_ERROR, "unknown status from server")
            .send()

    /**
     * Shared by the two communication error senders: it adds the error, then the current vehicle's
     * identity, or null when no vehicle is selected.
     */
    private fun reportError(description: String, errorType: ErrorType) =
        InsuranceEventBuilder(9100L)
            .withError(errorType, description)
            .setVehicle(
                UserAccountStore.getUserProfile().currentVehicle?.let { vehicle ->
                    insuranceVehicles.identityOf(vehicle.vehicleId)
                }
            ).send()

    fun sendVehicleSelected(
        vehicle: VehicleData
    ) {
        // The selected, confirmed, updated and documents events share this shape and differ only
        // in code (1100, 1200, 1220, 1240).
        InsuranceEventBuilder(1100L)
            .setVehicle(
                vehicle.identityFromVehicleData()
            )
            .send()
    }

    fun sendVehicleConfirmed(
        vehicle: VehicleData,
    ) {
        InsuranceEventBuilder(1200L)
            .setVehicle(vehicle.identityFromVehicleData())
            .send()
    }

    fun sendVehicleUpdated(
        vehicle: VehicleData,
    ) {
        InsuranceEventBuilder(1220L)
            .setVehicle(vehicle.identityFromVehicleData())
            .send()
    }

    fun sendVehicleDocuments(
        vehicle: VehicleData,
    ) {
        InsuranceEventBuilder(1240L)
            .setVehicle(vehicle.identityFromVehicleData())
            .send()
    }

    /**
     * The owner is looked up by vehicle.id in the profile's insurance vehicles; if no match is
     * found, withVehicleOwner gets null.
     */
    fun sendOfferSelected(
        vehicle: VehicleData,
        offer: InsuranceOfferRanking
    ) = InsuranceEventBuilder(3000L)
        .setData(
            InsuranceOffers()
                .withOffer(
                    offer.fromRankingWithVehicle(
                        vehicle.identityFromVehicleData()
                    )
                ).withVehicleOwner(
                    insuranceVehicles.findVehicle(vehicle.id)?.ownerFromVehicle()
                )
        )
        .setVehicle(vehicle.identityFromVehicleData())
        .send()


    fun sendOfferConfirmed(
        vehicle: VehicleData,
        offer: InsuranceOfferRanking
    ) {
        // The identity is computed once and reused for the event's vehicle and the offer, unlike
        // sendOfferSelected, which builds it twice.
        val identity = vehicle.identityFromVehicleData()
        // Same payload as sendOfferSelected under code 1560; it reads the profile directly rather
        // than through insuranceVehicles, to the same effect.
        InsuranceEventBuilder(1560L)
            .setVehicle(identity)
            .setData(
                InsuranceOffers()
                    .withOffer(offer.fromRankingWithVehicle(identity))
                    .withVehicleOwner(
                        UserAccountStore.getUserProfile().insuranceVehicles.findVehicle(vehicle.id)
                            ?.ownerFromVehicle()
                    )
            )
            .send()
    }

    /**
     * The offer type chooses only the event code; the when covers five OfferItemType cases, one
     * code each.
     */
    fun sendOfferEvent(
        type: OfferItemType,
        offers: List<InsuranceOfferRanking>,
        vehicle: VehicleData
    ) = InsuranceEventBuilder(
        when (type) {
            is OfferItemType.OcType -> 1520L
            is OfferItemType.OcAcType -> 1540L
            is OfferItemType.OcAcMiniType -> 1545L
            is OfferItemType.InsurerOfferType.RecommendationType -> 1660L
            is OfferItemType.InsurerOfferType.ChoosePackageType -> 1680L
        }
    ).setData(
        InsuranceOffers()
            .withVehicleOwner(insuranceVehicles.findVehicle(vehicle.id)?.ownerFromVehicle())
            .apply {
                // Every ranking is tagged with the same vehicle identity, rebuilt for each
                // element.
                val list = offers.map { it.fromRankingWithVehicle(vehicle.identityFromVehicleData()) }
                // Only the OC/AC listing reports its offers as AC offers
                if (type is OfferItemType.OcAcType) {
                    // Example: an OcAcMiniType list with code 1545 still goes to withOffersOc,
                    // because only OcAcType takes this branch.
                    withOffersAc(list)
                } else {
                    withOffersOc(list)
                }
            }
    ).setVehicle(vehicle.identityFromVehicleData())
        .send()

    fun sendVehicleStatus(
        vehicleId: Long? = null
    ) {
        // The id falls back in order: a non-null, non-zero argument, then the current vehicle's
        // id, then 0L. Example: sendVehicleStatus(0) with current vehicle 42 passes 42 to
        // identityOf, with null as the second argument.
        InsuranceEventBuilder(9400L)
            .setVehicle(
                insuranceVehicles.identityOf(
                    vehicleId.takeUnless { it == null || it == 0L }
                        ?: UserAccountStore.getUserProfile().currentVehicle?.vehicleId ?: 0L,
                    null
                )
            )
            .send()
    }

    fun sendOffersResponse(
        response: InsuranceOffersResponse
    ) {
        val identity = response.vehicle.identityFromVehicleData()
        // Best offer is the ranking at position 1, or null if none has it. Each ranking goes into
        // exactly one list: the AC list if any of its risk variants isAC(), otherwise the OC list.
        // The owner is matched with firstOrNull on vehicleId, not findVehicle.
        InsuranceEventBuilder(1500L)
            .setVehicle(identity)
            .setData(InsuranceOffers().withComparer(
                OfferBundle()
                    .setBestOffer(
                        response.rankings.firstOrNull { it.rankingPosition == 1 }?.fromRankingWithVehicle(
                            identity
                        )
                    )
                    .setOffersAc(response.rankings
                        .filter { ranking -> ranking.offer.risksVariants.any { it.isAC() } }
                        .map { it.fromRankingWithVehicle(identity) })
                    .setOffersOc(response.rankings
                        .filter { r -> r.offer.risksVariants.none { it.isAC() } }
                        .map { it.fromRankingWithVehicle(identity) })
            ).withVehicleOwner(
                insuranceVehicles.firstOrNull { it.vehicleId == response.vehicle.id }?.ownerFromVehicle()
            ))
            .send()
    }

    /**
     * Flattens all policies into one renewal list; for each policy its bestOffers come first, then
     * its same-insurer offers, each tagged with that policy's data and vehicle. An empty input
     * gives an empty list. The event's own vehicle is the profile's current one, not any policy's.
     */
    fun sendPoliciesBatch(
        policies: List<InsurancePolicyWithOffers>
    ) = InsuranceEventBuilder(
        1600L
    ).setData(
        InsuranceOffers().withComparer(OfferBundle().setRenewalOffers(
            policies.flatMap { policyItem ->
                (policyItem.bestOffers + policyItem.sameInsurerOffers.map {
                    // Wraps each renewal offer as an InsuranceOfferRanking that keeps its
                    // rankingPosition, so both lists can be converted the same way through
                    // fromRanking.
                    InsuranceOfferRanking(
                        it.renewalOffer.offer,
                        it.rankingPosition
                    )
                }).map { ranking ->
                    ranking.fromRanking(
                        policyItem.policy.toPolicyData(),
                        policyItem.vehicleData.identityFromVehicleData()
                    )
                }
            })
        )
    ).setVehicle(
        UserAccountStore.getUserProfile().currentVehicle?.identityFromVehicle()
    ).send()

    /**
     * Single-policy variant under code 1640 with the same ordering of best offers before
     * same-insurer ones; here the event's vehicle is the policy's own vehicle.
     */
    fun sendPolicyOffers(
        policy: InsurancePolicyWithOffers
    ) = InsuranceEventBuilder(
        1640L
    ).setData(
        InsuranceOffers().withComparer(
            OfferBundle().setRenewalOffers(
                policy.bestOffers
                    .plus(policy.sameInsurerOffers.map {
                        InsuranceOfferRanking(
                            it.renewalOffer.offer,
                            it.rankingPosition
                        )
                    })
                    .map { ranking ->
                        ranking.fromRanking(
                            policy.policy.toPolicyData(),
                            policy.vehicleData.identityFromVehicleData()
                        )
                    })
        )
    ).setVehicle(policy.vehicleData.identityFromVehicleData())
        .send()

}
