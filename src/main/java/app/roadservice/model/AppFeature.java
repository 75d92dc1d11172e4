/*
 * Lists app features, each with a numeric id, an action string, a target activity class and an
 * optional starter callback.
 */
package app.roadservice.model;

import android.app.Activity;
import app.action2.AppIntents;

/**
 * Creating the constants calls AppIntents.INSTANCE, so it must be ready when this enum first
 * loads.
 */
public enum AppFeature {

	CAR_SCAN(1, "action_act_add_mycar", null),
	ACTION_YU(2, "action_act_yu", null),
	GEOCODE_SCREEN(6,
					"action_geoscreen_start",
					AppIntents.INSTANCE.geocodeActivityClass(),
					AppIntents.INSTANCE.geocodeActivityClass(),
					AppIntents.INSTANCE.geocodeActivityClass());

	/**
	 * Callback that launches a feature from a given Activity; getAdsAction returns null for every
	 * constant listed here.
	 */
	public interface ActivityStarter {
		void start(Activity activity);
	}
	private final int value;
	private final String action;
	private final Class<?> activity;
	private final ActivityStarter adsAction;

	/**
	 * The target activity comes from the AppIntents dashboard class, not from an argument.
	 */
	AppFeature(final int value, final String action, final ActivityStarter adsAction) {
		this.value = value;
		this.action = action;
		this.activity = AppIntents.INSTANCE.provideDashboardClass();
		this.adsAction = adsAction;
	}

	/**
	 * Stores the activity argument and leaves adsAction null.
	 */
	AppFeature(final int value,
			   final String action,
			   final Class<?> activity,
			   final Class<?> defaultActivity,
			   final Class<?> blackberryActivity) {
		this.value = value;
		this.action = action;
		this.activity = activity;
		this.adsAction = null;
	}

	public String getAction() {
		return action;
	}

	public Class<?> getActivity() {
		return activity;
	}

	public ActivityStarter getAdsAction() {
		return adsAction;
	}

	public int value() {
		return value;
	}
}
