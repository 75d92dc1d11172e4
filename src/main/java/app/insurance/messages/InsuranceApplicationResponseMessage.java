/*
 * Decodes the server's reply to an insurance application into the app's model. parseFrom4 parses a
 * Flag, turns its detail Config into an InsuranceOffer through toInsuranceOffer, and reads the
 * optional phone-call flag. The static to* helpers turn generated arrays and nested messages into
 * lists and model objects, going the other way from the request message's helpers. Both fields are
 * filled only by parseFrom4, so the getters return null and false until it has run.
 */
package app.insurance.messages;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.insurance.model.form.ClauseEntry;
import app.insurance.model.form.ClauseType;
import app.insurance.model.form.Person;
import app.insurance.model.form.PolicyHolder;
import app.insurance.model.form.RiskVariant2;
import app.insurance.model.form.VehicleDetails;
import app.insurance.model.form.VehicleIdentity;
import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages13;

import pl.lorletix.libraries.network.messages.fentador.model.Document;
import pl.lorletix.libraries.network.messages.yu.model.Statement;
import pl.lorletix.pelnodex.mobi.android.common.yu.models.Address;
import pl.lorletix.libraries.network.model.yu.models.CoOwner;
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.libraries.network.model.yu.models.RiskVariant;
import pl.lorletix.libraries.network.model.yu.models.SummaryPrice;

public class InsuranceApplicationResponseMessage extends ProtobufMessage {

	private static final long serialVersionUID = 8821359930893226598L;

	private InsuranceOffer insuranceOffer;
	/**
	 * Stays false unless the reply carries the enabled field.
	 */
	private boolean phoneCallAvailable = false;

	/**
	 * Keeps array order. The array must be non-null.
	 */
	public static List<String> toStringList(String[] names) {
		List<String> response = new ArrayList<>();
		Collections.addAll(response, names);
		return response;
	}

	/**
	 * Unlike most helpers here, this one tolerates a missing nested message and returns null, so
	 * an absent address becomes null in the model.
	 */
	public static Address toAddress(Messages13.Location2 address) {
		if (address == null) {
			return null;
		}

		return new Address(address.getLabel(), address.getSummary(), address.getCategory(), address.getSource(),
				address.getDescription(), address.getFooter());
	}

	/**
	 * Copies the array into a list first, then builds one CoOwner per entry. sentAt, which the
	 * request side omits for id 0, is read back through getSentAt.
	 */
	public static List<CoOwner> toCoOwnerList(Messages13.Envelope2[] coOwners) {
		List<Messages13.Envelope2> entries = toCoOwnerResponseList(coOwners);

		List<CoOwner> owners = new ArrayList<>();
		for (Messages13.Envelope2 entry : entries) {
			owners.add(new CoOwner(entry.sender, entry.recipient, entry.subject,
					toAddress(entry.metadata), entry.getSentAt()));
		}

		return owners;
	}

	/**
	 * Builds one VehicleDetails per entry. Every field is read through its getter whether or not
	 * it was set, unlike the request side, which skips zero and empty values.
	 */
	public static List<VehicleDetails> toEurotaxVehicleList(Messages13.Batch[] eurotax) {
		List<Messages13.Batch> entries = toEurotaxResponseList(eurotax);

		List<VehicleDetails> vehicles = new ArrayList<>();
		for (Messages13.Batch entry : entries) {
			vehicles.add(new VehicleDetails(
					entry.timestamp,
					entry.getNickname(),
					entry.getEmail(),
					entry.getCity(),
					entry.getCountry(),
					entry.getPostalCode(),
					entry.getHeight(),
					entry.getWeight(),
					entry.getScore(),
					entry.getRank(),
					entry.getBio(),
					entry.getLevel(),
					entry.getVisits(),
					entry.getRating(),
					entry.getSignature()));
		}
		return vehicles;
	}

	/**
	 * Width, stride and depth are checked with has* and fall back to 0 when absent, while offset
	 * is read directly. RiskVariant2.valueOf maps the numeric type back. extraIds has no
	 * counterpart on the request side.
	 */
	public static List<RiskVariant> toRiskVariantList(Messages13.Label3[] variants) {
		List<Messages13.Label3> entries = toRiskVariantResponseList(variants);

		List<RiskVariant> response = new ArrayList<>();
		for (Messages13.Label3 entry : entries) {
			response.add(new RiskVariant(RiskVariant2.valueOf(entry.type),
					entry.count,
					entry.getOffset(),
					entry.hasWidth() ? entry.getWidth() : 0,
					toIntegerList(entry.ids),
					toIntegerList(entry.altIds),
					entry.hasStride() ? entry.getStride() : 0,
					entry.hasDepth() ? entry.getDepth() : 0,
					toIntegerList(entry.extraIds)));
		}
		return response;
	}

	/**
	 * Header and body must be present, because toPerson and toVehicle dereference them without
	 * checks.
	 */
	public static PolicyHolder toOfferOwner(Messages13.CompositeMessage response) {
		return new PolicyHolder(toPerson(response.header),
				toVehicle(response.body),
				response.getLabel(),
				response.getText());
	}

	public static Person toPerson(Messages13.RecordMessage person) {
		return new Person(person.name,
				person.type,
				person.title,
				toAddress(person.details));
	}

	public static VehicleIdentity toVehicle(Messages13.KeyValueMessage response) {
		return new VehicleIdentity(response.key, response.value);
	}

	public static List<Statement> toStatements(Messages13.Statement[] statements) {
		List<Statement> response = new ArrayList<>();
		for (Messages13.Statement statement : statements) {
			response.add(new Statement(statement));
		}
		return response;
	}

	/**
	 * Maps ids back through ClauseType.valueOf in array order. What an unknown id yields depends
	 * on that method.
	 */
	public static List<ClauseType> toClauseList(int[] clauses) {
		List<ClauseType> response = new ArrayList<>();
		for (int i = 0; i < clauses.length; i++) {
			response.add(ClauseType.valueOf(clauses[i]));
		}
		return response;
	}

	public static List<Integer> toIntegerList(int[] values) {
		List<Integer> response = new ArrayList<>();
		for (int i = 0; i < values.length; i++) {
			response.add(values[i]);
		}
		return response;
	}

	/**
	 * Maps ids back through RiskVariant2.valueOf in array order.
	 */
	public static List<RiskVariant2> toVariantList(int[] variantIds) {
		List<RiskVariant2> response = new ArrayList<>();
		for (int i = 0; i < variantIds.length; i++) {
			response.add(RiskVariant2.valueOf(variantIds[i]));
		}
		return response;
	}

	public static List<ClauseEntry> toOfferAttributes(Messages13.Attribute[] attributes) {
		List<ClauseEntry> response = new ArrayList<>();
		for (int i = 0; i < attributes.length; i++) {
			response.add(ClauseEntry.fromAvailableClause(attributes[i]));
		}
		return response;
	}

	public static List<Document> toDocuments(Messages13.Frame[] documents) {
		List<Document> response = new ArrayList<>();
		for (Messages13.Frame document : documents) {
			response.add(new Document(document));
		}
		return response;
	}

	/**
	 * Builds the offer by passing generated fields in the constructor's positional order, so
	 * reordering either side swaps values of the same type without any error. Every nested array
	 * is turned into a list. info may be absent, but details and config are dereferenced without a
	 * check. lastSeen and lastUpdated default to 0 when unset.
	 */
	public static InsuranceOffer toInsuranceOffer(Messages13.Config offerResponse) {
		return new InsuranceOffer(
				offerResponse.startTime,
				offerResponse.endTime,
				offerResponse.active,
				toOfferOwner(offerResponse.details),
				offerResponse.getPriority(),
				offerResponse.getLevel(),
				offerResponse.getLimit(),
				offerResponse.getStartOffset(),
				toAddress(offerResponse.info),
				offerResponse.isHidden(),
				offerResponse.getTitleText(),
				offerResponse.getSummary(),
				offerResponse.isPinned(),
				toRiskVariantList(offerResponse.blocks),
				toCoOwnerList(offerResponse.events),
				toEurotaxVehicleList(offerResponse.links),
				toVariantList(offerResponse.codes),
				toClauseList(offerResponse.indexes),
				offerResponse.duration,
				toOfferAttributes(offerResponse.attributes),
				offerResponse.hasLastSeen() ? offerResponse.getLastSeen() : 0L,
				offerResponse.hasLastUpdated() ? offerResponse.getLastUpdated() : 0L,
				offerResponse.isLocked(),
				offerResponse.isDebuggable(),
				offerResponse.getTag(),
				offerResponse.config.key,
				offerResponse.config.value,
				toDocuments(offerResponse.extras),
				toStringList(offerResponse.names),
				toStatements(offerResponse.entries),
				new SummaryPrice(offerResponse.meta),
				offerResponse.getVersion());
	}

	/**
	 * Copies the array into a list before the model conversion, keeping order. An empty array
	 * gives an empty list, and the same holds for the two copies below.
	 */
	public static List<Messages13.Envelope2> toCoOwnerResponseList(Messages13.Envelope2[] coOwners) {
		List<Messages13.Envelope2> response = new ArrayList<>();
		for (int i = 0; i < coOwners.length; i++) {
			response.add(coOwners[i]);
		}
		return response;
	}

	public static List<Messages13.Batch> toEurotaxResponseList(Messages13.Batch[] eurotax) {
		List<Messages13.Batch> response = new ArrayList<>();
		for (int i = 0; i < eurotax.length; i++) {
			response.add(eurotax[i]);
		}
		return response;
	}

	public static List<Messages13.Label3> toRiskVariantResponseList(Messages13.Label3[] variants) {
		List<Messages13.Label3> entries = new ArrayList<>();
		for (int i = 0; i < variants.length; i++) {
			entries.add(variants[i]);
		}
		return entries;
	}

	public InsuranceOffer getInsuranceOffer() {
		return insuranceOffer;
	}

	public boolean isPhoneCallAvailable() {
		return phoneCallAvailable;
	}

	public void setPhoneCallAvailable(boolean phoneCallAvailable) {
		this.phoneCallAvailable = phoneCallAvailable;
	}

	/**
	 * Parsing throws InvalidProtocolBufferNanoException on malformed bytes before any field is
	 * assigned, so a failed parse leaves the earlier state as it was.
	 */
	@Override
	public void parseFrom4(byte[] buffer) throws InvalidProtocolBufferNanoException {
		Messages13.Flag response = Messages13.Flag.parseFrom(buffer);

		this.insuranceOffer = toInsuranceOffer(response.detail);
		// phoneCallAvailable is overwritten only when the reply includes the field, so a second
		// parse without it keeps the previous value.
		if (response.hasEnabled()) {
			this.phoneCallAvailable = response.getEnabled();
		}
	}

}
