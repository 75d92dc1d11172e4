package app.insurance.risk

import app.proto.messages.Messages4
import pl.lorletix.libraries.network.messages.fentador.model.Document

/**
 * Domain copy of Messages4.Profile. The secondary constructor and toProto copy each field by hand, so a
 * field added to only one of them is dropped on a round trip. The proto's field names differ
 * (mailingAddress is second, coowners is items, riskDetail is groups, and so on).
 */
class Offer(
    var id: Long,
    var referenceId: Long,
    var price: Price2,
    var selectedRiskVariant: List<RiskVariant>,
    var selectedHalfYearPayment: Boolean,
    var lastVisitedScreen: String,
    var purchased: Boolean,
    var continuation: Boolean,
    var startProtectionDate: Long,
    var email: String,
    var phoneNumber: String,
    var userData: RiskQuestionnaire,
    var eurotaxId: Long,
    var recalculate: Boolean,
    var owner: Person,
    var mailingAddress: Address2?,
    var coowners: List<Person>,
    var selectedStatements: List<String>,
    var vehicle: VehicleInfo,
    var riskDetail: List<RiskAssessment>,
    var eurotaxVehicles: List<VehicleSpec>,
    var statements: List<ConsentStatement>,
    var owuProductDocuments: List<Document>,
    var summaryDocuments: List<Document>,
    var informClause: String,
    var urlAssistanceCompare: String,
    var urlAcCompare: String) {

    /** Messages processing **/

    constructor(offer: Messages4.Profile) : this(
        offer.id,
        offer.revision,
        Price2(offer.meta),
        offer.ranks.map { RiskVariant.fromValue(it) },
        offer.enabledFlag,
        offer.host,
        offer.locked,
        offer.hidden,
        offer.sizeLimit,
        offer.alias,
        offer.description,
        RiskQuestionnaire(offer.extra),
        offer.deadline,
        offer.active,
        Person(offer.first),
        offer.second?.let { Address2(it) },
        offer.items.map { Person(it) },
        offer.tags.toList(),
        VehicleInfo(offer.window),
        offer.groups.map { RiskAssessment(it) },
        offer.records.map { VehicleSpec(it) },
        offer.labels.map { ConsentStatement(it) },
        offer.slots.map { Document(it.key, it.value) },
        offer.extraSlots.map { Document(it.key, it.value) },
        offer.owner,
        offer.region,
        offer.zone)

    /**
     * Builds a new Messages4.Profile on every call. Lists become arrays, and nested types convert through
     * their own methods.
     */
    fun toProto() : Messages4.Profile {
        val offer = Messages4.Profile()
        offer.setId(id)
        offer.setRevision(referenceId)
        offer.meta = price.toProto()
        // Variants are written as their int values. The constructor maps them back with
        // RiskVariant.fromValue.
        offer.ranks = selectedRiskVariant.map { it.value }.toIntArray()
        offer.setEnabledFlag(selectedHalfYearPayment)
        offer.setHost(lastVisitedScreen)
        offer.setLocked(purchased)
        offer.setHidden(continuation)
        offer.setSizeLimit(startProtectionDate)
        offer.setAlias(email)
        offer.setDescription(phoneNumber)
        offer.extra = userData.toUserDataInput()
        offer.setDeadline(eurotaxId)
        offer.setActive(recalculate)
        offer.first = owner.toProto()
        // A null address leaves second unset on the proto, which matches the nullable read in
        // the constructor.
        mailingAddress?.let { offer.second = it.toAddress() }
        offer.items = coowners.map { it.toProto() }.toTypedArray()
        offer.tags = selectedStatements.toTypedArray()
        offer.window = vehicle.toVehicle()
        // riskDetail goes back into groups, the same field it was read from.
        offer.groups = riskDetail.map { it.toRiskDetail() }.toTypedArray()
        offer.records = eurotaxVehicles.map { it.toEurotaxVehicle() }.toTypedArray()
        offer.labels = statements.map { it.toStatement() }.toTypedArray()
        offer.slots = owuProductDocuments.map { Messages4.Pair2().setKey(it.title).setValue(it.url) }.toTypedArray()
        offer.extraSlots = summaryDocuments.map { Messages4.Pair2().setKey(it.title).setValue(it.url) }.toTypedArray()
        offer.setOwner(informClause)
        offer.setRegion(urlAssistanceCompare)
        offer.setZone(urlAcCompare)

        return offer
    }
}
