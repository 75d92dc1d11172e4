/*
 * Decodes a frame body into flags, counters, times, a label, an insurance offer and a vehicle, all
 * exposed through DashboardData. Most getters return fields whose names differ from the getter.
 * For example, getUpdatedAt returns distance, taken from the frame's size, and getRemaining
 * returns kind, taken from its page size. Some values are overwritten on every parse, while the
 * optional ones keep earlier values when the frame lacks them.
 */
package app.network.dashboard;

import app.advert.model.report.InsuranceOffer2;
import app.dashboard.profile.DashboardData;
import app.dashboard.profile.DashboardMapper;
import app.net.message.PassthroughMessage;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

public class VehicleInfoMessage extends PassthroughMessage implements DashboardData {
	private static final long serialVersionUID = 4816992075776596699L;

	private boolean active;
	private boolean enabled;
	private boolean hasVehicle;

	private int category;
	private int stage;
	private int score;
	private int level;
	private int eventCount;
	private int alertCount;
	private int rankingPlace;
	private int offerStatus;
	private int thresholdCount;
	private int kind;

	private long distance;
	private long duration;

	private long timestamp;
	private long maxSpeedTime;
	private long totalTime;
	private long lastEvent;
	private long lastEventTime;

	private String label;

	private InsuranceOffer2 offerInfo;
	private VehicleModel vehicle;

	@Override
	public boolean isBlocked() {
		// Returns the frame's enabled flag.
		return active;
	}

	@Override
	public int getPoints() {
		return score;
	}

	@Override
	public long getUpdatedAt() {
		return distance;
	}

	@Override
	public int getLevel() {
		return eventCount;
	}

	@Override
	public long getDeadline() {
		return maxSpeedTime;
	}

	@Override
	public int getRank() {
		return rankingPlace;
	}

	@Override
	public int getScore() {
		return alertCount;
	}

	@Override
	public long getStartTime() {
		return timestamp;
	}

	@Override
	public boolean isExpired() {
		// Returns enabled, which records whether the frame has a visible field, not that field's
		// value.
		return enabled;
	}

	@Override
	public InsuranceOffer2 getState() {
		return offerInfo;
	}

	@Override
	public int getRemaining() {
		return kind;
	}

	@Override
	public long getLastSeen() {
		return lastEventTime;
	}

	@Override
	public int getStreak() {
		return offerStatus;
	}

	@Override
	public int getTotal() {
		return level;
	}

	@Override
	public String getTitle() {
		return label;
	}

	@Override
	public int getRating() {
		return stage;
	}

	@Override
	public long getBeganAt() {
		return duration;
	}

	@Override
	public boolean isValid() {
		// True only when the last parse saw a detail header, until refresh clears it.
		return hasVehicle;
	}

	@Override
	public long getEndTime() {
		return totalTime;
	}

	@Override
	public VehicleModel getVehicle() {
		// Can still hold a vehicle from an earlier parse while isValid is false, since neither
		// refresh nor a parse without detail clears it.
		return vehicle;
	}

	@Override
	public void parseFrom4(byte[] bytes) throws InvalidProtocolBufferNanoException {
		Messages3.Frame frame = Messages3.Frame.parseFrom(bytes);
		// These values are copied on every parse without presence checks.
		active = frame.isEnabled();
		score = frame.getOffset();
		level = frame.getDepth();
		distance = frame.getSize();
		duration = frame.getTimestamp();
		offerStatus = frame.getKind();
		rankingPlace = frame.getHeight();
		thresholdCount = frame.getWidth();
		Messages3.Header detail = frame.detail;
		hasVehicle = detail != null;
		// The vehicle is replaced only when detail exists; otherwise the previous one stays.
		if (hasVehicle) vehicle = DashboardMapper.toVehicle(detail);
		category = frame.getCode();
		label = frame.getLabel();
		stage = frame.getRank();
		kind = frame.getPageSize();
		totalTime = frame.getStartTime();
		// The end time, budget, scale, weight, total and base value are set only when present, so
		// an earlier value survives a frame that omits them.
		if (frame.hasEndTime()) {
			timestamp = frame.getEndTime();
		}
		if (frame.hasBudget()) {
			lastEvent = frame.getBudget();
		}
		// Rebuilt on each parse from six raw values together with their six presence flags, which
		// the plain fields above do not keep.
		offerInfo = new InsuranceOffer2(
				frame.getKind(),
				frame.getWidth(),
				frame.getHeight(),
				frame.getDepth(),
				frame.getOffset(),
				frame.getSize(),
				frame.hasKind(),
				frame.hasWidth(),
				frame.hasHeight(),
				frame.hasDepth(),
				frame.hasOffset(),
				frame.hasSize()
		);
		if (frame.hasScale()) {
			alertCount = frame.getScale();
		}
		if (frame.hasWeight()) {
			eventCount = frame.getWeight();
		}
		if (frame.hasTotal()) {
			lastEventTime = frame.getTotal();
		}
		if (frame.hasBaseValue()) {
			maxSpeedTime = frame.getBaseValue();
		}
		enabled = frame.hasVisible();
	}

	@Override
	public long getTimestamp() {
		return lastEvent;
	}

	/**
	 * Overrides the status read from the frame's kind, which getStreak returns. offerInfo keeps
	 * the kind passed at parse time, and the next parse overwrites this value.
	 */
	public void setOfferStatus(final int yuOfferStatus) {
		this.offerStatus = yuOfferStatus;
	}

	@Override
	public int getQuantity() {
		return category;
	}

	@Override
	public void refresh() {
		// Clears only the vehicle flag, so the vehicle object and all other values stay.
		hasVehicle = false;
	}

	@Override
	public int getIndex() {
		// Returns the frame's width, stored as thresholdCount.
		return thresholdCount;
	}
}
