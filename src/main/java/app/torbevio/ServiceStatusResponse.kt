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
    val washCodes = mutableListOf<WashCodeData>()
    val cars = mutableListOf<CarData>()
    var card: PaymentSubscriptionData? = null
    var receiptNumber: String? = null
        private set
    var invoiceNumber: String? = null
        private set

    /**
     * Every field is overwritten from the Config message, and cars and washCodes are cleared
     * first, so parsing again replaces entries rather than appending them.
     */
    override fun parseFrom(data: ByteArray) {
        Messages5.Config.parseFrom(data).also {
            AppLogger.logDebug("ServiceStatusResponseMessage: $it")
            status = ActiveUserStatus.fromStatus(it.mode)
            serviceCode = it.name
            // The wire names differ from the fields: retries is remaining washes, timeout is used
            // washes, interval is balance.
            remainingWashes = it.retries
            usedWashes = it.timeout
            balance = it.interval
            paymentType = ServicePaymentStatus.fromStatus(it.policy)
            totalWashes = it.first
            freeWashes = it.second
            validUntil = it.third
            expiryDate = it.fourth
            cars.clear()
            cars.addAll(it.carData.map {
                // Arguments are positional, so their order must match the CarData constructor.
                CarData(
                    it.id,
                    it.carBrand,
                    it.carModel,
                    it.vehicleCountry,
                    it.vehicleRegistration,
                    it.size,
                    it.enabled,
                    it.created,
                    it.hidden
                )
            })
            washCodes.clear()
            washCodes.addAll(it.washCodes.map {
                // Arguments are positional, so their order must match the WashCodeData
                // constructor.
                WashCodeData(
                    it.id,
                    it.carWashName,
                    it.count,
                    it.total,
                    it.min,
                    it.max,
                    it.multiCodeText,
                    it.sum,
                    it.ratio,
                    it.scale,
                    it.telephone,
                    it.carBrand,
                    it.carModel,
                    it.vehicleCountry,
                    it.vehicleRegistration
                )
            })
            // When meta is null, card keeps any earlier value and is not reset to null.
            it.meta?.let {
                card = PaymentSubscriptionData(it.id, it.cardNumber, it.created, it.updated, it.cardIssuer)
            }
            receiptNumber = it.label
            invoiceNumber = it.summary
        }
    }
}
