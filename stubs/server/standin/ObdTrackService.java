/*
 * Stand-in for the Connect service's recorded drives (group 4, ProtoMessages2): the OBD service uploads each drive
 * in batches of samples to the Kafka ingest (app.message.TrackRequest: track id, start and current time in seconds,
 * start and end place, samples); the statistics screen asks the MAIN server for the drives of a day
 * (GetObdTrackListRequestMessage: a time of that day in seconds) and for one drive's samples
 * (app.gps.model.TrackRequest: its id), and the Connect screen for the days with drives (app.gps.model.VehicleRequest).
 * Drives are kept per user (the header's deadline field, as
 * app.gps.model.Header writes it for group 4), their samples in the order they came; a drive's places are
 * "latitude,longitude". A batch without its header or its track id is refused.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.ProtoMessages2;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ObdTrackService {

    private static final long DAY_SECONDS = 24 * 60 * 60;

    private static final class Drive {
        final String id;
        long start;
        long end;
        String startPlace = "";
        String endPlace = "";
        final List<ProtoMessages2.Sample> samples = new ArrayList<>();

        Drive(String id) {
            this.id = id;
        }
    }

    private ObdTrackService() {
    }

    private static long userOf(ProtoMessages2.Config header) {
        return header == null ? 0 : header.getDeadline();
    }

    private static String placeOf(ProtoMessages2.Vector place) {
        return place == null ? "" : String.format(Locale.ROOT, "%.5f,%.5f", place.latitude, place.longitude);
    }

    private static long startOfDay(long seconds) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(seconds * 1000L);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis() / 1000L;
    }

    static void register(StandInServer server) {
        // Each user's drives by track id (ids are compared lower-cased, as the app's database keeps them).
        Map<Long, Map<String, Drive>> drives = new LinkedHashMap<>();

        server.handle(MessageType.TRACK_REQUEST, body -> {
            ProtoMessages2.TrackRequestData request = MessageNano.mergeFrom(new ProtoMessages2.TrackRequestData(), body);
            if (request.config == null || request.name == null || request.name.isEmpty()) {
                return StandInServer.Reply.status(false);
            }
            synchronized (drives) {
                Drive drive = drives.computeIfAbsent(userOf(request.config), user -> new LinkedHashMap<>())
                        .computeIfAbsent(request.name.toLowerCase(Locale.ROOT), Drive::new);
                drive.start = request.start;
                drive.end = Math.max(drive.end, request.end);
                if (drive.startPlace.isEmpty()) {
                    drive.startPlace = placeOf(request.vector);
                }
                drive.endPlace = placeOf(request.origin);
                java.util.Collections.addAll(drive.samples, request.samples);
            }
            return StandInServer.Reply.status(true);
        });

        // The user's drives that started on the day of the given time, as pl.lorletix.libraries.network.model.Track
        // reads an Entry2: id, start and end place, start and end time.
        server.handle(MessageType.GET_OBD_TRACK_LIST_REQUEST_MESSAGE, body -> {
            ProtoMessages2.Timestamp request = MessageNano.mergeFrom(new ProtoMessages2.Timestamp(), body);
            long from = startOfDay(request.timestamp);
            List<ProtoMessages2.Entry2> found = new ArrayList<>();
            synchronized (drives) {
                for (Drive drive : drives.getOrDefault(userOf(request.config), new LinkedHashMap<>()).values()) {
                    if (drive.start >= from && drive.start < from + DAY_SECONDS) {
                        ProtoMessages2.Entry2 entry = new ProtoMessages2.Entry2();
                        entry.key = drive.id;
                        entry.value = drive.startPlace;
                        entry.label = drive.endPlace;
                        entry.lowerBound = drive.start;
                        entry.upperBound = drive.end;
                        found.add(entry);
                    }
                }
            }
            ProtoMessages2.Batch response = new ProtoMessages2.Batch();
            response.entries = found.toArray(new ProtoMessages2.Entry2[0]);
            return StandInServer.Reply.of(MessageType.GET_OBD_TRACK_LIST_RESPONSE_MESSAGE, response);
        });

        // The days (their start, in seconds) of the last 30 on which the user's drives started, oldest first, as
        // app.gps.model.DaysResponse reads them: the Connect screen's first synchronisation.
        server.handle(MessageType.VEHICLE_REQUEST, body -> {
            ProtoMessages2.Wrapper request = MessageNano.mergeFrom(new ProtoMessages2.Wrapper(), body);
            long from = startOfDay(System.currentTimeMillis() / 1000L) - 29 * DAY_SECONDS;
            java.util.TreeSet<Long> days = new java.util.TreeSet<>();
            synchronized (drives) {
                for (Drive drive : drives.getOrDefault(userOf(request.config), new LinkedHashMap<>()).values()) {
                    if (drive.start >= from) {
                        days.add(startOfDay(drive.start));
                    }
                }
            }
            ProtoMessages2.IntList response = new ProtoMessages2.IntList();
            response.values = days.stream().mapToInt(Long::intValue).toArray();
            return StandInServer.Reply.of(MessageType.DAYS_RESPONSE, response);
        });

        // One drive's samples as they were uploaded; a drive the user did not upload has none.
        server.handle(MessageType.TRACK_REQUEST_GPS, body -> {
            ProtoMessages2.Holder request = MessageNano.mergeFrom(new ProtoMessages2.Holder(), body);
            ProtoMessages2.Group response = new ProtoMessages2.Group();
            synchronized (drives) {
                Drive drive = request.label == null ? null : drives.getOrDefault(userOf(request.config), new LinkedHashMap<>())
                        .get(request.label.toLowerCase(Locale.ROOT));
                response.samples = drive == null ? new ProtoMessages2.Sample[0]
                        : drive.samples.toArray(new ProtoMessages2.Sample[0]);
            }
            return StandInServer.Reply.of(MessageType.TRACK_DATA_RESPONSE, response);
        });
    }
}
