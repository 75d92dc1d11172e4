/*
 * Stand-in for the radio part of the MAIN server (group 18): a listener's text or voice messages to
 * the radio, kept per user (the header's duration is the user id, as app.gps.model.Header writes it),
 * and the page of the user's messages, newest first; and the station's programme (its streams and the
 * broadcasts not yet ended) once the operator has published it. Send statuses are those of
 * app.radio.model.SendFeedbackStatus; message fields are read back as app.radio.model.RadioMessage
 * reads Messages7.Meta. And the listeners' likes: a like of a song of the top list or of those
 * proposed for it (by the song's id, or the media it plays as) is the user's vote for it, while
 * voting is open, once a song and up to the user's votes of its kind; a like of another track on
 * air is kept once per user and track. The top list (GetTopListRequest) ranks the songs by their
 * votes; the user's votes and the votes left (GetLikesRequest, and the answer to a like) come from
 * the votes kept; the tracks the station plays (GetMediaInfoRequest) are those the operator added.
 * The station's stream (startStream) plays those tracks in turn as silence, with their "artist - title"
 * in ICY metadata blocks for a listener that asks for them (Icy-MetaData: 1).
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages7;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

final class RadioService {

    private static final int SEND_OK = 0;
    private static final int TEXT_HAS_HYPERLINK = 3;
    private static final int WRONG_REQUEST = 4;

    /** How long each track of the station plays on the stream. */
    private static final long TRACK_MS = 3000;
    /** Audio bytes between two metadata blocks (icy-metaint), sent every BLOCK_MS. */
    private static final int META_INTERVAL = 4000;
    private static final long BLOCK_MS = 250;

    private static final Pattern HYPERLINK = Pattern.compile("(?i)(https?://|www\\.)\\S+");

    private RadioService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        // A message needs a position and some text or a recording; a link in the text is refused.
        server.handle(MessageType.SEND_FEEDBACK_REQUEST, body -> {
            Messages7.Payload request = MessageNano.mergeFrom(new Messages7.Payload(), body);
            String text = request.hasName() ? request.getName().trim() : "";
            boolean hasAudio = request.hasData() && request.getData().length > 0;
            Messages7.Mode response = new Messages7.Mode();
            if (request.header == null || request.body == null || text.isEmpty() && !hasAudio) {
                response.value = WRONG_REQUEST;
            } else if (HYPERLINK.matcher(text).find()) {
                response.value = TEXT_HAS_HYPERLINK;
            } else {
                State.RadioMessage message = state.addRadioMessage(request.header.duration, text,
                        hasAudio ? request.getData() : null, request.getSize());
                response.value = SEND_OK;
                response.meta = meta(message);
            }
            return StandInServer.Reply.of(MessageType.MESSAGE_TYPE_RESPONSE, response);
        });

        // end is the page size and start the offset (GetRadioMessagesRequest); count is the total.
        server.handle(MessageType.GET_RADIO_MESSAGES_REQUEST, body -> {
            Messages7.Range request = MessageNano.mergeFrom(new Messages7.Range(), body);
            List<State.RadioMessage> messages = state.radioMessagesOf(request.origin == null ? 0 : request.origin.duration);
            int from = Math.min(Math.max(request.start, 0), messages.size());
            int to = Math.min(from + Math.max(request.end, 0), messages.size());
            Messages7.Batch response = new Messages7.Batch();
            response.count = messages.size();
            response.feedbacks = new Messages7.Meta[to - from];
            for (int i = from; i < to; i++) {
                response.feedbacks[i - from] = meta(messages.get(i));
            }
            return StandInServer.Reply.of(MessageType.FEEDBACKS_RESPONSE, response);
        });

        // The station's programme: what the operator published, with the broadcasts not yet ended.
        server.handle(MessageType.GET_PROGRAM_REQUEST,
                body -> StandInServer.Reply.of(MessageType.RADIO_PROGRAMS_RESPONSE, program(state)));

        // Read back as app.network.messages.radio.RadioResponse reads Stats.
        server.handle(MessageType.SEND_LIKE_REQUEST, body -> {
            Messages7.Record request = MessageNano.mergeFrom(new Messages7.Record(), body);
            long userId = request.owner == null ? 0 : request.owner.duration;
            synchronized (state) {
                State.RadioSong song = state.radioSong(request.getTimestamp(), request.getComment());
                if (song != null) {
                    state.voteForRadioSong(userId, song);
                } else {
                    state.likeRadioTrack(new State.RadioLike(userId, request.label, request.tag, request.getComment(),
                            request.getExtra()));
                }
                Messages7.Stats response = new Messages7.Stats();
                response.samples = ids(state.radioVotesOf(userId, false));
                response.weights = ids(state.radioVotesOf(userId, true));
                response.count = state.radioVotesLeft(userId, false);
                response.total = state.radioVotesLeft(userId, true);
                response.enabled = state.radioVotingOpen();
                response.visible = state.radioTopListOnAir();
                return StandInServer.Reply.of(MessageType.RADIO_RESPONSE, response);
            }
        });

        // Read back as app.network.messages.radio.GetLikesResponse reads Counters.
        server.handle(MessageType.GET_LIKES_REQUEST, body -> {
            Messages7.Ref request = MessageNano.mergeFrom(new Messages7.Ref(), body);
            long userId = request.target == null ? 0 : request.target.duration;
            Messages7.Counters response = new Messages7.Counters();
            synchronized (state) {
                response.hits = ids(state.radioVotesOf(userId, false));
                response.misses = ids(state.radioVotesOf(userId, true));
                response.count = state.radioVotesLeft(userId, false);
                response.total = state.radioVotesLeft(userId, true);
                response.enabled = state.radioVotingOpen();
                response.visible = state.radioTopListOnAir();
            }
            return StandInServer.Reply.of(MessageType.GET_LIKES_RESPONSE, response);
        });

        // Read back as app.radio.model.Song reads a Config: position is the place by votes.
        server.handle(MessageType.GET_TOP_LIST_REQUEST, body -> {
            MessageNano.mergeFrom(new Messages7.Link(), body);
            Messages7.Groups response = new Messages7.Groups();
            synchronized (state) {
                response.primary = songs(state, state.radioSongs(false));
                response.secondary = songs(state, state.radioSongs(true));
            }
            return StandInServer.Reply.of(MessageType.TOP_LIST_RESPONSE, response);
        });

        // Read back as app.radio.model.RadioMediaInfo reads a Label2.
        server.handle(MessageType.GET_MEDIA_INFO_REQUEST, body -> {
            MessageNano.mergeFrom(new Messages7.Wrapper(), body);
            List<State.RadioMedia> played = state.radioMedia();
            Messages7.Bundle2 response = new Messages7.Bundle2();
            response.items = new Messages7.Label2[played.size()];
            for (int i = 0; i < played.size(); i++) {
                State.RadioMedia media = played.get(i);
                response.items[i] = new Messages7.Label2();
                response.items[i].name = media.mediaId;
                response.items[i].value = media.eventId;
                response.items[i].unit = media.title;
                response.items[i].hint = media.artist;
                response.items[i].kind = media.kind;
            }
            return StandInServer.Reply.of(MessageType.GET_MEDIA_INFO_RESPONSE, response);
        });
    }

    /** The station's stream at /radio/stream; each listener keeps a thread of its own. */
    static HttpServer startStream(State state, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(StandInServer.HOST, port), 0);
        server.createContext("/radio/stream", exchange -> stream(state, exchange));
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in radio stream");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    /** A metadata block follows each META_INTERVAL bytes; it is empty (a zero length byte) while the title stays. */
    private static void stream(State state, HttpExchange exchange) throws IOException {
        boolean titles = "1".equals(exchange.getRequestHeaders().getFirst("Icy-MetaData"));
        exchange.getResponseHeaders().add("Content-Type", "audio/mpeg");
        if (titles) {
            exchange.getResponseHeaders().add("icy-metaint", String.valueOf(META_INTERVAL));
        }
        exchange.sendResponseHeaders(200, 0);
        String sent = null;
        try (OutputStream out = exchange.getResponseBody()) {
            while (true) {
                out.write(new byte[META_INTERVAL]);
                if (titles) {
                    State.RadioMedia onAir = state.radioMediaOnAir(System.currentTimeMillis(), TRACK_MS);
                    String title = onAir == null ? "" : onAir.artist + " - " + onAir.title;
                    out.write(title.equals(sent) ? new byte[1] : metadata(title));
                    sent = title;
                }
                out.flush();
                Thread.sleep(BLOCK_MS);
            }
        } catch (IOException e) {
            // The listener left.
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A length byte counting 16-byte units, then StreamTitle='...'; padded with zeros to them. */
    private static byte[] metadata(String title) {
        byte[] text = ("StreamTitle='" + title + "';").getBytes(StandardCharsets.UTF_8);
        int units = (text.length + 15) / 16;
        byte[] block = new byte[1 + units * 16];
        block[0] = (byte) units;
        System.arraycopy(text, 0, block, 1, text.length);
        return block;
    }

    private static long[] ids(List<Long> ids) {
        return ids.stream().mapToLong(Long::longValue).toArray();
    }

    private static Messages7.Config[] songs(State state, List<State.RadioSong> songs) {
        Messages7.Config[] found = new Messages7.Config[songs.size()];
        for (int i = 0; i < songs.size(); i++) {
            State.RadioSong song = songs.get(i);
            found[i] = new Messages7.Config();
            found[i].created = song.id;
            found[i].name = song.artist;
            found[i].description = song.title;
            found[i].comment = song.albumLogoUrl;
            found[i].level = i + 1;
            found[i].setTag(song.mediaId);
        }
        return found;
    }

    private static Messages7.Profile program(State state) {
        long now = System.currentTimeMillis();
        Messages7.Profile program = new Messages7.Profile();
        program.setTimestamp(now);
        State.RadioStation station = state.radioStation();
        if (station == null) {
            return program;
        }
        // Read back as app.network.messages.radio.RadioProgramsResponse reads Messages7.Profile: name is
        // the stream the player opens, note the low-quality one, phone and address the station's title
        // lines; premium shows the radio panel, active means a broadcast is on air (adverts stay off),
        // verified that the promotion was shown, banned that the playlist plays shuffled.
        List<State.Broadcast> coming = state.broadcastsAfter(now);
        program.name = station.streamUrl;
        program.setNote(station.lowQualityStreamUrl);
        program.phone = station.name;
        program.address = station.strapline;
        program.premium = true;
        program.active = !coming.isEmpty() && coming.get(0).start <= now;
        program.verified = station.promoted;
        program.banned = station.shuffled;
        program.setFlag(true);
        // app.radio.model.Program reads a Sample as (id, startTime, endTime, name) = (start, end, step, label).
        program.entries = new Messages7.Sample[coming.size()];
        for (int i = 0; i < coming.size(); i++) {
            State.Broadcast broadcast = coming.get(i);
            Messages7.Sample sample = new Messages7.Sample();
            sample.start = broadcast.id;
            sample.end = broadcast.start;
            sample.step = broadcast.end;
            sample.label = broadcast.name;
            program.entries[i] = sample;
        }
        return program;
    }

    private static Messages7.Meta meta(State.RadioMessage message) {
        Messages7.Meta meta = new Messages7.Meta();
        meta.created = message.id;
        meta.updated = message.time;
        meta.setTitle(message.text);
        if (message.audio != null) {
            meta.setPriority(message.audioLength);
        }
        return meta;
    }
}
