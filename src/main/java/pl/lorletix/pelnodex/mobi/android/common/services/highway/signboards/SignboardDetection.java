/*
 * Decides on each location update whether the user is inside a signboard trigger polygon on one of
 * three named highways and, if so, fetches that signboard's messages and broadcasts them.
 * checkSignboards first requires the location to be within 5 km of a SignboardsPoints reference
 * point, and it loads the highway's signboards from a JSON asset on first need. checkPolygon then
 * scores every signboard by distance and bearing, sorts them and tests the first one's polygons. A
 * hit goes to sendSignboardMessage, whose request runs on a one-thread pool and whose callbacks
 * may call sendHighwaySignboard. The isMessageSignboardSend latch and cacheSignboards are shared
 * with those callbacks.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.highway.signboards;

import android.content.Intent;
import android.content.res.AssetManager;
import android.location.Location;
import android.os.Parcelable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NavigationBroadcasts;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NavigationState;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.guide.GuideCodeMapper;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.guide.GuideType;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.info.NavigationConstants;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageListener;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkTask;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.SignboardRequest;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.SignboardResponse;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.TicketErrorMessage;
import pl.lorletix.libraries.network.model.Coordinates;
import app.gps.model.HwMessage;
import pl.lorletix.libraries.network.model.HWMessageParcel;
import pl.lorletix.pelnodex.mobi.android.common.utils.CaseInsensitiveEnumTypeFactory;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import app.permission.PolygonContainment;
import app.geocode2.GeoMath;

public class SignboardDetection {

    /**
     * Null until initSignboard loads them; checkPolygon re-sorts them in place on every update, so
     * after the first check their order is the comparator's, not the file's.
     */
    private List<Signboard> a1signboards;
    private List<Signboard> a2signboards;
    private List<Signboard> a4signBoards;
    /**
     * Volatile because the network callbacks also write it. It is set on the first polygon hit and
     * cleared when checkPolygon finds the user outside both polygons or when the request fails;
     * while it is set, repeated updates inside a polygon do not send again.
     */
    private volatile boolean isMessageSignboardSend = false;
    /**
     * Ids whose messages were already broadcast; sendSignboardMessage skips them for the life of
     * this instance.
     */
    private Set<Integer> cacheSignboards;
    // Signboards in front come first, then those behind; ties fall back to distance
    private Comparator<Signboard> signboardComparator = new Comparator<Signboard>() {
        @Override
        public int compare(final Signboard object1, final Signboard object2) {
            // courseDiff is object2 minus object1, so between two front-sector signboards the
            // larger bearing sorts first: compare(A at 10°, B at 350°) returns 340, placing B
            // before A. Equal bearings, two rear signboards, or a bearing in neither sector fall
            // through to the distance difference, e.g. 300 m sorts before 800 m.
            int distanceDiff = object1.getDistance() - object2.getDistance();
            int courseDiff = object2.getCourse() - object1.getCourse();
            if (courseDiff != 0) {
                // The sector outranks distance: a signboard at 30° and 900 m sorts before one at
                // 180° and 100 m.
                if (isCourseOnYourFront(object1) && isCourseOnYourBack(object2)) {
                    return -1;
                } else if (isCourseOnYourBack(object1) && isCourseOnYourFront(object2)) {
                    return 1;
                } else if (isCourseOnYourFront(object1) && isCourseOnYourFront(object2)) {
                    return courseDiff;
                }
            }
            return distanceDiff;
        }
    };

    /**
     * A single worker, so queued requests run one at a time in submission order.
     */
    private ExecutorService pool;

    public SignboardDetection() {
        this.pool = Executors.newFixedThreadPool(1);
        this.cacheSignboards = new HashSet();
    }

    /**
     * Only the three exact names below do anything; other names are ignored, and a null name
     * throws from equals. Nothing is loaded or checked unless the location is within 5000 m of one
     * of that highway's reference points.
     */
    public void checkSignboards(String nearHighwayName, Location location) {
        AppLog.debug("HighwayDetectionService - checkSignboards highwayName" + nearHighwayName);
        List<Signboard> list;
        if (nearHighwayName.equals("A2Wlkp")) {
            list = this.a2signboards;
            if (isNearSignboard(SignboardsPoints.a2signboardsPoints, location)) {
                // A list that is already loaded, even an empty one, is not read again; loading
                // A2Wlkp drops A1AmberOne's list and the reverse, so at most one of those two is
                // held.
                if (list == null && nearHighwayName.equals("A2Wlkp")) {
                    this.a1signboards = null;
                    initSignboard(nearHighwayName);
                }
                checkPolygon(this.a2signboards, location);
            }
        } else if (nearHighwayName.equals("A1AmberOne")) {
            list = this.a1signboards;
            if (isNearSignboard(SignboardsPoints.a1signboardsPoints, location)) {
                if (list == null && nearHighwayName.equals("A1AmberOne")) {
                    this.a2signboards = null;
                    initSignboard(nearHighwayName);
                }
                checkPolygon(this.a1signboards, location);
            }
        } else if (nearHighwayName.equals("A4Stalexport")) {
            list = this.a4signBoards;
            if (isNearSignboard(SignboardsPoints.a4signboardspoints, location)) {
                if (list == null && nearHighwayName.equals("A4Stalexport")) {
                    this.a4signBoards = null;
                    initSignboard(nearHighwayName);
                }
                checkPolygon(this.a4signBoards, location);
            }
        }
    }

    private boolean isNearSignboard(List<Coordinates> signboardspoints, Location location) {
        for (Coordinates signboardpoint : signboardspoints) {
            // Returns at the first point within 5000 m; an empty point list gives false.
            if (GeoMath.distanceMeters(signboardpoint, new Coordinates(location)) <= 5000) {
                return true;
            }
        }
        return false;
    }

    // Binary search for the signboard whose marker is closest to the given position
    public Signboard getNearestSignboard(List<Signboard> signboards, Coordinates position) {
        int lo = 0;
        int hi = signboards.size() - 1;
        if (hi < 0) {
            throw new IllegalArgumentException("The array cannot be empty");
        }
        // Assumes the distance to position falls and then rises along the list, so comparing
        // neighbours mid and mid+1 shows which half holds the minimum; otherwise it may stop at a
        // local minimum. E.g. distances 900, 400, 150, 600: mid=1 sees 400 ≥ 150, so lo=2; mid=2
        // sees 150 < 600, so hi=2; index 2 is returned. Lists passed through checkPolygon are in
        // comparator order, not file order.
        while (lo < hi) {
            int mid = (lo + hi) / 2;
            assert mid < hi;
            if (Math.abs(GeoMath.distanceMeters(signboards.get(mid).getMarker().getPoint(), position)) >= Math.abs(GeoMath.distanceMeters(signboards.get(mid + 1).getMarker().getPoint(), position))) {
                lo = mid + 1;
            } else {
                hi = mid;
            }
        }
        return signboards.get(lo);
    }

    /**
     * Fills every signboard's transient distance and bearing from the current fix to its marker,
     * sorts the list, and tests only the first signboard's two polygons; a null or empty list does
     * nothing.
     */
    private void checkPolygon(List<Signboard> signboards, Location location) {
        if (signboards != null) {
            AppLog.debug("HighwayDetectionService - checkPolygon signboardSize" + signboards.size() + " Location " + location);
            if (signboards.size() != 0) {
                Coordinates currentLocation = new Coordinates(location);
                for (Signboard signboard : signboards) {
                    int distance = GeoMath.distanceMeters(location, signboard.getMarker().getPoint());
                    int course = GeoMath.bearingTo(location, signboard.getMarker().getPoint());
                    signboard.setDistance(distance);
                    signboard.setCourse(course);
                }
                Collections.sort(signboards, signboardComparator);
                Signboard nearestBehindSignboard = signboards.get(0);

                int distance = nearestBehindSignboard.getDistance();
                int course = nearestBehindSignboard.getCourse();
                String name = nearestBehindSignboard.getMarker().getTitle();

                AppLog.info("HighwayDetectionService - Nearest behind signboard: " + name + " " +
                        distance + " " + course + " polygon " + nearestBehindSignboard.getEastPolygon().toString());

                // East is tested before west, so if both polygons contain the point the east id is
                // sent. Both tests also need the marker in the front sector, so being inside a
                // polygon whose marker lies behind sends nothing.
                if (PolygonContainment.containsLocation(nearestBehindSignboard.getEastPolygon(), currentLocation) && isCourseOnYourFront(nearestBehindSignboard)) {
                    int id = nearestBehindSignboard.getEastPolygon().getId();
                    AppLog.debug("HighwayDetectionService - Inside east signboard polygon: " + name + "(" + id + ") " +
                            distance + " " + course);
                    sendSignboardMessage(id);
                } else if (PolygonContainment.containsLocation(nearestBehindSignboard.getWestPolygon(), currentLocation) && isCourseOnYourFront(nearestBehindSignboard)) {
                    int id = nearestBehindSignboard.getWestPolygon().getId();
                    AppLog.debug("HighwayDetectionService - Inside west signboard polygon: " + name + "(" + id + ") " +
                            distance + " " + course);
                    sendSignboardMessage(id);
                } else if (isMessageSignboardSend) {
                    isMessageSignboardSend = false;
                    Intent signboardLocationIntent = new Intent("signboards_cl");
                    LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(signboardLocationIntent);
                }
            }
        }
    }

    /**
     * Copies the asset array into a new ArrayList that checkPolygon can sort in place. If reading
     * fails the list is empty but not null, so checkSignboards does not try to load it again.
     */
    private void initSignboard(String nearHighwayName) {
        AppLog.debug("HighwayDetectionService - initSignboard name " + nearHighwayName);
        Signboard[] signboards;
        if (nearHighwayName.equals("A1AmberOne")) {
            signboards = getSignboards("highways/a1signboards.json");
            this.a1signboards = new ArrayList<>(signboards.length);
            for (Signboard signboard : signboards) {
                this.a1signboards.add(signboard);
            }
        }
        if (nearHighwayName.equals("A2Wlkp")) {
            signboards = getSignboards("highways/a2signboards.json");
            this.a2signboards = new ArrayList<>(signboards.length);
            for (Signboard signboard : signboards) {
                this.a2signboards.add(signboard);
            }
        }
        if (nearHighwayName.equals("A4Stalexport")) {
            signboards = getSignboards("highways/a4signboards.json");
            this.a4signBoards = new ArrayList<>(signboards.length);
            for (Signboard signboard : signboards) {
                this.a4signBoards.add(signboard);
            }
        }
    }

    /**
     * Bearings from 90 to 270 inclusive count as behind.
     */
    private static boolean isCourseOnYourBack(Signboard signboard) {
        int course = signboard.getCourse();
        return course >= 90 && course <= 270;
    }

    /**
     * Front covers 0 to 89 and 271 to 360, so no bearing is both front and back, and a bearing
     * outside 0–360 is neither.
     */
    private static boolean isCourseOnYourFront(Signboard signboard) {
        int course = signboard.getCourse();
        return course >= 0 && course < 90 || (course > 270 && course <= 360);
    }

    /**
     * Enums in the JSON are matched case-insensitively through CaseInsensitiveEnumTypeFactory. An
     * IOException is logged and the initial empty array is returned; the reader is closed in
     * finally either way.
     */
    private Signboard[] getSignboards(String fileName) {
        Signboard[] signboards = new Signboard[0];
        AssetManager mgr = AppContext.getContext().getAssets();
        Reader in = null;
        try {
            AppLog.info("HighwayDetectionService - get signboards path " + fileName);
            in = new InputStreamReader(mgr.open(fileName));
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapterFactory(new CaseInsensitiveEnumTypeFactory());
            Gson gson = gsonBuilder.create();
            signboards = gson.fromJson(in, Signboard[].class);
        } catch (IOException e) {
            AppLog.info(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
        return signboards;
    }

    private void sendSignboardMessage(int polygonId) {
        // The latch is set before the cache check, so a cached id also blocks sending until
        // checkPolygon sees the user leave. An uncached id is sent as a SignboardRequest queued on
        // the pool.
        if (!isMessageSignboardSend) {
            isMessageSignboardSend = true;
            if (cacheSignboards.contains(polygonId)) {
                AppLog.info("HighwayDetectionService - signboard was displayed return" + polygonId);
                return;
            }
            AppLog.info("HighwayDetectionService - send signboard message polygonId=" + polygonId);
            SignboardRequest request = new SignboardRequest();
            request.setPolygonId(polygonId);
            pool.execute(new NetworkTask(new MessageListener() {
                @Override
                public void onMessageTicketReceiving(NetworkMessage message) {
                }

                @Override
                public void onMessageKafkaReceived(InboundMessage response, NetworkMessage message) {
                }

                @Override
                public void onMessageReceived(InboundMessage response, NetworkMessage message) {
                    if (response instanceof SignboardResponse) {
                        AppLog.debug("HighwayDetectionService - signboard network response: " + response);
                        SignboardResponse signboardResponse = (SignboardResponse) response;
                        // Only an OK SignboardResponse is shown, and while navigating only if
                        // isNavigatingAndStraightGuide accepts the current guide. A dropped
                        // response leaves the latch set and the id uncached.
                        if (SignboardResponse.ResponseStatus.OK == signboardResponse.getStatus()) {
                            if (NavigationBroadcasts.getNavigationState() == NavigationState.NAVIGATING) {
                                AppLog.info("HighwayDetectionService - signboard navigating check");
                                if (isNavigatingAndStraightGuide()) {
                                    sendHighwaySignboard(polygonId, signboardResponse.getHighwayMessages());
                                }
                            } else {
                                sendHighwaySignboard(polygonId, signboardResponse.getHighwayMessages());
                            }
                        }
                    }
                }

                @Override
                public void onMessageTicketError(TicketErrorMessage errorResponse) {
                    AppLog.error("HighwayDetectionService - signboard ticket network error(" + errorResponse + ")");
                    // Clearing the latch lets the next update inside the same polygon send the
                    // request again.
                    isMessageSignboardSend = false;
                }

                @Override
                public void onMessageFail(NetworkMessage message) {
                    AppLog.error("HighwayDetectionService - signboard network message(" + MessageType.fromClass(message.getClass()) + ") fails");
                    // Same retry reset as for a ticket error.
                    isMessageSignboardSend = false;
                }

                @Override
                public void onMessageCache(InboundMessage response) {
                }

                public void onShutdown() {
                    AppLog.info("HighwayDetectionService - signboard network shutdown");
                }
            }, request, 1, 0));
        }
    }

    /**
     * Caches the id before anything else, then wraps each HwMessage as an HWMessageParcel and
     * sends a global broadcast with the list, the id and whether the app is in the background. An
     * empty message list still broadcasts.
     */
    public void sendHighwaySignboard(int id, List<HwMessage> messages) {
        this.cacheSignboards.add(id);
        List<Parcelable> hwMessages = new ArrayList<>(messages.size());
        for (HwMessage message : messages) {
            HWMessageParcel parcelMessage = HWMessageParcel.fromModel(message);
            hwMessages.add(parcelMessage);
        }
        AppLog.info("HighwayDetectionService - sendBroadcast(" + hwMessages.size() + ")");
        Intent signboardIntent = new Intent("pl.lorletix.pelnodex.mobi.android.HIGHWAY_SIGNBOARD_ACTION");
        signboardIntent.putParcelableArrayListExtra("signboards", (ArrayList<? extends Parcelable>) hwMessages);
        signboardIntent.putExtra("signboards_id", id);
        AppContext.initialize();
        if (AppState.isInBackground()) {
            signboardIntent.putExtra(".common.ui.activities.SignboardInfoActivity.CAME_FROM_BACKGROUND", true);
        } else {
            signboardIntent.putExtra(".common.ui.activities.SignboardInfoActivity.CAME_FROM_BACKGROUND", false);
        }
        AppContext.getContext().sendBroadcast(signboardIntent);
    }

    private boolean isNavigatingAndStraightGuide() {
        return isOneOfGuideStraight();
    }

    /**
     * Compares the current guide image code with GuideCodeMapper's codes for three guide types;
     * while navigating, any other code suppresses display.
     */
    private boolean isOneOfGuideStraight() {
        int guideCode = NavigationConstants.currentInfo.getGuideImageRes();
        return guideCode == GuideCodeMapper.toCode(GuideType.CROSS_STRAIGHTR) ||
                guideCode == GuideCodeMapper.toCode(GuideType.ROUNDABOUT_STRAIGHTR) ||
                guideCode == GuideCodeMapper.toCode(GuideType.TRAFFIC_LIGHT_STRAIGHTR);
    }

    /**
     * shutdownNow interrupts a running request and drops queued ones. With cacheSignboards and
     * pool set to null, the instance cannot send afterwards.
     */
    public void release() {
        a2signboards = null;
        a1signboards = null;
        a4signBoards = null;
        cacheSignboards = null;
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
    }
}
