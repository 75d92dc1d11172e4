/*
 * Sends map data requests for grid cells and tracks server errors in order to back off further
 * loads. downloadAreas bundles the cells into one request and sends it through a Downloader that
 * calls back into this object. onSuccess forwards the items to the TrafficListener, onNetworkFail
 * reports a failure, and error messages set a DelayState. Callers poll isDelayed and hasError,
 * which read the shared lastErrorTime and delayState, and destroy releases the Downloader.
 */
package app.traffic.listener;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.map.ErrorCode;
import app.map.ErrorMessage;
import app.map.area.GridCell;
import app.message.AdvertisementRequestMessage;
import app.message.BoundingBoxListResponseMessage;
import app.net.message.ProtobufMessage;
import app.network.downloader.Downloader;

public class TrafficDownloader implements Downloader.Listener<AdvertisementRequestMessage, BoundingBoxListResponseMessage> {

    /**
     * Millis of the last error. It is -1 after a success and 0 before any response, and hasError
     * reads both as no error.
     */
    private long lastErrorTime;
    private DelayState delayState;

    private final Downloader requestManager;
    private final CompositeLogger logger;

    private TrafficListener listener;

    public TrafficDownloader(CompositeLogger logger, TrafficListener listener) {
        // The Downloader gets this object as its listener, so responses arrive through
        // onCustomError, onNetworkFail and onSuccess.
        this.requestManager = new Downloader.Builder<>(this).build();
        this.logger = logger;
        this.delayState = DelayState.DEFAULT;
        this.listener = listener;
    }

    /**
     * The log text covers only the first bounding box; an empty list prints "empty" instead.
     */
    private String describeRequest(AdvertisementRequestMessage mapDataRequest) {
        return mapDataRequest.isTrafficJam() + ", " + mapDataRequest.isAdvertPoi() + ", " +
                (mapDataRequest.getBoundingBoxes().size() == 0 ? "empty" : "size: " + (mapDataRequest.getBoundingBoxes().size()) + ",lngLeft: " +
                        mapDataRequest.getBoundingBoxes().get(0).getLeftBottom().getLongitude() + ",latLeft: " + mapDataRequest.getBoundingBoxes().get(0).getLeftBottom().getLatitude() +
                        ",lngRight: " + mapDataRequest.getBoundingBoxes().get(0).getRightTop().getLongitude() + ",latRight: " + mapDataRequest.getBoundingBoxes().get(0).getRightTop().getLatitude());
    }

    private void handleErrorCode(ErrorCode errorCode) {
        AppLogger.logDebug("LayerProviderServce Downloaded response error" + errorCode);
        // Both ban codes give a two-minute back-off, overload gives 30 seconds, and any other code
        // gives 7 seconds, each timed from now.
        switch (errorCode) {
            case USER_TEMPORARY_BANNED:
                lastErrorTime = System.currentTimeMillis();
                delayState = DelayState.USER_BANNED;
                break;
            case USER_IP_TEMPORARY_BANNED:
                lastErrorTime = System.currentTimeMillis();
                delayState = DelayState.USER_BANNED;
                break;
            case SERVICE_OVERLOADED:
                lastErrorTime = System.currentTimeMillis();
                delayState = DelayState.SYSTEM_OVERLOADED;
                break;
            default:
                lastErrorTime = System.currentTimeMillis();
                delayState = DelayState.DEFAULT;
                break;
        }
    }

    /**
     * All cells go into one request that asks for both adverts and traffic jams.
     */
    public void downloadAreas(List<GridCell> areasToDownload) {
        final AdvertisementRequestMessage mapDataRequest = new AdvertisementRequestMessage();
        mapDataRequest.setAdvertPoi(true);
        mapDataRequest.setTrafficJam(true);
        for (GridCell cell : areasToDownload) {
            mapDataRequest.addBoundingBox(cell.toBounds());
        }

        requestManager.send(mapDataRequest);
    }

    public void reset() {

    }

    /**
     * True while less than the state's delay has passed since the last error. For example, 20 s
     * after SERVICE_OVERLOADED gives true and 31 s gives false. Once the delay expires, the state
     * falls back to DEFAULT. With lastErrorTime at 0 or -1, the gap is far past any delay, so it
     * returns false.
     */
    public boolean isDelayed() {
        if (System.currentTimeMillis() - lastErrorTime <= delayState.value) {
            return true;
        } else {
            delayState = DelayState.DEFAULT;
            return false;
        }
    }

    @Override
    public void onCustomError(@NotNull AdvertisementRequestMessage request, @Nullable ProtobufMessage message) {
        // Error responses of other types are ignored and change no state.
        if (message instanceof ErrorMessage) {
            this.logger.write("onNewNetworkEvent - ErrorResponseMessage - " + ((ErrorMessage) message).getErrorCode() + ", " + describeRequest(request));
            handleErrorCode(((ErrorMessage) message).getErrorCode());
        }
    }

    @Override
    public void onNetworkFail(@NotNull AdvertisementRequestMessage request) {
        this.logger.write("onNewNetworkEvent - FAIL - " + describeRequest(request));
        this.delayState = DelayState.DEFAULT;
        this.lastErrorTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onLoadFailed();
        }
    }

    @Override
    public void onSuccess(@NotNull AdvertisementRequestMessage request, @NotNull BoundingBoxListResponseMessage response) {
        // Clears the error mark, so hasError turns false and isDelayed reports no delay.
        this.lastErrorTime = -1;
        if (this.listener != null) {
            this.listener.onLoaded(response.getItems());
        }
    }

    public void destroy() {
        requestManager.uninitialize();
    }

    public boolean hasError() {
        return lastErrorTime > 0;
    }

    /**
     * Back-off lengths in milliseconds: 120 s, 30 s, 7 s and none.
     */
    public enum DelayState {
        USER_BANNED(1000 * 60 * 2),
        SYSTEM_OVERLOADED(1000 * 30),
        DEFAULT(1000 * 7),
        NO_DELAY(0);


        DelayState(long value) {
            this.value = value;
        }

        public long value;
    }
}
