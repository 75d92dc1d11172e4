/*
 * Queues outgoing requests on a worker thread and is also the listener that those transports
 * report back to. Each outcome goes either to the beacon batch listener or to the registered
 * status listeners. send wraps a request in a transport from CommunicationFactory and hands it to
 * the executor, and the transport later calls onResponse or onFail on that worker thread. Beacon
 * batch requests are reported only to the batch listener, and every other request type only to the
 * status listeners.
 */
package app.network.proto;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import app.beacon.sender.MessageBatchListener;
import app.beacon.sender.MessageSendListener;
import app.net.request.BeaconsRequest;
import app.net.request.BeaconsUpdateRequest;
import me.ixnobex.sdk.util.Log;

public class NetworkService implements NetworkListener {
    private static final int POOL_SIZE = 1;

    private MessageBatchListener beaconSenderStatus;
    private List<MessageSendListener> statusListeners = new ArrayList<>();

    /**
     * One thread, so transports run one after another in submission order. send replaces this
     * executor after a rejected or failed submission.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);

    /**
     * Otrzymuje wiadomosc odpowiedzi od serwera
     */
    @Override
    public void onResponse(Response2 response, Request2 request) {
        // Reply constants store their reply class as their request class, so a TimestampResponse
        // resolves here to BEACON_SAMPLE_RESPONSE, and an unlisted reply class gives UNKNOWN.
        MessageType responseMessageType = MessageType.fromRequestClass(response.getClass());

        Log.d("NetworkService - onMessageReceived: " + response.getClass().getSimpleName() + " | request: " + request
                + " isMainThread " + (Looper.myLooper() == Looper.getMainLooper()));

        // obsluga danych wiadomosci tylko dla sendera
        if (request instanceof BeaconsRequest) {
            // For a beacon sample request only the batch listener is told, through
            // onMessagesQueued with the request's beacons; status listeners are not called for
            // this type.
            BeaconsRequest beaconsRequest = (BeaconsRequest) request;
            if (beaconSenderStatus != null) {
                beaconSenderStatus.onMessagesQueued(beaconsRequest.getBeacons());
            }
        } else if (request instanceof BeaconsUpdateRequest) {
            // For an advert beacon update the reply is passed to the batch listener through
            // onMessagesFailed with the request's beacons.
            BeaconsUpdateRequest beaconsUpdateRequest = (BeaconsUpdateRequest) request;
            if (beaconSenderStatus != null) {
                beaconSenderStatus.onMessagesFailed(beaconsUpdateRequest.getBeacons());
            }
        } else if (statusListeners.size() > 0) {
            // dla innych requestów informujemy o sukcesie
            for (MessageSendListener statusListener : statusListeners) {
                // Null entries are skipped. If a listener's onMessageResult throws, that same
                // listener gets onSendSuccess instead, so the reply is still reported to it.
                if (statusListener != null) {
                    try {
                        statusListener.onMessageResult(responseMessageType, response, request);
                    } catch (Exception e) {
                        statusListener.onSendSuccess(responseMessageType);
                    }
                }
            }
        }
    }

    /**
     * Wiadomosc nie zostala wyslana
     */
    @Override
    public void onFail(Request2 request) {
        // Classifies by the request's class, so a BeaconsRequest maps to BEACON_SAMPLE_REQUEST,
        // and an unlisted class maps to UNKNOWN and falls through to the status-listener branch.
        MessageType requestMessageType = MessageType.fromRequestClass(request.getClass());

        Log.d("NetworkService - onMessageFail: " + requestMessageType.name());

        // obsluga wiadomosci tylko dla senderów
        if (requestMessageType == MessageType.BEACON_SAMPLE_REQUEST) {
            // The cast holds because BeaconsRequest is the request class registered for
            // BEACON_SAMPLE_REQUEST.
            BeaconsRequest beaconsRequest = (BeaconsRequest) request;
            if (beaconSenderStatus != null) {
                beaconSenderStatus.onMessagesSent(beaconsRequest.getBeacons());
            }
        } else if (requestMessageType == MessageType.SEND_ADVERT_BEACONS_SAMPLE_REQUEST) {
            BeaconsUpdateRequest beaconsUpdateRequest = (BeaconsUpdateRequest) request;
            if (beaconSenderStatus != null) {
                beaconSenderStatus.onMessagesDropped(beaconsUpdateRequest.getBeacons());
            }
            // inne requesty
        } else if (statusListeners.size() > 0) { // poinformowanie o bledzie komunikacji dla innych
            // Each status listener receives only the message type, not the request. Null entries
            // are skipped.
            for (MessageSendListener statusListener : statusListeners) {
                if (statusListener != null) {
                    statusListener.onSendFailed(requestMessageType);
                }
            }
        }
    }

    @Override
    public void onStart() {
    }

    /**
     * Only one batch listener is kept: a later call replaces it, and null turns batch reporting
     * off.
     */
    public void setBeaconSenderStatus(MessageBatchListener listener) {
        beaconSenderStatus = listener;
    }

    /**
     * Duplicates and null are accepted; a listener added twice is notified twice.
     */
    public void addStatusListener(MessageSendListener statusListener) {
        statusListeners.add(statusListener);
    }

    /**
     * Wysylanie
     */
    public void send(Request2 request) {
        // A null request is dropped without any listener callback.
        if (request == null) {
            return;
        }

        Log.d("NetworkService " + request.getClass());
        try {
            ProtoCommunication socketCommunication = CommunicationFactory.create(this, request);
            if (socketCommunication != null) {
                executor.execute(socketCommunication);
            }
        } catch (RejectedExecutionException e) {
            // A rejected submission installs a fresh single-thread pool so later sends can run,
            // and reports this request as failed at once through onFail on the caller's thread.
            executor = Executors.newFixedThreadPool(POOL_SIZE);
            onFail(request);
            Log.e(e);
        } catch (Exception e) {
            // Any other failure while building or submitting the transport is handled the same
            // way.
            executor = Executors.newFixedThreadPool(POOL_SIZE);
            onFail(request);
            Log.e(e);
        }
    }

    private MessageType findMessageType(Request2 request) {
        for (MessageType messageType : MessageType.values()) {
            if (request.getClass().equals(messageType.getRequestClass())) {
                return messageType;
            }
        }
        return null;
    }
}
