/*
 * Background service that watches for driving and for the user's coffee opt-in, and requests
 * coffee through CoffeeMessenger once thanks and elapsed time allow it. onCreateAsync builds the
 * handler, messenger and CoffeeState, subscribes to location and terms events, and posts the first
 * checkIfShouldRun. From then on, scheduleCheck repeats that check every minute. While the user is
 * driving, opted in and not yet assigned, sendStatusEvent posts a CoffeeEvent and may send the
 * request. Messenger callbacks are moved onto the service's looper, where they record thanks or
 * mark the assignment. Assignments are stored in preferences and are cleared during a later
 * calendar week.
 */
package coffee.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import app.device.Clock2;
import app.events2.EventBus;
import app.events2.EventReceiver;
import app.location.status.CurrentLocationEvent;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.rules.TermsAgreementState;
import app.service2.BaseService;
import coffee.service.event.CoffeeEvent;
import coffee.service.event.CoffeeEventHolder;

public class CoffeeService extends BaseService implements CoffeeCallback {

	private static final int RETRY_DELAY_MS = 1000 * 60;
	private static final int MIN_THANKS = 1;
	/**
	 * Number of consecutive location fixes above the speed threshold. A slower fix resets it to 0.
	 */
	private int fastCount;
	/**
	 * 120 minutes. A status event must be past 120 minutes to send the request, matching
	 * CoffeeEventHolder.isEligible, which needs 121.
	 */
	private static final long MIN_MINUTES = 2 * 60;
	private static final String TAG = "CoffeeService";
	private EventReceiver eventBus;
	private Handler handler;
	private SharedPreferences prefs;
	/**
	 * Set true by onSpeedChanged. While it is false, checkIfShouldRun only reschedules itself.
	 */
	public boolean driving;
	/**
	 * This class only ever sets it to 0 or 1.
	 */
	private int thanksCount = 0;
	private long minutesSinceAssigned;
	private CoffeeMessenger messenger;
	/**
	 * Tracks whether the opt-in was already seen, so the start time is reset only when the user
	 * first opts in.
	 */
	private boolean coffeeActive = false;
	private CoffeeState state;

	public CoffeeService(Context context) {
		super(context);
		fastCount = 0;
		driving = false;
		eventBus = new EventReceiver(this);
	}

	private void assignDataByUserState() {
		if (state.isCoffeeUser()) {
			if (!coffeeActive) {
				coffeeActive = true;
				// Resetting only on the false-to-true change keeps repeated terms events from
				// restarting the clock.
				state.resetStartTime();
			}
		} else {
			// Opting out wipes the counters and the stored assignment time.
			minutesSinceAssigned = 0;
			thanksCount = 0;
			coffeeActive = false;
			state.clear();
			getLogger().write("CoffeService assingDataByUserState: clear prefs and variables");
		}
	}

	private void sendStatusEvent() {
		// Elapsed minutes are counted from the last start-time reset.
		minutesSinceAssigned = state.minutesSinceStart();
		EventBus.postEvent(new CoffeeEvent(minutesSinceAssigned, thanksCount), true);
		// Strictly more than 120 minutes: with 1 thanks, 121 minutes sends the request and 120
		// does not.
		if (thanksCount >= MIN_THANKS && minutesSinceAssigned > MIN_MINUTES) messenger.sendMessage();
		// The check is rescheduled whether or not a request was sent.
		scheduleCheck();
	}

	// Driving is assumed after more than five consecutive fixes above the speed threshold.
	public void onSpeedChanged(CurrentLocationEvent event) {
		if (event.getLocation() == null) {
			return;
		}
		if (driving) {
			return;
		}
		// Android reports Location speed in metres per second.
		if (event.getLocation().getSpeed() > 6.0F) {
			fastCount++;
			// The sixth consecutive fast fix makes fastCount 6, which exceeds 5 and sets driving.
			if (fastCount > 5) {
				driving = true;
				// Time is counted from the moment driving is detected.
				state.resetStartTime();
			}
		} else {
			fastCount = 0;
		}
	}

	private void checkIfShouldRun() {
		if (!driving) {
			scheduleCheck();
			return;
		}
		if (state.isCoffeeUser()) {
			if (state.isAssigned()) {
				// The assignment falls in another calendar week or year, so it is dropped and
				// timing starts over.
				if (state.isAssignedLastWeek()) {
					getLogger().write("CoffeService checkIfShouldRunning next week since assigned coffee so clear prefs");
					state.clear();
					state.resetStartTime();
					sendStatusEvent();
				} else {
					// Already assigned this week: keep waiting.
					scheduleCheck();
				}
			} else {
				clearPrefsIfNewDay();
				sendStatusEvent();
			}
		} else {
			scheduleCheck();
		}
	}

	private void restoreCoffeeState() {
		if (state.isCoffeeUser()) {
			coffeeActive = true;
		} else {
			coffeeActive = false;
		}
	}

	private void markAssignedAndSend() {
		getLogger().write("Coffee Asigned time: " + Clock2.getServerTime());
		state.markAssigned();
		// Posts the minutes and thanks from the last sendStatusEvent, not freshly computed values.
		EventBus.postEvent(new CoffeeEventHolder(new CoffeeEvent(minutesSinceAssigned, thanksCount)), true);
	}

	private void onThanksMessageReceived() {
		// thanksCount only goes from 0 to 1. Later calls change nothing.
		if (thanksCount > 0) return;
		thanksCount = 1;
		getLogger().write("CoffeService onThanksMessageReceived thanksCount: " + thanksCount);
	}

	private void recheck() {
		checkIfShouldRun();
	}

	private void scheduleCheck() {
		// Dropping all pending work first leaves at most one scheduled check.
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(this::recheck, RETRY_DELAY_MS);
	}

	private void clearPrefsIfNewDay() {
		if (state.isDifferentDaySinceStop()) {
			getLogger().write("CoffeService shouldClearPrefs next day so clear prefs");
			state.clear();
			// The stop time is stamped with the current time, so later checks on the same day do
			// not clear again.
			AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.COFFEE_APP_STOP_TIME, Clock2.getServerTime());
		}
	}

	@Override
	public void onCoffeeAssigned() {
		// Runs the work on the service's looper through getHandler.
		getHandler().runOnLooper(this::markAssignedAndSend);
	}

	public void onUserStateChanged(TermsAgreementState event) {
		assignDataByUserState();
	}

	@Override
	public void onThanksReceived(int size) {
		getHandler().runOnLooper(this::onThanksMessageReceived);
	}

	@Override
	public void onCreateAsync() {
		super.onCreateAsync();
		// Created here, so the periodic checks run on the thread that runs onCreateAsync.
		handler = new Handler();
		messenger = new CoffeeMessenger(this);
		state = new CoffeeState(getLogger());
		eventBus.subscribeTo(CurrentLocationEvent.class, this::onSpeedChanged)
				.subscribeTo(TermsAgreementState.class, this::onUserStateChanged);
		messenger.registerListener();
		// Seeds coffeeActive from the stored terms, so a later terms event does not reset the
		// start time for a user who had already opted in.
		restoreCoffeeState();
		// The first check is posted rather than run inline, so it runs after onCreateAsync
		// returns.
		handler.post(new Runnable() {
			@Override
			public void run() {
				checkIfShouldRun();
			}
		});
	}

	@Override
	public void onDestroyAsync() {
		super.onDestroyAsync();
		// Unsubscribes and releases the messenger before clearing this handler's pending checks.
		eventBus.unsubscribeAll();
		messenger.release();
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public String provideUniqueServiceTag() {
		return TAG;
	}
}
