package app.dashboard.mvp;

import java.lang.reflect.ParameterizedType;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.dashboard.events.Event;
import app.dashboard.events.EventBridge;
import app.dashboard.events.EventHandler;
import app.net.message.MessageType;
import app.net.message.ProtobufMessage;
import app.net.message.ProtobufRequest;
import app.network.downloader.Downloader;
import app.network.messages.poi.ErrorDetailResponse;
import app.proto.cache.ProtoCache;

/**
 * Klasa bazowa dla Modeli danych, które są pobierane przez modułową komunikację sieciową.
 * Odpowiada za poinformowanie Presentera, że dane zostały pobrane
 */
@SuppressWarnings({"SuspiciousMethodCalls", "unchecked"})
public abstract class BaseDataSource<R extends ProtobufRequest> implements PresenterContract<R>, EventHandler, Downloader.Listener<R, ProtobufMessage> {
	/**
	 * Logika odpowiedzialna za pobieranie danych
	 */
	private Downloader<R, ProtobufMessage> dataLoader = new Downloader.Builder<>(this)
		   .withResponseClasses(ProtobufMessage.class)
		   .withTag("Dashboard")
		   .build();

	/**
	 * Klasa żądania
	 */
	private final Class<R> responseClass;

	/**
	 * Rodzaj wiadomości
	 */
	private MessageType requestCls;

	/**
	 * Listener na zwrócenie danych
	 */
	public PresenterContract.ResultCallback resultCallback;

	/**
	 * Listener do komunikacji między eventami
	 */
	private EventBridge networkHandler;

	/**
	 * Interwał odświeżania
	 */
	public final long refreshIntervalMillis;
	// Created by createModel in initialize and sent as-is on every request.
	public R response;

	public BaseDataSource() {
		// Reads the direct superclass's first type argument, so a subclass must extend
		// BaseDataSource with a concrete type, as HomeDataSource does. A raw, generic or deeper
		// subclass throws ClassCastException here.
		this.responseClass = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		networkHandler = new EventBridge(this);
		// Called from the constructor, so an override runs before the subclass's own fields are
		// initialized.
		refreshIntervalMillis = getRefreshIntervalMillis();
	}

	/**
	 * Informuje o niepowodzeniu pobierania danych
	 */
	private void notifyFailure() {
		resultCallback.onRefreshTick();
	}

	/**
	 * Odbiera zdarzenie z sieci
	 */
	@Override
	public void onNetworkEvent(Event event) {
		resultCallback.onRefreshRequested();
	}

	/**
	 * Pobiera obiekt z cache
	 */
	@Override
	public ProtobufMessage getResponse() {
		// Valid only after initialize sets requestCls; before that it throws NullPointerException.
		ProtobufMessage result = ProtoCache.readCached((Class<ProtobufMessage>) requestCls.getResponseCls());
		return result;
	}

	/**
	 * Ładuje dane z cache albo wysyła żądanie
	 *
	 * @return true, jeśli dane są pobierane, false, jeśli użyto danych z cache
	 */
	@Override
	public boolean loadData() {
		ProtobufMessage response = getResponse();
		if (response == null) {
			// With nothing cached, a request is sent and true tells the caller to wait.
			requestData();
			return true;
		}

		// Cached data is delivered synchronously, with fromCache true.
		resultCallback.onResult(response, true);
		return false;
	}

	@Override
	public void refresh() {
		requestData();
	}

	@Override
	public void setResultCallback(ResultCallback callback) {
		this.resultCallback = callback;
	}

	public long getRefreshIntervalMillis() {
		// 5 minutes, which is 300000 ms; subclasses override this to change it.
		return TimeUnit.MINUTES.toMillis(5);
	}

	/**
	 * Inicjalizuje
	 */
	@Override
	public void initialize() {
		response = createModel();
		// Maps the request class to its message type, which getResponse uses to find the cached
		// response class.
		requestCls = MessageType.valueOf(responseClass);
		networkHandler.subscribe();
	}

	/**
	 * Wysyła żądanie do serwera
	 */
	public void requestData() {
		dataLoader.send(response);
	}

	@Override
	public void onCustomError(@NotNull R request, @Nullable ProtobufMessage data) {

		// A callback that handles custom errors takes over, and onRefreshTick is not called.
		if (resultCallback instanceof PresenterContract.CustomErrorCallback) {
			((PresenterContract.CustomErrorCallback) resultCallback).onCustomError(request, data);
			return;
		}

		notifyFailure();
	}

	/**
	 * Obsługuje zdarzenie niepowodzenia
	 */
	@Override
	public void onNetworkFail(@NotNull R request) {
		notifyFailure();
	}

	/**
	 * Gdy odpowiedź jest poprawna, odpowiada
	 */
	@Override
	public void onSuccess(@NotNull R request, @NotNull ProtobufMessage data) {
		// Error detail responses are dropped: neither onResult nor onRefreshTick runs.
		if (data instanceof ErrorDetailResponse) {
			return;
		}

		resultCallback.onResult(data, false);
	}

	/**
	 * Deinicjalizuje
	 */
	@Override
	public void uninitialize() {
		networkHandler.unsubscribe();
		dataLoader.uninitialize();
	}

	@Override
	abstract public R createModel();

	@Override
	public R prepareRequest(R response) {
		return response;
	}
}
