/*
 * Declares read-only access to a user's dashboard state as a Serializable contract: counters,
 * timestamps, validity flags, a vehicle and an offer state, plus a single mutating call, refresh.
 */
package app.dashboard.profile;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

import app.advert.model.report.InsuranceOffer2;

/**
 * Serializable dashboard data of a user.
 */
public interface DashboardData extends Serializable {
	/**
	 * Interface fields are implicitly public static final, so this key is a compile-time constant
	 * shared by every implementor.
	 */
	String API_MODEL_KEY = "YU_MODEL";
	boolean isBlocked();
	int getPoints();
	long getUpdatedAt();
	int getLevel();
	long getDeadline();
	int getRank();
	int getScore();
	long getStartTime();
	boolean isExpired();
	InsuranceOffer2 getState();
	int getRemaining();
	long getLastSeen();
	int getStreak();
	int getTotal();
	String getTitle();
	int getRating();
	long getBeganAt();
	boolean isValid();
	long getEndTime();
	VehicleModel getVehicle();
	long getTimestamp();
	int getQuantity();
	void refresh();
	int getIndex();

}
