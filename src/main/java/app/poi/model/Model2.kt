package app.poi.model

data class Model2 (
    val id: Long,
    val name: String
) {
    /**
     * Id is taken from the message's weight field.
     */
    constructor(model: app.proto.messages2.Messages6.Entry2) : this (model.weight, model.text)
}
