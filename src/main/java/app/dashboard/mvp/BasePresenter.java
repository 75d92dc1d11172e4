/*
 * Connects a PresenterContract interactor to a BaseView. initialize creates the interactor,
 * registers this object as its result callback and subscribes to navigation events. Results arrive
 * in onResult, which reposts to the view's handler before touching any flags or the view. Failures
 * arrive in onRefreshTick, which counts retries and queues a 30-second retry on the presenter's
 * own Handler. initialize must run before any call that uses interactor, and uninitialize undoes
 * it.
 */
package app.dashboard.mvp;

import android.os.Handler;

import kotlinx.coroutines.Dispatchers;

import app.config.build.UserAccountStore;
import app.events.navigation.NavigationEventMarker;
import app.events2.EventReceiver;
import app.net.message.ProtobufMessage;

/**
 *
 * Prezencja bazowa. Obsługuje ładowanie modeli danych, obsługę błędów i ewentualne powiadamianie stron.
 *
 */
abstract public class BasePresenter<I extends PresenterContract, V extends BaseView, R extends ProtobufMessage> implements BasePresenterApi, PresenterContract.ResultCallback<R> {

	/**
	 * Liczba nieudanych prób, po której pokazywana jest zawartość
	 */
	private static final int MAX_RETRIES = 2;

	/**
	 * Interaktor odpowiedzialny za pobieranie danych
	 */
	public I interactor;

	/**
	 * Czy presenter został zainicjalizowany
	 */
	public boolean initialized = false;
	/**
	 * Set once a cached result has been delivered, so onPause stops re-reading the cache.
	 */
	private boolean firstLoad;

	/**
	 * Czy bieżąca zawartość strony została załadowana
	 */
	private boolean contentLoaded = false;

	/**
	 * Czy przekazywanie danych do widoku jest wstrzymane
	 */
	private boolean forceRefreshPending = false;

	/**
	 * Widok
	 */
	public V view;
	public Handler handler;
	private final EventReceiver eventBus = new EventReceiver(this);
	private int retryCount;
	public boolean refreshPending;

	public BasePresenter(V view) {
		this.view = view;
		// The no-argument Handler binds to the constructing thread's Looper, so the constructor
		// must run on a thread that has one.
		this.handler = new Handler();
	}

	/**
	 * Czyści sesję po zdarzeniu nawigacji
	 */
	private void onEvent(NavigationEventMarker event) {
		UserAccountStore.INSTANCE.clearSession();
	}

	/**
	 * Obsługuje wyświetlanie danych
	 */
	abstract public void onDataLoaded(R responseObject, boolean cacheUsed);

	/**
	 * Fabryka interaktorów
	 */
	abstract public I createInteractor();

	/**
	 * Planuje kolejny refresh
	 */
	public void scheduleRefresh() {
		// Cancelling first keeps at most one delayed refresh queued on this handler.
		cancelScheduledRefresh();

		refreshPending = true;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				interactor.refresh();
			}
		}, 30000);
	}

	/**
	 * Planuje kolejny refresh za 10 sekund
	 */
	public void scheduleQuickRefresh() {
		cancelScheduledRefresh();

		refreshPending = true;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				refreshPending = false;
				interactor.refresh();
			}
		}, 10000);
	}

	@Override
	public void onStart() {
		forceRefreshPending = true;
	}

	@Override
	public boolean isLoading() {
		return initialized;
	}

	@Override
	public void onResult(final R responseObject, final boolean cacheUsed) {
		// Posting moves the flag updates and view calls onto the view's handler, whatever thread
		// the interactor reports from.
		view.getHandler().post(new Runnable() {
			@Override
			public void run() {
				contentLoaded = true;
				if (cacheUsed) {
					firstLoad = true;
				}

				// A network result resets the failure count and drops any queued retry.
				if (!cacheUsed) {
					retryCount = 0;
					cancelScheduledRefresh();
				}

				// Results after uninitialize still mark content as loaded but no longer reach the
				// view.
				if (!initialized) {
					return;
				}

				view.hideLoading();
				if (!cacheUsed) {
					view.hideContent();
				}

				// Data arriving between onStart and onResume is not passed to onDataLoaded, and it
				// is not stored for later.
				if (!forceRefreshPending) {
					onDataLoaded(responseObject, cacheUsed);
				}
			}
		});
	}

	@Override
	public void onRefreshRequested() {
		onPause();
	}

	@Override
	public void onResume() {
		forceRefreshPending = false;
	}

	@Override
	public void onRefreshTick() {
		retryCount++;
		if (!view.isViewActive()) {
			view.showLoading();
		}

		// With MAX_RETRIES at 2, the first failure leaves retryCount at 1; the second reaches 2
		// and shows content. Each failure also queues a 30-second retry.
		if (retryCount >= MAX_RETRIES) {
			view.showContent();
		}

		scheduleRefresh();
	}

	@Override
	public void onPause() {
		if (!initialized) {
			return;
		}

		cancelScheduledRefresh();

		// Until a cached result has been delivered, the cache is pushed through onResult as a
		// cache hit, which sets firstLoad.
		if (!firstLoad) {
			ProtobufMessage response = interactor.getResponse();
			if (response != null) {
				//noinspection unchecked
				onResult((R) response, true);
			}
		}

		view.showLoading();
		// This delay runs on the view's handler, which clearPending does not touch, so the
		// initialized check is what stops the refresh after uninitialize.
		view.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (initialized) {
					interactor.refresh();
				}
			}
		}, 500);
	}

	/**
	 * Inicjalizuje
	 */
	@Override
	public void initialize() {
		// Guards against a second subscription and a second interactor.
		if (initialized) {
			return;
		}

		// Subscribes on Dispatchers.Default, so onEvent clears the session off the main thread.
		eventBus.withDispatcher(Dispatchers.getDefault()).subscribeTo(NavigationEventMarker.class, event -> {
			onEvent(event);
		});

		interactor = createInteractor();
		interactor.initialize();
		// BaseDataSource calls resultCallback directly, so this must be set before loadData or any
		// network reply.
		interactor.setResultCallback(this);

		initialized = true;
		// A refresh that was still pending when initialize runs is replaced by a 10-second one.
		if (refreshPending) {
			scheduleQuickRefresh();
		}
	}

	/**
	 * Gdy zmienia się widoczność, pobiera dane
	 */
	@Override
	public void onVisibilityChanged(boolean visible) {
		if (visible) {
			return;
		}

		if (!contentLoaded) {
			retryCount = 0;
			// true means a request was sent, so loading is shown; false means cached data already
			// went through onResult.
			if (interactor.loadData()) {
				view.showLoading();
			}
		}
	}

	@Override
	public boolean isContentLoaded() {
		return contentLoaded;
	}

	@Override
	public void setContentLoaded(boolean contentLoaded) {
		this.contentLoaded = contentLoaded;
	}

	/**
	 * Deinicjalizuje
	 */
	@Override
	public void uninitialize() {
		if (!initialized) {
			return;
		}

		// Clearing the flag first makes late callbacks and the delayed refresh see an
		// uninitialized presenter.
		initialized = false;
		// Passing false keeps refreshPending, so a later initialize schedules a quick refresh.
		clearPending(false);
		interactor.uninitialize();
		eventBus.unsubscribeAll();
		view.hideContent();
	}

	public void cancelScheduledRefresh() {
		clearPending(true);
	}

	/**
	 * removeCallbacksAndMessages(null) empties this handler in both cases; the argument only
	 * decides whether the flag is reset.
	 */
	public void clearPending(boolean removeCallbacks) {
		if (removeCallbacks) {
			refreshPending = false;
		}

		// usuwa wszystkie zaplanowane zadania
		handler.removeCallbacksAndMessages(null);
	}

}
