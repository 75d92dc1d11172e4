/*
 * Holds one user's dashboard profile as a Gson-mapped object implementing DashboardView: lists of
 * statements, vehicles and achievements, single vehicle, dates, distance and card values, and a
 * set of has-flags that describe which of those values are present. Objects come from JSON, from
 * the full constructor, or by copying another DashboardView. The two data constructors stamp the
 * current server time, while the no-arg path leaves the timestamp at zero. The flags are stored
 * apart from their values: some setters derive a flag from the value they receive, while the
 * setHasX setters and the constructors take flags as given.
 */
package app.dashboard.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

import app.device.Clock2;
import app.gps.model.DistanceSummary;
import app.gps.model.AlnozaCard;
import app.model.task.invoice.CarDates;

/**
 * The class contains information about user and user's vehicle.
 *
 * <b>Note:</b>Fields with prefix <b>has</b> tell whether the matching
 * information is present on the object.
 */
public class DashboardProfile implements DashboardView {
	@Expose
	@SerializedName("statementList")
	private List<Statement2> statements = new ArrayList<>();

	@Expose
	@SerializedName("otherVehicles")
	private List<VehicleModel> otherVehicles = new ArrayList<>();

	@Expose
	@SerializedName("insuranceVehicles")
	private List<VehicleModel> insuranceVehicles = new ArrayList<>();

	@Expose
	@SerializedName("vehicleHistoryList")
	@Deprecated
	private List<Object> vehicleHistory = new ArrayList<>();

	@Expose
	@SerializedName("achievementList")
	private List<TaskReward> achievements = new ArrayList<>();

	/**
	 * Zero means not set, which is what hasTimestamp tests for; the data constructors never take a
	 * timestamp from their input but read Clock2.getServerTime() instead.
	 */
	@Expose
	@SerializedName("timestamp")
	private long timestamp = 0;

	@Expose
	@SerializedName("vehicle")
	private VehicleModel vehicle;


	/**
	 * Set from JSON or by the full constructor; no setter in this class changes it.
	 */
	@Expose
	@SerializedName("hasVehicleHistory")
	private boolean hasVehicleHistory;

	@Expose
	@SerializedName("vehicleDates")
	private CarDates vehicleDates;

	@Expose
	@SerializedName("distances")
	private DistanceSummary distances;

	@Expose
	@SerializedName("alnozaCard")
	private AlnozaCard alnozaCard;

	/**
	 * These presence flags can disagree with their values when set through the constructors, JSON
	 * or setHasX; only setVehicle, setVehicleDates, setDistances and setAlnozaCard recompute them
	 * from the value passed.
	 */
	@Expose
	@SerializedName("hasVehicle")
	private boolean hasVehicle;

	@Expose
	@SerializedName("hasVehicleDates")
	private boolean hasVehicleDates;


	@Expose
	@SerializedName("hasYuOffer")
	private boolean hasYuOffer;

	@Expose
	@SerializedName("hasCukOffer")
	private boolean hasCukOffer;

	@Expose
	@SerializedName("hasDistances")
	private boolean hasDistances;

	@Expose
	@SerializedName("hasAlnozaCard")
	private boolean hasAlnozaCard;


	@Expose
	@SerializedName("avatarUrl")
	private String avatarUrl;

	@Expose
	@SerializedName("avatarTimestamp")
	private long avatarTimestamp;


	@Expose
	@SerializedName("updateRequired")
	private boolean updateRequired;

	/**
	 * Stores every argument as given, including null values and the caller's list references, so
	 * later changes to those lists show through this profile; the timestamp is set to the current
	 * server time, not supplied.
	 */
	public DashboardProfile(List<Statement2> statementList,
							VehicleModel vehicle,
							List<VehicleModel> otherVehicles, boolean hasVehicleHistory,
							CarDates vehicleDates,
							DistanceSummary distances,
							AlnozaCard alnozaCard,
							List<TaskReward> achievementList,
							boolean hasVehicle,
							boolean hasVehicleDates, boolean hasYuOffer, boolean hasCukOffer,
							boolean hasDistances, boolean hasAlnozaCard,
							boolean updateRequired,
							String avatarUrl,
							long avatarUpdateTimestamp,
							List<VehicleModel> insuranceVehicles
	) {
		this.statements = statementList;
		this.vehicle = vehicle;
		this.otherVehicles = otherVehicles;
		this.hasVehicleHistory = hasVehicleHistory;
		this.vehicleDates = vehicleDates;
		this.distances = distances;
		this.alnozaCard = alnozaCard;
		this.achievements = achievementList;
		this.hasVehicle = hasVehicle;
		this.hasVehicleDates = hasVehicleDates;
		this.hasYuOffer = hasYuOffer;
		this.hasCukOffer = hasCukOffer;
		this.hasDistances = hasDistances;
		this.hasAlnozaCard = hasAlnozaCard;
		this.avatarUrl = avatarUrl;
		this.avatarTimestamp = avatarUpdateTimestamp;
		this.timestamp = Clock2.getServerTime();
		this.updateRequired = updateRequired;
		this.insuranceVehicles = insuranceVehicles;

	}

	/**
	 * Fills each field from the source's getters and has-methods rather than recomputing flags, so
	 * flags are copied even if they disagree with the values; the timestamp is freshly taken from
	 * Clock2, not from the source's getTimestamp.
	 */
	public DashboardProfile(DashboardView userProfile) {
		this.statements = userProfile.getStatements();
		this.vehicle = userProfile.getVehicle();
		this.otherVehicles = userProfile.getOtherVehicles();
		this.vehicleDates = userProfile.getVehicleDates();
		this.distances = userProfile.getDistances();
		this.alnozaCard = userProfile.getAlnozaCard();
		this.achievements = userProfile.getAchievements();
		this.hasVehicle = userProfile.hasVehicle();
		this.hasVehicleDates = userProfile.hasVehicleDates();
		this.hasYuOffer = userProfile.hasYuOffer();
		this.hasCukOffer = userProfile.hasCukOffer();
		this.hasDistances = userProfile.hasDistances();
		this.hasAlnozaCard = userProfile.hasAlnozaCard();
		this.avatarUrl = userProfile.getAvatarUrl();
		this.avatarTimestamp = userProfile.getAvatarTimestamp();
		this.timestamp = Clock2.getServerTime();
		this.updateRequired = userProfile.isUpdateRequired();
		this.insuranceVehicles = userProfile.getInsuranceVehicles();
	}

	/**
	 * Gson calls a no-arg constructor when one exists, so deserialized profiles start with empty
	 * lists and a zero timestamp before JSON values replace them; hasTimestamp stays false until
	 * setTimestamp or JSON supplies a non-zero value.
	 */
	public DashboardProfile() {
		this.timestamp = 0;
	}


	@Override
	public List<TaskReward> getAchievements() {
		return achievements;
	}


	@Override
	public List<VehicleModel> getOtherVehicles() {
		return otherVehicles;
	}


	@Override
	public List<VehicleModel> getInsuranceVehicles() {
		return insuranceVehicles;
	}


	@Override
	public List<Statement2> getStatements() {
		return statements;
	}


	@Override
	public VehicleModel getVehicle() {
		return vehicle;
	}

	/**
	 * Returns the main vehicle, if any, followed by the other vehicles.
	 */
	@Override
	public List<VehicleModel> getAllVehicles() {
		// Builds a new list on every call, so editing the result does not change this profile;
		// e.g. vehicle A with otherVehicles [B, C] gives [A, B, C], and a null vehicle with null
		// otherVehicles gives an empty list.
		List<VehicleModel> list = new ArrayList<>();
		VehicleModel vehicle = this.vehicle;
		if (vehicle != null) {
			list.add(vehicle);
		}
		List<VehicleModel> otherVehicles = this.otherVehicles;
		if (otherVehicles != null) {
			list.addAll(otherVehicles);
		}
		return list;
	}

	@Override
	public long getTimestamp() {
		return timestamp;
	}

	@Override
	public boolean hasVehicle() {
		return hasVehicle;
	}


	@Override
	public CarDates getVehicleDates() {
		return vehicleDates;
	}


	@Override
	public boolean hasVehicleDates() {
		return hasVehicleDates;
	}

	@Override
	public boolean hasVehicleHistory() {
		return hasVehicleHistory;
	}


	@Override
	public DistanceSummary getDistances() {
		return distances;
	}


	@Override
	public AlnozaCard getAlnozaCard() {
		return alnozaCard;
	}

	/**
	 * Returns whether a timestamp has been set on the profile.
	 */
	@Override
	public boolean hasTimestamp() {
		return timestamp != 0;
	}


	@Override
	public boolean hasYuOffer() {
		return hasYuOffer;
	}


	@Override
	public boolean hasCukOffer() {
		return hasCukOffer;
	}


	@Override
	public boolean hasDistances() {
		return hasDistances;
	}


	@Override
	public boolean hasAlnozaCard() {
		return hasAlnozaCard;
	}


	@Override
	public String getAvatarUrl() {
		return avatarUrl;
	}


	@Override
	public long getAvatarTimestamp() {
		return avatarTimestamp;
	}

	@Override
	public boolean isUpdateRequired() {
		return updateRequired;
	}

	/**
	 * These bean-style getters return the same fields as the hasX overrides and pair with the
	 * setHasX setters below.
	 */
	public boolean getHasCukOffer() {
		return hasCukOffer;
	}

	public boolean getHasDistances() {
		return hasDistances;
	}

	public boolean getHasVehicle() {
		return hasVehicle;
	}

	public boolean getHasVehicleDates() {
		return hasVehicleDates;
	}

	public boolean getHasAlnozaCard() {
		return hasAlnozaCard;
	}

	public boolean getHasYuOffer() {
		return hasYuOffer;
	}

	@Override
	public void setAchievements(List<TaskReward> achievementModels) {
		this.achievements = achievementModels;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	/**
	 * The setHasX setters overwrite a flag without looking at the value it describes, so the flag
	 * holds until the matching value setter recomputes it.
	 */
	public void setHasCukOffer(boolean hasCukOffer) {
		this.hasCukOffer = hasCukOffer;
	}

	public void setHasDistances(boolean hasDistances) {
		this.hasDistances = hasDistances;
	}

	public void setHasVehicle(boolean hasVehicle) {
		this.hasVehicle = hasVehicle;
	}

	public void setHasVehicleDates(boolean hasVehicleDates) {
		this.hasVehicleDates = hasVehicleDates;
	}

	public void setHasAlnozaCard(boolean hasAlnozaCard) {
		this.hasAlnozaCard = hasAlnozaCard;
	}

	public void setHasYuOffer(boolean hasYuOffer) {
		this.hasYuOffer = hasYuOffer;
	}

	@Override
	public void setStatements(List<Statement2> statements) {
		this.statements = statements;
	}

	public void setInsuranceVehicles(List<VehicleModel> insuranceVehicles) {
		this.insuranceVehicles = insuranceVehicles;
	}

	public void setOtherVehicles(List<VehicleModel> otherVehicles) {
		this.otherVehicles = otherVehicles;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setUpdateRequired(boolean updateRequired) {
		this.updateRequired = updateRequired;
	}


	@Override
	public void setVehicle(VehicleModel vehicle) {
		// The flag follows null-ness: a non-null vehicle sets hasVehicle true and null sets it
		// false, before the reference is stored.
		if(vehicle == null){
			hasVehicle = false;
		} else {
			hasVehicle = true;
		}
		this.vehicle = vehicle;
	}

	@Override
	public void setVehicles(ArrayList<VehicleModel> vehicles) {
		// Replaces only otherVehicles; the main vehicle and hasVehicle stay as they were, so
		// getAllVehicles still lists the main vehicle first.
		this.otherVehicles = vehicles;
	}


	@Override
	public void setVehicleDates(CarDates vehicleDates) {
		// As in setVehicle, the flag is derived from whether the dates object is null.
		if(vehicleDates == null){
			hasVehicleDates = false;
		} else {
			hasVehicleDates = true;
		}
		this.vehicleDates = vehicleDates;
	}

	public void setAvatarTimestamp(long avatarUpdateTimestamp) {
		avatarTimestamp = avatarUpdateTimestamp;
	}


	@Override
	public void setDistances(DistanceSummary distances) {
		// Same rule for distances: null clears hasDistances, any non-null summary sets it.
		if(distances == null){
			hasDistances = false;
		} else {
			hasDistances = true;
		}
		this.distances = distances;
	}

	@Override
	public void setAlnozaCard(AlnozaCard alnozaCard) {
		// A card object alone is not enough: the flag is true only when getCard() returns a
		// non-null, non-empty value, so a non-null object with an empty card is still stored but
		// flagged false.
		if(alnozaCard == null || (alnozaCard.getCard() == null || alnozaCard.getCard().isEmpty())){
			hasAlnozaCard = false;
		}else {
			hasAlnozaCard = true;
		}
		this.alnozaCard = alnozaCard;
	}
}
