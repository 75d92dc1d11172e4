/*
 * Stand-in for the expenses part of the MAIN server (group 13): each user's costs, as the expense
 * form sends them (expense.messages.AddExpenseRecordRequestMessage: fuel, repair, insurance,
 * accessories or other, each in its own field), kept with an id the server gives; changed
 * (UpdateExpenseRecordRequestMessage) and deleted (DeleteExpenseRecordRequestMessage) by that id,
 * only by their own user. The expenses screen's summary (ExpenseRecordViewRequestMessage: the sum per
 * category and per day) and a category's records (ExpenseRecordDetailsViewRequestMessage) cover the
 * week, month or year before now, of one vehicle when the request names it. The PDF report
 * (ExpenseGeneratePdfRequestMessage) is offered by its address once the user has costs. Receipt
 * photos (OcrPhotoExpenseRecordRequestMessage) are kept and get an OCR id; no text recognizer
 * stands here, so the check (CheckOcrReadyExpenseRecordRequestMessage) answers "no result yet" for a
 * kept photo and "wrong OCR id" for any other id. Each request names its user in its header
 * (Messages2.Session2: the user id in duration).
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages8;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ExpenseService {

    // app.model.expense.ExpenseCategory and ExpenseInterval.
    private static final int INSURANCE = 1;
    private static final int FUEL = 2;
    private static final int REPAIRS = 3;
    private static final int ACCESSORIES = 4;
    private static final int OTHER = 5;
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** One kept cost: its category, the record as sent (with its id), and what the views read of it. */
    private static final class Expense {
        final long userId;
        final int category;
        final MessageNano record;
        final long id;

        Expense(long userId, int category, MessageNano record, long id) {
            this.userId = userId;
            this.category = category;
            this.record = record;
            this.id = id;
        }

        long pennies() {
            switch (category) {
                case FUEL: return ((Messages8.Metrics) record).timestamp;
                case REPAIRS: return ((Messages8.Record) record).startTime;
                case INSURANCE: return ((Messages8.Link) record).timestamp;
                case ACCESSORIES: return ((Messages8.Snapshot) record).startTime;
                default: return ((Messages8.Marker) record).startTime;
            }
        }

        long date() {
            switch (category) {
                case FUEL: return ((Messages8.Metrics) record).bytesSent;
                case REPAIRS: return ((Messages8.Record) record).sequence;
                case INSURANCE: return ((Messages8.Link) record).bytesSent;
                case ACCESSORIES: return ((Messages8.Snapshot) record).sequence;
                default: return ((Messages8.Marker) record).sequence;
            }
        }

        long vehicleId() {
            switch (category) {
                case FUEL: return ((Messages8.Metrics) record).getElapsedNanos();
                case REPAIRS: return ((Messages8.Record) record).getElapsed();
                case INSURANCE: return ((Messages8.Link) record).getElapsedNanos();
                case ACCESSORIES: return ((Messages8.Snapshot) record).getElapsed();
                default: return ((Messages8.Marker) record).getElapsed();
            }
        }
    }

    private final Map<Long, Expense> expenses = new LinkedHashMap<>();
    private final Map<Long, byte[]> receipts = new LinkedHashMap<>();
    private long nextId = 1;

    private ExpenseService() {
    }

    /** The sent record's category and its id (null when it has none), from the one field it fills. */
    private static Object[] recordOf(Messages8.Metrics fuel, Messages8.Record repair, Messages8.Link insurance,
                                     Messages8.Snapshot accessories, Messages8.Marker other) {
        if (fuel != null) return new Object[]{FUEL, fuel, fuel.hasSampleCount() ? fuel.getSampleCount() : null};
        if (repair != null) return new Object[]{REPAIRS, repair, repair.hasFlags() ? repair.getFlags() : null};
        if (insurance != null) return new Object[]{INSURANCE, insurance, insurance.hasSampleCount() ? insurance.getSampleCount() : null};
        if (accessories != null) return new Object[]{ACCESSORIES, accessories, accessories.hasCount() ? accessories.getCount() : null};
        if (other != null) return new Object[]{OTHER, other, other.hasCount() ? other.getCount() : null};
        return null;
    }

    private static void setId(int category, MessageNano record, long id) {
        switch (category) {
            case FUEL: ((Messages8.Metrics) record).setSampleCount(id); break;
            case REPAIRS: ((Messages8.Record) record).setFlags(id); break;
            case INSURANCE: ((Messages8.Link) record).setSampleCount(id); break;
            case ACCESSORIES: ((Messages8.Snapshot) record).setCount(id); break;
            default: ((Messages8.Marker) record).setCount(id); break;
        }
    }

    /** The user's costs of the interval before now (all of them for an unknown one), of the vehicle if given. */
    private synchronized List<Expense> costs(long userId, int interval, Long vehicleId) {
        long now = System.currentTimeMillis();
        long since = interval == 1 ? now - 7 * DAY : interval == 2 ? now - 30 * DAY : interval == 3 ? now - 365 * DAY : Long.MIN_VALUE;
        List<Expense> costs = new ArrayList<>();
        for (Expense expense : expenses.values()) {
            if (expense.userId == userId && expense.date() >= since
                    && (vehicleId == null || expense.vehicleId() == vehicleId)) {
                costs.add(expense);
            }
        }
        return costs;
    }

    /** The sum of the costs per day, days in order. */
    private static Messages8.Frame[] perDay(List<Expense> costs) {
        TreeMap<Long, Long> days = new TreeMap<>();
        for (Expense expense : costs) {
            days.merge(expense.date() - Math.floorMod(expense.date(), DAY), expense.pennies(), Long::sum);
        }
        List<Messages8.Frame> frames = new ArrayList<>();
        days.forEach((day, pennies) -> {
            Messages8.Frame frame = new Messages8.Frame();
            frame.start = day;
            frame.end = pennies;
            frames.add(frame);
        });
        return frames.toArray(new Messages8.Frame[0]);
    }

    static void register(StandInServer server) {
        ExpenseService service = new ExpenseService();

        server.handle(MessageType.ADD_EXPENSE_RECORD_REQUEST_MESSAGE, body -> {
            Messages8.RecordEnvelope request = MessageNano.mergeFrom(new Messages8.RecordEnvelope(), body);
            Object[] sent = recordOf(request.meta, request.stats, request.location, request.attributes, request.payload);
            Messages8.IndexMessage response = new Messages8.IndexMessage();
            response.index = sent == null ? 1 : 0;
            if (sent != null) {
                synchronized (service) {
                    long id = service.nextId++;
                    setId((Integer) sent[0], (MessageNano) sent[1], id);
                    service.expenses.put(id, new Expense(DashboardService.userOf(request.ref), (Integer) sent[0], (MessageNano) sent[1], id));
                }
            }
            return StandInServer.Reply.of(MessageType.ADD_EXPENSE_RECORD_RESPONSE_MESSAGE, response);
        });

        server.handle(MessageType.UPDATE_EXPENSE_RECORD_REQUEST_MESSAGE, body -> {
            Messages8.RecordBundle request = MessageNano.mergeFrom(new Messages8.RecordBundle(), body);
            Object[] sent = recordOf(request.meta, request.stats, request.location, request.attributes, request.payload);
            long userId = DashboardService.userOf(request.ref);
            Messages8.CountMessage2 response = new Messages8.CountMessage2();
            response.value = 1;
            synchronized (service) {
                Expense kept = sent == null || sent[2] == null ? null : service.expenses.get((Long) sent[2]);
                if (kept != null && kept.userId == userId) {
                    service.expenses.put(kept.id, new Expense(userId, (Integer) sent[0], (MessageNano) sent[1], kept.id));
                    response.value = 0;
                }
            }
            return StandInServer.Reply.of(MessageType.UPDATE_EXPENSE_RECORD_RESPONSE_MESSAGE, response);
        });

        server.handle(MessageType.DELETE_EXPENSE_RECORD_REQUEST_MESSAGE, body -> {
            Messages8.Stamp request = MessageNano.mergeFrom(new Messages8.Stamp(), body);
            Messages8.Counter2 response = new Messages8.Counter2();
            synchronized (service) {
                Expense kept = service.expenses.get(request.timestamp);
                boolean own = kept != null && kept.userId == DashboardService.userOf(request.blob);
                if (own) service.expenses.remove(kept.id);
                response.code = own ? 0 : 1;
            }
            return StandInServer.Reply.of(MessageType.DELETE_EXPENSE_RECORD_RESPONSE_MESSAGE, response);
        });

        server.handle(MessageType.EXPENSE_RECORD_VIEW_REQUEST_MESSAGE, body -> {
            Messages8.TimedMarker request = MessageNano.mergeFrom(new Messages8.TimedMarker(), body);
            List<Expense> costs = service.costs(DashboardService.userOf(request.origin), request.kind,
                    request.hasNanos() ? request.getNanos() : null);
            Map<Integer, Long> sums = new TreeMap<>();
            for (Expense expense : costs) sums.merge(expense.category, expense.pennies(), Long::sum);
            Messages8.BlockList response = new Messages8.BlockList();
            response.frames = perDay(costs);
            response.blocks = new Messages8.Label3[sums.size()];
            int i = 0;
            for (Map.Entry<Integer, Long> sum : sums.entrySet()) {
                Messages8.Label3 block = new Messages8.Label3();
                block.mode = sum.getKey();
                block.timestamp = sum.getValue();
                response.blocks[i++] = block;
            }
            return StandInServer.Reply.of(MessageType.EXPENSE_SUMMARY_RESPONSE_MESSAGE, response);
        });

        server.handle(MessageType.EXPENSE_RECORD_DETAILS_VIEW_REQUEST_MESSAGE, body -> {
            Messages8.TimedEvent2 request = MessageNano.mergeFrom(new Messages8.TimedEvent2(), body);
            List<Expense> costs = service.costs(DashboardService.userOf(request.origin), request.level,
                    request.hasNanos() ? request.getNanos() : null);
            costs.removeIf(expense -> expense.category != request.kind);
            Messages8.Batch response = new Messages8.Batch();
            response.frames = perDay(costs);
            List<MessageNano> records = new ArrayList<>();
            for (Expense expense : costs) records.add(expense.record);
            switch (request.kind) {
                case FUEL: response.ranges = records.toArray(new Messages8.Metrics[0]); break;
                case REPAIRS: response.records = records.toArray(new Messages8.Record[0]); break;
                case INSURANCE: response.links = records.toArray(new Messages8.Link[0]); break;
                case ACCESSORIES: response.stats = records.toArray(new Messages8.Snapshot[0]); break;
                case OTHER: response.markers = records.toArray(new Messages8.Marker[0]); break;
                default: break;
            }
            return StandInServer.Reply.of(MessageType.EXPENSE_RECORDS_RESPONSE_MESSAGE, response);
        });

        server.handle(MessageType.EXPENSE_GENERATE_PDF_REQUEST_MESSAGE, body -> {
            Messages8.TimedEvent request = MessageNano.mergeFrom(new Messages8.TimedEvent(), body);
            long userId = DashboardService.userOf(request.detail);
            Long vehicleId = request.hasTimestamp() ? request.getTimestamp() : null;
            boolean any = !service.costs(userId, 0, vehicleId).isEmpty();
            Messages8.NamedValue response = new Messages8.NamedValue();
            response.number = any ? 0 : 1;
            response.setText(any ? "http://" + StandInServer.HOST + "/expenses/" + userId
                    + (vehicleId == null ? "" : "/" + vehicleId) + ".pdf" : "");
            return StandInServer.Reply.of(MessageType.EXPENSE_GENERATE_PDF_RESPONSE_MESSAGE, response);
        });

        server.handle(MessageType.OCR_PHOTO_EXPENSE_RECORD_REQUEST_MESSAGE, body -> {
            Messages8.BlobMessage request = MessageNano.mergeFrom(new Messages8.BlobMessage(), body);
            Messages8.SampleSeries response = new Messages8.SampleSeries();
            if (request.data == null || request.data.length == 0) {
                response.timestamp = 1;
            } else {
                synchronized (service) {
                    long id = service.nextId++;
                    service.receipts.put(id, request.data);
                    response.timestamp = 0;
                    response.samples = new long[]{2000L, 5000L};
                    response.setDuration(id);
                    response.setLabel("http://" + StandInServer.HOST + "/receipts/" + id + ".jpg");
                }
            }
            return StandInServer.Reply.of(MessageType.OCR_PHOTO_RESPONSE_MESSAGE, response);
        });

        server.handle(MessageType.CHECK_OCR_READY_EXPENSE_RECORD_REQUEST_MESSAGE, body -> {
            Messages8.TimedValue request = MessageNano.mergeFrom(new Messages8.TimedValue(), body);
            Messages8.RangeMessage response = new Messages8.RangeMessage();
            synchronized (service) {
                response.kind = service.receipts.containsKey(request.value) ? 2 : 1;
            }
            response.setStartTime(request.value);
            return StandInServer.Reply.of(MessageType.CHECK_OCR_READY_EXPENSE_RECORD_RESPONSE_MESSAGE, response);
        });
    }
}
