/*
 * Carries one road-toll ticket as plain mutable properties. It is built either empty and filled
 * field by field, or from a SessionStats protobuf message. That second constructor copies the ids,
 * texts, times and amounts, and turns the four enum codes into Highway, VehicleType2,
 * HighwayOperator and TicketStatus through their findByValue lookups.
 */
package app.gps.model

import app.proto.messages2.Messages8
import app.roadservice.model.HighwayOperator
import app.roadservice.model.Highway
import app.roadservice.model.TicketStatus
import app.roadservice.model.VehicleType2

class TicketInfo {
    var ticketId: Long? = null
    var entryId: Long? = null
    var exitId: Long? = null
    var ticketNumber: String? = null
    var timestamp: Long? = null
    var description: String? = null
    var quantity: Int? = null
    /**
     * The enum fields start at their UNKNOWN constants rather than null, so they hold a value even
     * when the empty constructor is used.
     */
    var highway = Highway.UNKNOWN_HIGHWAY
    var vehicle = VehicleType2.UNKNOWN_HIGHWAY_VEHICLE
    /**
     * The SessionStats constructor leaves ticketCode, plateNumber and vin untouched, so they stay
     * null unless set directly.
     */
    var ticketCode: String? = null
    var validFrom: Long? = null
    var plateNumber: String? = null
    var validUntil: Long? = null
    var operator = HighwayOperator.UNKNOWN_HIGHWAY_OPERATOR
    var comment: String? = null
    var vin: String? = null
    var reference: String? = null
    var price: Int? = null
    var status = TicketStatus.UNKNOWN_TICKET_STATUS
    var note: String? = null
    var fareId: Long? = null
    var receiptCode: String? = null
    var owner: String? = null

    constructor()

    /**
     * Each field comes from a differently named message field, e.g. ticketId from longField1; keep
     * the pairs as written.
     */
    constructor(ticketData: Messages8.SessionStats) {
        ticketId = ticketData.longField1
        entryId = ticketData.longField2
        exitId = ticketData.longField3
        ticketNumber = ticketData.labelText
        timestamp = ticketData.longField5
        description = ticketData.detailText
        quantity = ticketData.intField7
        // Each enum code goes through its type's findByValue instead of being stored as a raw
        // number.
        highway = Highway.findByValue(ticketData.enumField8)
        vehicle = VehicleType2.findByValue(ticketData.enumField9)
        reference = ticketData.stringField11
        comment = ticketData.stringField12
        validFrom = ticketData.sizeBytes
        validUntil = ticketData.limitBytes
        operator = HighwayOperator.findByValue(ticketData.enumField15)
        price = ticketData.intField16
        status = TicketStatus.findByValue(ticketData.stateCode)
        note = ticketData.tagText
        fareId = ticketData.intervalMs
        receiptCode = ticketData.hostText
        owner = ticketData.pathText
    }
}
