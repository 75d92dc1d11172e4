/*
 * Holds the decoded result of a status query. parseFrom decodes a Snapshot message and copies its
 * fields into this object's properties. It maps state and mode through enum lookups and turns each
 * entry into CarData and each sample into WashCodeData. Until parseFrom runs, the properties keep
 * their zero, null, UNKNOWN or empty defaults.
 */
package app.torbevio

import app.log2.AppLogger
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5

class ServiceStatusResponse: ProtobufMessage() {
    var serviceCode: String? = null
        private set
    var remainingWashes = 0
        private set
    var usedWashes = 0
        private set
    var balance: Long = 0
        private set
    var status: ActiveUserStatus = ActiveUserStatus.UNKNOWN
        private set
    var paymentType: ServicePaymentStatus = ServicePaymentStatus.SERVICE_PAYMENT_UNKNOWN
        private set
    var totalWashes: Long = 0
    var freeWashes: Long = 0
        private set
    var validUntil: Long = 0
        private set
    var expiryDate: Long = 0
        private set
    /**
     * Both lists are exposed directly, and parseFrom refills them in place, so any caller holding
     * a reference sees the new entries.
     */
    val washCodes = mutableListOf<WashCodeData>()
    val cars = mutableListOf<CarData>()
    var card: PaymentSubscriptionData? = null
    var receiptNumber: String? = null
        private set
    var invoiceNumber: String? = null
        private set

    /**
     * Every field is overwritten from the Snapshot message, and cars and washCodes are cleared
     * first, so parsing again replaces entries rather than appending them.
     */
    override fun parseFrom(data: ByteArray) {
        Messages5.Snapshot.parseFrom(data).also {
            AppLogger.logDebug("ServiceStatusResponseMessage: $it")
            status = ActiveUserStatus.fromValue(it.state)
            serviceCode = it.name
            // The wire fields are positional: extra3 is remaining washes, extra4 is used washes,
            // extra5 is balance.
            remainingWashes = it.extra3
            usedWashes = it.extra4
            balance = it.extra5
            paymentType = ServicePaymentStatus.fromValue(it.mode)
            // extra7 to extra10 hold total washes, free washes, valid-until and expiry, continuing
            // the positional layout.
            totalWashes = it.extra7
            freeWashes = it.extra8
            validUntil = it.extra9
            expiryDate = it.extra10
            cars.clear()
            cars.addAll(it.entries.map {
                // Each entry's id, name and extra3 to extra9 are passed by position, so their
                // order must match CarData's parameter order.
                CarData(
                    it.id,
                    it.name,
                    it.extra3,
                    it.extra4,
                    it.extra5,
                    it.extra6,
                    it.extra7,
                    it.extra8,
                    it.extra9
                )
            })
            washCodes.clear()
            washCodes.addAll(it.samples.map {
                // The same positional rule applies here: id, name, then extra3 through extra15 in
                // WashCodeData's parameter order.
                WashCodeData(
                    it.id,
                    it.name,
                    it.extra3,
                    it.extra4,
                    it.extra5,
                    it.extra6,
                    it.extra7,
                    it.extra8,
                    it.extra9,
                    it.extra10,
                    it.extra11,
                    it.extra12,
                    it.extra13,
                    it.extra14,
                    it.extra15
                )
            })
            // When item is null, card keeps any earlier value and is not reset to null.
            it.item?.let {
                card = PaymentSubscriptionData(it.id, it.name, it.start, it.end, it.label)
            }
            // The receipt and invoice numbers come from the Snapshot's own extra14 and extra15,
            // not from the samples' fields of the same names.
            receiptNumber = it.extra14
            invoiceNumber = it.extra15
        }
    }
}
