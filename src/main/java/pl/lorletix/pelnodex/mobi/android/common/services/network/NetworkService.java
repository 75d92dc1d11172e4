/*
 * Android service that sends outbound NetworkMessage requests and hands every reply, failure,
 * ticket error and cache hit to the registered NetworkListener objects and the Otto bus. Immediate
 * requests go to a two-thread socket pool or a two-thread HTTP pool, chosen by communication type,
 * and delayed requests go to the scheduler. pendingCount goes up on each dispatch and down on each
 * receipt, failure, non-poll ticket error or dispatch failure. Tickets added in
 * onMessageKafkaReceived record which response type belongs to which request, while a background
 * thread polls with TicketRequest until the ticket list empties. The tickets lock guards the
 * ticket list, and each listener snapshot is taken under the listeners lock.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.UserSession;
import pl.lorletix.pelnodex.mobi.android.common.events.NetworkRequestEvent;
import pl.lorletix.pelnodex.mobi.android.common.events.NetworkResponseEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.AchievementResponseMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.TicketErrorMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.TicketRequest;
import pl.lorletix.pelnodex.mobi.android.common.services.network.status.NetworkStatus;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

/**
 * Network service stands as central connection hub between backend server and Android client.
 * <p/>
 * It dispatches the requests to the executors of their communication channel,
 * also the receipt of the responses is managed by this service.
 */
public class NetworkService extends Service implements MessageListener {

    // Thread pools
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2);
    /**
     * Not final, because onSendFailed swaps in new pools after a dispatch failure brings
     * pendingCount to zero or below.
     */
    private ExecutorService socketExecutor;
    private ExecutorService httpExecutor;
    /**
     * Count of requests dispatched and not yet resolved. onSendFailed clamps it back to 0 after it
     * reaches zero or below.
     */
    private final AtomicInteger pendingCount = new AtomicInteger();

    // Listeners
    private List<NetworkListener> listeners = new ArrayList<>();
    /**
     * Taken from AppContext in onCreate and unregistered in onDestroy; it receives RECEIVED and
     * FAIL NetworkResponseEvents.
     */
    private com.squareup.otto.Bus eventBus;

    // Ticketing
    private final List<Ticket> tickets = new ArrayList<>();
    /**
     * Volatile because the ticket thread reads it while callback threads and the ticket
     * maintenance methods write it.
     */
    private volatile boolean ticketing = false;
    /**
     * Static, so it is shared by every instance. Each ticket error doubles it while it is below
     * maxRetryDelay, so it goes 1000, 2000, 4000, 8000 and then stays at 8000.
     * onMessageTicketReceiving sets it back to 1000.
     */
    private static int retryDelay = 1000;
    private static int maxRetryDelay = 5000;
    /**
     * Pause in seconds before the next poll, taken from an AchievementResponseMessage. The ticket
     * thread uses it once and then resets it to 0.
     */
    private int ticketDelay = 0;
    public static boolean enabled = false;

    /**
     * Cleared by shutdownExecutors. onSendFailed starts a new thread only when this field is null.
     */
    private Thread ticketThread;

    // Binder
    public class LocalBinder extends Binder {
        /**
         * Gives in-process clients that bind through onBind direct access to this service
         * instance.
         */
        public NetworkService getService() {
            return NetworkService.this;
        }
    }

    private final IBinder binder = new LocalBinder();


    @Override
    public void onCreate() {
        super.onCreate();

        // The pools are built before startTicketThread, because the ticket thread's first poll
        // goes through send and needs a pool to run on.
        socketExecutor = Executors.newFixedThreadPool(2);
        httpExecutor = Executors.newFixedThreadPool(2);

        startTicketThread();

        eventBus = AppContext.getBus();
        eventBus.register(this);

        // stopSelf is called only after the pools and ticket thread have started, so shutting them
        // down is left to onDestroy.
        AppContext.getAppState();
        if (AppState.shouldStopServices()) {
            stopSelf();
        }
    }

    /**
     * Starts one request from the intent extras. The extras are "request" (a Serializable
     * NetworkMessage), "request_try", "tr_fut" and "request_tr_retry" (a delay in milliseconds).
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppContext.getAppState();
        if (AppState.shouldStopServices()) {
            stopSelf();
            return START_NOT_STICKY;
        }

        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            // Each extra is read in its own try, so a failure on one key leaves only that value at
            // its default of 1, 0 or 0.
            int tries = 1;
            int trFut = 0;
            long retryDelayStr = 0;
            try {
                tries = extras.getInt("request_try", 1);
            } catch (Exception ex) {
                AppLog.logException(ex);
            }
            try {
                trFut = extras.getInt("tr_fut", 0);
            } catch (Exception ex) {
                AppLog.logException(ex);
            }
            try {
                retryDelayStr = extras.getLong("request_tr_retry", 0);
            } catch (Exception ex) {
                AppLog.logException(ex);
            }
            Serializable serializable = extras.getSerializable("request");
            if (serializable != null && serializable instanceof NetworkMessage) {
                NetworkMessage request = (NetworkMessage) serializable;
                // Example: request_tr_retry=3000 sends the request through the scheduler after
                // 3000 ms, while a value of 0 or a missing key sends it at once.
                if (retryDelayStr > 0) {
                    sendDelayed(request, tries, trFut, retryDelayStr);
                } else {
                    send(request, tries, trFut);
                }

            }
        }
        // START_NOT_STICKY, so a killed service is not recreated to replay this intent.
        return START_NOT_STICKY;
    }

    /**
     * Clearing ticketing and interrupting the thread ends its loop, since each
     * InterruptedException in a sleep leads to a break. Once scheduler is shut down, onSendFailed
     * no longer rebuilds the pools.
     */
    private void shutdownExecutors() {
        try {
            if (ticketThread != null && ticketThread.isAlive()) {
                ticketing = false;
                ticketThread.interrupt();
                ticketThread = null;
            }
            socketExecutor.shutdownNow();
            httpExecutor.shutdownNow();
            scheduler.shutdownNow();
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Dispatches given request through targeted communication channel depending
     * on its communication type.
     *
     * @param request    target request
     * @param requestTry tries
     * @param tr_fut     future
     */
    public void send(NetworkMessage request, int requestTry, int tr_fut) {
        sendNow(request, requestTry, tr_fut, 0L);
    }

    /**
     * The request goes to socketExecutor when its communication type is SOCKET and to httpExecutor
     * for any other type. Nothing is sent for a null request.
     */
    public void sendNow(NetworkMessage request, int requestTry, int tr_fut, long retryDelayStrr) {
        if (request == null)
            return;

        // requestTry and retryDelayStrr are not used: the request is dispatched once, immediately
        AppLog.log("NetworkService - send " + request.getClass());

        // The count goes up before the task is created, so the onSendFailed call in each catch
        // below brings it back down.
        pendingCount.incrementAndGet();

        try {
            final TaskController t = NetworkDispatcher.createTask(this, request, 1, tr_fut, 0);
            if (t != null) {
                (request.getCommunicationType() == CommunicationType.SOCKET ? socketExecutor : httpExecutor).execute(t);
            }
        } catch (RejectedExecutionException e) {
            // Thrown when the chosen pool is already shut down, for example after onDestroy or
            // while onSendFailed is replacing the pools. The failure is also reported to
            // Crashlytics together with the session nick.
            onSendFailed(request);
            AppLog.logException(e);
            String error = e.toString();
            UserSession.getInstance();
            String msg = error + " NICK " + UserSession.nick;
            com.crashlytics.android.Crashlytics.logException(new Exception(msg));
        } catch (Exception e) {
            onSendFailed(request);
            AppLog.logException(e);
        }
    }

    /**
     * Runs the task on the scheduler after delay milliseconds instead of on a channel pool.
     * createTask receives the delay only for a retry, meaning requestTry > 1 and delay > 0.
     * Example: requestTry=1 with delay=2000 builds the task with 0 but still schedules it 2000 ms
     * later.
     */
    public void sendDelayed(NetworkMessage request, int requestTry, int tr_fut, long delay) {
        if (request == null) {
            return;
        }
        AppLog.log("- send delayed(" + delay + "): " + request.getClass().getSimpleName() + " | " + tr_fut);

        pendingCount.incrementAndGet();
        try {
            TaskController t = null;
            if (requestTry > 1 && delay > 0) {
                t = NetworkDispatcher.createTask(this, request, requestTry, tr_fut, delay);
            } else {
                t = NetworkDispatcher.createTask(this, request, requestTry, tr_fut, 0);
            }
            if (t != null) {
                scheduler.schedule(t, delay, TimeUnit.MILLISECONDS);
            }
        } catch (RejectedExecutionException e) {
            onSendFailed(request);
            AppLog.logException(e);
        } catch (Exception e) {
            onSendFailed(request);
            AppLog.logException(e);
        }
    }

    /**
     * Stops the ticket thread and all three pools, then leaves the bus so no more
     * NetworkRequestEvents arrive.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.log("NetworkService - onDestroy");
        shutdownExecutors();
        try {
            eventBus.unregister(this);
        } catch (Exception ex) {
            AppLog.logException(ex);
        }
    }

    /**
     * The whole delivery runs under the tickets lock, so ticket matching, listener calls and
     * ticket removal cannot overlap with ticket changes on other threads. When the reply came from
     * a poll, meaning the request is a TicketRequest, it is reported against the first ticket of
     * the same response type, so listeners see the original request.
     */
    @Override
    public void onMessageReceived(InboundMessage message, NetworkMessage request) {
        synchronized (tickets) {
            if (request instanceof TicketRequest) {
                for (Ticket t : tickets) {
                    if (t.type == MessageType.fromResponseClass(message.getClass())) {
                        request = t.request;
                        AppLog.log("NetworkService - onMessageReceived - request changed: " + message.getClass().getSimpleName() + " | request: " + request);
                        break;
                    }
                }
            }

            AppLog.log("NetworkService - onMessageReceived: " + message.getClass().getSimpleName() + " | request: " + request);

            // Listeners are notified from a copy, so a callback can add or remove listeners while
            // the loop runs, and the listeners lock is not held during callbacks.
            List<NetworkListener> l;
            synchronized (listeners) {
                l = new ArrayList<NetworkListener>(listeners);
            }

            for (NetworkListener listener : l) {
                listener.onMessageReceived(message, request);
            }

            eventBus.post(new NetworkResponseEvent(NetworkResponseEvent.Status.RECEIVED, request, message));

            // removeMatchingTickets takes the tickets lock again, which works because Java
            // monitors are reentrant on the same thread.
            removeMatchingTickets(message);
            NetworkStatus.notifyReceived();
            pendingCount.decrementAndGet();
        }
    }

    /**
     * The message is cast to AchievementResponseMessage, so any other message type throws
     * ClassCastException here. A ticket is added only when the type has a response class and the
     * request expects a response. The message is then delivered like any reply, and that also runs
     * removeMatchingTickets.
     */
    @Override
    public void onMessageKafkaReceived(InboundMessage message, NetworkMessage request) {
        AchievementResponseMessage msg = (AchievementResponseMessage) message;
        ticketDelay = msg.getTicketDelay();
        MessageType responseType = msg.getMessageType();
        if (responseType.getResponseClass() != null && request != null && request.hasResponse()) {
            AppLog.log("NetworkService - added ticket to list: " + responseType.getResponseClass().getSimpleName());

            Ticket ticket = new Ticket();
            ticket.type = responseType;
            ticket.createdAt = System.currentTimeMillis();
            ticket.request = request;
            synchronized (tickets) {
                tickets.add(ticket);
            }

            if (!ticketing) {
                AppLog.log("NetworkService - isTicketing set true");
                ticketing = true;
            }
        }
        onMessageReceived(message, request);
    }

    /**
     * Resets the backoff to 1000 ms and sets received on the first ticket whose response class
     * equals this message's class.
     */
    @Override
    public void onMessageTicketReceiving(NetworkMessage message) {
        MessageType messageType = MessageType.fromClass(message.getClass());
        retryDelay = 1000;
        markTicketReceived(messageType);
    }

    /**
     * Records the failure in MessageFailures, notifies the listeners, posts FAIL and lowers the
     * count. Tickets are left as they are.
     */
    @Override
    public void onMessageFail(NetworkMessage request) {
        MessageType messageType = MessageType.fromClass(request.getClass());

        AppLog.log("NetworkService - onMessageFail: " + messageType.name());

        MessageFailures.register(messageType);

        List<NetworkListener> l;
        synchronized (listeners) {
            l = new ArrayList<NetworkListener>(listeners);
        }

        for (NetworkListener listener : l) {
            listener.onRequestFailed(request);
        }
        eventBus.post(new NetworkResponseEvent(NetworkResponseEvent.Status.FAIL, request, null));

        pendingCount.decrementAndGet();
    }

    /**
     * Called by the transport and also by removeOutdatedTickets, which holds the tickets lock at
     * that point. Each call first widens the poll interval.
     */
    @Override
    public void onMessageTicketError(TicketErrorMessage errorMessage) {
        AppLog.log("NetworkService - onMessageTicketError: " + MessageType.fromId(errorMessage.getMessageTypeId())
                + " error: " + errorMessage.getErrorCode() + " message: " + errorMessage.getErrorMessage());

        if (retryDelay < maxRetryDelay) {
            retryDelay = retryDelay + retryDelay;
            AppLog.log("NetworkService - onMessageTicketError: TicketingTimeIncreased" + retryDelay);

        }
        List<NetworkListener> l;

        synchronized (listeners) {
            l = new ArrayList<NetworkListener>(listeners);
        }
        // When the failed message is the poll itself (GET_TICKET_RESPONSES), the tickets are kept
        // and polling resumes. Any other type fails the original request for the listeners and
        // lowers the count.
        if (MessageType.fromId(errorMessage.getMessageTypeId()).equals(MessageType.GET_TICKET_RESPONSES)) {
            reactivateTickets();
        } else {
            eventBus.post(new NetworkResponseEvent(NetworkResponseEvent.Status.FAIL, errorMessage.getRequest(), null));
            for (NetworkListener listener : l) {
                listener.onRequestFailed(errorMessage.getRequest());
            }
            pendingCount.decrementAndGet();
        }
    }

    /**
     * Only the listeners receive cached messages; no bus event is posted and pendingCount does not
     * change.
     */
    @Override
    public void onMessageCache(InboundMessage message) {
        AppLog.log("DashboardService - onMessageCache: " + message.getClass().getSimpleName());
        List<NetworkListener> l;
        synchronized (listeners) {
            l = new ArrayList<NetworkListener>(listeners);
        }
        for (NetworkListener listener : l) {
            listener.onMessageCache(message);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Subscribes given listener to receive further updates on network state
     *
     * @param listener target observer
     */
    public void addListener(NetworkListener listener) {
        // contains compares with equals, so registering an equal listener a second time has no
        // effect.
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Removes given observer from listeners collection, after removal
     * given object will not receive further notifications on network state
     * changes.
     *
     * @param listener target observer to be removed
     * @return true if the collection changed as a result of detaching
     * the object
     */
    public boolean removeListener(NetworkListener listener) {
        synchronized (listeners) {
            return listeners.remove(listener);
        }
    }

    /**
     * Drops every ticket whose response class equals the message's class. When the message is a
     * TicketErrorMessage, it also drops every ticket whose type id equals the error's message type
     * id.
     */
    private void removeMatchingTickets(InboundMessage message) {
        synchronized (tickets) {
            try {
                Iterator<Ticket> iter = tickets.iterator();
                int oldSize = tickets.size();

                while (iter.hasNext()) {
                    Ticket t = iter.next();
                    Class<?> msgType = t.type.getResponseClass();

                    AppLog.log("NetworkService - ticket response: " + message.getClass().getSimpleName() + " msgType: " + msgType.getSimpleName());

                    if (message.getClass().equals(msgType)) {
                        AppLog.log("NetworkService - ticket matches / response removed: " + msgType.getClass().getSimpleName());
                        iter.remove();
                    }

                    if (message.getClass().equals(MessageType.TICKET_RESPONSE_ERROR_MESSAGE.getMessageClass())) {
                        TicketErrorMessage errorMessage = (TicketErrorMessage) message;
                        AppLog.log("NetworkService - ticket error: " + errorMessage.getMessageTypeId() + " - " + errorMessage.getErrorCode() + " (" + errorMessage.getErrorMessage() + ")");
                        // The error's type id is cast to a byte before it is compared with the
                        // ticket type id.
                        byte messageTypeId = (byte) errorMessage.getMessageTypeId();
                        if (messageTypeId == t.type.getId()) {
                            AppLog.log("NetworkService - ticket error / response removed: " + t.getClass().getSimpleName());
                            iter.remove();
                        }
                    }
                }

                int processed = oldSize - tickets.size();
                // The condition reduces to an empty list: once no tickets remain, polling stops.
                if ((tickets.size() == 0 && processed > 0) || tickets.size() == 0) {
                    if (ticketing) {
                        AppLog.log("NetworkService - ticketing stopped (got all responses)");
                        ticketing = false;
                    }
                }
            } catch (ConcurrentModificationException e) {
                AppLog.logException(e);
            }
        }
    }

    /**
     * Run by the ticket thread after each poll. Null entries are removed. The first ticket marked
     * received turns ticketing off and ends the scan, so later tickets are not checked on that
     * pass. A ticket older than 10000 ms is failed through onMessageTicketError and removed; for
     * example, one created at time T goes on the first pass after T+10000.
     */
    private void removeOutdatedTickets() {
        synchronized (tickets) {
            try {
                Iterator<Ticket> iter = tickets.iterator();
                int oldSize = tickets.size();

                while (iter.hasNext()) {
                    Ticket t = iter.next();
                    if (t == null) {
                        iter.remove();
                        continue;
                    }

                    if (t.received) {
                        ticketing = false;
                        break;
                    } else if (System.currentTimeMillis() - t.createdAt > 10000) {
                        AppLog.log("NetworkService - deprecated ticket removed: " + t.type.name());

                        TicketErrorMessage errorMessage = new TicketErrorMessage();
                        errorMessage.setMessageTypeId(t.type.getId());
                        errorMessage.setRequest(t.request);
                        // The made-up error carries the ticket's own type id, so unless that type
                        // is GET_TICKET_RESPONSES the original request is reported as failed and
                        // pendingCount goes down.
                        onMessageTicketError(errorMessage);

                        iter.remove();
                    }
                }
                int processed = oldSize - tickets.size();
                if ((tickets.size() == 0 && processed > 0) || tickets.size() == 0) {
                    if (ticketing) {
                        AppLog.log("NetworkService - ticketing stopped (all requests outdated)");
                        ticketing = false;
                    }
                }

            } catch (ConcurrentModificationException e) {
                AppLog.logException(e);
            }
        }
    }

    /**
     * Clears every received flag and turns polling back on, so all tickets are polled again and
     * the outdated check applies to them again.
     */
    private void reactivateTickets() {
        synchronized (tickets) {
            try {
                Iterator<Ticket> iter = tickets.iterator();
                while (iter.hasNext()) {
                    Ticket t = iter.next();
                    t.received = false;
                }
                ticketing = true;
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
    }

    /**
     * Compares each ticket's response class with the message class of the given type. Only the
     * first match is flagged.
     */
    private void markTicketReceived(MessageType messageType) {
        synchronized (tickets) {
            try {
                Iterator<Ticket> iter = tickets.iterator();
                while (iter.hasNext()) {
                    Ticket t = iter.next();
                    if (t.type.getResponseClass().equals(messageType.getMessageClass())) {
                        AppLog.log("NetworkService - message " + messageType + " removed from ticketing");
                        t.received = true;
                        break;
                    }
                }
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
    }

    /**
     * Balances the increment made in sendNow or sendDelayed, then notifies the listeners. No bus
     * event is posted.
     */
    private void onSendFailed(NetworkMessage request) {
        pendingCount.decrementAndGet();

        List<NetworkListener> l;
        synchronized (listeners) {
            l = new ArrayList<NetworkListener>(listeners);
        }

        for (NetworkListener listener : l) {
            listener.onRequestFailed(request);
        }

        // Once the count of outstanding requests drops to zero or below after a failed dispatch,
        // while the service is not destroyed, both pools are shut down and replaced with new ones
        // of two threads each. The ticket thread is restarted only if it was cleared.
        if (pendingCount.get() <= 0 && !scheduler.isShutdown()) {
            StringBuilder builder = new StringBuilder().append("pools recreated NICK ");
            UserSession.getInstance();
            String msg = builder.append(UserSession.nick).append(" thread == null ").append(ticketThread == null).toString();
            com.crashlytics.android.Crashlytics.logException(new Exception(msg));
            // Clamped to 0 so that extra decrements, such as from replies counted twice, do not
            // leave a negative count. Example: count 1, dispatch fails, count becomes 0, pools are
            // rebuilt.
            pendingCount.set(0);
            // shutdown rather than shutdownNow, so tasks already accepted by the old pools still
            // run to completion.
            socketExecutor.shutdown();
            httpExecutor.shutdown();
            socketExecutor = Executors.newFixedThreadPool(2);
            httpExecutor = Executors.newFixedThreadPool(2);
            if (ticketThread == null) {
                startTicketThread();
            }
        }
    }

    /**
     * While ticketing is off, the loop only sleeps for retryDelay. While it is on, it sleeps
     * ticketDelay seconds once if that is set, sends a TicketRequest through send (which counts
     * toward pendingCount and uses the pool for its communication type), prunes outdated tickets
     * and then sleeps for retryDelay. An interrupt during any sleep ends the thread.
     */
    private void startTicketThread() {
        ticketThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    if (!ticketing) {
                        try {
                            Thread.sleep(retryDelay);
                        } catch (InterruptedException e) {
                            break;
                        }
                    } else {
                        if (ticketDelay != 0) {
                            AppLog.log("NetworkService - sleep before ticketing: " + ticketDelay + " sec");
                            try {
                                // Seconds are turned into milliseconds: ticketDelay=3 sleeps 3000
                                // ms. ticketDelay is reset only after a full sleep, so an
                                // interrupt leaves it set.
                                Thread.sleep(ticketDelay * 1000);
                                ticketDelay = 0;
                            } catch (InterruptedException e) {
                                break;
                            }
                        }
                        AppLog.log("NetworkService - checking tickets " + System.currentTimeMillis() + " tickets list size: " + tickets.size());
                        TicketRequest ticketRequest = new TicketRequest();
                        send(ticketRequest, 1, 0);

                        removeOutdatedTickets();

                        try {
                            Thread.sleep(retryDelay);
                        } catch (InterruptedException e) {
                            ticketing = false;
                            break;
                        }
                    }
                }
            }
        });
        ticketThread.start();
    }


    /**
     * Handles network request coming from event bus.
     *
     * @param event request
     */
    @com.squareup.otto.Subscribe
    public void onNewNetworkRequest(NetworkRequestEvent event) {
        // Requests from the bus are always sent immediately as a first try, with tr_fut 0 and no
        // delay.
        sendNow(event.getRequest(), 1, 0, 0L);
    }
}
