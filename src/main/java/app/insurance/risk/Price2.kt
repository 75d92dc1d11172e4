package app.insurance.risk

import app.proto.risk.RiskPrice

/**
 * Read-only copy of RiskPrice. The proto arrays are copied into lists here, and toProto turns them
 * back into Int and Long arrays.
 */
class Price2(
    val price: Int,
    val paymentDate: Long,
    val halfYearFrequency : List<Int>,
    val halfYearPaymentDates: List<Long>) {

    constructor(price: RiskPrice) : this(price.price,
        price.paymentDate,
        price.halfYearFrequency.toList(),
        price.halfYearPaymentDates.toList())

    fun toProto() : RiskPrice {
        val proto = RiskPrice()
        proto.setPrice(price)
        proto.setPaymentDate(paymentDate)
        proto.halfYearFrequency = halfYearFrequency.toIntArray()
        proto.halfYearPaymentDates = halfYearPaymentDates.toLongArray()
        return proto
    }

}
