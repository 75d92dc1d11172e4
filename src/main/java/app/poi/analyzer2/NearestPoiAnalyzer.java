/*
 * Ranks the POIs given to setPois and exposes them, best first, as the visible items. setPois only
 * stores the list. refresh filters it through PoiTypeFilter, turns each eligible POI into a scored
 * status, sorts by score and marks the first as nearestPoi; the next scoring round uses nearestPoi
 * to decide its penalty. This class never puts items in analyzedById, so onExpired does nothing
 * and isHiddenTooLong is always false.
 */
package app.poi.analyzer2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;

import app.events2.Poi;
import app.log2.CompositeLogger;
import app.map.poifilter.PoiFilter;
import app.map.poifilter.PoiTypeFilter;
import app.map.poilayer.ImageDownloader;
import app.poi.hud.PoiMappingsKt;
import app.poi.model2.AbstractPoi;
import app.poi2.AdvertPoi;
import app.status.AdvertStatus;
import app.status.BaseStatus;
import app.status.WeightedStatus;
import app.util4.PoiInformText;
import inform.status.InformStatusFactory;

public class NearestPoiAnalyzer extends AbstractPoiAnalyzer<BaseStatus> {

    public static final String TAG = "NearestPoiAnalyzer";
    private final List<Poi> pendingPois = new ArrayList<>();
    private final PoiFilter processor;
    private final List<BaseStatus> sortedPois = new ArrayList<>();
    private BaseStatus nearestPoi;
    private final ImageDownloader imageDownloader;
    private ILocation lastLocation;
    private final CompositeLogger compositeLogger;

    /**
     * These are the coefficients of the course curve in courseFactor and the extra score terms
     * used by computeScore. They are public static fields that are not final.
     */
    public static float COURSE_QUAD_COEF = -0.00027777778f;
    public static float COURSE_LIN_COEF = 0.1f;
    public static float COURSE_BASE = 1f;
    public static float COURSE_PENALTY = 2f; // If there is already some other nearest poi
    public static int DISTANCE_OFFSET = 1000;

    public NearestPoiAnalyzer(int analyzerId, CompositeLogger logger, ImageDownloader downloader) {
        super(analyzerId, logger);
        processor = new PoiTypeFilter();
        compositeLogger = logger;
        imageDownloader = downloader;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        if (imageDownloader != null) {
            imageDownloader.destroy();
        }
    }

    @Override
    public void onExpired(BaseStatus status) {
    }

    @Override
    public void onNewLocation(ILocation location) {
        lastLocation = location;
    }

    @Override
    public List<BaseStatus> getVisibleItems() {
        // Returns the live list, not a copy. The next refresh clears and refills it, and any
        // caller still holding the list sees that change.
        return sortedPois;
    }

    @Override
    public void refresh() {
        List<Poi> readyPois = processor.filterPois(pendingPois);
        if (!readyPois.isEmpty()) {
            buildSortedList(readyPois);
            this.updateNearest();
        } else {
            // When nothing passes the filter, the list is emptied but nearestPoi keeps the
            // previous leader.
            sortedPois.clear();
        }
    }

    @Override
    public void setPois(List<Poi> pois) {
        this.pendingPois.clear();
        this.pendingPois.addAll(pois);
    }

    @Override
    public boolean isHiddenTooLong(BaseStatus inform, int tickElapsedTimeMillis) {
        return false;
    }

    private void buildSortedList(List<Poi> pois) {
        List<WeightedStatus> statuses = new ArrayList<>();
        for (Poi poi : pois) {
            // Only POIs that have a status are ranked; the others (a highway, a signboard) are
            // their own analyzers'.
            if (poi.getDistance() <= 7000 && InformStatusFactory.hasStatus(poi)) {
                // An advert is ranked only when it is reversed and its miniature is already
                // downloaded. Otherwise the download is requested and the advert is skipped this
                // round, so a later refresh can pick it up once the image is ready.
                if (poi instanceof AdvertPoi) {
                    if (!((AdvertPoi) poi).isReversed()) {
                        continue;
                    }
                    String imageUrl = PoiInformText.miniature(poi);
                    imageDownloader.download(imageUrl);
                    boolean ready = imageDownloader.isDownloaded(imageUrl);
                    if (!ready) {
                        continue;
                    }
                }
                statuses.add(toScoredPoi(poi));
            }
        }
        storeSorted(statuses);
    }

    // Lower score ranks first: course weighting times distance (at least 50), adverts pushed back by an offset
    private float computeScore(Poi poi) {
        courseFactor(poi.getCourse());
        // Any POI other than the current nearest gets COURSE_PENALTY added to its course factor,
        // which favours the current leader. Example: a rival at course 30 and 20 m scores (1 + 2)
        // * 50 = 150. An advert at course 0 and 200 m, with no nearest yet, scores 1 * (200 +
        // 1000) = 1200.
        float penalty = nearestPoi == null || nearestPoi.getId() == poi.getId() ? 0f : COURSE_PENALTY;
        float courseFactor = courseFactor(poi.getCourse()) + penalty;
        float maxDistance = 50;
        int distance = poi.getDistance();
        if (distance > maxDistance) {
            maxDistance = distance;
        }
        if (poi instanceof AdvertPoi) {
            maxDistance += DISTANCE_OFFSET;
        }
        return courseFactor * maxDistance;
    }

    /**
     * Courses below 60 or above 300 give 1. Between them the parabola peaks at 180: course 90
     * gives -2.25 + 9 + 1 = 7.75, course 180 gives -9 + 18 + 1 = 10, and course 60 or 300 gives 6.
     */
    private float courseFactor(int course) {
        float quad = COURSE_QUAD_COEF * course * course;
        float lin = COURSE_LIN_COEF * course;
        float res = quad + lin + COURSE_BASE;
        if (course < 60 || course > 300) {
            return 1;
        } else {
            return res;
        }
    }

    public class ScoreComparator implements Comparator<WeightedStatus> {
        private ScoreComparator() {
        }

        @Override
        public int compare(WeightedStatus o1, WeightedStatus o2) {
            return o1.getWeight().compareTo(o2.getWeight());
        }
    }

    private WeightedStatus toScoredPoi(Poi poi) {
        // fromPoi gives the inform status (a UserPoi, a PolygonPoi...), which is no BaseStatus itself.
        AbstractPoi status = InformStatusFactory.fromPoi(poi);
        // Adverts take the miniature URL as their image. Every other status gets the drawable of
        // its POI type's marker style.
        BaseStatus nearest = InformStatusFactory.nearestFor(status);
        if (nearest instanceof AdvertStatus) {
            ((AdvertStatus) nearest).setImageUrl(PoiInformText.miniature(poi));
        } else {
            nearest.setImageId(PoiMappingsKt.getMarkerStyle(poi.getPoiType()).getDrawableId());
        }
        return new WeightedStatus(nearest, computeScore(poi));
    }

    private void updateNearest() {
        if (!sortedPois.isEmpty()) {
            // Every ranked status is stamped with this analyzer's id before the first one becomes
            // nearestPoi.
            for (BaseStatus status : sortedPois) {
                status.setAnalyzerId(this.getVisibleCount());
            }
            nearestPoi = sortedPois.get(0);
        }
    }

    private void storeSorted(List<WeightedStatus> statuses) {
        sortedPois.clear();
        Collections.sort(statuses, new ScoreComparator());
        for (WeightedStatus status : statuses) {
            sortedPois.add(status.getStatus());
        }
    }

}
