/*
 * Builds OfferData from network offer models: either a fixed-insurer offer with a single price, or
 * a ranked offer with its installment lists and ranking position.
 */
@file:JvmName("OfferMappersKt")

package app.analytics.model

import app.kiosk.mapper.InsurerId
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer

/**
 * The insurer is always InsurerId.YU. price12 repeats priceMonthly twelve times, so 150 gives
 * twelve entries of 150, while 0 or a negative value gives an empty list. The vehicle is built
 * from the offer's registration id and its owner's vehicle registration number.
 */
fun InsuranceOffer.fromOffer(offerId: Long, price: Int, priceMonthly: Int) = OfferData(
    id = offerId,
    insurer = InsurerId.YU.toString(),
    risks = riskVariantName.map { it.name },
    price = price,
    price2 = emptyList(),
    price4 = emptyList(),
    price12 = if (priceMonthly > 0) List(12) { priceMonthly } else emptyList(),
    ranking = null,
    description = null,
    policy = null,
    vehicle = VehicleIdentity(
        vehicleRegistrationId,
        insuranceOfferOwner.vehicle.registrationNumber
    )
)

/**
 * id carries the offer id. description joins summaryDetails with commas, so
 * ["A","B"] gives "A,B" and an empty list gives "".
 */
fun InsuranceOfferRanking.fromRanking(
    policy: PolicyData? = null,
    vehicle: VehicleIdentity? = null
) = OfferData(
    id = offer.id,
    insurer = offer.insurer.company.toString(),
    risks = offer.risksVariants.map { it.name },
    price = offer.price.price,
    price2 = offer.price.halfYearInstallments,
    price4 = offer.price.quarterInstallments,
    price12 = offer.price.monthlyInstallments,
    ranking = rankingPosition,
    description = offer.summaryDetails.joinToString(","),
    policy = policy,
    vehicle = vehicle
)

/**
 * Gives the same result as fromRanking with a null policy and the given vehicle.
 */
fun InsuranceOfferRanking.fromRankingWithVehicle(
    vehicle: VehicleIdentity?
) = OfferData(
    id = offer.id,
    insurer = offer.insurer.company.toString(),
    risks = offer.risksVariants.map { it.name },
    price = offer.price.price,
    price2 = offer.price.halfYearInstallments,
    price4 = offer.price.quarterInstallments,
    price12 = offer.price.monthlyInstallments,
    ranking = rankingPosition,
    description = offer.summaryDetails.joinToString(","),
    policy = null,
    vehicle = vehicle
)
