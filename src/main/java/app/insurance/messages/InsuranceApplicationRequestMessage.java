/*
 * Builds the outgoing request that carries a whole insurance offer to the server. getResponseModel
 * wraps a client header and the offer converted by toInsuranceOffer into a Pair2. That conversion
 * fans out through the static to* helpers, which turn addresses, people, co-owners, vehicles, risk
 * variants and clause and variant lists into generated messages and arrays. Many optional numbers
 * and strings are set only when non-zero or non-empty, so those fields stay unset rather than
 * carrying defaults. The offer is held in a mutable field and read at build time, so whatever is
 * set before serialization is what gets sent.
 */
package app.insurance.messages;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.gps.model.Header;
import app.insurance.model.form.ClauseType;
import app.insurance.model.form.Person;
import app.insurance.model.form.PolicyHolder;
import app.insurance.model.form.RiskVariant2;
import app.insurance.model.form.VehicleDetails;
import app.insurance.model.form.VehicleIdentity;
import app.net.codec.AbstractServerConf;
import app.net.codec.YuServerHeader;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages13;

import com.google.protobuf.nano.MessageNano;

import pl.lorletix.pelnodex.mobi.android.common.yu.models.Address;
import pl.lorletix.libraries.network.model.yu.models.CoOwner;
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.libraries.network.model.yu.models.RiskVariant;

public class InsuranceApplicationRequestMessage extends ProtobufRequest {

	private static final long serialVersionUID = -5346574735751194756L;

	/**
	 * This offer is read each time getResponseModel runs. Replacing it through setInsuranceOffer
	 * before sending changes the payload.
	 */
	private InsuranceOffer insuranceOffer;

	/**
	 * This flag is not written into the message built by getResponseModel. It is only stored and
	 * read back through its accessors.
	 */
	private boolean confirmedStartedDate = false;

	public InsuranceApplicationRequestMessage(InsuranceOffer insuranceOffer) {
		this.insuranceOffer = insuranceOffer;
	}

	/**
	 * Copies all six address parts with no null or empty checks. Post code goes to label, city to
	 * summary, house number to category, apartment number to source, street to description and
	 * street prefix to footer. The address itself must be non-null: toInsuranceOffer checks the
	 * mail address, but toPerson and toCoOwner pass theirs unchecked.
	 */
	public static Messages13.Location2 toAddress(Address address) {
		Messages13.Location2 request = new Messages13.Location2();
		request.setLabel(address.getPostCode());
		request.setSummary(address.getCity());
		request.setCategory(address.getHouseNumber());
		request.setSource(address.getApartmentNumber());
		request.setDescription(address.getStreet());
		request.setFooter(address.getStreetPrefix());

		return request;
	}

	public static Messages13.Envelope2 toCoOwner(CoOwner owner) {
		Messages13.Envelope2 request = new Messages13.Envelope2();
		request.sender = owner.getName();
		request.recipient = owner.getLastName();
		request.subject = owner.getIdNumber();
		request.metadata = toAddress(owner.getAddress());

		// An id of 0 leaves sentAt unset, so the field is absent from the message instead of
		// carrying 0.
		if (owner.getId() != 0) {
			request.setSentAt(owner.getId());
		}

		return request;
	}

	/**
	 * Keeps list order, and an empty list gives an empty array. A null list throws
	 * NullPointerException in the for-each.
	 */
	public static Messages13.Envelope2[] toCoOwners(List<CoOwner> coOwners) {
		List<Messages13.Envelope2> requests = new ArrayList<>();
		for (CoOwner coOwner : coOwners) {
			requests.add(toCoOwner(coOwner));
		}
		return requests.toArray(new Messages13.Envelope2[requests.size()]);
	}

	/**
	 * The id in timestamp is always assigned. Each other field is set only when its source string
	 * is non-null and non-empty, or its number is non-zero. For example, a vehicle with doorsCount
	 * 0 sends no postalCode at all.
	 */
	public static Messages13.Batch toEurotaxVehicle(VehicleDetails eurotax) {
		Messages13.Batch request = new Messages13.Batch();
		request.timestamp = eurotax.getId();
		if (eurotax.getMark() != null && !eurotax.getMark().isEmpty())
			request.setNickname(eurotax.getMark());

		if (eurotax.getModel() != null && !eurotax.getModel().isEmpty())
			request.setEmail(eurotax.getModel());

		if (eurotax.getType() != null && !eurotax.getType().isEmpty())
			request.setCity(eurotax.getType());

		if (eurotax.getBodyType() != null && !eurotax.getBodyType().isEmpty())
			request.setCountry(eurotax.getBodyType());

		if (eurotax.getDoorsCount() != 0)
			request.setPostalCode(eurotax.getDoorsCount());

		if (eurotax.getEngineCapacity() != 0)
			request.setHeight(eurotax.getEngineCapacity());

		if (eurotax.getGears() != 0)
			request.setWeight(eurotax.getGears());

		if (eurotax.getYearStart() != 0)
			request.setScore(eurotax.getYearStart());

		if (eurotax.getYearEnd() != 0)
			request.setRank(eurotax.getYearEnd());

		if (eurotax.getGearboxType() != null && !eurotax.getGearboxType().isEmpty())
			request.setBio(eurotax.getGearboxType());

		if (eurotax.getPowerKw() != 0)
			request.setLevel(eurotax.getPowerKw());

		if (eurotax.getPowerHp() != 0)
			request.setVisits(eurotax.getPowerHp());

		if (eurotax.getSeatCount() != 0)
			request.setRating(eurotax.getSeatCount());

		if (eurotax.getFuel() != null && !eurotax.getFuel().isEmpty())
			request.setSignature(eurotax.getFuel());

		return request;
	}

	/**
	 * Converts each vehicle in list order. Like toCoOwners, it needs a non-null list.
	 */
	public static Messages13.Batch[] toEurotaxVehicles(List<VehicleDetails> eurotax) {
		List<Messages13.Batch> requests = new ArrayList<>();
		for (VehicleDetails vehicle : eurotax) {
			requests.add(toEurotaxVehicle(vehicle));
		}
		return requests.toArray(new Messages13.Batch[requests.size()]);
	}

	/**
	 * Maps the offer field by field into a Config. The three dates and the selected vehicle id are
	 * copied only when non-zero, and the bank name and last screen only when non-empty. Booleans,
	 * ids, promotion times and every nested list are always written. Each list getter must return
	 * non-null, because the helpers and the clause loop iterate or call size() without checks.
	 */
	public static Messages13.Config toInsuranceOffer(InsuranceOffer offer) {
		Messages13.Config request = new Messages13.Config();
		if (offer.getInsuranceStartDate() != 0)
			request.setCount(offer.getInsuranceStartDate());

		if (offer.getInsuranceEndDate() != 0)
			request.setRetries(offer.getInsuranceEndDate());

		if (offer.getCurrentInsuranceEndDate() != 0)
			request.setPriority(offer.getCurrentInsuranceEndDate());

		if (offer.getSelectedEurotaxVehicle() != 0)
			request.setTimestamp(offer.getSelectedEurotaxVehicle());

		request.setVerbose(offer.isSelectedMonthlyPayment());

		if (offer.getCessionBankName() != null && !offer.getCessionBankName().isEmpty())
			request.setCategory(offer.getCessionBankName());

		if (offer.getLastVisitedScreen() != null && !offer.getLastVisitedScreen().isEmpty())
			request.setTitle(offer.getLastVisitedScreen());

		request.setLocked(offer.isPurchased());

		// The mail address is optional. When it is null, info stays unset instead of failing
		// inside toAddress.
		if (offer.getMailAddress() != null)
			request.info = toAddress(offer.getMailAddress());

		request.startTime = offer.getOfferId();
		request.endTime = offer.getHestiaOfferId();
		// The owner, and through it its person and vehicle, must be non-null, because toOfferOwner
		// dereferences them.
		request.details = toOfferOwner(offer.getInsuranceOfferOwner());
		request.active = offer.isContinuation();
		request.blocks = toRiskVariants(offer.getRiskVariant());
		request.events = toCoOwners(offer.getCoOwners());
		request.links = toEurotaxVehicles(offer.getEurotaxVehicle());
		request.codes = toVariantIds(offer.getRiskVariantName());
		request.indexes = toClauseIds(offer.getSelectedClauses());
		request.duration = offer.getVehicleRegistrationId();

		// Each available clause converts itself through toAvailableClause. The array length
		// follows the list, so an empty list sends an empty attribute array.
		Messages13.Attribute[] availableClauses = new Messages13.Attribute[offer.getAvailableClauses().size()];
		for (int i = 0; i < availableClauses.length; i++) {
			availableClauses[i] = offer.getAvailableClauses().get(i).toAvailableClause();
		}
		request.attributes = availableClauses;

		// Unlike the dates above, promotion times and the two booleans after them are set without
		// a zero check.
		request.setStartTime(offer.getPromotionStartTime());
		request.setDeadline(offer.getPromotionEndTime());
		request.setVerified(offer.hasPaymentValidation());
		request.setArchived(offer.isSteeringWheelRight());
		request.names = toStringArray(offer.getSelectedStatements());

		return request;
	}

	/**
	 * Copies by index into a fixed-size array, keeping order. Entries are passed through
	 * unchanged.
	 */
	public static String[] toStringArray(List<String> statements) {
		String[] request = new String[statements.size()];
		for (int i = 0; i < statements.size(); i++) {
			request[i] = statements.get(i);
		}
		return request;
	}

	/**
	 * Person and vehicle are always converted and must be non-null. Email and phone number are
	 * optional and are set only when non-empty.
	 */
	public static Messages13.CompositeMessage toOfferOwner(PolicyHolder offerOwner) {
		Messages13.CompositeMessage request = new Messages13.CompositeMessage();
		request.header = toPerson(offerOwner.getPerson());
		request.body = toVehicle(offerOwner.getVehicle());

		if (offerOwner.getEmail() != null && !offerOwner.getEmail().isEmpty())
			request.setLabel(offerOwner.getEmail());

		if (offerOwner.getPhoneNumber() != null && !offerOwner.getPhoneNumber().isEmpty())
			request.setText(offerOwner.getPhoneNumber());

		return request;
	}

	/**
	 * type and count are always written. The sum and the two OC sums are set only when non-zero,
	 * while the promotional amount is set even when 0. Monthly amounts go into ids and promotional
	 * monthly amounts into altIds. The variant name must be non-null.
	 */
	public static Messages13.Label3 toRiskVariant(RiskVariant variant) {
		Messages13.Label3 request = new Messages13.Label3();
		request.type = variant.getRiskVariantName().getIdVariantName();
		request.count = variant.getAmount();

		if (variant.getSum() != 0)
			request.setOffset(variant.getSum());

		request.ids = toIntArray(variant.getMonthlyAmounts());
		request.setWidth(variant.getPromotionalAmount());
		request.altIds = toIntArray(variant.getPromotionalMonthlyAmounts());

		if (variant.getOcPersonalInjurySum() != 0)
			request.setStride(variant.getOcPersonalInjurySum());

		if (variant.getOcPropertyDamageSum() != 0)
			request.setDepth(variant.getOcPropertyDamageSum());

		return request;
	}

	public static Messages13.Label3[] toRiskVariants(List<RiskVariant> riskVariants) {
		List<Messages13.Label3> requests = new ArrayList<>();
		for (RiskVariant variant : riskVariants) {
			requests.add(toRiskVariant(variant));
		}
		return requests.toArray(new Messages13.Label3[requests.size()]);
	}

	/**
	 * Unboxes each element, so a null element in the list throws NullPointerException.
	 */
	public static int[] toIntArray(List<Integer> objects) {
		int[] request = new int[objects.size()];
		for (int i = 0; i < objects.size(); i++) {
			request[i] = objects.get(i);
		}
		return request;
	}

	/**
	 * Sends each variant as its numeric id, in list order. For example, variants with ids 3 and 7
	 * become [3, 7].
	 */
	public static int[] toVariantIds(List<RiskVariant2> variants) {
		int[] request = new int[variants.size()];
		for (int i = 0; i < variants.size(); i++) {
			request[i] = variants.get(i).getIdVariantName();
		}
		return request;
	}

	/**
	 * Sends each clause as its numeric id from getIdClause, in list order.
	 */
	public static int[] toClauseIds(List<ClauseType> clauses) {
		int[] request = new int[clauses.size()];
		for (int i = 0; i < clauses.size(); i++) {
			request[i] = clauses.get(i).getIdClause();
		}
		return request;
	}

	/**
	 * The VIN goes to key and the registration number to value, with no checks.
	 */
	public static Messages13.KeyValueMessage toVehicle(VehicleIdentity vehicle) {
		Messages13.KeyValueMessage request = new Messages13.KeyValueMessage();
		request.key = vehicle.getVin();
		request.value = vehicle.getRegistrationNumber();
		return request;
	}

	/**
	 * Name, last name and id number go to name, type and title. The address goes through
	 * toAddress, so it must be non-null.
	 */
	public static Messages13.RecordMessage toPerson(Person person) {
		Messages13.RecordMessage request = new Messages13.RecordMessage();
		request.name = person.getName();
		request.type = person.getLastName();
		request.title = person.getIdNumber();
		request.details = toAddress(person.getAddress());
		return request;
	}

	@Override
	public MessageNano getResponseModel() {
		// A new message is built from the current offer on each call, so later changes to the
		// offer show up in the next build.
		Messages13.Pair2 insuranceApplicationRequest = new Messages13.Pair2();
		// Header derives the client info from this request. The cast assumes createHeader returns
		// a ClientInfo, and throws ClassCastException otherwise.
		insuranceApplicationRequest.primary = (Messages13.ClientInfo) new Header(this).createHeader();
		insuranceApplicationRequest.secondary = toInsuranceOffer(getInsuranceOffer());

		return insuranceApplicationRequest;
	}

	public InsuranceOffer getInsuranceOffer() {
		return insuranceOffer;
	}

	public boolean isConfirmedStartedDate() {
		return confirmedStartedDate;
	}

	public void setConfirmedStartedDate(boolean confirmedStartedDate) {
		this.confirmedStartedDate = confirmedStartedDate;
	}

	public void setInsuranceOffer(InsuranceOffer offer) {
		this.insuranceOffer = offer;
	}

	@NonNull
	@Override
	public AbstractServerConf createServerConf() {
		// Returns a new YuServerHeader on each call, as the other requests in this package also
		// do.
		return new YuServerHeader();
	}

	@Override
	public String toString() {
		// Only the offer is printed; confirmedStartedDate is left out.
		return "InsuranceApplicationRequestMessage{" +
				"insuranceOffer=" + insuranceOffer +
				'}';
	}
}
