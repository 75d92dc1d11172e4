/*
 * Removes traffic jams whose lines overlap another jam, keeping one of each overlapping pair.
 * filter gathers the jams and tests each pair with areOverlapping, which runs a coarse distance
 * check and then a point-matching ratio. It then asks pickTraffic which jam of the pair to drop.
 * Other objects pass through, but equal duplicates collapse, and the returned order follows the
 * HashSet rather than the input.
 */
package app.traffic.filter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.lorletix.libraries.network.model.Coordinates;

import app.gps.model.Checkpoint;
import app.layers.model.TrafficJam;
import app.log2.AppLogger;
import app.map.area.index.Bounded;

public class TrafficMerger implements ObjectFilter<Bounded> {

    /**
     * True when the lines sit close and more than minDistance percent of t1's points lie within
     * eps of some t2 point.
     */
    private boolean areOverlapping(TrafficJam t1, TrafficJam t2, float eps, float minDistance) {
        Coordinates[] coords1 = t1.getLine();
        Coordinates[] coords2 = t2.getLine();

        // The longer jam's length in meters, truncated to int, is the threshold for the coarse
        // check.
        double trafficDistance = Math.max(t2.getLengthInMeters(), t1.getLengthInMeters());

        boolean isClose = areLinesClose(coords1, coords2, (int) trafficDistance);

        if (!isClose) {
            return false;
        }

        int hits = 0;
        for (int i = 0; i < coords1.length; i++) {
            for (int j = 0; j < coords2.length; j++) {
                // Plain Euclidean distance on raw latitude and longitude, so eps is in degrees,
                // not meters.
                double distVector = Math.sqrt(Math.pow(coords1[i].getLatitude() - coords2[j].getLatitude(), 2) + Math.pow(coords1[i].getLongitude() - coords2[j].getLongitude(), 2));
                if (distVector < eps) {
                    hits++;
                    break;
                }
            }
            // Checked after each point so it can return early. For example, with 10 points and
            // minDistance 30 it needs 4 hits, since 3/10 is not above 0.3.
            if (hits / (float) coords1.length > minDistance / 100.0f) {
                return true;
            }
        }

        return false;
    }

    /**
     * Samples each line at index 0 and every mid-th index after it, and reports whether any
     * sampled pair is closer than distance.
     */
    private boolean areLinesClose(Coordinates[] l1, Coordinates[] l2, int distance) {
        int l1Mid = (l1.length / 2) - 1;
        int l2Mid = (l2.length / 2) - 1;

        // A mid of 0 means a line of 2 or 3 points, which never counts as close. For example, 10
        // points give a mid of 4 and sample indices 0, 4 and 8.
        if (l1Mid == 0 || l2Mid == 0) {
            return false;
        }

        for (int i = 0; i < l1.length - 1; i += l1Mid) {
            for (int j = 0; j < l2.length - 1; j += l2Mid) {
                if (l1[i].distanceTo(l2[j]) < distance) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Percentage, 0 to 100, of coords1 points within delta degrees of any coords2 point; each
     * point counts at most once.
     */
    private float overlapPercent(Coordinates[] coords1, Coordinates[] coords2, float delta) {
        if (coords1.length == 0 || coords2.length == 0) {
            return 0f;
        }

        int hits = 0;
        for (int i = 0; i < coords1.length; i++) {
            for (int j = 0; j < coords2.length; j++) {
                double distVector = Math.sqrt(Math.pow(coords1[i].getLatitude() - coords2[j].getLatitude(), 2) + Math.pow(coords1[i].getLongitude() - coords2[j].getLongitude(), 2));
                if (distVector < delta) {
                    hits++;
                    break;
                }
            }
        }

        return hits / (float) coords1.length * 100f;
    }

    /**
     * Returns the jam to discard, not the one to keep.
     */
    private  TrafficJam pickTraffic(List<Checkpoint> activeRouteCoordinates, TrafficJam trafficJam1, TrafficJam trafficJam2) {
        if (activeRouteCoordinates.size() == 0) {
            // With no route, the jam with the smaller delay is discarded; on equal delay,
            // trafficJam2 goes.
            return trafficJam2.getDelayInSeconds() <= trafficJam1.getDelayInSeconds() ? trafficJam2 : trafficJam1;
        }

        Coordinates[] coords1 = new Coordinates[activeRouteCoordinates.size()];
        for (int i = 0; i < activeRouteCoordinates.size(); ++i) {
            coords1[i] = activeRouteCoordinates.get(i).getCoordinates();
        }

        float percentOverlap1 = overlapPercent(coords1, trafficJam1.getLine(), 0.00005f);
        float percentOverlap2 = overlapPercent(coords1, trafficJam2.getLine(), 0.00005f);

        if (percentOverlap1 == 0 && percentOverlap2 == 0) {
            return trafficJam2.getDelayInSeconds() <= trafficJam1.getDelayInSeconds() ? trafficJam2 : trafficJam1;
        }

        // The jam overlapping the route more is kept; on equal overlap, trafficJam1 is discarded.
        return percentOverlap1 > percentOverlap2 ? trafficJam2 : trafficJam1;

    }

    @Override
    public List<Bounded> filter(List<Bounded> objects) {
        // Left empty, so pickTraffic always decides by delay in this method.
        List<Checkpoint> activeRoute = new ArrayList<>();

        Set<Bounded> objectsFiltered = new HashSet<>(objects);

        Set<TrafficJam> trafficJams = new HashSet<>();
        for (Bounded bounded : objectsFiltered) {
            if (bounded instanceof TrafficJam) {
                trafficJams.add((TrafficJam) bounded);
            }
        }
        Set<TrafficJam> trafficJamsCopy = new HashSet<>(trafficJams);

        // Each pair is visited in both orders. Removal hits objectsFiltered, not these sets, so a
        // jam already removed there is skipped in later comparisons.
        for (TrafficJam trafficJam : trafficJams) {
            for (TrafficJam otherTrafficJam : trafficJamsCopy) {
                if (!trafficJam.equals(otherTrafficJam) && objectsFiltered.contains(trafficJam) && objectsFiltered.contains(otherTrafficJam)
                        && areOverlapping(trafficJam, otherTrafficJam, 0.00005f, 30f)) {
                    AppLogger.logDebug("LayerProviderServce remove traffic: " + trafficJam.toString());
                    objectsFiltered.remove(pickTraffic(activeRoute, otherTrafficJam, trafficJam));
                }
            }
        }


        return new ArrayList<>(objectsFiltered);
    }

}
