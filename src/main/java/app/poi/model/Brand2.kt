package app.poi.model

data class Brand2(
    val id: Long,
    val name: String
) {
    /**
     * Id comes from the message's amount field, not an id field.
     */
    constructor(brand: app.proto.messages2.Messages6.Summary) : this (brand.amount,
        brand.unit)
}
