/*
 * Stand-in for the motorway toll part of the MAIN server (group 13, cydadex.messages): the toll operators' gates
 * (nodes) come from outside the app and are given by StandInServer.addHighwayNode. The highway info
 * (HighwayInfoRequestMessage) lists the highways that have gates, the vehicle classes sold (those of
 * app.roadservice.model.VehicleType2), the registration countries (ISO codes with their Polish names, the home
 * country last) and the gates. A drive between two gates of one highway (HighwayDriveIntervalsRequest) is one
 * interval, priced by its straight-line length at the vehicle class's rate per kilometre. Paying intervals
 * (HighwayPaymentFormRequest) makes a ticket for each, naming its entry and exit gates and the car it was bought for
 * (the registration's country, by its Polish name, and number, as the intervals sent them), and opens a transaction
 * on the payment gateway's page; the
 * gateway can't be had, so its tickets stay unpaid (INACTIVE) unless a test's own call says the gateway took it
 * (StandInServer.payTolls). The user's tickets are listed (TalraFenRequestMessage), a transaction's state asked
 * (HighwayPaymentStatusRequest), one ticket read (CydaDexRequestMessage), a paid ticket returned
 * (HighwayReturnTicketRequestMessage) and an unpaid transaction terminated
 * (HighwayTransactionTerminateRequestMessage). Before paying, the payment page asks for a one-time token and order
 * id of the payment provider (TeldatorTokenRequest). Codes are those of app.roadservice.model.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages8;
import app.proto.messages2.Messages9;
import app.roadservice.model.VehicleType2;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class HighwayService {

    // PrePaymentStatus
    private static final int PRE_PAYMENT_OK = 1;
    private static final int PRE_PAYMENT_INCORRECT_DATA = 2;
    // TicketStatus
    private static final int INACTIVE_TICKET = 1;
    private static final int PAID_TICKET = 2;
    private static final int RETURNED_TICKET = 5;
    // EbiletStatus
    private static final int EBILET_UNKNOWN = 0;
    private static final int EBILET_GENERATED_SUCCESS = 3;
    private static final int EBILET_FAILURE = 4;
    private static final int EBILET_FAILURE_CANCELLED = 5;
    // ResponseStatus2
    private static final int STATUS_OK = 0;
    private static final int STATUS_UNAVAILABLE = 1;
    // TransactionStatus
    private static final int TRANSACTION_TERMINATED = 0;
    private static final int TRANSACTION_CONFIRMED = 1;
    private static final int TRANSACTION_NOT_FOUND = 2;
    /** Grosze per kilometre by VehicleType2 value (motorbike, car). */
    private static final int[] RATE_PER_KM = {0, 5, 10};
    /** A ticket's validity from its start, as the summary shows it. */
    private static final long VALIDITY_MILLIS = 48 * 60 * 60 * 1000L;
    private static final String HOME_COUNTRY = "PL";
    private static final Locale POLISH = new Locale("pl", "PL");
    /** The toll seller's id at the payment provider. */
    private static final String ACCEPTOR_ID = "tolls";

    private static final class Transaction {
        final long id;
        final long userId;
        final List<Messages8.SessionStats> tickets = new ArrayList<>();
        boolean paid;
        boolean terminated;

        Transaction(long id, long userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    private HighwayService() {
    }

    private static Messages8.Sensor2 node(List<Messages8.Sensor2> nodes, long id) {
        for (Messages8.Sensor2 node : nodes) {
            if (node.timestamp == id) {
                return node;
            }
        }
        return null;
    }

    static void register(StandInServer server) {
        State state = server.state;
        Map<Long, Transaction> transactions = new HashMap<>();

        server.handle(MessageType.HIGHWAY_INFO_REQUEST_MESSAGE, body -> {
            Messages8.Segments response = new Messages8.Segments();
            List<Messages8.Sensor2> nodes = state.highwayNodes();
            Set<Integer> highways = new LinkedHashSet<>();
            for (Messages8.Sensor2 node : nodes) {
                highways.add(node.kind);
            }
            response.firstIds = highways.stream().mapToInt(Integer::intValue).toArray();
            // The car first: the ticket form shows the first class as a new ticket's, which is a car's.
            List<Integer> vehicles = new ArrayList<>();
            for (VehicleType2 type : VehicleType2.values()) {
                if (type.getValue() > 0 && type.getValue() < RATE_PER_KM.length) {
                    vehicles.add(0, type.getValue());
                }
            }
            response.secondIds = vehicles.stream().mapToInt(Integer::intValue).toArray();
            Map<String, String> countries = new TreeMap<>();
            for (String code : Locale.getISOCountries()) {
                if (!code.equals(HOME_COUNTRY)) {
                    countries.put(countryName(code), code);
                }
            }
            List<Messages8.NamePair> segments = new ArrayList<>();
            countries.forEach((name, code) -> segments.add(pair(code, name)));
            segments.add(pair(HOME_COUNTRY, countryName(HOME_COUNTRY)));
            response.segments = segments.toArray(new Messages8.NamePair[0]);
            response.shapes = nodes.toArray(new Messages8.Sensor2[0]);
            return StandInServer.Reply.of(MessageType.HIGHWAY_INFO_RESPONSE_MESSAGE, response);
        });

        // From the entry gate (startTime) to the exit gate (endTime) of one highway: the interval names the gates as
        // the request does, its length in metres (retries) and its price; no warning (versionName).
        server.handle(MessageType.HIGHWAY_DRIVE_INTERVALS_REQUEST, body -> {
            Messages8.Event request = MessageNano.mergeFrom(new Messages8.Event(), body);
            Messages8.Ordering response = new Messages8.Ordering();
            List<Messages8.Sensor2> nodes = state.highwayNodes();
            Messages8.Sensor2 entry = node(nodes, request.startTime);
            Messages8.Sensor2 exit = node(nodes, request.endTime);
            if (entry == null || exit == null || entry == exit || entry.kind != exit.kind
                    || request.kind <= 0 || request.kind >= RATE_PER_KM.length) {
                response.setMode(PRE_PAYMENT_INCORRECT_DATA);
                return StandInServer.Reply.of(MessageType.HIGHWAY_DRIVE_INTERVALS_RESPONSE, response);
            }
            long metres = Math.round(State.distance(entry.scale, entry.weight, exit.scale, exit.weight));
            Messages8.SyncInfo interval = new Messages8.SyncInfo();
            interval.longField1 = request.startTime;
            interval.longField2 = request.endTime;
            interval.setRetries((int) metres);
            interval.setNetType(entry.kind);
            interval.setOsType(entry.height);
            interval.setBatteryLevel(request.kind);
            interval.setErrorCode((int) Math.round(metres / 1000.0 * RATE_PER_KM[request.kind]));
            interval.setSessionId(request.getTimestamp());
            interval.setLocaleText(request.getTitle());
            response.entries = new Messages8.SyncInfo[] {interval};
            response.setMode(PRE_PAYMENT_OK);
            return StandInServer.Reply.of(MessageType.HIGHWAY_DRIVE_INTERVALS_RESPONSE, response);
        });

        // A ticket for each interval, in a transaction of the gateway given (level): its entry gate's name and id in
        // labelText and longField3, its exit gate's in detailText and longField5, the interval's length in metres in
        // intField7, the registration's country and number (versionName, buildName) in stringField11 and
        // stringField12, as app.gps.model.TicketInfo reads them.
        server.handle(MessageType.HIGHWAY_PAYMENT_FORM_REQUEST, body -> {
            Messages8.Profile request = MessageNano.mergeFrom(new Messages8.Profile(), body);
            List<Messages8.Sensor2> nodes = state.highwayNodes();
            Messages8.LabeledRecord response = new Messages8.LabeledRecord();
            if (request.items.length == 0) {
                response.kind = PRE_PAYMENT_INCORRECT_DATA;
                return StandInServer.Reply.of(MessageType.HIGHWAY_PAYMENT_RESPONSE, response);
            }
            synchronized (transactions) {
                Transaction transaction = new Transaction(transactions.size() + 1L, DashboardService.userOf(request.info));
                for (Messages8.SyncInfo interval : request.items) {
                    Messages8.SessionStats ticket = new Messages8.SessionStats();
                    ticket.longField1 = transaction.id * 100 + transaction.tickets.size() + 1;
                    ticket.longField3 = interval.longField1;
                    ticket.longField5 = interval.longField2;
                    ticket.intField7 = interval.getRetries();
                    ticket.enumField8 = interval.getNetType();
                    ticket.enumField9 = interval.getBatteryLevel();
                    ticket.enumField15 = interval.getOsType();
                    ticket.intField16 = interval.getErrorCode();
                    ticket.stringField11 = countryName(interval.getVersionName());
                    ticket.stringField12 = interval.getBuildName();
                    ticket.setSizeBytes(interval.getSessionId());
                    ticket.setLimitBytes(interval.getSessionId() + VALIDITY_MILLIS);
                    ticket.setLabelText(gateName(nodes, interval.longField1));
                    ticket.setDetailText(gateName(nodes, interval.longField2));
                    ticket.setStateCode(INACTIVE_TICKET);
                    transaction.tickets.add(ticket);
                }
                transactions.put(transaction.id, transaction);
                response.name = "https://pay.gateway.example/web/payment?orderId=" + transaction.id
                        + "&gatewayId=" + request.level;
                response.amount = transaction.id;
                response.kind = PRE_PAYMENT_OK;
            }
            return StandInServer.Reply.of(MessageType.HIGHWAY_PAYMENT_RESPONSE, response);
        });

        server.handle(MessageType.TELDATOR_TOKEN_REQUEST_CYDADEX, body -> {
            Messages9.Meta response = new Messages9.Meta();
            synchronized (transactions) {
                response.first = java.util.UUID.randomUUID().toString();
                response.second = String.valueOf(transactions.size() + 1L);
            }
            response.third = ACCEPTOR_ID;
            return StandInServer.Reply.of(MessageType.TELDATOR_TOKEN_RESPONSE, response);
        });

        server.handle(MessageType.TALRA_FEN_REQUEST_MESSAGE, body -> {
            Messages8.PayloadHolder request = MessageNano.mergeFrom(new Messages8.PayloadHolder(), body);
            long user = DashboardService.userOf(request.payload);
            List<Messages8.SessionStats> tickets = new ArrayList<>();
            synchronized (transactions) {
                for (Transaction transaction : transactions.values()) {
                    if (transaction.userId == user && !transaction.terminated) {
                        tickets.addAll(transaction.tickets);
                    }
                }
            }
            Messages8.ItemList2 response = new Messages8.ItemList2();
            response.items = tickets.toArray(new Messages8.SessionStats[0]);
            return StandInServer.Reply.of(MessageType.TALRA_FEN_RESPONSE_MESSAGE, response);
        });

        server.handle(MessageType.HIGHWAY_PAYMENT_STATUS_REQUEST, body -> {
            Messages8.TimedRecord request = MessageNano.mergeFrom(new Messages8.TimedRecord(), body);
            Messages8.TypedLongList response = new Messages8.TypedLongList();
            synchronized (transactions) {
                Transaction transaction = transactions.get(request.amount);
                if (transaction == null || transaction.userId != DashboardService.userOf(request.payload)) {
                    response.value = EBILET_UNKNOWN;
                } else {
                    response.value = transaction.terminated ? EBILET_FAILURE_CANCELLED
                            : transaction.paid ? EBILET_GENERATED_SUCCESS : EBILET_FAILURE;
                    response.values = transaction.tickets.stream().mapToLong(ticket -> ticket.longField1).toArray();
                }
            }
            return StandInServer.Reply.of(MessageType.TALRA_FEN_RESPONSE, response);
        });

        server.handle(MessageType.CYDA_DEX_REQUEST_MESSAGE, body -> {
            Messages8.LongRecord request = MessageNano.mergeFrom(new Messages8.LongRecord(), body);
            Messages8.WrappedItem response = new Messages8.WrappedItem();
            synchronized (transactions) {
                response.item = ticket(transactions, DashboardService.userOf(request.payload), request.amount);
            }
            return StandInServer.Reply.of(MessageType.CYDA_DEX_RESPONSE_MESSAGE, response);
        });

        // Only a paid ticket can be returned; it keeps the time of its return (intervalMs, TicketInfo.fareId).
        server.handle(MessageType.HIGHWAY_RETURN_TICKET_REQUEST_MESSAGE, body -> {
            Messages8.LongValueRecord request = MessageNano.mergeFrom(new Messages8.LongValueRecord(), body);
            Messages8.CountValue response = new Messages8.CountValue();
            synchronized (transactions) {
                Messages8.SessionStats ticket = ticket(transactions, DashboardService.userOf(request.payload), request.amount);
                if (ticket != null && ticket.getStateCode() == PAID_TICKET) {
                    ticket.setStateCode(RETURNED_TICKET);
                    ticket.setIntervalMs(System.currentTimeMillis());
                    response.value = STATUS_OK;
                } else {
                    response.value = STATUS_UNAVAILABLE;
                }
            }
            return StandInServer.Reply.of(MessageType.HIGHWAY_STATUS_RESPONSE_MESSAGE, response);
        });

        // A paid transaction is confirmed and stays; an unpaid one ends with its tickets.
        server.handle(MessageType.HIGHWAY_TRANSACTION_TERMINATE_REQUEST_MESSAGE, body -> {
            Messages8.PayloadRecord request = MessageNano.mergeFrom(new Messages8.PayloadRecord(), body);
            Messages8.IntValue response = new Messages8.IntValue();
            synchronized (transactions) {
                Transaction transaction = transactions.get(request.amount);
                if (transaction == null || transaction.userId != DashboardService.userOf(request.payload)) {
                    response.value = TRANSACTION_NOT_FOUND;
                } else if (transaction.paid) {
                    response.value = TRANSACTION_CONFIRMED;
                } else {
                    transaction.terminated = true;
                    response.value = TRANSACTION_TERMINATED;
                }
            }
            return StandInServer.Reply.of(MessageType.HIGHWAY_TRANSACTION_TERMINATE_RESPONSE_MESSAGE, response);
        });

        state.onTollsPaid(transactionId -> {
            synchronized (transactions) {
                Transaction transaction = transactions.get(transactionId);
                if (transaction == null || transaction.terminated) {
                    return false;
                }
                transaction.paid = true;
                for (Messages8.SessionStats ticket : transaction.tickets) {
                    ticket.setStateCode(PAID_TICKET);
                }
                return true;
            }
        });
    }

    /** The country's Polish name, as the highway info lists it. */
    private static String countryName(String code) {
        return new Locale("", code).getDisplayCountry(POLISH);
    }

    private static String gateName(List<Messages8.Sensor2> nodes, long id) {
        Messages8.Sensor2 node = node(nodes, id);
        return node == null ? "" : node.getLabel();
    }

    private static Messages8.NamePair pair(String key, String value) {
        Messages8.NamePair pair = new Messages8.NamePair();
        pair.key = key;
        pair.value = value;
        return pair;
    }

    private static Messages8.SessionStats ticket(Map<Long, Transaction> transactions, long user, long ticketId) {
        for (Transaction transaction : transactions.values()) {
            if (transaction.userId != user) {
                continue;
            }
            for (Messages8.SessionStats ticket : transaction.tickets) {
                if (ticket.longField1 == ticketId) {
                    return ticket;
                }
            }
        }
        return null;
    }
}
