package app.insurance.risk

import app.proto.risk.RiskOffer
import pl.lorletix.libraries.network.messages.fentador.model.Document

/**
 * Domain copy of RiskOffer. The secondary constructor and toProto copy each field by hand, so a
 * field added to only one of them is dropped on a round trip. Three names differ from the proto:
 * mailingAddress is mailAddress, coowners is coOwners, and riskDetail is availableRisks.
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
    var mailingAddress: Address?,
    var coowners: List<Person>,
    var selectedStatements: List<String>,
    var vehicle: Car,
    var riskDetail: List<RiskDetail>,
    var eurotaxVehicles: List<EurotaxVehicle>,
    var statements: List<Statement>,
    var owuProductDocuments: List<Document>,
    var summaryDocuments: List<Document>,
    var informClause: String,
    var urlAssistanceCompare: String,
    var urlAcCompare: String) {

    /** Messages processing **/

    constructor(offer: RiskOffer) : this(
        offer.id,
        offer.referenceId,
        Price2(offer.price),
        offer.selectedRiskVariant.map { RiskVariant.fromValue(it) },
        offer.selectedHalfYearPayment,
        offer.lastVisitedScreen,
        offer.purchased,
        offer.continuation,
        offer.startProtectionDate,
        offer.email,
        offer.phoneNumber,
        RiskQuestionnaire(offer.userData),
        offer.eurotaxId,
        offer.recalculate,
        Person(offer.owner),
        offer.mailAddress?.let { Address(it) },
        offer.coOwners.map { Person(it) },
        offer.selectedStatements.toList(),
        Car(offer.vehicle),
        offer.availableRisks.map { RiskDetail(it) },
        offer.eurotaxVehicles.map { EurotaxVehicle(it) },
        offer.statements.map { Statement(it) },
        offer.owuProductDocuments.map { Document(it) },
        offer.summaryDocuments.map { Document(it) },
        offer.informClause,
        offer.urlToAssistanceCompare,
        offer.urlToAcCompare)

    /**
     * Builds a new RiskOffer on every call. Lists become arrays, and nested types convert through
     * their own methods.
     */
    fun toProto() : RiskOffer {
        val offer = RiskOffer()
        offer.setId(id)
        offer.setReferenceId(referenceId)
        offer.price = price.toProto()
        // Variants are written as their int values. The constructor maps them back with
        // RiskVariant.fromValue.
        offer.selectedRiskVariant = selectedRiskVariant.map { it.value }.toIntArray()
        offer.setSelectedHalfYearPayment(selectedHalfYearPayment)
        offer.setLastVisitedScreen(lastVisitedScreen)
        offer.setPurchased(purchased)
        offer.setContinuation(continuation)
        offer.setStartProtectionDate(startProtectionDate)
        offer.setEmail(email)
        offer.setPhoneNumber(phoneNumber)
        offer.userData = userData.toProto()
        offer.setEurotaxId(eurotaxId)
        offer.setRecalculate(recalculate)
        offer.owner = owner.toProto()
        // A null address leaves mailAddress unset on the proto, which matches the nullable read in
        // the constructor.
        mailingAddress?.let { offer.mailAddress = it.toAddress() }
        offer.coOwners = coowners.map { it.toProto() }.toTypedArray()
        offer.selectedStatements = selectedStatements.toTypedArray()
        offer.vehicle = vehicle.toProto()
        // riskDetail goes back into availableRisks, the same field it was read from.
        offer.availableRisks = riskDetail.map { it.toProto() }.toTypedArray()
        offer.eurotaxVehicles = eurotaxVehicles.map { it.toProto() }.toTypedArray()
        offer.statements = statements.map { it.toProto() }.toTypedArray()
        offer.owuProductDocuments = owuProductDocuments.map { it.toProto() }.toTypedArray()
        offer.summaryDocuments = summaryDocuments.map { it.toProto() }.toTypedArray()
        offer.setInformClause(informClause)
        offer.setUrlToAssistanceCompare(urlAssistanceCompare)
        offer.setUrlToAcCompare(urlAcCompare)

        return offer
    }
}
