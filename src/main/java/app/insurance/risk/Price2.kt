package app.insurance.risk

import app.proto.messages.Messages4

/**
 * Read-only copy of Messages4.Sample. The proto arrays are copied into lists here, and toProto turns them
 * back into Int and Long arrays.
 */
class Price2(
    val price: Int,
    val paymentDate: Long,
    val halfYearFrequency : List<Int>,
    val halfYearPaymentDates: List<Long>) {

    constructor(price: Messages4.Sample) : this(price.count,
        price.total,
        price.samples.toList(),
        price.stamps.toList())

    fun toProto() : Messages4.Sample {
        val proto = Messages4.Sample()
        proto.setCount(price)
        proto.setTotal(paymentDate)
        proto.samples = halfYearFrequency.toIntArray()
        proto.stamps = halfYearPaymentDates.toLongArray()
        return proto
    }

}
