package app.analytics.model

import app.kiosk.mapper.InsurerId
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer

/**
 * price12 repeats the monthly price twelve times, so 50 gives twelve entries of 50. Zero or a
 * negative value gives an empty list. The insurer is always InsurerId.YU.
 */
fun InsuranceOffer.fromOffer(offerId: Long, price: Int, priceMonthly: Int) = OfferData(
    id = offerId,
    insurer = InsurerId.YU.toString(),
    risks = selectedRiskVariantName.map { it.name },
    price = price,
    price2 = emptyList(),
    price4 = emptyList(),
    price12 = if (priceMonthly > 0) List(12) { priceMonthly } else emptyList(),
    ranking = null,
    description = null,
    policy = null,
    vehicle = VehicleIdentity(
        vehicleRegistrationId,
        insuranceOfferOwner.vehicle.plateNumber
    )
)

/**
 * id carries insuranceStartDate. description joins selectedEurotaxVehicle with commas, so
 * ["A","B"] gives "A,B" and an empty list gives "".
 */
fun InsuranceOfferRanking.fromRanking(
    policy: PolicyData? = null,
    vehicle: VehicleIdentity? = null
) = OfferData(
    id = offerValue.insuranceStartDate,
    insurer = offerValue.mailAddress.insurerId.toString(),
    risks = offerValue.riskVariant.map { it.name },
    price = offerValue.offerPrice.price,
    price2 = offerValue.offerPrice.price2,
    price4 = offerValue.offerPrice.price4,
    price12 = offerValue.offerPrice.price12,
    ranking = rankingPosition,
    description = offerValue.selectedEurotaxVehicle.joinToString(","),
    policy = policy,
    vehicle = vehicle
)

/**
 * Same mapping as fromRanking(vehicle = vehicle), with policy always null.
 */
fun InsuranceOfferRanking.fromRankingWithVehicle(
    vehicle: VehicleIdentity?
) = OfferData(
    id = offerValue.insuranceStartDate,
    insurer = offerValue.mailAddress.insurerId.toString(),
    risks = offerValue.riskVariant.map { it.name },
    price = offerValue.offerPrice.price,
    price2 = offerValue.offerPrice.price2,
    price4 = offerValue.offerPrice.price4,
    price12 = offerValue.offerPrice.price12,
    ranking = rankingPosition,
    description = offerValue.selectedEurotaxVehicle.joinToString(","),
    policy = null,
    vehicle = vehicle
)
