package app.dashboard.mvp;

import app.dashboard.events.Event;
import app.net.message.ProtobufMessage;
import app.net.message.ProtobufRequest;

/**
 * Kontrakt dla klas downloadujących dane.
 * Pozwala ujednolicić API w zależności od sposobu działania
 */
public interface PresenterContract<S extends ProtobufRequest> {
    /**
     * Inicjalizacja, wywoływana gdy tworzony jest Presenter
     */
    void initialize();

    /**
     * Deinicjalizacja wywoływana, gdy Presenter zostanie odinstalowany
     */
    void uninitialize();

    /**
     * Ładuje dane z cache albo wysyła żądanie o dane.
     *
     * @return TRUE, jeśli wymaga oczekiwania, FALSE, jeśli dane zostały z cache
     */
    boolean loadData();

    /**
     * Odświeżenie danych
     */
    void refresh();

    /**
     * Pobiera data z cache
     */
    ProtobufMessage getResponse();

    /**
     * BaseDataSource uses this callback without null checks, so set it before loading, refreshing
     * or receiving network results.
     */
    void setResultCallback(ResultCallback callback);

    /**
     * BaseDataSource returns the request unchanged.
     */
    S prepareRequest(S request);

    /**
     * Interfejs nasłuchiwacza zmian dot. danych
     */
    interface ResultCallback<R extends ProtobufMessage> {
        /**
         * @param response Dane
         * @param fromCache True jeśli dane zostały załadowane z cache
         */
        void onResult(R response, boolean fromCache);

        /**
         * Prosi o odświeżenie danych
         */
        void onRefreshRequested();

        /**
         * Wywoływana, gdy pobieranie danych się nie powiodło
         */
        void onRefreshTick();
    }

    /**
     * If the result callback implements this, BaseDataSource sends custom errors here and does not
     * call onRefreshTick.
     */
    interface CustomErrorCallback<R extends ProtobufMessage> extends ResultCallback<R> {
        /**
         * @param response Dane
         */
        void onCustomError(ProtobufRequest request, ProtobufMessage response);
    }

    /**
     * fabryka metody do tworzenia modelu
     */
    S createModel();

    /**
     * BaseDataSource answers every event by calling onRefreshRequested on the callback.
     */
    void onNetworkEvent(Event event);
}
