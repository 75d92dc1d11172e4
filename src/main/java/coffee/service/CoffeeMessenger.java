/*
 * Sends a coffee status request through a Downloader and handles its three outcomes, and also
 * relays thanks counts from the event bus to a CoffeeCallback. The stopped flag gates sendMessage.
 * A successful response sets the flag at once and, when the status is ASSIGNED, posts a coupon
 * event and tells the callback. Error and network-failure responses set the flag later, through a
 * delayed Handler task. registerListener must be called before thanks are relayed, and release
 * undoes the downloader, any pending delayed work and the subscriptions.
 */
package coffee.service;

import android.os.Handler;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.events2.EventBus;
import app.events2.EventReceiver;
import app.events.navigation.ThanksCountEvent;
import app.log2.CompositeLogger;
import app.log2.CrashReporter;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.net.message.ProtobufMessage;
import app.network.downloader.Downloader;
import app.network.dashboard.EvlanorTiredActionRequest;
import app.network.dashboard.StatusMessage;
import app.network.messages.poi.ErrorDetailResponse;
import app.dashboard.profile.code.CodeStatus;
import app.dashboard.coupon.CouponsConstants;

public class CoffeeMessenger implements Downloader.Listener<EvlanorTiredActionRequest, StatusMessage> {

	private final Downloader requestManager;
	/**
	 * Delay in milliseconds before the error and failure tasks run: 1000 * 60 = 60000, one minute.
	 * Every path sets it back to that same value.
	 */
	private int RETRY_DELAY = 1000 * 60;
	private CompositeLogger logger = new ConsoleFileTagLogger("CoffeeService", "pelnodex-log.txt");
	/**
	 * Once true, sendMessage sends nothing. It is set on success and by the delayed error and
	 * failure tasks.
	 */
	private boolean stopped = false;

	/**
	 * Created in the constructor, so it posts to the Looper of the thread that builds this object.
	 */
	private Handler handler;
	private final EventReceiver eventBus;
	private CoffeeCallback callback;

	public CoffeeMessenger(CoffeeCallback thanksCallback) {
		// This object is the listener, so the request's results arrive in onSuccess, onCustomError
		// or onNetworkFail.
		requestManager = new Downloader.Builder<>(this).build();
		eventBus = new EventReceiver(this);
		callback = thanksCallback;
		RETRY_DELAY = 1000 * 60;
		handler = new Handler();
	}

	private void stop() {
		stopped = true;
		sendMessage();
	}

	private void forwardEvent(ThanksCountEvent event) {
		callback.onThanksReceived(event.getThanksModelsSize());
	}

	private void postStatusRequest() {
		EventBus.postEvent(new CouponsConstants(), false);
	}

	public void sendMessage() {
		if (stopped) {
			return;
		}
		logger.write("CoffeeMessage send");
		// Each call builds and sends a fresh request object.
		EvlanorTiredActionRequest m = new EvlanorTiredActionRequest();
		requestManager.send(m);
	}

	public void registerListener() {
		// Only the size carried by the ThanksCountEvent is passed on to the callback.
		eventBus.subscribeTo(ThanksCountEvent.class, event -> CoffeeMessenger.this.forwardEvent(event));
	}

	@Override
	public void onCustomError(@NotNull EvlanorTiredActionRequest protobufMessage, @Nullable ProtobufMessage response) {
		// Any other error response, including null, schedules nothing.
		if (response instanceof ErrorDetailResponse) {
			handler.postDelayed(this::stop, RETRY_DELAY);
			RETRY_DELAY = 1000 * 60;
		}
	}

	@Override
	public void onNetworkFail(@NotNull EvlanorTiredActionRequest protobufMessage) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The failure is reported to the crash reporter before the flag is set.
				CrashReporter.INSTANCE.logException(new IOException("Fail receiving coffee"));
				stopped = true;
				sendMessage();
			}
		}, RETRY_DELAY);
		RETRY_DELAY = 1000 * 60;
	}

	@Override
	public void onSuccess(@NotNull EvlanorTiredActionRequest request, @NotNull StatusMessage response) {
		// Set on every success, whatever the status, so no later sendMessage call sends again.
		stopped = true;
		CodeStatus status = response.getService();
		if (status == CodeStatus.ASSIGNED) {
			postStatusRequest();
			callback.onCoffeeAssigned();
		}
		RETRY_DELAY = 1000 * 60;
	}

	public void release() {
		requestManager.uninitialize();
		// A null token removes all pending callbacks, so a delayed task cannot run after release.
		handler.removeCallbacksAndMessages(null);
		eventBus.unsubscribeAll();
	}
}
