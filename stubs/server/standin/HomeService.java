/*
 * Stand-in for the user's own tiles of the MAIN server's dashboard (group 7): the profile tab's
 * summary (app.network.dashboard.HomeViewRequest: km driven today and in all, place in the ranking,
 * rating, thanks, drive style), the user profile (UserProfileRequest: the car, its dates, the
 * loyalty card, the accepted statements), the Connect tile (ObdViewRequest), the services and
 * partners (app.dashboard.messages.WidgetViewRequest) and the tiles' notifications seen (WidgetsDisplayedRequest),
 * the list of drives (TracksListRequest) and one drive's details (TrackDetailDataRequest); and the drives the app uploads (SendTrackDataRequest,
 * KAFKA group 25), which the summary, the list and the details are made of. Each request names its
 * user in its header (Messages2.Session2: the user id in duration).
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages3;
import app.proto.messages2.Records;
import com.google.protobuf.nano.MessageNano;

import java.util.Calendar;
import java.util.List;

final class HomeService {

    /** The best drive-style score (app's YuDriveStyleFormatter shows score / 10). */
    private static final int MAX_DRIVE_STYLE = 100;
    /** Five stars of two rating points each (MainFragment.setProfileRating). */
    private static final int MAX_RATING = 10;
    /** Drives come in metres; the summary shows km (DashboardTextFormatter's levels). */
    private static final int METRES_IN_KM = 1000;

    private HomeService() {
    }

    private static long startOfToday() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    static void register(StandInServer server) {
        State state = server.state;

        // Drives are kept per user of the header; a batch without its header or a drive is refused.
        server.handle(MessageType.SEND_TRACK_DATA_REQUEST, body -> {
            Records.DetailList request = MessageNano.mergeFrom(new Records.DetailList(), body);
            if (request.common == null || request.details.length == 0) {
                return StandInServer.Reply.status(false);
            }
            for (Records.Detail drive : request.details) {
                state.addTrack(new State.Track(request.common.duration, drive));
            }
            return StandInServer.Reply.status(true);
        });

        // The summary as app.network.dashboard.HomeViewMessage reads it. The rating is the share of the
        // user's reports that other drivers confirmed (0..10), the thanks the confirmations they got,
        // the distances the km of the drives, the place the ranking by km among all accounts, the drive
        // style the mean score of the drives (absent without drives).
        server.handle(MessageType.HOME_VIEW_REQUEST, body -> {
            Messages3.Container3 request = MessageNano.mergeFrom(new Messages3.Container3(), body);
            long userId = DashboardService.userOf(request.payload);
            State.Account account = state.account(userId);
            Messages3.SessionInfo response = new Messages3.SessionInfo();
            List<State.Report> reports = state.reportsBy(userId);
            int confirmed = 0;
            int confirmations = 0;
            for (State.Report report : reports) {
                confirmed += report.confirmations > 0 ? 1 : 0;
                confirmations += report.confirmations;
            }
            response.value1 = reports.isEmpty() ? 0 : Math.round((float) MAX_RATING * confirmed / reports.size());
            response.value2 = confirmations;
            response.value3 = state.distanceOf(userId, startOfToday()) / METRES_IN_KM;
            response.value4 = state.distanceOf(userId, Long.MIN_VALUE) / METRES_IN_KM;
            response.value5 = state.rankingPlaceOf(userId);
            List<State.Track> tracks = state.tracksOf(userId);
            if (!tracks.isEmpty()) {
                float sum = 0;
                for (State.Track track : tracks) {
                    sum += track.score;
                }
                int driveStyle = Math.max(0, Math.min(MAX_DRIVE_STYLE, Math.round(sum / tracks.size())));
                response.value6 = driveStyle;
                response.setScoreA(driveStyle);
                response.setScoreB(tracks.size());
            }
            if (account != null) {
                response.setDescription(account.nick);
            }
            State.Car car = state.carOf(userId);
            if (car != null) {
                response.detail = DashboardService.vehicleOf(car);
            }
            return StandInServer.Reply.of(MessageType.HOME_VIEW_MESSAGE, response);
        });

        // The profile as app.network.dashboard.ProfileResponseMessage reads it: statements, car, its
        // insurance and servicing dates, the loyalty card.
        server.handle(MessageType.USER_PROFILE_REQUEST, body -> {
            Messages3.SingleRef request = MessageNano.mergeFrom(new Messages3.SingleRef(), body);
            long userId = DashboardService.userOf(request.ref);
            Messages3.Profile response = new Messages3.Profile();
            java.util.Set<Integer> statements = state.acceptedStatements(userId);
            response.entries = new Messages3.LongValue[statements.size()];
            int i = 0;
            for (int statement : statements) {
                response.entries[i] = new Messages3.LongValue();
                response.entries[i++].value = statement;
            }
            State.Car car = state.carOf(userId);
            if (car != null) {
                response.header = DashboardService.vehicleOf(car);
                response.footer = new Messages3.FooterBlock().setFirst(car.insuranceEnd).setSecond(car.servicingEnd);
            }
            String card = state.loyaltyCardOf(userId);
            if (card != null) {
                response.error = new Messages3.ErrorInfo();
                response.error.text = card;
            }
            return StandInServer.Reply.of(MessageType.PROFILE_RESPONSE_MESSAGE, response);
        });

        // The Connect tile (app.network.dashboard.VehicleMessage): whether the user's car has an OBD
        // adapter connected, and the car.
        server.handle(MessageType.OBD_VIEW_REQUEST, body -> {
            Messages3.Holder2 request = MessageNano.mergeFrom(new Messages3.Holder2(), body);
            long userId = DashboardService.userOf(request.stamp);
            Messages3.Marker3 response = new Messages3.Marker3();
            response.flag = state.hasConnect(userId);
            State.Car car = state.carOf(userId);
            if (car != null) {
                response.attachment = DashboardService.vehicleOf(car);
            }
            return StandInServer.Reply.of(MessageType.VEHICLE_MESSAGE, response);
        });

        // The services the dashboard lists (app.dashboard.messages.DashboardWidgetsResponse): each as a shortcut
        // (tokens) and as a tile of the services grid with its notifications (notes), and the partners (markers).
        server.handle(MessageType.WIDGET_VIEW_REQUEST, body -> {
            MessageNano.mergeFrom(new Messages3.Wrapper3(), body);
            List<State.Widget> widgets = state.widgets();
            Messages3.Document2 response = new Messages3.Document2();
            response.tokens = new Messages3.Marker2[widgets.size()];
            response.notes = new Messages3.Report[widgets.size()];
            for (int i = 0; i < widgets.size(); i++) {
                State.Widget widget = widgets.get(i);
                response.tokens[i] = new Messages3.Marker2();
                response.tokens[i].label = widget.name;
                response.tokens[i].tag = widget.iconUrl;
                response.tokens[i].count = widget.sort;
                response.tokens[i].setMode(widget.appView);
                response.notes[i] = new Messages3.Report();
                response.notes[i].name = widget.id;
                response.notes[i].count = widget.analyticsId;
                response.notes[i].owner = widget.name;
                response.notes[i].region = widget.iconUrl;
                response.notes[i].level = widget.sort;
                response.notes[i].setCategory(widget.appView);
                response.notes[i].details = new Messages3.Detail[widget.notifications.size()];
                for (int j = 0; j < widget.notifications.size(); j++) {
                    State.WidgetNotification notification = widget.notifications.get(j);
                    Messages3.Detail detail = new Messages3.Detail();
                    detail.key = notification.iconType;
                    detail.title = notification.title;
                    detail.author = notification.text;
                    detail.version = notification.priority;
                    detail.setSummary(notification.id);
                    detail.setLimit(notification.backgroundColor);
                    detail.setOffset(notification.counter);
                    response.notes[i].details[j] = detail;
                }
            }
            List<State.Partner> partners = state.partners();
            response.markers = new Messages3.Summary[partners.size()];
            for (int i = 0; i < partners.size(); i++) {
                State.Partner partner = partners.get(i);
                response.markers[i] = new Messages3.Summary();
                response.markers[i].name = partner.name;
                response.markers[i].kind = partner.bannerUrl;
                response.markers[i].rank = partner.sort;
                response.markers[i].setMode(partner.appView);
                if (partner.extras != null) {
                    response.markers[i].setComment(partner.extras);
                }
            }
            return StandInServer.Reply.of(MessageType.DASHBOARD_WIDGETS_RESPONSE, response);
        });

        // The tiles' notifications the user has seen (dashboard.service.viewmodel.ServicesViewModel sends their ids):
        // dropped from the services, and the app told to load the list again (AdvertVisibilityMessage).
        server.handle(MessageType.WIDGETS_DISPLAYED_REQUEST, body -> {
            Messages3.Names request = MessageNano.mergeFrom(new Messages3.Names(), body);
            state.dropWidgetNotifications(java.util.Arrays.asList(request.labels));
            Messages3.Flag response = new Messages3.Flag();
            response.enabled = true;
            return StandInServer.Reply.of(MessageType.ADVERT_VISIBILITY_MESSAGE, response);
        });

        // The user's drives, newest first, as app.road.dao.TrackModel reads a summary.
        server.handle(MessageType.TRACKS_LIST_REQUEST, body -> {
            Messages3.Reference request = MessageNano.mergeFrom(new Messages3.Reference(), body);
            List<State.Track> tracks = state.tracksOf(DashboardService.userOf(request.marker));
            Messages3.Entries response = new Messages3.Entries();
            response.items = new Messages3.Measurement2[tracks.size()];
            for (int i = 0; i < tracks.size(); i++) {
                State.Track track = tracks.get(i);
                response.items[i] = new Messages3.Measurement2();
                response.items[i].label = track.uuid;
                response.items[i].count = track.duration;
                response.items[i].duration = track.startTime;
                response.items[i].delay = track.distance;
                response.items[i].ratio = track.score;
            }
            return StandInServer.Reply.of(MessageType.TRACKS_LIST_RESPONSE2, response);
        });

        // One of the user's drives in detail, as app.road.dao.TrackModel reads a Document3, from the drive as
        // uploaded (app.sytavik.model.SytaVik.toSummary's fields); a drive the user never sent comes back empty.
        server.handle(MessageType.TRACK_DETAIL_DATA_REQUEST, body -> {
            Messages3.Label2 request = MessageNano.mergeFrom(new Messages3.Label2(), body);
            State.Track track = state.trackOf(DashboardService.userOf(request.marker), request.text);
            Messages3.Wrapper response = new Messages3.Wrapper();
            response.payload = new Messages3.Document3();
            if (track != null) {
                Records.Detail drive = track.drive;
                Messages3.Document3 details = response.payload;
                details.title = drive.summary;
                details.author = drive.url;
                details.url = drive.author;
                details.widthPx = drive.red;
                details.heightPx = drive.green;
                details.depth = drive.blue;
                details.rotation = drive.alpha;
                details.opacity = drive.height;
                details.mode = drive.depth;
                details.setPriority(drive.getExtra());
                details.sections = new Messages3.Element2[drive.ranges.length];
                for (int i = 0; i < drive.ranges.length; i++) {
                    details.sections[i] = new Messages3.Element2();
                    details.sections[i].minLevel = drive.ranges[i].start;
                    details.sections[i].maxLevel = drive.ranges[i].getStep();
                    details.sections[i].setOffset(drive.ranges[i].end);
                }
            }
            return StandInServer.Reply.of(MessageType.TRACKS_DATA_RESPONSE, response);
        });
    }
}
